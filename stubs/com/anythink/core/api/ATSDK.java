// Stand-in for TopOn/AnyThink SDK (com.anythink.core.api.ATSDK, not on Maven Central): no ad network is
// reached; the app id, key and channels it is given are not kept. Every ad load of this stand-in ends in no-fill.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setChannel(String channel) {
    }

    public static void setSubChannel(String subChannel) {
    }
}
