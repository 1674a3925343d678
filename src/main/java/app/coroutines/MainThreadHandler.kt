/*
 * Builds a main-looper Handler that posts asynchronous messages where the platform allows, and
 * wraps it in a coroutine HandlerContext. createMainHandler uses the createAsync factory on API 28
 * and later, tries the hidden async constructor below that, and otherwise falls back to a plain
 * Handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any failure while building the handler leaves dispatcher null instead of failing initialization.
 */
private val dispatcher = runCatching {
    HandlerContext(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val createAsyncMethod = Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
        )
        return createAsyncMethod.invoke(null, looper) as Handler
    } else {
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.java
            )
            return constructor.newInstance(looper, null, true)
        } catch (ex: NoSuchMethodException) {
        }
    }
    return Handler(looper)
}
