// Stand-in for TopOn/AnyThink SDK (com.anythink.splashad.api.ATSplashSkipAdListener): the countdown of a
// custom skip button (the app's SplashSkipListener implements it); never called, no splash ad is shown here.
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void onAdTick(long duration, long remainder);

    void isSupportCustomSkipView(boolean isSupport);
}
