/*
 * Posts the key_back_home event on the BusUtils bus when run.
 */
package com.drarotia.launcher.main.applight.container

import com.blankj.utilcode.util.BusUtils

object BackHomeTask : Runnable {
    override fun run() {
        BusUtils.post("key_back_home")
    }
}
