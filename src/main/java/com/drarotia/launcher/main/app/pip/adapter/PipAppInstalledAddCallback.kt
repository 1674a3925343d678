/*
 * Posts the "key_add_pip_app" event through BusUtils when an app was added; false posts nothing.
 */
package com.drarotia.launcher.main.app.pip.adapter

import com.blankj.utilcode.util.BusUtils

object PipAppInstalledAddCallback : (Boolean) -> Unit {

    override fun invoke(added: Boolean) {
        if (added) {
            BusUtils.post("key_add_pip_app")
        }
    }
}
