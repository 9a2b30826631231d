// Stand-in for TopOn/AnyThink SDK (com.anythink.interstitial.api.ATInterstitialAutoLoadListener):
// the load result of interstitial auto ads; in this stand-in only onInterstitialAutoLoadFail is ever called.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
