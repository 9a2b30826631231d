/*
 * Drives TopOn's auto-loading interstitial API for one activity and decides whether each load
 * request shows an ad now or later. The first load initializes the SDK with that placement, and
 * later loads add new placements. If an ad is already cached, load shows it straight away.
 * Otherwise it sets pendingShow, and the shared init listener shows the ad when the SDK reports it
 * loaded. A lifecycle observer keeps isPaused up to date so nothing is shown while the activity is
 * stopped, and launchWhenResumed holds each show until the activity is resumed. Ad events are
 * passed on to the optional callback.
 */
package com.welsalia.topon.module.interstitial

import android.app.Activity
import android.widget.Toast
import androidx.core.app.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import topon.TopOnHelper
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import kotlinx.coroutines.launch
import logging.AppLogger

class InterstitialAdHelper(
    mActivity: ComponentActivity,
    mLifecycleOwner: ComponentActivity,
    private val callback: InterstitialCallback?
) {

    private val activity: Activity = mActivity

    private val lifecycleOwner: LifecycleOwner = mLifecycleOwner

    private val placementIds = LinkedHashSet<String>()

    /**
     * Set to true in onStop and false in onResume; both show paths check it before queueing a
     * show.
     */
    private var isPaused: Boolean = false

    /**
     * Set to true when load finds no ready ad, and cleared by the next loaded event whether or not
     * that event showed anything.
     */
    private var pendingShow = false

    /** 只预加载，加载好也不展示 */
    var preloadOnly = false

    /**
     * Forwards events to callback only when adInfo is non-null, except video errors, which are
     * forwarded even when the error is null.
     */
    private val adListener = object : ATInterstitialAutoEventListener() {
        override fun onInterstitialAutoAdClicked(adInfo: ATAdInfo?) {
            adInfo?.run {
                callback?.onInterstitialAdClicked(this)
            }
        }

        override fun onInterstitialAutoAdShow(adInfo: ATAdInfo?) {
            adInfo?.run {
                callback?.onInterstitialAdShow(this)
            }
        }

        override fun onInterstitialAutoAdVideoStart(adInfo: ATAdInfo?) {
            adInfo?.run {
                callback?.onInterstitialAdVideoStart(this)
            }
        }

        override fun onInterstitialAutoAdVideoEnd(adInfo: ATAdInfo?) {
            adInfo?.run {
                callback?.onInterstitialAdVideoEnd(this)
            }
        }

        override fun onInterstitialAutoAdVideoError(adError: AdError?) {
            callback?.onInterstitialAdVideoError(adError)
        }

        override fun onInterstitialAutoAdClose(adInfo: ATAdInfo?) {
            adInfo?.run {
                callback?.onInterstitialAdClose(this)
            }
            ATInterstitialAutoAd.entryAdScenario(adInfo?.scenarioId, "")
            Toast.makeText(activity, "ad has been closed", Toast.LENGTH_SHORT).show()
        }
    }

    init {
        mLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                isPaused = false
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                isPaused = true
            }
        })
    }

    /**
     * Replaced on every load call; the init listener reads this field, so load events for every
     * placement go to the most recent listener.
     */
    private var loadListener: ATInterstitialAutoLoadListener? = null

    fun load(placementId: String, width: Int?, listener: ATInterstitialAutoLoadListener?) {
        // Optional ad width
        width?.run {
            ATInterstitialAutoAd.setLocalExtra(placementId, mapOf("key_width" to width))
        }

        this.loadListener = listener

        // Init runs only while the set is empty, so it normally happens once; if removePlacement
        // later empties the set, the next load initializes again.
        if (placementIds.isEmpty()) {
            // Added here so the contains check below skips this placement and does not register it
            // a second time.
            placementIds.add(placementId)
            // Initializes the ad placements on the first load
            ATInterstitialAutoAd.init(
                activity, arrayOf(placementId),
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoadFail(failedPlacementId: String?, adError: AdError?) {
                        AppLogger.log("onInterstitialAutoLoadFail, p0: $failedPlacementId, p1: ${adError?.fullErrorInfo}")
                        loadListener?.onInterstitialAutoLoadFail(failedPlacementId, adError)
                        TopOnHelper.globalCallback?.onAdLoadFailed(TopOnGlobalCallBack.AdType.INTERSTITIAL, adError)
                    }

                    override fun onInterstitialAutoLoaded(loadedPlacementId: String?) {
                        AppLogger.log("onInterstitialAutoLoaded, p0: $loadedPlacementId")
                        // The outer launch only starts launchWhenResumed, which suspends the show
                        // until the lifecycle reaches RESUMED.
                        if (!isPaused && pendingShow) {
                            lifecycleOwner.lifecycleScope.launch {
                                lifecycleOwner.lifecycleScope.launchWhenResumed {
                                    ATInterstitialAutoAd.show(
                                        activity,
                                        loadedPlacementId ?: placementId,
                                        adListener
                                    )
                                }
                            }
                        }
                        // Cleared even when the show was skipped because the activity was stopped,
                        // so an ad that loads while stopped is kept in cache and not shown later.
                        pendingShow = false
                        loadListener?.onInterstitialAutoLoaded(loadedPlacementId)
                        TopOnHelper.globalCallback?.onAdLoaded(
                            TopOnGlobalCallBack.AdType.INTERSTITIAL,
                            ATInterstitialAutoAd.checkAdStatus(loadedPlacementId)?.getATTopAdInfo()
                        )
                    }

                }
            )
        }

        // Add new placements
        if (!placementIds.contains(placementId)) {
            placementIds.add(placementId)
            ATInterstitialAutoAd.addPlacementId(placementId)
        }

        // Returns after the placement is registered, leaving pendingShow unchanged and showing
        // nothing.
        if (preloadOnly) return

        // Show interstitial cache
        pendingShow = !ATInterstitialAutoAd.isAdReady(placementId)
        // If isAdReady is true, pendingShow becomes false and the cached ad is shown here; if it
        // is false, pendingShow becomes true and the init listener shows the ad later.
        if (!pendingShow) {
            // Reports the literal "cache" instead of a placement id, so listeners cannot tell
            // which placement was served.
            loadListener?.onInterstitialAutoLoaded("cache")
            // While the activity is stopped the cached ad is not shown, and because pendingShow is
            // false it will not be shown on a later load event either.
            if (!isPaused) {
                lifecycleOwner.lifecycleScope.launch {
                    lifecycleOwner.lifecycleScope.launchWhenResumed {
                        ATInterstitialAutoAd.show(activity, placementId, adListener)
                    }
                }
            }
        }
    }

    /**
     * Removes the placement both locally and from the SDK; when it was the last one, the next load
     * will call init again.
     */
    fun removePlacement(placementId: String) {
        placementIds.remove(placementId)
        ATInterstitialAutoAd.removePlacementId(placementId)
    }

}
