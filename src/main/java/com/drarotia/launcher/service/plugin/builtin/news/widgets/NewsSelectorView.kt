/*
 * A compound view that shows the chosen news source as an icon and a title, and on tap opens a
 * dropdown popup listing every source so the user can switch. update() fills the header from
 * sourceItems and installs the tap handler, which builds one row per source and gives each row a
 * callback. That callback calls update again with the selection and then forwards it to
 * resultBack. The popup is kept in popupWindow so that a bus event can dismiss it, and the view
 * listens on the bus only while attached to a window.
 */
package com.drarotia.launcher.service.plugin.builtin.news.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.MusicViewBinding
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import util.ClickGuard
import app.ui2.dpToPx
import app.ui2.ViewExtensions.resolveDimen
import app.news2.NewsSelectorClickListener
import app.media.NavBarHidingPopup

class NewsSelectorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflated on first access, so the first call to update triggers inflation.
     */
    private val binding by lazy {
        MusicViewBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Holds the popup created by the most recent tap; onClickFloatBallEvent dismisses it.
     */
    var popupWindow: NavBarHidingPopup? = null
    /**
     * Each triple pairs a source with its icon and title resources, and the list order is the
     * order of the popup rows.
     */
    private val sourceItems = arrayListOf(
        Triple(NewsSource.Weibo, R.drawable.icon_source_weibo, R.string.news_source_weibo),
        Triple(NewsSource.Baidu, R.drawable.icon_source_baidu, R.string.news_source_baidu),
        Triple(NewsSource.TouTiao, R.drawable.icon_source_toutiao, R.string.news_source_toutiao)
    )

    fun update(source: NewsSource, resultBack: ((NewsSource) -> Unit)?) {
        binding.apply {
            // If the source is not in sourceItems, the header keeps whatever icon and title it
            // already showed.
            with(sourceItems.firstOrNull { it.first == source }) {
                if (this != null) {
                    sourceIcon.setImageResource(second)
                    sourceTitle.text = context.getString(third)
                }
            }
            // The listener is replaced on every update, so it captures the latest source, which
            // decides the highlighted row.
            rootView.setOnClickListener {
                // Taps that ClickGuard reports as fast clicks are ignored, so no popup is built
                // for them.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Re-running update refreshes the header and rebinds this listener, so the next
                // popup highlights the new choice before the caller is notified.
                val clickCallback: (NewsSource) -> Unit =
                    { selected ->
                        update(selected, resultBack)
                        resultBack?.invoke(selected)
                    }
                LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(0, context.dpToPx(10), 0, context.dpToPx(10))
                    setBackgroundResource(R.drawable.shape_music_selector_bg)
                    for (item in sourceItems) {
                        LinearLayout(context).apply {
                            // For example, when source is Baidu, only the second row gets the
                            // SF_Color05 background and the others stay transparent.
                            setBackgroundResource(
                                if (source == item.first) {
                                    R.color.SF_Color05
                                } else {
                                    R.color.Transparent
                                }
                            )
                            setPadding(context.dpToPx(8), context.dpToPx(5), context.dpToPx(8), context.dpToPx(5))
                            gravity = Gravity.CENTER_VERTICAL
                            orientation = LinearLayout.HORIZONTAL
                            setOnClickListener(NewsSelectorClickListener(clickCallback, item, this@NewsSelectorView))
                            AppCompatImageView(context).apply {
                                setImageResource(item.second)
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }.also { iconView ->
                                addView(iconView, ConstraintLayout.LayoutParams(context.dpToPx(22), context.dpToPx(22)))
                            }
                            AppCompatTextView(context).apply {
                                text = context.getString(item.third)
                                // The size is converted from 11dp to pixels and set in pixel
                                // units, so the system font-scale setting does not change it.
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dpToPx(11).toFloat())
                                setTextColor(ContextCompat.getColor(context, R.color.SF_Color02))
                            }.also { titleView ->
                                addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                    leftMargin = context.dpToPx(4)
                                })
                            }
                        }.also { sourceView ->
                            addView(sourceView, ConstraintLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                        }
                    }
                }.let { contentView ->
                    NavBarHidingPopup(contentView, resolveDimen(128, this@NewsSelectorView)).apply {
                        // Any exception from showing the popup is swallowed, and the popup is
                        // still stored in popupWindow. The anchor is the clicked view.
                        runCatching {
                            showAsDropDown(it, resolveDimen(12, this@NewsSelectorView), resolveDimen(6, this@NewsSelectorView))
                        }
                    }
                }.also {
                    popupWindow = it
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistering on detach, so a detached view does not receive
        // bus events.
        BusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "CLICK_FLOAT_BALL_EVENT")
    fun onClickFloatBallEvent() {
        popupWindow?.dismiss()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
