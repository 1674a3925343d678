package com.drarotia.launcher.main.app

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.network.ApiClient
import cloudserver.CloudServer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.HostPackage
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.splash.SplashActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import util.ClickGuard
import java.time.Duration

/** The cloud stand-in for a test class, with the app's API setting pointed at it (a @ClassRule). */
class CloudStandIn : ExternalResource() {
    private lateinit var server: CloudServer

    override fun before() {
        server = CloudServer().start()
        System.setProperty(ApiClient.BASE_URL_KEY, server.baseUrl)
        ApiClient.retrofit = null
    }

    override fun after() {
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_KEY)
        ApiClient.retrofit = null
    }
}

/** The launcher started as the user starts it, with a few apps installed, and the views a user reads in its grids. */
object LauncherRun {

    /** Installs user apps with a launcher activity, then starts SplashActivity -> MainActivity as Starter does. */
    fun start(vararg apps: Pair<String, String>): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        forgetClicks()
        HostPackage.sign(app)
        SPUtils.getInstance().put("key_privacy_show", true)
        val pm = shadowOf(app.packageManager)
        apps.forEach { (pkg, label) ->
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                versionName = "1.0"
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
            val main = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val activity = main!!.get()
        LocalAppService.instance.refresh()
        waitUntil { LocalAppService.instance.findByPkg(apps.lastOrNull()?.first ?: "local_app_sf_setting") != null }
        return activity
    }

    private var main: ActivityController<MainActivity>? = null

    /** Closes the main screen, so its pages leave the bus (which outlives a test) before the next test starts. */
    fun finish() {
        main?.pause()?.stop()?.destroy()
        main = null
        forgetClicks()
    }

    /** ClickGuard keeps the last click across tests in this JVM, each on its own clock: forget it. */
    private fun forgetClicks() {
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(null, -ClickGuard.MIN_CLICK_DELAY_TIME)
    }

    /** Runs the main looper (2 s of clock each time, past the click guard) and the workers until [done]. */
    fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the screen never got there")
    }

    fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(20)
        }
    }

    /** The grid cell (icon frame over a label) whose label reads [label]; "" finds a blank padding cell. */
    fun cell(root: View, label: String): LinearLayout? {
        if (root is LinearLayout && root.childCount == 2 && (root.getChildAt(1) as? TextView)?.text?.toString() == label) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) cell(root.getChildAt(i), label)?.let { return it }
        return null
    }
}
