// Stand-in for the UMeng analytics SDK (com.umeng.commonsdk.UMConfigure, not on Maven Central):
// no analytics are collected or sent; every call is a no-op.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
