// Stand-in for the QQ login plugin (the qqlogin library's plugin over the Tencent QQ SDK, which is outside this
// tree): QQ is not installed in this build, so login answers at once with code 10002 (not installed).
package com.welsalia.qqlogin

import android.app.Activity
import android.content.Intent
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.QqLoginInfoBean

class QqLoginPlugin : AhzyCommonManager.QqLoginPlugin {
    override fun login(activity: Activity, callback: (Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit) {
        callback(false, null, 10002, Throwable("qq not installed"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
