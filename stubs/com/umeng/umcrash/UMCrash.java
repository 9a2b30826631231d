// Stand-in for the UMeng crash SDK (com.umeng.umcrash.UMCrash, not on Maven Central):
// no crash reports are collected or sent; a no-op.
package com.umeng.umcrash;

import android.os.Bundle;

public final class UMCrash {
    private UMCrash() {
    }

    public static void initConfig(Bundle config) {
    }
}
