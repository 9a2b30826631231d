/*
 * Declares the four ad event kinds that can be reported: show, play start, load and click.
 */
package com.welsalia.common.plugin

/**
 * 广告事件上报插件
 */
interface IGravityEnginePlugin {
    enum class AdEvent { Show, PlayStart, Load, Click }
}
