/*
 * Builds a feedback request from the app's packet signature, channel, device number and version
 * code, plus the user's text and phone. It sends the request through the API inside execute and
 * returns the resulting task to the caller.
 */
package com.welsalia.common.module.mine.feedback

import android.app.Application
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

/**
 * 意见反馈：内容与联系电话交给服务端
 */
class FeedbackViewModel(app: Application) : AhzyViewModel(app) {

    fun submit(content: String, phone: String?): CoroutineTask<Any?> = execute {
        // The application must implement IAhzyParamsProvider, or this cast throws when submit
        // runs.
        val provider = application as IAhzyParamsProvider
        KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).feedback(
            Feedback(
                provider.getPacketSha(), AhzyCommonManager.getChannel(application), content,
                AhzyCommonManager.getDeviceNum(application), provider.getVersionCode(), phone
            )
        )
    }
}
