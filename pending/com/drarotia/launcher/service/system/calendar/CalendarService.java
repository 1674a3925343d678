package com.drarotia.launcher.service.system.calendar;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.drarotia.launcher.base.tools.CommonScope;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

public final class CalendarService {

    /**
     * 最新日期的农历数据
     */
    public final MutableLiveData<CalendarChineseEvent> eventLiveData;

    /**
     * 最近的日历事件数据
     */
    public final MutableLiveData<CalendarChineseEvent> eventData;

    public Job refreshJob;

    public CalendarService() {
        // history list holder, created but not retained
        new MutableLiveData<>(new ArrayList<>());
        eventLiveData = new MutableLiveData<>();
        // Both fields refer to the same MutableLiveData instance, so a value set through one is read through
        // the other.
        eventData = eventLiveData;
    }

    public final void refreshToday() {
        CalendarChineseEvent event = this.eventLiveData.getValue();
        // Refreshes only when nothing is loaded or the loaded date is not today, so repeat calls
        // on the same day do nothing.
        if (event == null || !TimeUtils.isToday(event.getDate())) {
            // The old job is cancelled before its reference is replaced, so only the newest
            // refresh job is kept.
            Job job = refreshJob;
            if (job != null) {
                job.cancel(null);
            }
            refreshJob = r3.a_2.J(CommonScope.getScope(), null, new CalendarService$requestHuangLi$1(this, null), 3);
        }
    }
}
