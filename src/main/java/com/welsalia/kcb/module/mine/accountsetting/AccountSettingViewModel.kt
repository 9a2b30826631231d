/*
 * View model for account settings; adds nothing beyond the MYBaseViewModel constructor.
 */
package com.welsalia.kcb.module.mine.accountsetting

import android.app.Application
import com.welsalia.kcb.module.base.MYBaseViewModel

class AccountSettingViewModel(app: Application) : MYBaseViewModel(app)
