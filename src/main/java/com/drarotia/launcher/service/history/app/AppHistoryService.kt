package com.drarotia.launcher.service.history.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import history.UpdateTimeComparator
import app.db.AppDatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppHistoryService {

    val dao by lazy { AppDatabaseProvider.provideDatabase(App.app).appHistoryDao }

    val leastLocalApps = MutableLiveData<List<LocalAppInfo>?>(null)

    val limit = 10

    companion object {
        val instance by lazy { AppHistoryService() }
    }

    // Apps from the history, padded with installed apps up to the limit, without duplicates.
    suspend fun refreshLeastLocalApp() {
        val value = LocalAppService.instance.allAppsLiveData.value
        val old = dao?.getAll()?.sortedWith(UpdateTimeComparator<AppHistoryBean>())
        val list = when {
            old != null && value != null -> {
                // History packages that are no longer installed are dropped.
                val list = old.mapNotNull { bean -> value.find { it.pkg == bean.pkgName } }
                if (list.size < limit) {
                    // History apps come first, then installed apps not in the history fill up to
                    // the limit.
                    (list + value).distinctBy { it.pkg }.take(limit)
                } else {
                    list.take(limit)
                }
            }
            value != null -> {
                value.take(limit)
            }
            else -> {
                null
            }
        }?.distinctBy { it.pkg }
        // LiveData.value may only be set on the main thread.
        withContext(Dispatchers.Main) {
            leastLocalApps.value = list
        }
    }

    /** App start-up's name for init(): keeps the recent-apps list sorted as the app list changes. */
    fun resetAppHistoryAsSort() = init()

    fun init() {
        LocalAppService.instance.allAppsLiveData.observeForever(Observer {
            CommonScope.scope.launch {
                refreshLeastLocalApp()
            }
        })
    }


    fun saveAction(pkgName: String) {
        CommonScope.scope.launch {
            dao?.insert(AppHistoryBean(pkgName, System.currentTimeMillis()))
            // This runs after the insert in the same coroutine, so the new entry is included.
            refreshLeastLocalApp()
        }

    }
}
