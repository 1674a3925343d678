package com.drarotia.launcher.main.appmanager.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.launch

/**
 * The installed apps that have a newer version in the store; loadUpdates writes appUpdates and the
 * fragment observes appsLiveData, the same LiveData.
 */
class AppUpdateViewModel : ViewModel() {
    val appUpdates = MutableLiveData<List<Sfgj.AppInfo>>()
    val appsLiveData: LiveData<List<Sfgj.AppInfo>> = appUpdates

    /** Re-checks the given installed apps against the store. */
    fun update(locals: List<LocalAppInfo>) {
        viewModelScope.launch { loadUpdates(this@AppUpdateViewModel, locals) }
    }
}
