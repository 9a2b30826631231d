package com.welsalia.common;

import org.jetbrains.annotations.NotNull;

public interface AppConfig {

    void isDebug();

    @NotNull
    void init();

    int getVersionCode();
}
