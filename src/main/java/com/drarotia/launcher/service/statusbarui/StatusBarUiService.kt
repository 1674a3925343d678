/*
 * Keeps a status-bar UI flag: setState saves it under a preference key, then publishes it through
 * the read-only state.
 */
package com.drarotia.launcher.service.statusbarui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils

class StatusBarUiService {

    companion object {
        val instance: StatusBarUiService by lazy {
            StatusBarUiService()
        }
    }

    /**
     * Empty until setState runs, because nothing here reads the saved preference back.
     */
    val mutableState = MutableLiveData<Boolean?>()

    val state = mutableState as LiveData<Boolean?>

    fun setState(enabled: Boolean) {
        SPUtils.getInstance().put("key_status_bar_ui_state", enabled)
        mutableState.value = enabled
    }
}
