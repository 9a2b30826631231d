/*
 * Declares a view model that hands the Application to AhzyViewModel and adds nothing.
 */
package com.welsalia.common.module.mine.accountsetting

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

class AccountSettingViewModel(app: Application) : AhzyViewModel(app) {
}
