package mappings

/**
 * LoadMoreState.ordinal 到加载更多布局分支的映射:
 * LOADING→1 加载中, FINISHED→2 加载完成, ERROR→3 出错, NONE→5 没有更多, END→4 不显示
 */
object LoadMoreStateMappings {
    @JvmField
    val loadMoreStateSwitchMap = intArrayOf(1, 2, 3, 5, 4)
}
