/*
 * Describes a request: its address, method and a JSON flag, plus header and parameter maps that
 * callers fill with header and param.
 */
package com.welsalia.common.util

/**
 * 简单请求的构建：地址、方法、请求头与参数
 */
class SimpleHttpUtil(val url: String, val method: SimpleRequestMethod, val isJson: Boolean) {

    enum class SimpleRequestMethod { Get, Post }

    val params: MutableMap<String, Any> = mutableMapOf()

    val headers: MutableMap<String, String> = mutableMapOf()

    fun header(name: String, value: String) {
        headers[name] = value
    }

    /**
     * The value comes before the name here; reusing a name replaces its earlier value.
     */
    fun param(value: Any, name: String) {
        params[name] = value
    }
}
