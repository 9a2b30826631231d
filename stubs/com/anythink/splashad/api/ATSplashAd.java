// Stand-in for TopOn/AnyThink SDK (com.anythink.splashad.api.ATSplashAd): a splash ad. There is no ad
// network: loadAd() ends in a no-fill AdError posted on the main looper to the listener (if one was given),
// so the app's no-ad path runs; the ad is never ready and nothing is shown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
            String defaultAdSourceConfig) {
        // The fetch timeout is ignored here, while the real SDK bounds each load by it.
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAdError(AdError.noFill(placementId)));
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
        // No ad is ever loaded, so there is nothing to show.
    }
}
