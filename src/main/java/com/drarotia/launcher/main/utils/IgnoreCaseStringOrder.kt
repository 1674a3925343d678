/*
 * Singleton function comparing two strings while ignoring letter case, returning a negative, zero
 * or positive number like compareTo.
 */
package com.drarotia.launcher.main.utils

internal object IgnoreCaseStringOrder : (String, String) -> Int {
    override fun invoke(o1: String, o2: String): Int = o1.compareTo(o2, ignoreCase = true)
}
