// Stand-in for TopOn/AnyThink SDK (com.anythink.interstitial.api.ATInterstitialAutoEventListener):
// show events of interstitial auto ads; never called, since this stand-in never shows an ad.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATInterstitialAutoEventListener {
    public void onInterstitialAutoAdShow(ATAdInfo adInfo) {
    }

    public void onInterstitialAutoAdClicked(ATAdInfo adInfo) {
    }

    public void onInterstitialAutoAdVideoStart(ATAdInfo adInfo) {
    }

    public void onInterstitialAutoAdVideoEnd(ATAdInfo adInfo) {
    }

    public void onInterstitialAutoAdVideoError(AdError adError) {
    }

    public void onInterstitialAutoAdClose(ATAdInfo adInfo) {
    }
}
