/*
 * Builds a toolbar with a back icon and a title, applies color, title text and forced-title
 * settings from XML attributes, and defaults both clicks to the activity's back press. While
 * attached it observes the wallpaper data and dark-mode LiveData and redraws on each change;
 * detaching removes both observers. setClick replaces the title and back listeners with guarded
 * wrappers around one callback.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClickUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.wallpaper.WallpaperService
import util.ClickGuard
import databinding.LayoutFragmentCommonToolBarBinding
import app.ui2.findActivity
import app.ui2.ViewExtensions.resolveDimen

class CommonToolBar(context: Context, val attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflated without attaching, then added to this layout by hand; declared above init, it
     * exists before init reads it.
     */
    @JvmField val binding = LayoutFragmentCommonToolBarBinding.inflate(LayoutInflater.from(context), this, false)
        .run {
            this@CommonToolBar.addView(this.root)
            this
        }

    init {
        // Attributes are read by index 0 to 3, so the styleable's order matters; missing ones
        // default to the SF_Color02 color, an empty title, color 0 and false.
        context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar).apply {
            val color = getColor(0, ContextCompat.getColor(context, R.color.SF_Color02))
            val title = getString(1) ?: ""
            val titleForceColor = getColor(2, 0)
            val titleForceEnable = getBoolean(3, false)
            recycle()
            setColor(color)
            setTitle(title)
            setTitleForceEnable(titleForceEnable)
            setTitleForceColor(titleForceColor)
        }
        // Default action until a caller passes its own to setClick.
        setClick {
            context.findActivity()?.onBackPressed()
        }
        ClickUtils.expandClickArea(binding.back, resolveDimen(18, this))
    }

    private val wallpaperListener = Observer<Any?> {
        invalidate()
    }

    private val wallpaperTitleListener = Observer<Any?> {
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle, so these observers stay registered until
        // onDetachedFromWindow removes them.
        WallpaperService.getInstance().currentWallpaperData.observeForever(wallpaperListener)
        WallpaperService.getInstance().darkModeChange.observeForever(wallpaperTitleListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WallpaperService.getInstance().currentWallpaperData.removeObserver(wallpaperListener)
        WallpaperService.getInstance().darkModeChange.removeObserver(wallpaperTitleListener)
    }

    /**
     * The same callback serves the title and the back icon, each behind its own listener.
     */
    fun setClick(click: () -> Unit) {
        this.binding.title.setOnClickListener(TitleClickListener(click))
        this.binding.back.setOnClickListener(BackClickListener(click))
    }

    fun setColor(@ColorInt color: Int) {
        this.binding.title.setTextColor(color)
        // One tint for every state of the back icon, matching the title color.
        ImageViewCompat.setImageTintList(this.binding.back, ColorStateList.valueOf(color))
    }

    fun setTitle(title: String) {
        this.binding.title.text = title
    }

    fun setTitleForceColor(@ColorInt color: Int) {
        this.binding.title.setForceColor(color)
    }

    fun setTitleForceEnable(enable: Boolean) {
        this.binding.title.setForceEnable(enable)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Ignores a click that follows the previous one too quickly.
    class TitleClickListener(private val click: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!ClickGuard.isFastClick()) {
                click.invoke()
            }
        }
    }

    // Ignores a click that follows the previous one too quickly.
    class BackClickListener(private val click: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!ClickGuard.isFastClick()) {
                click.invoke()
            }
        }
    }
}
