// Stand-in for TopOn/AnyThink SDK (com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener):
// the load result of reward video auto ads; in this stand-in only onRewardVideoAutoLoadFail is ever called.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
