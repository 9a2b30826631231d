/*
 * Forwards the launching intent to WxLoginHandler's shared API, with WxLoginHandler as callback,
 * then closes at once.
 */
package com.welsalia.kcb.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WxLoginHandler

class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when wxApi is null; the activity still finishes.
        WxLoginHandler.wxApi?. handleIntent(intent, WxLoginHandler)
        finish()
    }
}
