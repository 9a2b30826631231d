/*
 * Contract exposing a debug flag, a version code and an initialisation step.
 */
package com.welsalia.common;

import org.jetbrains.annotations.NotNull;

public interface AppConfig {

    boolean isDebug();

    @NotNull
    void init();

    int getVersionCode();
}
