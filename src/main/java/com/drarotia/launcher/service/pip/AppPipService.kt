/*
 * Keeps a list of picture-in-picture apps and a history of those apps in a Room database, and
 * mirrors both tables into LiveData for observers. Each public method launches on
 * CommonScope.scope, writes through the DAOs, then re-reads the changed table and publishes the
 * result on the main thread. History rows use isShow to mark whether the app is currently in the
 * list, so adding, deleting and app removal update both tables together. Both LiveData values stay
 * null until init or a write refreshes them.
 */
package com.drarotia.launcher.service.pip

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.pip.bean.AppPipBean
import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean
import com.drarotia.launcher.service.pip.db.PipAppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sorting.HistoryBeanComparator
import sorting.ShownHistoryComparator
import pip.db.PipAppDao
import pip.db.PipAppHistoryDao

class AppPipService {

    companion object {
        /**
         * Single shared instance, built on first access; the lazy delegate is synchronized by
         * default.
         */
        val instance by lazy { AppPipService() }
    }

    /**
     * Built on the first access of dao or historyDao, not when the service is created.
     */
    private val db: PipAppDatabase by lazy {
        Room.databaseBuilder(
            App.app,
            PipAppDatabase::class.java, "sf_db_app_pip"
        ).build()
    }

    private val dao: PipAppDao? by lazy { db.getAppPipDao() }
    private val historyDao: PipAppHistoryDao? by lazy { db.getAppPipHistoryDao() }

    private val pipBeans = MutableLiveData<List<AppPipBean>?>(null)
    val pipBeansData: LiveData<List<AppPipBean>?> = pipBeans

    private val historyBeans = MutableLiveData<List<AppPipHistoryBean>?>(null)
    val historyBeansData: LiveData<List<AppPipHistoryBean>?> = historyBeans

    /**
     * Reads on the calling coroutine's dispatcher, then switches to Main because
     * MutableLiveData.value may only be set on the main thread; a null dao publishes null.
     */
    private suspend fun refreshAppPipBeans() {
        val apps = dao?.getAll()
        withContext(Dispatchers.Main) {
            Log.i("yy", "refreshAppPipBeans-->apps=${apps?.size}")
            pipBeans.value = apps
        }
    }

    private suspend fun refreshAppPipHistoryBeans() {
        // Hidden rows come first in HistoryBeanComparator order, followed by shown rows re-sorted
        // with ShownHistoryComparator; for example [A shown, B hidden, C shown] becomes B, then A
        // and C in ShownHistoryComparator order.
        val apps = historyDao
            ?.getAll()
            ?.sortedWith(HistoryBeanComparator())
            ?.run {
                // 未显示的在前，显示中的排序后放在后面
                val shown = filter { it.isShow }.sortedWith(ShownHistoryComparator())
                filter { !it.isShow } + shown
            }
        withContext(Dispatchers.Main) {
            Log.i("yy", "refreshAppPipHistoryBeans-->apps=${apps?.size}")
            apps?.forEach { information: AppPipHistoryBean? ->
                Log.i("yy", "item=$information")
            }
            historyBeans.value = apps
        }
    }

    fun addAppPipBean(pkgName: String, listener: ((Boolean) -> Unit)) {
        CommonScope.scope.launch {
            // If dao is null, getAll is skipped and the listener is never called.
            dao?.getAll()?.let {
                // 先判断重复添加
                val repeat = it.firstOrNull { item -> item.pkgName == pkgName }
                if (repeat != null) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort("已添加，无需重复添加")
                        listener.invoke(false)
                    }
                    return@launch
                }

                // 判断数量
                if (it.size >= 3) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort("画中画应用个数已满，无法添加")
                        listener.invoke(false)
                    }
                    return@launch
                }

                // 进行数据库操作
                dao?.insert(AppPipBean(pkgName))
                // 刷新列表
                refreshAppPipBeans()
                // 判断是否已经存在历史记录
                historyDao?.getByPkgName(pkgName)?.let { historyBean ->
                    historyBean.isShow = true
                    historyBean.updateTime = System.currentTimeMillis()
                    // 更新
                    historyDao?.update(historyBean)
                } ?: kotlin.run {
                    // 插入历史记录数据库
                    historyDao?.insert(
                        AppPipHistoryBean(
                            pkgName,
                            System.currentTimeMillis(),
                            true
                        )
                    )
                }
                refreshAppPipHistoryBeans()

                // The listener reports true only after both tables are written and refreshed.
                withContext(Dispatchers.Main) {
                    listener.invoke(true)
                }
            }
        }
    }

    fun deleteAppPipBean(bean: AppPipBean) {
        CommonScope.scope.launch {
            dao?.delete(bean)
            // 刷新列表
            refreshAppPipBeans()
            // 更新历史记录
            historyDao?.getByPkgName(bean.pkgName)?.let { historyBean ->
                historyBean.isShow = false
                historyDao?.update(historyBean)
            }
            refreshAppPipHistoryBeans()
        }
    }

    fun updateAppPipBean(bean: AppPipBean) {
        CommonScope.scope.launch {
            // Only the list is refreshed; history rows are left as they are.
            dao?.update(bean)
            refreshAppPipBeans()
        }
    }

    fun init() {
        CommonScope.scope.launch {
            refreshAppPipBeans()
            refreshAppPipHistoryBeans()
        }
    }

    /**
     * Unlike deleteAppPipBean, this deletes the history row outright, and each table is refreshed
     * only if it held a row for the package.
     */
    fun onAppRemove(pkgName: String) {
        CommonScope.scope.launch {
            dao?.getByPkgName(pkgName)?.let {
                dao?.delete(it)
                refreshAppPipBeans()
            }
            // 更新历史记录
            historyDao?.getByPkgName(pkgName)?.let { historyBean ->
                historyDao?.delete(historyBean)
                refreshAppPipHistoryBeans()
            }
        }
    }
}
