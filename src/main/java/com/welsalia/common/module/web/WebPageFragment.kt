/*
 * Shows an in-app web page whose title, URL or HTML content the view model takes from the fragment
 * arguments. Inline content takes priority over the URL, and a progress bar follows the page load.
 */
package com.welsalia.common.module.web

import android.content.Context
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.databinding.FragmentWebPageBinding

/**
 * 应用内网页（用户协议、隐私政策、会员服务协议）
 */
class WebPageFragment : BaseVMFragment<FragmentWebPageBinding, WebPageViewModel>() {

    override val viewModel by lazy { WebPageViewModel(requireActivity().application, arguments) }

    override fun hasTopBar(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = viewModel
        topBar?.text = viewModel.title
        // With a WebViewClient set, link navigation stays inside this WebView instead of being
        // handed to another app.
        mViewBinding.webview.webViewClient = WebViewClient()
        mViewBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress arrives as 0 to 100 and is copied straight to the bar.
                mViewBinding.webProgress.progress = newProgress
            }
        }
        val content = viewModel.content
        // When content is present the URL is ignored; if both are null, nothing is loaded.
        if (content != null) {
            // A null base URL makes the page's origin about:blank, so relative links in the HTML
            // have no site to resolve against.
            mViewBinding.webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        } else {
            viewModel.url?.let { mViewBinding.webview.loadUrl(it) }
        }
    }

    companion object {
        /**
         * Extra keys written by launch: TITLE, URL and CONTENT each name one value passed to the
         * page.
         */
        const val TITLE = "web_title"
        const val URL = "web_url"
        const val CONTENT = "web_content"

        /** 打开网页：[url] 为地址，或 [content] 为要显示的内容 */
        fun launch(context: Context, title: String, url: String?, content: String? = null) {
            IntentBuilder(context).putExtra(TITLE, title).putExtra(URL, url).putExtra(CONTENT, content)
                .startFragment(WebPageFragment::class.java)
        }
    }
}
