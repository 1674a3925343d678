/*
 * Holds one calendar event's title, description, location, id, and start and end times.
 */
package com.drarotia.launcher.service.system.calendar

import androidx.annotation.Keep

@Keep
data class CalenderEvent(
    val title: String,
    val desc: String,
    val location: String,
    val eventId: String,
    val startTime: Long,
    val endTime: Long,
)
