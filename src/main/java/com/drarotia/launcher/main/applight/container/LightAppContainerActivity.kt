/*
 * Shows a light app's web page in one reused WebView inside a windowed container. The app arrives
 * as a serializable extra sent by Launcher.launch, on creation through initViews and on later
 * launches through onNewIntent. Both paths call showApp, which loads the url, sizes the container
 * for the app's showMode and wires the close, back and minimize buttons. Minimizing publishes the
 * app to appLiveData and sends the task to the back, while closing, back press and destroy reset
 * appLiveData to null. The WebView is created once and kept across apps, so only its first showing
 * configures it and attaches it to the layout.
 */
package com.drarotia.launcher.main.applight.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import base.SettingsHost
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.umeng.analytics.MobclickAgent
import util.ClickGuard
import databinding.LayoutActivityLightAppContainerBinding
import app.ui2.dpToPx
import app.ui2.isTranslucent
import app.ui2.setInvisible
import app.ui2.setVisible
import android.webkit.WebView as WebHistoryHolder
import app.webview.LightAppWebViewClient
import java.net.URLDecoder

class LightAppContainerActivity : SettingsHost() {

    /**
     * The app shown last. showApp compares its id so that re-delivering the same app only re-shows
     * the container. It is null after an intent that has no app extra.
     */
    private var currentApp: LightApp? = null
    /**
     * Bound in initViews from rootView. If rootView is null it stays null, and showApp then stops
     * before touching any view.
     */
    private var binding: LayoutActivityLightAppContainerBinding? = null
    /**
     * A single WebView shared by every app shown in this activity. A failure while creating it
     * gives null, and showApp then returns after recording the app.
     */
    private val webView by lazy {
        kotlin.runCatching {
            WebHistoryHolder(this)
        }.getOrNull()
    }

    // True once the previous page was cleared with about:blank before another app is loaded
    var loadingBlank = false

    /**
     * The binding must exist before showApp reads it. The launching intent is handled the same way
     * as any later one.
     */
    override fun initViews() {
        binding = rootView?.let { LayoutActivityLightAppContainerBinding.bind(it) }
        showApp(intent)
    }

    override fun getLayoutId() = R.layout.layout_activity_light_app_container

    /**
     * The private mActivityInfo is changed before super.onCreate, so the orientation is already
     * unspecified when the base class sets up. A reflection failure is only printed, and the
     * declared orientation stays.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isTranslucent()) {
            // Clear the declared orientation of translucent windows
            try {
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                val screenOrientation = field.get(this) as ActivityInfo
                screenOrientation.screenOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                field.isAccessible = false
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Resets the shared appLiveData so no minimized app stays published once the activity is gone.
     * The WebView is removed from its parent before destroy is called.
     */
    override fun onDestroy() {
        super.onDestroy()
        appLiveData.value = null
        FloatBallService.instance.updateIcon(true)
        webView?.let {
            it.parent?.let { parent ->
                if (parent is ViewGroup) parent.removeView(it)
            }
            it.destroy()
        }
    }

