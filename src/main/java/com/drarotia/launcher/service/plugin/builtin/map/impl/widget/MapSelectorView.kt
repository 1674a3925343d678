/*
 * Shows the chosen map source as an icon, a title and an installed badge, and on tap opens a
 * dropdown listing every available source. Choosing a row saves the package to preferences, pushes
 * it into MapManager's LiveData and redraws this view. While attached to a window, the view
 * listens to that LiveData and to a bus event, and it stops listening when detached. The bus event
 * closes the open dropdown.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapSource
import com.drarotia.launcher.service.system.log.AppLogService
import app.map.ui.MapSourceClickListener
import app.media.NavBarHidingPopup
import app.ui.binding.MusicViewBinding
import app.ui.observers.ObserverDispatcher
import app.ui2.resolveDimen
import app.ui2.dpToPx
import util.ClickGuard

class MapSelectorView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Inflated into this view on first use, which happens in init through updateSource.
     */
    private val binding by lazy {
        MusicViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val sourceObserver = ObserverDispatcher(this, 8)

    @JvmField var popupWindow: NavBarHidingPopup? = null

    /**
     * Fills the view from the saved pick at construction, before any observer is attached.
     */
    init {
        updateSource(MapManager.instance.getCurrentSource())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is needed for the CLICK_FLOAT_BALL_EVENT handler below to receive events.
        BusUtils.register(this)
        MapManager.instance.sourceObservable.observeForever(sourceObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with the registrations in onAttachedToWindow, so neither the forever-observer nor
        // the bus handler outlives the window attachment.
        BusUtils.unregister(this)
        MapManager.instance.sourceObservable.removeObserver(sourceObserver)
    }

    @Suppress("CanJoinThen")
    fun updateSource(mapSource: MapSource) {
        binding.apply {
            // Matches by data-class equality on all three fields. If the source is not in the
            // current list, the icon, badge and title keep their old values, but the click
            // listener below is still replaced.
            MapManager.instance.getAvailableSources().find { it == mapSource }?.also {
                sourceIcon.setImageResource(it.iconRes)
                // The badge shows only when the source's package is installed on the device.
                badgeIcon.visibility = if (AppUtils.isAppInstalled(it.pkName)) {
                    VISIBLE
                } else {
                    GONE
                }
                sourceTitle.text = context.getString(it.titleRes)
            }
            // The listener captures mapSource, so the dropdown highlights the source passed here.
            rootView.setOnClickListener { view ->
                this@MapSelectorView.showMapPopup(mapSource, view)
            }
        }
    }

    private fun View.showMapPopup(mapSource: MapSource, anchorView: View) {
        // Repeat taps are dropped whenever ClickGuard reports a fast click.
        if (ClickGuard.isFastClick()) return
        val popupView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, context.dpToPx(10), 0, context.dpToPx(10))
            setBackgroundResource(R.drawable.shape_music_selector_bg)
        }
        // The list is read fresh on each open, so while the floating map is shown the dropdown has
        // a single row.
        MapManager.instance.getAvailableSources().forEach { source ->
            popupView.addView(
                LinearLayout(popupView.context).apply {
                    // Only the row equal to the source passed in gets the highlight colour.
                    setBackgroundResource(if (mapSource == source) R.color.SF_Color05 else R.color.Transparent)
                    setPadding(context.dpToPx(8), context.dpToPx(5), context.dpToPx(8), context.dpToPx(5))
                    gravity = Gravity.CENTER_VERTICAL
                    orientation = LinearLayout.HORIZONTAL
                    setOnClickListener(
                        MapSourceClickListener(
                            {
                                // The preference is written before the LiveData value, so
                                // getCurrentSource, if called by an observer, already returns the
                                // new pick.
                                val currentSource = it as MapSource
                                MapManager.instance.apply {
                                    SPUtils.getInstance()
                                        .put("plugin_map_source", currentSource.pkName)
                                    sourceState.value = currentSource
                                }
                                updateSource(currentSource)
                                AppLogService.instance.logger.log(
                                    "type_map",
                                    "地图源切换到:${this@MapSelectorView.context.getString(currentSource.titleRes)},pkgName=${currentSource.pkName}"
                                )
                            },
                            source,
                            this@MapSelectorView
                        )
                    )
                    // A 22dp frame stacks the source icon and, for installed packages only, a 14dp
                    // badge drawn over it.
                    addView(
                        FrameLayout(context).apply {
                            addView(
                                AppCompatImageView(context).apply {
                                    setImageResource(source.iconRes)
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                },
                                ConstraintLayout.LayoutParams(
                                    context.dpToPx(22),
                                    context.dpToPx(22)
                                )
                            )
                            if (AppUtils.isAppInstalled(source.pkName)) {
                                addView(
                                    AppCompatImageView(context).apply {
                                        setImageResource(R.drawable.ic_bage_installed)
                                        scaleType = ImageView.ScaleType.CENTER_CROP
                                    },
                                    ConstraintLayout.LayoutParams(
                                        context.dpToPx(14),
                                        context.dpToPx(14)
                                    )
                                )
                            }
                        },
                        ConstraintLayout.LayoutParams(context.dpToPx(22), context.dpToPx(22))
                    )
                    addView(
                        AppCompatTextView(context).apply {
                            text = context.getString(source.titleRes)
                            // The size is set in pixels converted from 11dp, so it does not follow
                            // the system font scale.
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dpToPx(11).toFloat())
                            setTextColor(ContextCompat.getColor(context, R.color.SF_Color02))
                        },
                        LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                        ).apply {
                            leftMargin = context.dpToPx(4)
                        }
                    )
                },
                ConstraintLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                )
            )
        }
        // A new popup is built on every open and replaces this field, so the bus handler can
        // dismiss only the latest one.
        popupWindow = NavBarHidingPopup(popupView, 128.resolveDimen(this@MapSelectorView)).apply {
            // Any exception from showing the dropdown is swallowed, and nothing is shown.
            runCatching {
                showAsDropDown(anchorView, 12.resolveDimen(this@MapSelectorView), 6.resolveDimen(this@MapSelectorView))
            }
        }
    }

    @BusUtils.Bus(tag = "CLICK_FLOAT_BALL_EVENT")
    fun onClickFloatBallEvent() {
        // Does nothing when no popup has been opened yet.
        popupWindow?.dismiss()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
