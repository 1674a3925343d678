/*
 * Shows the current music source as an icon, an installed badge and a title, and lets the user
 * pick another source from a drop-down list built in code. While the view is attached, it listens
 * to MusicManager's source LiveData and to a float-ball bus event. Both are registered in
 * onAttachedToWindow and removed in onDetachedFromWindow. Choosing a row stores the package name
 * in SPUtils, pushes the source into the LiveData and redraws the header.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicSource
import com.drarotia.launcher.service.system.log.AppLogService
import app.ui.binding.MusicViewBinding
import app.media.NavBarHidingPopup
import app.ui2.dpToPx
import app.ui2.resolveDimen
import util.ClickGuard

class MusicSelectorView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    companion object {
        const val defaultSource = 0
    }

    /**
     * Inflates into this view as the parent. It is first reached from the init block through
     * updateSource, so the child views exist before the view is attached.
     */
    private val bindingLazy = lazy { MusicViewBinding.inflate(LayoutInflater.from(context),this) }
    private val binding get() = bindingLazy.value
    // Refreshes the selector whenever the music source changes
    private val musicListener = Observer<MusicSource> {
        updateSource(MusicManager.findPreferredSource())
    }
    /**
     * Holds the most recently opened source list so that row clicks and the bus event can close
     * it. It is replaced each time the list opens.
     */
    private var popup: NavBarHidingPopup? = null

    /**
     * Closes the open source list when the float ball is tapped. It is only delivered between the
     * BusUtils register and unregister calls below.
     */
    @BusUtils.Bus(tag = "CLICK_FLOAT_BALL_EVENT", sticky = false)
    fun onClickFloatBallEvent() {
        popup?.dismiss()
    }

    init {
        updateSource(MusicManager.findPreferredSource())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
        // observeForever ignores lifecycle, so the matching removeObserver on detach is what stops
        // the LiveData from keeping this view. If the LiveData already holds a value, the observer
        // fires at once and refreshes the header.
        MusicManager.instance.liveSource.observeForever(musicListener)
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
        MusicManager.instance.liveSource.removeObserver(musicListener)
    }

    /**
     * The header always shows whatever findPreferredSource returns at call time. The parameter
     * only decides which row is highlighted in the list. The click listener is reset on every
     * call, so it captures the latest parameter.
     */
    fun updateSource(selectedSource: MusicSource) {
        val selectedSource2 = MusicManager.findPreferredSource()
        binding.sourceIcon.setImageResource(selectedSource2.iconRes)
        // The badge is visible only when the source's package is installed.
        binding.badgeIcon.visibility = if (!AppUtils.isAppInstalled(selectedSource2.pkName)) View.GONE else View.VISIBLE
        binding.sourceTitle.text = context.getString(selectedSource2.titleRes)

        binding.rootView.setOnClickListener {
            // Rapid repeat taps that ClickGuard flags open nothing.
            if(!ClickGuard.isFastClick()) {
                // Setting the LiveData value here on the click thread notifies musicListener right
                // away while the view is attached. As a result, updateSource runs from the
                // observer and again from the direct call.
                val onSelected: (MusicSource) -> Unit = {
                    SPUtils.getInstance().put("plugin_music_source", it.pkName)
                    MusicManager.instance.liveSource.value = it

                    updateSource(it)

                    AppLogService.instance.secondaryLog.log("type_music", "音乐源切换到:${context.getString(it.titleRes)},pkgName=${it.pkName}")
                }

                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.VERTICAL
                // Adds 10dp of top and bottom padding only when this SPUtils flag is true.
                val hasGetNotifyPhermission=SPUtils.getInstance().getBoolean("KEY_IS_GET_NOTIFICATION_PERMISSION")
                if (hasGetNotifyPhermission) {
                    layout.setPadding(0,layout.context.dpToPx(10),0,layout.context.dpToPx(10))
                }
                layout.setBackgroundResource(R.drawable.shape_music_selector_bg)
                MusicManager.getSources().forEach { source ->
                    val item = LinearLayout(layout.context)
                    // The row whose source equals the updateSource argument gets the SF_Color05
                    // fill; the others stay transparent.
                    item.setBackgroundResource(if (selectedSource == source) R.color.SF_Color05 else R.color.Transparent)
                    item.setPadding(item.context.dpToPx(8),item.context.dpToPx(5),item.context.dpToPx(8),item.context.dpToPx(5))
                    item.gravity = Gravity.CENTER_VERTICAL
                    item.orientation = LinearLayout.HORIZONTAL
                    item.setOnClickListener {
                        onSelected(source)
                        popup?.dismiss()
                    }
                    // The frame stacks the 14dp installed badge over the top-left corner of the
                    // 22dp icon, because FrameLayout places children without gravity at top-start.
                    item.addView(FrameLayout(item.context).apply {
                        addView(AppCompatImageView(context).apply {
                            setImageResource(source.iconRes)
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }, ConstraintLayout.LayoutParams(context.dpToPx(22),context.dpToPx(22)))
                        if (AppUtils.isAppInstalled(source.pkName)) {
                            addView(AppCompatImageView(context).apply {
                                setImageResource(R.drawable.ic_bage_installed)
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }, ConstraintLayout.LayoutParams(context.dpToPx(14),context.dpToPx(14)))
                        }
                    }, ConstraintLayout.LayoutParams(item.context.dpToPx(22),item.context.dpToPx(22)))
                    item.addView(AppCompatTextView(item.context).apply {
                        text = context.getString(source.titleRes)
                        // The size is 11dp converted to pixels, so the text does not follow the
                        // system font scale.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dpToPx(11).toFloat())
                        setTextColor(ContextCompat.getColor(context, R.color.SF_Color02))
                    }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        leftMargin = item.context.dpToPx(4)
                    })
                    layout.addView(item,ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
                }

                val width = 128.resolveDimen(this@MusicSelectorView)
                val p = NavBarHidingPopup(layout,width)
                // runCatching swallows any exception from showing the list, and the popup field is
                // set afterwards either way.
                runCatching { p.showAsDropDown(it,12.resolveDimen(this@MusicSelectorView),6.resolveDimen(this@MusicSelectorView)) }
                popup = p
            }
        }
    }
}
