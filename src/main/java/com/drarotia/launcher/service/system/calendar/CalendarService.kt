package com.drarotia.launcher.service.system.calendar

import androidx.lifecycle.MutableLiveData
import app.api.ToolsApi
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.result.dataOrNull

class CalendarService {

    /**
     * 最新日期的农历数据
     */
    val eventLiveData = MutableLiveData<CalendarChineseEvent>()

    /**
     * 最近的日历事件数据: the same MutableLiveData instance as eventLiveData, so a value set through
     * one is read through the other.
     */
    val chineseEvent: MutableLiveData<CalendarChineseEvent> get() = eventLiveData

    var refreshJob: Job? = null

    fun refresh() = refreshToday()

    fun refreshToday() {
        val event = eventLiveData.value
        // Refreshes only when nothing is loaded or the loaded date is not today, so repeat calls
        // on the same day do nothing.
        if (event == null || !TimeUtils.isToday(event.date)) {
            // The old job is cancelled before its reference is replaced, so only the newest
            // refresh job is kept.
            refreshJob?.cancel()
            refreshJob = requestHuangLi()
        }
    }

    fun requestHuangLi(): Job {
        // Each call starts its own request in a new scope tied to no lifecycle; only the returned
        // job can cancel it.
        return CoroutineScope(Dispatchers.IO).launch {
            ApiClient
                .createService(ToolsApi::class.java)
                .getHuangLi()
                .dataOrNull()
                .let {
                    // Switches to Main because LiveData.value must be set there. The date records
                    // when the response arrived.
                    withContext(Dispatchers.Main) {
                        val event = CalendarChineseEvent(date = TimeUtils.getNowDate(), huangLi = it)
                        eventLiveData.value = event
                    }
                }
        }
    }
}
