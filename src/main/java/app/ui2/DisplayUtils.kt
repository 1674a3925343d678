/*
 * Converts dp to pixels, reads and caches the screen size, and walks a Context's wrapper chain to
 * find the hosting activity.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.drarotia.launcher.App

fun Context.dpToPx(dpVal: Int): Int {
    // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
    // 2.75 gives 27.5 + 0.5 = 28.
    return (dpVal * resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * -1 means the size has not been read yet. Either getter fills both fields at once, and after that
 * the values stay cached.
 */
@JvmField
var screenWidth = -1
@JvmField
var screenHeight = -1

/**
 * 屏幕高
 * @receiver App
 * @return Int
 */
val App.getScreenHeight: Int
    get() {
        if (screenHeight == -1) {
            val wm = (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            screenWidth = dm.widthPixels
            screenHeight = dm.heightPixels
        }
        return screenHeight
    }

/**
 * 屏幕宽
 * @receiver App
 * @return Int
 */
val App.getScreenWidth: Int
    get() {
        if (screenWidth == -1) {
            val wm = (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            screenWidth = dm.widthPixels
            screenHeight = dm.heightPixels
        }
        return screenWidth
    }

/**
 * 查找Context中的Activity
 * @receiver Context
 * @return Activity?
 */
fun Context.findActivity(): Activity? {
    // An Activity is itself a ContextWrapper, so it must be tested first. The unwrapping ends with
    // null at any context that is not a wrapper.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * 查找Context中的AppCompatActivity
 * @receiver Context
 * @return AppCompatActivity?
 */
fun Context.findAppCompatActivity(): AppCompatActivity? {
    // A plain Activity is unwrapped further, so without an AppCompatActivity in the chain the
    // result is null.
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.findAppCompatActivity()
        else -> null
    }
}
