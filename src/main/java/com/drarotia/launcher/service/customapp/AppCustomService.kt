/*
 * Keeps a user-picked list of apps, stored as package name plus insert time through the DAO, and
 * publishes it sorted oldest first through apps. After init, each change to the local app list
 * launches a coroutine on CommonScope. That coroutine seeds an empty list once from app history
 * and then reloads. Adding, deleting and notifyRefreshUI also end with a reload, which writes the
 * LiveData on the main thread.
 */
package com.drarotia.launcher.service.customapp

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import app.customapp.dao.AppCustomDao
import app.db.AppDatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppCustomService {

    /**
     * Nullable: when it is null, every read gives null and every write is skipped by the safe
     * calls. A reload then sets apps to null.
     */
    private val dao: AppCustomDao? by lazy {
        val database = AppDatabaseProvider.provideDatabase(App.app)
        database.appCustomDao
    }

    /** 最大添加数量 */
    var maxCount: Int = 1

    private val mutableApps: MutableLiveData<List<AppCustomBean>?> = MutableLiveData(null)
    val apps: LiveData<List<AppCustomBean>?> = mutableApps

    private suspend fun checkIfNeedSyncLeastAppData() {
        // 检查用户自定义应用列表是否为空，不为空则无需从最近应用列表中同步
        val appCustomList = dao?.getAll()
        val appCustomSortedList = appCustomList?.sortedBy { it.insertTime }
        // Seeding runs only when the DAO returns an existing empty list. A null list skips it.
        if (appCustomSortedList != null && appCustomSortedList.isEmpty()) {
            // 当用户自定义应用列表为空时，取最近使用应用列表中的前 3 个作为用户自定义应用列表
            // 用户自定义应用列表只同步一次
            val needSyncAppData = SPUtils.getInstance().getBoolean("key_need_sync_least_app_data", true)
            if (needSyncAppData) {
                // The flag is cleared before history is read. So seeding is tried at most once,
                // even when history is empty, and emptying the list later by deleting never seeds
                // it again.
                SPUtils.getInstance().put("key_need_sync_least_app_data", false)
                val mostAppList = AppHistoryService.instance.dao
                val mostAppListSortedList = mostAppList?.getAll()?.sortedByDescending { it.updateTime }
                if (!mostAppListSortedList.isNullOrEmpty()) {
                    // Example: with 5 history entries this keeps the 3 with the latest updateTime.
                    // With 2 entries it keeps both.
                    val leastAppList = if (mostAppListSortedList.size > 3) {
                        mostAppListSortedList.take(3)
                    } else {
                        mostAppListSortedList
                    }
                    for (it in leastAppList) {
                        dao?.insert(AppCustomBean(it.pkgName, System.currentTimeMillis()))
                    }
                }
            }
        }
    }

    private suspend fun refreshCustomLocalApp() {
        val appCustomList = dao?.getAll()
        val appCustomSortedList = appCustomList?.sortedBy { it.insertTime }
        // LiveData.value may only be set on the main thread, so the assignment is switched to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            mutableApps.value = appCustomSortedList
        }
    }

    fun init() {
        // 本地应用列表变化时，同步并刷新自定义应用列表
        LocalAppService.instance.allAppsLiveData.observeForever(Observer<List<LocalAppInfo>> {
            CommonScope.scope.launch {
                checkIfNeedSyncLeastAppData()
                refreshCustomLocalApp()
            }
        })
    }

    fun addCustomApp(pkgName: String) {
        CommonScope.scope.launch {
            // A null DAO ends the coroutine with no toast and no reload.
            val appCustomList = dao?.getAll() ?: return@launch
            val appCustomSortedList = appCustomList.sortedBy { it.insertTime }
            // The size check comes before the duplicate check. At the limit, a repeated package
            // shows the reach-max toast instead of the repeat toast.
            if (appCustomSortedList.size < maxCount) {
                // This package name is never inserted; the user only gets a toast.
                if (pkgName == "local_app_sf_wallpaper") {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(App.app, R.string.tip_app_custom_no_need_add, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // An empty list cannot hold a duplicate, so the insert happens directly.
                    if (appCustomSortedList.isEmpty()) {
                        dao?.insert(AppCustomBean(pkgName, System.currentTimeMillis()))
                        refreshCustomLocalApp()
                    } else {
                        val appCustomSortedPkgNameList = mutableListOf<String>().apply {
                            appCustomSortedList.forEach { bean ->
                                add(bean.pkgName)
                            }
                        }
                        if (appCustomSortedPkgNameList.contains(pkgName)) {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(App.app, R.string.tip_app_custom_dont_repeat_add, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            dao?.insert(AppCustomBean(pkgName, System.currentTimeMillis()))
                            refreshCustomLocalApp()
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(App.app, R.string.tip_app_custom_reach_max, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun deleteCustomApp(item: AppCustomBean) {
        CommonScope.scope.launch {
            dao?.delete(item)
            refreshCustomLocalApp()
        }
    }

    /** 通知更新 UI */
    fun notifyRefreshUI() {
        CommonScope.scope.launch {
            refreshCustomLocalApp()
        }
    }

    companion object {
        /**
         * Lazily built single shared instance. Callers still need to call init to get the
         * automatic refresh on local app changes.
         */
        val instance: AppCustomService by lazy { AppCustomService() }
    }

}
