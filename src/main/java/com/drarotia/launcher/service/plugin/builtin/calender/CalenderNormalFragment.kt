/*
 * Shows a clock card. Setup binds five views from the layout, fills them from the clock service's
 * current time, then observes that time for the view's lifecycle and reformats on each change. A
 * missing view stops setup with an exception.
 */
package com.drarotia.launcher.service.plugin.builtin.calender

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import base.BaseFragment
import app.ui.binding.ToggleStateViews
import app.util.WeekUtils
import androidx.viewbinding.ViewBindings

import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.system.SystemService

class CalenderNormalFragment : BaseFragment() {

    /**
     * Assigned only once all five lookups succeed; bindTime reads it on every update.
     */
    lateinit var binding: ToggleStateViews

    override fun getLayoutId() = R.layout.layout_fragment_plugin_calender_normal

    override fun initView() {
        val view = contentView()
        // Look up the required child views; the first missing one is reported
        var id = R.id.day
        // A view found under this id that is not a TextView fails the cast rather than the null
        // check.
        val day = ViewBindings.findChildViewById<View>(view, R.id.day) as TextView?
        if (day != null) {
            id = R.id.hour
            val hour = ViewBindings.findChildViewById<View>(view, R.id.hour) as TextView?
            if (hour != null) {
                id = R.id.line
                // line is kept as a plain View, so its type is not checked.
                val line = ViewBindings.findChildViewById<View>(view, R.id.line)
                if (line != null) {
                    id = R.id.week
                    val week = ViewBindings.findChildViewById<View>(view, R.id.week) as TextView?
                    if (week != null) {
                        id = R.id.year
                        val year = ViewBindings.findChildViewById<View>(view, R.id.year) as TextView?
                        if (year != null) {
                            binding = ToggleStateViews(view as ConstraintLayout, day, hour, line, week, year, 3)
                            // Binds the time already held so the card is filled before the first
                            // change arrives; nothing is bound while it is still null.
                            SystemService.instance.clockService.time.value?.let { bindTime(it) }
                            SystemService.instance.clockService.time.observe(viewLifecycleOwner) { time: Long? ->
                                bindTime(time)
                            }
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * A zero, negative or null time blanks the hour, year-month and day texts. The weekday text is
     * always handed to WeekUtils, null included. HH:mm pads to two digits, as in 09:05, while M
     * and d do not, as in 7.
     */
    private fun bindTime(time: Long?) {
        (binding.secondView as TextView).text =
            if (time != null && time > 0) TimeUtils.millis2String(time, "HH:mm") else ""
        (binding.fifthView as TextView).text =
            if (time != null && time > 0) TimeUtils.millis2String(time, "yyyy年M月") else ""
        (binding.firstView as TextView).text =
            if (time != null && time > 0) TimeUtils.millis2String(time, "d") else ""
        (binding.fourthView as TextView).text = WeekUtils.formatWeekday(time)
    }

    companion object
}
