// Stand-in for TopOn/AnyThink SDK (com.anythink.splashad.api.ATSplashSkipInfo): the app's own skip button
// and its countdown listener, kept for a splash ad that this stand-in never shows.
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {
    private final View skipView;
    private final ATSplashSkipAdListener listener;

    public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
        this.skipView = skipView;
        this.listener = listener;
    }
}
