// Stand-in for TopOn/AnyThink SDK (com.anythink.splashad.api.ATSplashSkipInfo): the app's own skip button
// and its countdown listener, for a splash ad that this stand-in never shows; neither is kept.
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {
    public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
    }
}
