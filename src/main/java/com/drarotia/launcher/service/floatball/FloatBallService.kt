/*
 * Shows and hides a floating overlay ball through one lazily created shared instance. setShown
 * saves the user's choice and either requests display, asking for overlay permission, or destroys
 * the window and resets state. showBall(onlyLightApp) only shows when permission already exists
 * and never prompts. The no-argument showBall is guarded by started, so the window, its saved
 * position and the theme listener are set up once per shown cycle. The listener repaints the
 * background on theme refreshes, and updateIcon swaps between the default icon and the current
 * light app's icon.
 */
package com.drarotia.launcher.service.floatball

import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.service.theme.ThemeService
import app.floatwindow2.FloatTouchListener
import app.floatwindow.FloatWindow
import app.ui2.loadImage
import app.ui2.loadResourceRounded
import app.ui2.dpToPx
import app.ui2.getScreenHeight
import app.ui2.getScreenWidth

class FloatBallService {
    
    companion object {
        val instance by lazy { FloatBallService() }
    }

    /**
     * Set on the first showBall and cleared only by setShown(false), so repeated calls do not
     * rebuild the window or add the theme listener twice.
     */
    var started = false

    /**
     * Null until showBall and again after hiding; updateBackground and updateIcon do nothing while
     * it is null.
     */
    var easyWindow: FloatWindow<*>? = null

    private val themeListener = object : ThemeService.ThemeListener{
        // Night-mode changes are ignored here; the background is repainted only on theme
        // refreshes.
        override fun onNightModeChanged() {
        }

        override fun onThemeRefreshed() {
            updateBackground()
        }
    }

    // region ui
    val uiShowState = MutableLiveData<Boolean>()
    
    /**
     * Alias of uiShowState, the same LiveData object.
     */
    val uiShow: MutableLiveData<Boolean> = uiShowState

    fun setShown(isShown: Boolean) {
        SPUtils.getInstance().put("key_float_ball_ui_show", isShown)
        uiShowState.value = isShown

        if (isShown) {
            requestShow(true)
        } else {
            // State is cleared after teardown so a later show builds a fresh window and registers
            // the listener again.
            FloatWindow.destroy()
            ThemeService.instance.listeners.remove(themeListener)
            easyWindow = null
            started = false
        }
    }

    fun showBall() {
        if (!started) {
            started = true

            if (easyWindow == null) {
                easyWindow = FloatWindow<FloatWindow<*>>(App.app)
            }

            val positionStr =  SPUtils.getInstance().getString("LAST_POSITION", "")
            //默认显示在左侧
            val x = App.app.getScreenWidth
            // The default sits 172 dp above the bottom edge; a 2000 px screen at 3x density gives
            // 2000 - 516 = 1484.
            var y = App.app.getScreenHeight - App.app.dpToPx(172)
            var gravity = Gravity.START
            // The saved value is read as "x,y"; with "800,600" on a 1080 px wide screen, 800 >=
            // 540 docks the ball at END with y 600.
            if (positionStr.isNotEmpty()) {
                val split = positionStr.split(',')
                val sx = split[0].toInt()
                y = split[1].toInt()
                if (sx >= x/2){
                    gravity =Gravity.END
                }

            }
            // The non-null assertion holds because easyWindow was assigned just above.
            easyWindow!!.apply {
                //设置UI
                setContentView(R.layout.layout_float_ball)
                //设置窗口位置
                setGravity(gravity or Gravity.TOP)
                setYOffset(y)
                //设置拖动
                setDraggable(FloatTouchListener())
                //设置点击监听
                setOnClickListener(R.id.float_ball_bg, object : FloatWindow.DismissTarget<View> {})

                show()
            }

            // This shows the light app icon when appLiveDataRef has data; otherwise it shows the
            // default icon.
            updateIcon(true)
            updateBackground()

            // The listener is registered once per started cycle and removed in setShown(false).
            ThemeService.instance.listeners.add(themeListener)

        }
    }

    /**
     * App start-up and foreground/background switches (App.kt): the ball stays shown in both (its
     * click opens the launcher from the background) while the setting (uiShowState, default on)
     * allows it and overlay permission was granted; nothing prompts. onlyLightApp goes to updateIcon.
     */
    fun showBall(onlyLightApp: Boolean) {
        if (uiShowState.value == false) return
        requestShow(false)
        // This runs even when showBall returned early because the ball was already started, so the
        // icon refreshes on every call.
        updateIcon(onlyLightApp)
    }

    fun updateBackground() {
       easyWindow?.let {
           // getContentView is non-null here because showBall sets the layout right after creating
           // the window.
           val bg = it.getContentView()!!.findViewById<View>(R.id.float_ball_bg) as LinearLayout
           bg.background = if (ThemeService.isNightMode()) {
               easyWindow!!.context.getDrawable(R.drawable.shape_float_ball_bg_night)
           } else {
               easyWindow!!.context.getDrawable(R.drawable.shape_float_ball_bg)
           }
       }
    }

    fun updateIcon(onlyLightApp: Boolean) {
        easyWindow?.let {
            val icon = it.getContentView()!!.findViewById<View>(R.id.icon) as ImageView

            val lightApp = easyWindow!!.getContentView()!!.findViewById<View>(R.id.light_app) as ImageView
            if (onlyLightApp) {
                val appData = LightAppContainerActivity.appLiveDataRef.value
                if (appData != null) {
                    lightApp.loadImage(appData.icon)
                    icon.visibility = View.GONE
                    lightApp.visibility = View.VISIBLE
                    // Because let is inline, this return exits updateIcon and skips the
                    // default-icon branch.
                    return
                }
            }
            // This is reached when onlyLightApp is false or no light app data is present.
            icon.loadResourceRounded(R.drawable.ic_float_ball)
            icon.visibility = View.VISIBLE
            lightApp.visibility = View.GONE
        }
    }

    fun requestShow(check: Boolean) {
        // Below API 23, overlay permission needs no runtime grant, so the ball is shown directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()) {
            showBall()
        } else {
            // Only the setShown path passes true; otherwise a missing permission leaves the ball
            // hidden without a prompt.
            if (check) {
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        showBall()
                    }

                    // On denial, uiShowState and the saved preference remain true even though
                    // nothing is shown.
                    override fun onDenied() {
                    }

                })
            }
        }
    }

}
