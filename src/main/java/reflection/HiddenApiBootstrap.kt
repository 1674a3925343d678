package reflection

import java.lang.reflect.Method

/**
 * The handles App.attachBaseContext needs to lift the hidden-API checks: the
 * dalvik.system.VMRuntime instance and its setHiddenApiExemptions(String[]) method. Each is looked
 * up once by reflection and is null when it cannot be obtained (no such class or method, or the
 * lookup is refused); nothing here throws.
 */
object HiddenApiBootstrap {
    private val vmRuntimeClass: Class<*>? = runCatching { Class.forName("dalvik.system.VMRuntime") }.getOrNull()

    @JvmField
    var vmRuntime: Any? = runCatching { vmRuntimeClass?.getDeclaredMethod("getRuntime")?.invoke(null) }.getOrNull()

    @JvmField
    var setHiddenApiExemptions: Method? = runCatching {
        vmRuntimeClass?.getDeclaredMethod("setHiddenApiExemptions", Array<String>::class.java)
    }.getOrNull()
}
