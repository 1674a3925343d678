/*
 * Renders the AMap plugin's navigation card from AMapBean updates, switching between an empty
 * placeholder group and a center group that holds turn guidance. initView binds the layout and
 * draws a first state. It then observes two LiveData streams on the view lifecycle: a source
 * change forces the empty state when the current map app's package is not installed, and
 * controller updates redraw guidance only while that package is installed. updateNavigation builds
 * the remaining distance and time text, maps a maneuver code to an icon and instruction, and fills
 * the segment distance, progress bar and speed limit. Because binding is lateinit, initView must
 * run before any updateNavigation call.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.amap

import base.BaseFragment
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import databinding.AMapNormalBinding
import mapcontrol.AMapLaunchClickListener
import mapcontrol.AMapLaunchSecondaryClickListener
import mapcontrol.AMapLaunchTertiaryClickListener
import mapcontrol.AMapPrimaryClickListener
import mapcontrol.AMapQuaternaryClickListener
import mapcontrol.AMapSecondaryClickListener
import mapcontrol.AMapTertiaryClickListener
import mapcontrol.PluginDismissClickListener
import app.ui2.setGone
import app.ui2.setVisible
import app.util.AppLauncher

class AMapNormalPluginFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_map_normal
    }

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AMapNormalBinding

    override fun initView() {
        binding = AMapNormalBinding.bind(getContentView())
        // Draws the state from a default AMapBean before any controller data arrives.
        updateNavigation(null)

        MapManager.instance.sourceObservable.observe(viewLifecycleOwner) {
            // This only hides guidance. Installing the app later does not bring the guidance back
            // here; the next controller update that passes the check below does.
            if (!AppUtils.isAppInstalled(it.pkName)) {
                binding.emptyGroup.setVisible()
                binding.centerGroup.setGone()
            }
        }

        AMapCarController.instance.liveData.observe(viewLifecycleOwner) {
            // The check uses the current source, not the emitting one, so updates are dropped
            // while that package is missing and the empty state set above stays in place.
            if (AppUtils.isAppInstalled(MapManager.instance.getCurrentSource().pkName))
                updateNavigation(it)
        }

        binding.apply {
            home.setOnClickListener(AMapPrimaryClickListener())
            homeTip.setOnClickListener(AMapSecondaryClickListener())
            biz.setOnClickListener(AMapTertiaryClickListener())
            bizTip.setOnClickListener(AMapQuaternaryClickListener())
            close.setOnClickListener(PluginDismissClickListener())

            icon.setOnClickListener(AMapLaunchClickListener())
            remainTotal.setOnClickListener(AMapLaunchSecondaryClickListener())
            emptyIcon.setOnClickListener(AMapLaunchTertiaryClickListener())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun updateNavigation(bean: AMapBean?) {

        // Returns without touching views when the fragment is detached and has no context.
        val context = context ?: return
        val bean = bean ?: AMapBean()

        // When not navigating, the placeholder is shown and the method returns early, so the
        // center views keep whatever values they last had.
        if (bean.navigating) {
            binding.emptyGroup.setGone()
            binding.centerGroup.setVisible()
        } else {
            binding.emptyGroup.setVisible()
            binding.centerGroup.setGone()
            return
        }

        var remainTotal = getString(
            R.string.map_remain_dis,
            AppLauncher.formatDistance(context, bean.routeRemainDis)
        )

        // routeRemainTime is split as seconds into days, hours and minutes, and leftover seconds
        // are dropped. For example, 3725 gives hour 1, minute 2, seconds 5, so the text is 1 hour
        // 2 minutes. A value of 45 gives minute 0 and seconds 45, which is raised to 1 minute.
        if (bean.routeRemainTime > 0) {
            // The two-space separator is added only when the distance text is not empty.
            if (remainTotal.isNotEmpty()) remainTotal += "  "
            remainTotal += buildString {
                val remainTime = bean.routeRemainTime
                val day = remainTime / 86400L
                val dayLeft = remainTime % 86400L
                val hour = dayLeft / 3600L
                val hourLeft = dayLeft % 3600L
                val minute = hourLeft / 60L
                val minuteLeft = hourLeft % 60L

                // Show at least one minute when only seconds remain
                val less = if (minuteLeft > 0L && minute <= 0L) 1L else 0L
                val minuteRes = minute + less

                if (day > 0L) append(day).append(context.getString(R.string.day))
                if (hour > 0L) append(hour).append(context.getString(R.string.hour))
                // When a day count is present, it is appended before the hours and minutes with no
                // separator. A value of exactly 3600 shows only the hour part, because minuteRes
                // is 0.
                if (minuteRes > 0L) append(minuteRes).append(context.getString(R.string.minute))
            }
        }

        binding.remainTotal.text = remainTotal

        val nextRoadName = bean.nextRoadName
        val curRoadName = bean.curRoadName

        // The mini drawable is discarded. Codes 4, 5, 9 and 20 switch to the straight-on wording
        // when the next road equals the current one. Any code not listed maps to 0 and an empty
        // string.
        val (imageRes, _, roadName) = when (bean.icon) {
            2 -> Triple(
                R.drawable.icon_map_turn_left,
                R.drawable.icon_map_turn_left_mini,
                context.getString(R.string.map_turn_left, nextRoadName)
            )
            3 -> Triple(
                R.drawable.icon_map_turn_right,
                R.drawable.icon_map_turn_right_mini,
                context.getString(R.string.map_turn_right, nextRoadName)
            )
            4 -> Triple(
                R.drawable.icon_map_front_left,
                R.drawable.icon_map_front_left_mini,
                if (nextRoadName == curRoadName) context.getString(R.string.map_front_left_straight)
                else context.getString(R.string.map_front_left, nextRoadName)
            )
            5 -> Triple(
                R.drawable.icon_map_front_right,
                R.drawable.icon_map_front_right_mini,
                if (nextRoadName == curRoadName) context.getString(R.string.map_front_right_straight)
                else context.getString(R.string.map_front_right, nextRoadName)
            )
            6 -> Triple(
                R.drawable.icon_map_back_left,
                R.drawable.icon_map_back_left_mini,
                context.getString(R.string.map_back_left, nextRoadName)
            )
            7 -> Triple(
                R.drawable.icon_map_back_right,
                R.drawable.icon_map_back_right_mini,
                context.getString(R.string.map_back_right, nextRoadName)
            )
            8 -> Triple(
                R.drawable.icon_map_turn_around,
                R.drawable.icon_map_turn_around_mini,
                context.getString(R.string.map_turn_around)
            )
            9 -> Triple(
                R.drawable.icon_map_straight,
                R.drawable.icon_map_straight_mini,
                if (nextRoadName == curRoadName) context.getString(R.string.map_straight_straight)
                else context.getString(R.string.map_straight, nextRoadName)
            )
            11 -> Triple(
                R.drawable.icon_map_roung_in,
                R.drawable.icon_map_roung_in_mini,
                context.getString(R.string.map_roung_in)
            )
            12 -> Triple(
                R.drawable.icon_map_roung_out,
                R.drawable.icon_map_roung_out_mini,
                context.getString(R.string.map_roung_out)
            )
            16 -> Triple(
                R.drawable.icon_map_tunnel,
                R.drawable.icon_map_tunnel_mini,
                context.getString(R.string.map_roung_tunnel)
            )
            20 -> Triple(
                R.drawable.icon_map_anterograde,
                R.drawable.icon_map_anterograde_mini,
                if (nextRoadName == curRoadName) context.getString(R.string.map_straight_straight)
                else context.getString(R.string.map_straight, nextRoadName)
            )
            else -> Triple(0, 0, "")
        }

        // A 0 or empty result skips the update, so an unlisted code leaves the previous icon and
        // instruction on screen.
        if (imageRes > 0) binding.icon.setImageResource(imageRes)
        if (roadName.isNotEmpty()) binding.roadCur.text = roadName

        binding.remainCur.text = AppLauncher.formatDistance(context, bean.segRemainDis)

        // Progress is the remaining route distance measured against the total distance.
        binding.process.apply {
            progress = bean.routeRemainDis
            max = bean.routeAllDis
            invalidate()
        }

        // The speed limit badge appears only for values above 20; 20 or less, including 0, hides
        // it.
        if (bean.limitSpeed > 20) {
            binding.limit.text = bean.limitSpeed.toString()
            binding.limit.setVisible()
        } else {
            binding.limit.setGone()
        }
    }

}
