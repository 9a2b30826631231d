// Stand-in for TopOn/AnyThink SDK (com.anythink.core.api.ATSDK, not on Maven Central): no ad network is
// reached; it keeps the app id, key and channels it is given. Every ad load of this stand-in ends in no-fill.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static String appId;
    private static String appKey;
    private static String channel;
    private static String subChannel;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setChannel(String channel) {
        ATSDK.channel = channel;
    }

    public static void setSubChannel(String subChannel) {
        ATSDK.subChannel = subChannel;
    }
}
