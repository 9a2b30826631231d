// Stand-in for TopOn/AnyThink SDK (com.anythink.interstitial.api.ATInterstitialAutoAd): interstitial auto ads.
// There is no ad network: every placement load ends in a no-fill AdError, posted on the main looper to the
// listener given to init(), so the app's no-ad path runs. No ad is ever ready, and show() shows nothing.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ATInterstitialAutoAd {
    private static final Set<String> placementIds = new LinkedHashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        addPlacementId(placementIds);
    }

    public static void addPlacementId(String... ids) {
        for (String id : ids) {
            placementIds.add(id);
            loadFails(id);
        }
    }

    public static void removePlacementId(String... ids) {
        for (String id : ids) {
            placementIds.remove(id);
        }
    }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
        // Not kept: no ad is ever loaded.
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(null);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        // No ad is ever cached, so there is nothing to show.
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        // Scenario statistics are not kept: nothing is ever shown.
    }

    private static void loadFails(String placementId) {
        final ATInterstitialAutoLoadListener listener = loadListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementIds.contains(placementId)) {
                listener.onInterstitialAutoLoadFail(placementId, AdError.noFill(placementId));
            }
        });
    }
}
