package com.welsalia.base.arch

import android.app.Application

/**
 * 应用基类
 */
abstract class BaseApplication : Application()
