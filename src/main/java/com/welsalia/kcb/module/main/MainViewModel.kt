/*
 * The main screen's view model, which only passes the Application to MYBaseViewModel.
 */
package com.welsalia.kcb.module.main

import android.app.Application
import com.welsalia.kcb.module.base.MYBaseViewModel

class MainViewModel(app: Application) : MYBaseViewModel(app) {
}
