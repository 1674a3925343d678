/*
 * A callback that takes a Boolean and does nothing when invoked.
 */
package com.drarotia.launcher.main.home

internal object PipAppUpdateCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
