/*
 * Pairs a date with optional HuangLi data, which defaults to null.
 */
package com.drarotia.launcher.service.system.calendar

import androidx.annotation.Keep
import com.sf.base.Wuxing
import java.util.Date

@Keep
data class CalendarChineseEvent(
    val date: Date,
    val huangLi: Wuxing.HuangLi? = null,
)
