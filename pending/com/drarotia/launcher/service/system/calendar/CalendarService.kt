package com.drarotia.launcher.service.system.calendar

import androidx.lifecycle.MutableLiveData
import app.api.ToolsApi
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import network.unwrap

class CalendarService {

    val eventLiveData = MutableLiveData<CalendarChineseEvent>()

    fun requestHuangLi() {
        // Each call starts its own request in a new scope tied to no lifecycle, so it cannot be
        // cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            ApiClient
                .createService(ToolsApi::class.java)
                .getHuangLi()
                .unwrap()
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
