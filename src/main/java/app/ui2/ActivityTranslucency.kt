/*
 * Reports whether the activity's theme is translucent or floating, and checks this only on API 26;
 * every other level returns false. It reads the framework's internal Window styleable array by
 * reflection, resolves it against the activity's theme and passes the result to the hidden static
 * ActivityInfo.isTranslucentOrFloating.
 */
package app.ui2

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build

/**
 * 判断 Activity 的主题是否启用了 Translucent 或 Floating
 *
 * @receiver Activity
 * @return 是否启用
 */
fun Activity.isTranslucent(): Boolean {
    if (Build.VERSION.SDK_INT != 26) {
        return false
    }

    var translucent = false
    var typedArray: TypedArray? = null
    try {
        val styleableClass = Class.forName("com.android.internal.R\$styleable")
        val windowField = styleableClass.getField("Window")
        val windowAttr = windowField[null] as IntArray

        typedArray = obtainStyledAttributes(windowAttr)
        val method = ActivityInfo::class.java.getMethod(
            "isTranslucentOrFloating", TypedArray::class.java
        )
        method.isAccessible = true
        val result = method.invoke(null, typedArray)

        translucent = result as? Boolean ?: false

        method.isAccessible = false
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        typedArray?.recycle()
    }

    return translucent
}
