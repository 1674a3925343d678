/*
 * Keeps the app's day/night choice in SharedPreferences through SPUtils under "key_night_mode",
 * applies it with AppCompatDelegate.setDefaultNightMode, and then notifies every registered
 * ThemeListener. Two flags choose where the mode comes from: "key_follow_sun_night_mode" (default
 * true) and "follow_system" (default false), and toggleNightMode clears both. The system's
 * day/night state is read from context.resources.configuration.uiMode, so context must be assigned
 * before any method that reads it. setThemeNeedChange waits five seconds before it resyncs, and it
 * does nothing unless needChange is set.
 */
package com.drarotia.launcher.service.theme

import android.app.Application
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThemeService {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * affects every method that derives the system mode.
     */
    lateinit var context: Application
    /**
     * Gate checked by isNightModeChangePending; within this class it is only ever reset to false,
     * by setThemeNeedChange once that method acts.
     */
    @JvmField var needChange = false
    @JvmField var lastNightMode = 0
    @JvmField var lastChangeTime = 0L
    /**
     * Listeners are called in insertion order, so one registered twice gets each callback twice.
     */
    @JvmField val listeners = ArrayList<ThemeListener>()

    companion object {
        // One shared instance, created on first access under a lock.
        val instance: ThemeService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThemeService() }

        // Falls back to MODE_NIGHT_NO when nothing has been stored yet.
        fun getNightMode(): Int {
            return SPUtils.getInstance().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Defaults to true, so a fresh install follows the sun until toggleNightMode turns this
        // off.
        fun isFollowSunNightMode(): Boolean {
            return SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true)
        }

        // True only when every condition holds: follow-sun is on, needChange is set and the stored
        // mode differs from the system's. For example, a system in night, a stored MODE_NIGHT_NO
        // and needChange true give true.
        fun isNightModeChangePending(service: ThemeService): Boolean {
            if (isFollowSunNightMode()) {
                // Any masked value other than UI_MODE_NIGHT_NO, including UI_MODE_NIGHT_UNDEFINED,
                // maps to MODE_NIGHT_YES.
                val currentNightMode = if ((service.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
                return System.currentTimeMillis() - service.lastChangeTime > 0 &&
                        service.needChange &&
                        SPUtils.getInstance().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO) != currentNightMode
            }
            return false
        }

        fun isNightMode(): Boolean {
            return getNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        }

        // Read back by applyFollowSystem to decide whether the system mode overrides the stored
        // one.
        fun setFollowSystem(value: Boolean) {
            SPUtils.getInstance().put("follow_system", value)
        }

    }

    /**
     * Each call launches on a new MainScope and returns the Job. needChange is cleared before
     * applying, so a second call queued in the same window finds no pending change and does
     * nothing. Listeners get onNightModeChanged from applyFollowSystem and then onThemeRefreshed
     * here.
     */
    fun setThemeNeedChange() = MainScope().launch {
        // 5e3 converts to 5000 ms.
        delay(5e3.toLong())
        if (isNightModeChangePending(this@ThemeService)) {
            needChange = false
            applyFollowSystem()
            listeners.forEach { it.onThemeRefreshed() }
        }
    }

    /**
     * Does nothing when follow-sun is already on; otherwise it snaps both the applied and the
     * stored mode to the system's.
     */
    fun followSunNightMode() {
        if (!isFollowSunNightMode()) {
            SPUtils.getInstance().put("key_follow_sun_night_mode", true)
            val currentNightMode = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
            AppCompatDelegate.setDefaultNightMode(currentNightMode)
            SPUtils.getInstance().put("key_night_mode", currentNightMode)
            listeners.forEach {
                it.onNightModeChanged()
                it.onThemeRefreshed()
            }
        }
    }

    /**
     * true selects light. The early returns compare the stored value, not AppCompatDelegate's
     * current default, and they skip listener notification.
     */
    fun setNightMode(isLightMode: Boolean) {
        if (isLightMode) {
            if (getNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                return
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            SPUtils.getInstance().put("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            if (getNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                return
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            SPUtils.getInstance().put("key_night_mode", AppCompatDelegate.MODE_NIGHT_YES)
        }
        listeners.forEach {
            SPUtils.getInstance().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
            it.onNightModeChanged()
            it.onThemeRefreshed()
        }
    }

    /**
     * Clearing both follow flags keeps the manual choice from being overwritten by
     * setThemeNeedChange or applyFollowSystem.
     */
    fun toggleNightMode() {
        if (isFollowSunNightMode()) {
            SPUtils.getInstance().put("key_follow_sun_night_mode", false)
        }
        setFollowSystem(false)
        // Any stored value other than MODE_NIGHT_NO flips to MODE_NIGHT_NO.
        if (SPUtils.getInstance().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO) == AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            SPUtils.getInstance().put("key_night_mode", AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            SPUtils.getInstance().put("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
        }

        listeners.forEach {
            it.onNightModeChanged()
            it.onThemeRefreshed()
        }
    }

    /**
     * With follow_system on, adopts and stores the system mode; otherwise it re-applies the stored
     * value. Both branches send only onNightModeChanged, never onThemeRefreshed.
     */
    fun applyFollowSystem() {
        val isFollowSystem = SPUtils.getInstance().getBoolean("follow_system", false)
        if (isFollowSystem) {
            val nightMode = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
            AppCompatDelegate.setDefaultNightMode(nightMode)
            SPUtils.getInstance().put("key_night_mode", nightMode)
            listeners.forEach { it.onNightModeChanged() }
        } else {
            AppCompatDelegate.setDefaultNightMode(SPUtils.getInstance().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO))
            listeners.forEach { it.onNightModeChanged() }
        }
    }

    fun getSystemNightMode(): Int {
        return if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
    }


    interface ThemeListener {
        fun onNightModeChanged()
        fun onThemeRefreshed()
    }

}
