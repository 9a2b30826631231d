/*
 * Reuses AhzyVipViewModel in this module without adding any behavior.
 */
package com.welsalia.kcb.module.mine.vip

import android.app.Application
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipViewModel(app: Application) : AhzyVipViewModel(app) {

}
