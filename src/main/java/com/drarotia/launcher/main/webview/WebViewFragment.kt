/*
 * Shows a web page inside a dialog fragment. initViews builds a WebView with scripts, content
 * access and DOM storage enabled, adds it to the layout's container and loads the decoded url
 * argument. The toolbar steps back through page history before closing, while the close button
 * closes at once. LinkInterceptWebViewClient takes over every navigation, and onDestroyView stops
 * and destroys each WebView found in the container.
 */
package com.drarotia.launcher.main.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.beta.R
import util.ClickGuard
import databinding.LayoutFragmentWebviewBinding
import app.ui2.ViewExtensions.resolveDimen
import android.webkit.WebView as LauncherWebView
import java.net.URLDecoder

class WebViewFragment : BaseDialogFragment() {

    private lateinit var binding: LayoutFragmentWebviewBinding

    override fun onStart() {
        super.onStart()
        // Acts on the dialog's window, so nothing runs when there is no dialog or window.
        dialog?.window?.run { KeyboardUtils.fixAndroidBug5497(this) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        // If there is no activity or creating the WebView throws, the whole block is skipped and
        // binding stays uninitialized, which is why onDestroyView checks it.
        activity?.let { runCatching { LauncherWebView(it) }.getOrNull() }
            ?.run {
                settings.also {
                    it.javaScriptEnabled = true
                    it.allowContentAccess = true
                    it.domStorageEnabled = true
                    it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                webViewClient = LinkInterceptWebViewClient()
                webChromeClient = WebChromeClient()
                binding = LayoutFragmentWebviewBinding.bind(this@WebViewFragment.rootView)
                binding.container.addView(this, ViewGroup.LayoutParams(-1, -1))
                // Only the string "1" widens the container to the full percent width; the cast
                // throws unless the container's parent is a ConstraintLayout.
                if (arguments?.getString("fullscreen") == "1") {
                   binding.container.layoutParams = (binding.container.layoutParams as ConstraintLayout.LayoutParams).apply {
                       matchConstraintPercentWidth = 1.0f
                   }
                }
                loadUrl(URLDecoder.decode(arguments?.getString("url") ?: "", "utf-8"))
                // Back goes through the page's own history first, and only when none is left does
                // the activity handle it.
                binding.toolbar.setClick {
                    if (canGoBack()) {
                        goBack()
                    } else {
                        activity?.onBackPressed()
                    }
                }
                ClickUtils.expandClickArea(binding.close, resolveDimen(10, binding.close))
                binding.close.setOnClickListener {
                    if (ClickGuard.isFastClick()) {
                        return@setOnClickListener
                    }
                    activity?.onBackPressed()
                }
            }
    }

    override fun onDestroyView() {
        if (::binding.isInitialized) {
            (0 until binding.container.childCount).map { binding.container.getChildAt(it) }
                .filterIsInstance<WebView>().forEach {
                    // Loading is stopped and the view detached before destroy is called on it.
                    it.stopLoading()
                    binding.container.removeView(it)
                    it.destroy()
                }
        }
        super.onDestroyView()
        BusUtils.post("permission_re_check")
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_webview
    }

    class LinkInterceptWebViewClient : WebViewClient() {
        /**
         * Always returns true, so the WebView never navigates on its own; allowed web links are
         * reloaded through loadUrl instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // Launcher links are handed to the system, other web links load in place; anything else is dropped.
            if (url.startsWith("drarotia://launcher")) {
                // Posted to run after this callback returns; runCatching drops the failure when no
                // app handles the link.
                view.post {
                    runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
            } else {
                if (!Patterns.WEB_URL.matcher(url).matches()) {
                    return true
                }
                view.post { view.loadUrl(url) }
            }
            return true
        }
    }
}
