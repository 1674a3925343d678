package com.drarotia.launcher

import android.app.Activity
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
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import util.ClickGuard
import java.time.Duration

/**
 * The app's run in one test (a @Rule of each test that runs App): the singletons, SPUtils, ClickGuard and AppCompat's
 * day/night mode and list of live activities outlive a test in this JVM. Before the test the package is signed as
 * HostPackage does, nobody is signed in and the device has no token of another test's stand-in; start() starts the
 * launcher as Starter does. Afterwards every activity the test built is destroyed as the system would, newest first
 * (a live one would be recreated by a later day/night change and run its code in that test), the user is signed out,
 * the preferences are gone (the next App starts as a fresh install) and the day/night mode is as the test found it.
 */
class LauncherRun : ExternalResource() {
    private val built = ArrayList<ActivityController<*>>()
    private var nightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED

    /** The main screen that start() opened. */
    lateinit var main: ActivityController<MainActivity>

    override fun before() {
        nightMode = AppCompatDelegate.getDefaultNightMode()
        forgetClicks()
        // A device token from another test's stand-in would be refused by this one: the device registers again.
        SPUtils.getInstance().remove("key_sf_car_device_token")
        AccountService.instance.logout()
        HostPackage.sign(RuntimeEnvironment.getApplication())
    }

    override fun after() {
        finish()
        AccountService.instance.logout()
        SPUtils.getInstance().clear()
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /**
     * Installs user apps (package to label) with a launcher activity (package.Main), then starts the launcher activity,
     * which forwards to MainActivity and finishes, and waits until the local app list holds them.
     */
    fun start(vararg apps: Pair<String, String>): MainActivity {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // The privacy prompt was accepted on an earlier start, so it does not cover the main screen.
        SPUtils.getInstance().put("key_privacy_show", true)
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
        val splash = build(SplashActivity::class.java, null)
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        main = build(MainActivity::class.java, next)
        // The splash finished: the system destroys it.
        built.remove(splash)
        splash.close()
        LocalAppService.instance.refresh()
        waitUntil { LocalAppService.instance.findByPkg(apps.lastOrNull()?.first ?: "local_app_sf_setting") != null }
        return main.get()
    }

    /** Creates and shows an activity as the system does for this intent; it is destroyed after the test. */
    fun <T : Activity> build(type: Class<T>, intent: Intent?): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { built += it }

    /** Closes the activities built so far, newest first, so their pages leave the bus and their receivers go. */
    fun finish() {
        built.asReversed().forEach { it.close() }
        built.clear()
        forgetClicks()
    }

    companion object {
        /** ClickGuard keeps the last click across tests in this JVM, each on its own clock: forget it. */
        @JvmStatic
        fun forgetClicks() {
            ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
                .setLong(null, -ClickGuard.MIN_CLICK_DELAY_TIME)
        }

        /**
         * Runs the main looper (100 ms of clock at a time) while the network and the workers take real time, until
         * [done] holds (at most 20 s).
         */
        @JvmStatic
        fun await(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                if (System.currentTimeMillis() > end) throw AssertionError("timed out")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }

        /** Runs the main looper (2 s of clock each time, past the click guard) and the workers until [done]. */
        @JvmStatic
        fun waitUntil(done: () -> Boolean) {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("the screen never got there")
        }

        @JvmStatic
        fun idle() {
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                Thread.sleep(20)
            }
        }

        /** The grid cell (icon frame over a label) whose label reads [label]; "" finds a blank padding cell. */
        @JvmStatic
        fun cell(root: View, label: String): LinearLayout? {
            if (root is LinearLayout && root.childCount == 2 && (root.getChildAt(1) as? TextView)?.text?.toString() == label) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) cell(root.getChildAt(i), label)?.let { return it }
            return null
        }
    }
}
