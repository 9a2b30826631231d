/*
 * Contract for module hooks: a setup step, opening a login page from a list of channels, and
 * reacting to a created MineFragment.
 */
package com.welsalia.common;

import android.app.Application;

import com.welsalia.kcb.module.mine.MineFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ModuleHook {

    @NotNull
    void setup();

    /**
     * Declared to throw Exception, so every caller must catch or propagate it.
     */
    void startLoginPage(@NotNull Application application, @NotNull List loginChannels) throws Exception;

    void onMineFragmentCreated(@NotNull MineFragment mineFragment, @NotNull List exceptions) throws Exception;


}
