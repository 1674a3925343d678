/*
 * Shows a Chinese almanac card. Setup binds five text views, asks the calendar service to refresh,
 * then observes its Chinese event for the view's lifecycle. Each event either fills the card from
 * the event's almanac data or hides the card. A missing view stops setup with an exception.
 */
package com.drarotia.launcher.service.plugin.builtin.calender

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import base.BaseFragment
import app.ui.binding.MultiStateViews
import app.ui2.setInvisible
import app.ui2.setVisible
import androidx.viewbinding.ViewBindings

import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.calendar.CalendarChineseEvent

class CalenderChineseFragment : BaseFragment() {

    /**
     * Set only in initView after every lookup succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiStateViews

    override fun getLayoutId() = R.layout.layout_fragment_plugin_calender_chinese

    override fun initView() {
        val view = contentView()
        // Look up the required child views; the first missing one is reported
        var id = R.id.jieqi
        // id always names the view being looked up, so a null result leaves it pointing at the
        // missing one; a found view that is not a TextView fails the cast instead.
        val jieqi = ViewBindings.findChildViewById<View>(view, R.id.jieqi) as TextView?
        if (jieqi != null) {
            id = R.id.nongli
            val nongli = ViewBindings.findChildViewById<View>(view, R.id.nongli) as TextView?
            if (nongli != null) {
                id = R.id.year
                val year = ViewBindings.findChildViewById<View>(view, R.id.year) as TextView?
                if (year != null) {
                    id = R.id.yi
                    val yi = ViewBindings.findChildViewById<View>(view, R.id.yi) as TextView?
                    if (yi != null) {
                        id = R.id.yi_tip
                        val yiTip = ViewBindings.findChildViewById<View>(view, R.id.yi_tip) as TextView?
                        if (yiTip != null) {
                            binding = MultiStateViews(view as ConstraintLayout, jieqi, nongli, year, yi, yiTip, 2)
                            SystemService.instance.calendarService.refresh()
                            // Tied to viewLifecycleOwner, so updates follow the view's lifetime
                            // rather than the fragment's.
                            SystemService.instance.calendarService.chineseEvent.observe(viewLifecycleOwner) { event: CalendarChineseEvent? ->
                                val huangLi = event?.huangLi
                                // A null event and an event without huangLi both hide the card.
                                if (huangLi == null) binding.rootLayout.setInvisible() else {
                                    // The year text comes from the device clock at each emission,
                                    // not from the event.
                                    binding.rootLayout.setVisible()
                                    (binding.actionView as TextView).text =
                                        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年"))
                                    (binding.iconView as TextView).text = huangLi.yinli.toString()
                                    (binding.progressView as TextView).text = huangLi.yi.toString()
                                }
                            }
                            return
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so a missing nongli view ends
        // the message in id/nongli.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
