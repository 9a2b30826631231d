/*
 * Starts AnyThink reward video auto-loading for each placement and keeps the shared show state.
 * load records whether a finished load should be shown, then starts auto-load the first time a
 * placement id is seen. For an id that is already ready, it calls the loaded callback directly.
 * The lifecycle observer added at construction and the show listener both get this helper and
 * share its fields.
 */
package com.welsalia.topon.module.reward

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

/**
 * 激励广告
 */
class RewardAdHelper(mActivity: TopOnSplashAdActivity, mLifecycleOwner: TopOnSplashAdActivity) {

    val activity: Activity = mActivity
    val lifecycleOwner: LifecycleOwner = mLifecycleOwner

    var listener: ATRewardVideoAutoLoadListener? = null

    init {
        mLifecycleOwner.lifecycle.addObserver(RewardLifecycleObserver(this))
    }

    /**
     * 激励广告是否展示中
     */
    var isShowing = false

    /**
     * Holds every placement id already passed to auto-load init, in insertion order.
     */
    val pendingPlacements = LinkedHashSet<String>()

    var showWhenLoaded = false

    val showListener = RewardShowListener(this)

    /** 只预加载，加载好也不展示 */
    var preloadOnly = false

    fun load(placementId: String, width: Int?) {
        // Recomputed on each call, so the preloadOnly value at call time decides whether the
        // loaded ad is shown.
        showWhenLoaded = !preloadOnly
        // add returns false for an id already in the set, so init runs at most once per placement
        // id.
        if (pendingPlacements.add(placementId)) {
            ATRewardVideoAutoAd.init(activity, arrayOf(placementId), RewardAutoLoadListener(this, placementId))
        } else if (ATRewardVideoAutoAd.isAdReady(placementId)) {
            // 已预加载好的广告位不会再有加载回调
            RewardAutoLoadListener(this, placementId).onRewardVideoAutoLoaded(placementId)
        }
    }
}
