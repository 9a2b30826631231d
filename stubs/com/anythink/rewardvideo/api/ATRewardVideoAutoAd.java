// Stand-in for TopOn/AnyThink SDK (com.anythink.rewardvideo.api.ATRewardVideoAutoAd): reward video auto ads.
// There is no ad network: every placement load ends in a no-fill AdError, posted on the main looper to the
// listener given to init(), so the app's no-ad path runs. No ad is ever ready, and show() shows nothing.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ATRewardVideoAutoAd {
    private static final Set<String> placementIds = new LinkedHashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        addPlacementId(placementIds);
    }

    public static void addPlacementId(String... ids) {
        for (String id : ids) {
            placementIds.add(id);
            loadFails(id);
        }
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(null);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        // No ad is ever cached, so there is nothing to show.
    }

    private static void loadFails(String placementId) {
        final ATRewardVideoAutoLoadListener listener = loadListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onRewardVideoAutoLoadFail(placementId, AdError.noFill(placementId)));
    }
}
