/*
 * Process-wide settable holders, both null until some code assigns them.
 */
package topon

import com.welsalia.topon.TopOnGlobalCallBack

/**
 * TopOn 全局：广告事件总回调与子渠道
 */
object TopOnHelper {
    var globalCallback: TopOnGlobalCallBack? = null

    var subChannel: String? = null
}
