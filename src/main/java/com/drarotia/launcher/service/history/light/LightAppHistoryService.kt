/*
 * Keeps a history of light apps in a database table and publishes it as LiveData. init and
 * saveAction reload the table, sort it with LocalAppComparator and post the converted LightApp
 * list on the main thread. refreshDetail re-fetches up to 50 stored apps from the server and
 * rewrites the table, keeping each entry's stored update time.
 */
package com.drarotia.launcher.service.history.light

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.api.LightAppApi
import comparator.LocalAppComparator
import app.db.AppDatabaseProvider
import app.network.ApiClient

import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean

import network.ApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LightAppHistoryService {

    companion object {
        val instance: LightAppHistoryService by lazy { LightAppHistoryService() }
    }

    @get:JvmName("lightAppHistoryDao")
    private val dao by lazy {
        AppDatabaseProvider.provideDatabase(App.app).lightAppHistoryDao
    }

    /**
     * Null until the first load posts a list; it stays null if the DAO is unavailable.
     */
    private val _apps = MutableLiveData<List<LightApp>?>(null)
    val apps: LiveData<List<LightApp>?> = _apps

    fun getDao() = dao

    fun init() {
        CommonScope.scope.launch {
            refreshLeastLocalApp()
        }
    }

    private suspend fun refreshLeastLocalApp() {
        // A null DAO or null getAll result gives null, which is still published.
        val apps = dao?.getAll()?.sortedWith(LocalAppComparator())?.map { bean ->
            LightApp.newBuilder().apply {
                id = bean.id
                name = bean.name
                description = bean.desc
                icon = bean.icon
                type = bean.type
                url = bean.url
                showMode = bean.showMode
            }.build()
        }
        // LiveData.value must be set on the main thread, hence the dispatcher switch.
        withContext(Dispatchers.Main) {
            _apps.value = apps
        }
    }

    private fun LightApp.toBean(time: Long): LightAppHistoryBean {
        return LightAppHistoryBean(id, name, description, icon, type, url, showMode, time)
    }

    private var refreshJob: Job? = null

    fun refreshDetail() {
        // A call made while an earlier refresh is still running is ignored, not queued.
        if (refreshJob?.isActive == true) return
        refreshJob = CommonScope.scope.launch {
            val dao = getDao() ?: return@launch
            val localApps = dao.getAll() ?: return@launch
            // Ids in history order (most recent first), read from the table itself, so the refresh
            // also works before anything was published.
            val localAppsId = localApps.sortedWith(LocalAppComparator()).map { item -> item.id }
            // Only the first 50 ids are sent to the server; the rest are carried over unchanged.
            val apps = localAppsId.take(50)
            if (apps.isEmpty()) return@launch
            val request = ApiClient.ServiceCreator
                .createService(LightAppApi::class.java)
                .listAppsByIds(apps.joinToString(separator = ","))
            // On any non-success response the table is left as it was.
            if (request !is ApiResponse.Success) return@launch
            // After clearing, apps returned by the server and the older entries not sent are written back.
            getDao()?.clear()
            val list = request.body.appsList
            // Keep only apps that are still in local history, preserving their last use time
            val daoApps = list.mapNotNull { app ->
                localApps.firstOrNull { it.id == app.id }
                    ?.let { app.toBean(it.updateTime) }
            } + localApps.filter { it.id !in apps }
            // For 60 stored apps where the server returns 48 of the 50 sent, the 48 refreshed rows
            // plus the 10 unsent ones are written, and the 2 missing apps are dropped. If the list
            // is empty, the table stays cleared.
            if (daoApps.isNotEmpty()) {
                getDao()?.insertAll(ArrayList(daoApps))
            }
            refreshLeastLocalApp()
        }
    }

    /**
     * Stores the app with the current time as its use time, then republishes the list.
     */
    fun saveAction(app: LightApp) {
        CommonScope.scope.launch {
            getDao()?.insert(app.toBean(System.currentTimeMillis()))
            refreshLeastLocalApp()
        }
    }

}
