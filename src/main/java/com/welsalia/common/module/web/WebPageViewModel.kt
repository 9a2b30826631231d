/*
 * Reads the title, address and text content once from the bundle given when the page opens; each
 * is null when the bundle is null or has no value under that key.
 */
package com.welsalia.common.module.web

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.base.AhzyViewModel

/**
 * 网页页面：标题与地址（或要显示的文字内容）来自打开页面时的参数
 */
class WebPageViewModel(app: Application, bundle: Bundle?) : AhzyViewModel(app) {
    val title: String? = bundle?.getString(WebPageFragment.TITLE)

    val url: String? = bundle?.getString(WebPageFragment.URL)

    val content: String? = bundle?.getString(WebPageFragment.CONTENT)
}
