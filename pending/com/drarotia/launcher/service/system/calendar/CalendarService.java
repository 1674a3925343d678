package com.drarotia.launcher.service.system.calendar;

import androidx.lifecycle.r_2;

import com.blankj.utilcode.util.TimeUtils;
import com.drarotia.launcher.base.tools.CommonScope;

import java.util.ArrayList;

import app.dispatch.j1_2;

public final class CalendarService {

    /**
     * 最新日期的农历数据
     */
    public final r_2<CalendarChineseEvent> eventLiveData;

    /**
     * 最近的日历事件数据
     */
    public final r_2<CalendarChineseEvent> eventData;

    public j1_2 refreshJob;

    public CalendarService() {
        // history list holder, created but not retained
        new r_2<>(new ArrayList<>());
        eventLiveData = new r_2<>();
        // Both fields refer to the same r_2 instance, so a value set through one is read through
        // the other.
        eventData = eventLiveData;
    }

    public final void refreshToday() {
        CalendarChineseEvent event = this.eventLiveData.d();
        // Refreshes only when nothing is loaded or the loaded date is not today, so repeat calls
        // on the same day do nothing.
        if (event == null || !TimeUtils.isToday(event.getDate())) {
            // The old job gets b(null) before its reference is replaced, so only the newest
            // refresh job is kept.
            j1_2 job = refreshJob;
            if (job != null) {
                job.b(null);
            }
            refreshJob = r3.a_2.J(CommonScope.getScope(), null, new CalendarService$requestHuangLi$1(this, null), 3);
        }
    }
}
