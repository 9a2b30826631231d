/*
 * Drops the reward helper's listener and queued placements when the owning page is destroyed, so
 * no callback reaches a destroyed page.
 */
package com.welsalia.topon.module.reward

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 页面销毁时放下激励广告的回调与待加载广告位
 */
class RewardLifecycleObserver(private val helper: RewardAdHelper) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        helper.listener = null
        helper.pendingPlacements.clear()
    }
}
