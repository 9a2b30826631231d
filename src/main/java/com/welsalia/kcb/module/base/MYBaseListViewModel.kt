package com.welsalia.kcb.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyListViewModel

/**
 * 课程表列表页面的 ViewModel 基类
 */
abstract class MYBaseListViewModel<T>(app: Application) : AhzyListViewModel<T>(app)
