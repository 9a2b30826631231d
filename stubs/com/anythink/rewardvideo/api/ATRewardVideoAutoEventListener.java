// Stand-in for TopOn/AnyThink SDK (com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener): the show
// listener the app's RewardShowListener extends; never called, since this stand-in never shows an ad.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATRewardVideoAutoEventListener {
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
    }

    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
    }

    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
    }

    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
    }
}
