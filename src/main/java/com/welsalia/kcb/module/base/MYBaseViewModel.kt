package com.welsalia.kcb.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * 课程表页面的 ViewModel 基类
 */
open class MYBaseViewModel(app: Application) : AhzyViewModel(app)