    /**
     * The close button also lands here, and so does the back button once the page has no history.
     * Setting null marks the app as closed rather than minimized.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        appLiveData.value = null
        FloatBallService.instance.updateIcon(true)
    }

    /**
     * Launcher adds FLAG_ACTIVITY_REORDER_TO_FRONT, so a running instance is brought forward and
     * the newly chosen app arrives here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showApp(intent)
    }

    /**
     * Orientation requests from translucent windows are dropped, matching the orientation cleared
     * in onCreate.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (isTranslucent()) return
        super.setRequestedOrientation(requestedOrientation)
    }

    private fun showApp(newIntent: Intent?) {
        val lastApp = currentApp
        // From API 33 the typed lookup is used. On older versions the cast turns an extra of the
        // wrong type into null.
        val app =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) newIntent?.getSerializableExtra(
                "keyLightApp",
                LightApp::class.java
            )
            else newIntent?.getSerializableExtra("keyLightApp") as? LightApp
        currentApp = app
        // With no app, currentApp is already null and the activity finishes.
        if (app == null) {
            finish()
            return
        }
        val wrapper = webView ?: return
        val viewBinding = binding ?: return

        val rootLayout = viewBinding.root
        // This runs even for the same app, and it undoes the invisible root and zero dim left
        // behind by the minimize button.
        rootLayout.setVisible()
        window?.setDimAmount(0.6f)
        // For the same id as before, the page, layout and listeners stay as they are, so a
        // minimized app resumes where it left off.
        if (app.id == lastApp?.id) return

        val tvTitle = viewBinding.title
        tvTitle.text = app.name

        val containerLayout = viewBinding.container
        val btnBack = viewBinding.back
        val ivClose = viewBinding.close
        val btnMini = viewBinding.mini
        // A WebView with no parent has never been attached, so this branch runs once per activity.
        // It sets up the settings and clients, attaches the view and then loads the url.
        if (wrapper.parent == null) {
            KeyboardUtils.fixAndroidBug5497(this)
            val settings = wrapper.settings
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            wrapper.webViewClient = LightAppWebViewClient(this, wrapper)
            wrapper.webChromeClient = WebChromeClient()
            containerLayout.addView(wrapper, ViewGroup.LayoutParams(-1, -1))
            val url = app.url ?: ""
            wrapper.loadUrl(URLDecoder.decode(url, "utf-8"))
        } else {
            // The view is hidden and blanked first. The new url loads in a posted task, so it is
            // queued after the about:blank load.
            wrapper.alpha = 0f
            loadingBlank = true
            wrapper.loadUrl("about:blank")
            wrapper.post { wrapper.loadUrl(URLDecoder.decode(app.url ?: "", "utf-8")) }
        }
        // "mobile" gives a portrait strip at the right edge. "pc" fills the screen. Any other
        // value, null included, gives a centered window of 640 by 402 dp. Button and title margins
        // change with each case.
        when (app.showMode) {
            "mobile" -> {
                val cLParams = containerLayout.layoutParams as FrameLayout.LayoutParams
                // The width is a 9:16 strip of the screen height, using integer division. For
                // example, 1080 px gives 1080 * 9 / 16 = 607 px.
                cLParams.width = ScreenUtils.getAppScreenHeight() * 9 / 16
                cLParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                cLParams.gravity = Gravity.END
                containerLayout.layoutParams = cLParams
                val bParams = btnBack.layoutParams as ViewGroup.MarginLayoutParams
                bParams.marginStart = dpToPx(12)
                btnBack.layoutParams = bParams
                val vcParams = ivClose.layoutParams as ViewGroup.MarginLayoutParams
                vcParams.marginStart = dpToPx(50)
                ivClose.layoutParams = vcParams
                val bmParams = btnMini.layoutParams as ViewGroup.MarginLayoutParams
                bmParams.marginStart = dpToPx(88)
                btnMini.layoutParams = bmParams
                val tParams = tvTitle.layoutParams as FrameLayout.LayoutParams
                // A start margin of 108 dp keeps the title clear of the buttons placed at 12, 50
                // and 88 dp.
                tParams.marginStart = dpToPx(108)
                tParams.marginEnd = dpToPx(12)
                tParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                tvTitle.layoutParams = tParams
            }
            "pc" -> {
                val cLParams = containerLayout.layoutParams as FrameLayout.LayoutParams
                cLParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                cLParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                cLParams.gravity = Gravity.CENTER
                containerLayout.layoutParams = cLParams
                val bParams = btnBack.layoutParams as ViewGroup.MarginLayoutParams
                bParams.marginStart = dpToPx(16)
                btnBack.layoutParams = bParams
                val vcParams = ivClose.layoutParams as ViewGroup.MarginLayoutParams
                vcParams.marginStart = dpToPx(62)
                ivClose.layoutParams = vcParams
                val bmParams = btnMini.layoutParams as ViewGroup.MarginLayoutParams
                bmParams.marginStart = dpToPx(106)
                btnMini.layoutParams = bmParams
                val tParams = tvTitle.layoutParams as FrameLayout.LayoutParams
                // Equal 136 dp margins on both sides keep the centered title clear of the buttons
                // at 16, 62 and 106 dp.
                tParams.marginStart = dpToPx(136)
                tParams.marginEnd = dpToPx(136)
                tParams.gravity = Gravity.CENTER
                tvTitle.layoutParams = tParams
            }
            else -> {
                val cLParams = containerLayout.layoutParams as FrameLayout.LayoutParams
                cLParams.width = dpToPx(640)
                cLParams.height = dpToPx(402)
                cLParams.gravity = Gravity.CENTER
                containerLayout.layoutParams = cLParams
                val bParams = btnBack.layoutParams as ViewGroup.MarginLayoutParams
                bParams.marginStart = dpToPx(16)
                btnBack.layoutParams = bParams
                val vcParams = ivClose.layoutParams as ViewGroup.MarginLayoutParams
                vcParams.marginStart = dpToPx(62)
                ivClose.layoutParams = vcParams
                val bmParams = btnMini.layoutParams as ViewGroup.MarginLayoutParams
                bmParams.marginStart = dpToPx(106)
                btnMini.layoutParams = bmParams
                val tParams = tvTitle.layoutParams as FrameLayout.LayoutParams
                tParams.marginStart = dpToPx(136)
                tParams.marginEnd = dpToPx(136)
                tParams.gravity = Gravity.CENTER
                tvTitle.layoutParams = tParams
            }
        }

        // The listeners are set again for each new app, so they capture the current app.
        // ClickGuard drops rapid repeat taps.
        ivClose.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            onBackPressed()
        }
        ClickUtils.expandClickArea(ivClose, dpToPx(16))
        btnBack.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Back first steps through the page history. Only when none is left does it close like
            // the close button.
            if (wrapper.canGoBack()) wrapper.goBack() else onBackPressed()
        }
        btnMini.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Unlike close, this leaves the app in appLiveData. It hides the root and the dim,
            // moves the task back without an animation and, after 200 ms, posts BackHomeTask to
            // send key_back_home.
            appLiveData.value = app
            rootLayout.setInvisible()
            window?.setDimAmount(0f)
            moveTaskToBack(true)
            overridePendingTransition(0, 0)
            rootLayout.postDelayed(BackHomeTask, 200)
            FloatBallService.instance.updateIcon(true)
        }
        ClickUtils.expandClickArea(btnBack, dpToPx(16))
    }

    /**
     * Starts the container with the app as an extra and the reorder flag. It then saves the app to
     * the history service and sends a LAPPclick event with the id, name, showMode and referer,
     * which may be null.
     */
    object Launcher {

        fun launch(context: Context, app: LightApp, referer: String?) {
            context.startActivity(
                Intent(context, LightAppContainerActivity::class.java)
                    .putExtra("keyLightApp", app)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
            LightAppHistoryService.instance.saveAction(app)
            MobclickAgent.onEventObject(
                context,
                "LAPPclick",
                hashMapOf<String, Any?>(
                    "type" to "light_app",
                    "app_id" to app.id,
                    "app_name" to app.name,
                    "showMode" to app.showMode,
                    "referer" to referer
                )
            )
        }

    }

    /**
     * Shared across instances. appLiveData holds the minimized app and null otherwise, and every
     * setter here runs on the main thread, as setValue requires. appLiveDataRef points to the same
     * object.
     */
    companion object {
        val appLiveData = MutableLiveData<LightApp?>(null)
        val appLiveDataRef = appLiveData
    }

}
