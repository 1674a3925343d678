/*
 * When invoked with true, posts the "key_add_pip_app" bus event; false does nothing.
 */
package com.drarotia.launcher.main.app.system

import com.blankj.utilcode.util.BusUtils

internal object AddPipAppCallback : (Boolean) -> Unit {

  override fun invoke(value: Boolean) {
    if (value) {
      BusUtils.post("key_add_pip_app")
    }
  }
}
