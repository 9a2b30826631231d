/*
 * Tracks one selected good in this view model by moving the select flag from the old choice to the
 * new one.
 */
package com.welsalia.kcb.module.splash.vip

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class SplashVipViewModel(app: Application) : AhzyVipViewModel(app) {
    val goodOne = MutableLiveData<GoodInfoWrap?>()
    val goodTwo = MutableLiveData<GoodInfoWrap?>()
    val goodThree = MutableLiveData<GoodInfoWrap?>()

    fun selectGood(goodInfoWrap: GoodInfoWrap) {
        // Unflags the previous choice first; if there is none, the safe calls skip this step.
        selectedGood.value?.select?.set(false)
        selectedGood.value = goodInfoWrap
        goodInfoWrap.select.set(true)
    }
}
