/*
 * Keeps today's info news list and the auto-play flag as LiveData for observers, with the news
 * stored through a database DAO and the flag in shared preferences. Adds, updates and refreshes
 * run as coroutines on the shared scope and pass through one mutex. A refresh reads entries
 * released since local midnight, sorts them with InfoNewsComparator and publishes the list on the
 * main thread. The flag is loaded from preferences in init and written back on each change.
 */
package com.drarotia.launcher.service.plugin.builtin.info

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import app.db.AppDatabaseProvider
import java.util.Calendar
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class InfoNewsService {

    companion object {
        /**
         * Single shared instance, built on first access.
         */
        val instance by lazy { InfoNewsService() }
    }

    /**
     * Stays null until the first refresh finishes; newsListLiveData is the same object.
     */
    val newsList = MutableLiveData<List<InfoNewsBean>?>(null)
    val newsListLiveData = newsList

    val autoPlayState = MutableLiveData<Boolean>()
    val autoPlayStateLiveData = autoPlayState

    private val dao = lazy { AppDatabaseProvider.provideDatabase(App.app).infoNewsDao }

    // Each call below starts at once on the caller's thread (UNDISPATCHED), so the stores and
    // reads queue on this lock in the order they were asked for: a refresh after an add reads it.
    private val order = Mutex()

    fun init() {
        // Defaults to true when nothing is stored yet.
        autoPlayState.value = SPUtils.getInstance().getBoolean("key_auto_play_state", true)
        CommonScope.scope.launch(start = CoroutineStart.UNDISPATCHED) { refreshInfoNewsData() }
    }

    fun notifyRefreshUI() {
        CommonScope.scope.launch(start = CoroutineStart.UNDISPATCHED) { refreshInfoNewsData() }
    }

    fun setAutoPlayState(state: Boolean) {
        SPUtils.getInstance().put("key_auto_play_state", state)
        autoPlayState.value = state
    }

    fun addInfoNewsBean(infoNewsBean: InfoNewsBean) {
        // Only stores the entry; newsList changes only after a later refresh.
        CommonScope.scope.launch(start = CoroutineStart.UNDISPATCHED) { order.withLock { dao.value?.insert(infoNewsBean) } }
    }

    fun updateInfoNewsBean(infoNewsBean: InfoNewsBean) {
        CommonScope.scope.launch(start = CoroutineStart.UNDISPATCHED) { order.withLock { dao.value?.update(infoNewsBean) } }
    }

    private suspend fun refreshInfoNewsData() {
        // Start of the current day, in seconds
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        // At 14:25:07.830 the fields become 00:00:00.830, and integer division drops the .830,
        // leaving midnight in whole seconds.
        val timestamp = cal.timeInMillis / 1000
        // The lock covers only the read; sorting runs after it is released.
        val list = order.withLock { dao.value?.getNewsByReleaseTime(timestamp) }?.sortedWith(InfoNewsComparator())
        // The value setter of LiveData must run on the main thread.
        withContext(Dispatchers.Main) {
            newsList.value = list
            LogUtils.i("timeStamp=$timestamp,value=${newsList.value}")
        }
    }

}
