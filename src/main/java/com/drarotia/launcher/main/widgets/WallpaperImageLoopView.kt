/*
 * Shows a banner of WallpaperMineEntity images that advances on a timer, with swiping turned off.
 * The adapter loads each page's URL at screen size into a ThemeBackgroundTarget, clearing the
 * holder's earlier request first, and warms Glide's cache with the next entry. Each page selection
 * saves the index to shared preferences, publishes the entry's dark-mode flag and sends a blurred
 * one-eighth-size copy to shadowDrawable, darkened by a translucent black layer in night mode.
 * start() begins looping only after imageLoopStarted is set to true.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.image.DrawableTarget
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import java.util.ArrayList

class WallpaperImageLoopView(context: Context) :
    Banner<WallpaperMineEntity, WallpaperImageLoopView.BannerImageAdapter>(context),
    OnPageChangeListener {

    /**
     * While false, start() returns this without calling Banner's start, so looping waits until a
     * caller sets this flag.
     */
    var imageLoopStarted = false

    /**
     * -1 means unset; init replaces both dimensions with the screen size before any load uses
     * them.
     */
    var screenWidth = -1

    var screenHeight = -1

    inner class ImageViewHolder(val imageView: ImageView) :
        RecyclerView.ViewHolder(imageView) {
        /**
         * Request target of the image now bound, kept so the next bind can clear it and a reused
         * holder does not receive a late image from its old entry.
         */
        var backgroundTarget: ThemeBackgroundTarget? = null
    }

    inner class BannerImageAdapter(data: ArrayList<WallpaperMineEntity>) :
        BannerAdapter<WallpaperMineEntity, ImageViewHolder>(data) {

        override fun onBindView(
            holder: ImageViewHolder?,
            data: WallpaperMineEntity?,
            position: Int,
            size: Int
        ) {
            holder?.imageView?.run {
                val previousTarget = holder?.backgroundTarget
                if (previousTarget != null) {
                    // Cancels the earlier load on this holder before starting the new one.
                    Glide.with(context).clear(previousTarget)
                }
                holder?.backgroundTarget = Glide.with(context)
                    .asDrawable()
                    .override(screenWidth, screenHeight)
                    .load(data?.url)
                    .into(ThemeBackgroundTarget(this))

                //预加载下一张图片
                val context = context
                val datas = mDatas
                // Preloads only when a later entry exists: with 3 entries, position 1 preloads
                // index 2 and position 2 preloads nothing. submit() only fetches into Glide's
                // cache at the display size and shows nothing.
                if (null != datas && datas.isNotEmpty() && datas.size > position + 1) {
                    val next = datas.get(position + 1)
                    CommonScope.scope.launch {
                        Glide.with(context)
                            .load(next.url)
                            .override(screenWidth, screenHeight)
                            .submit()
                    }
                }
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(ImageView(parent.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                // CENTER_CROP fills the page and crops the edges when the image's aspect ratio
                // differs from the screen's.
                scaleType = ImageView.ScaleType.CENTER_CROP
            })
        }
    }

    init {
        // The lifecycle observer is added only when the hosting context is a LifecycleOwner.
        if (context is LifecycleOwner) run {
            addBannerLifecycleObserver(context)
        }
        // Pages change every 30000 ms, and with input disabled only this timer moves them.
        setLoopTime(30000L)
        setUserInputEnabled(false)
        addOnPageChangeListener(this)
        setBackgroundResource(R.drawable.wallpaper_default_bg)
        // Takes both dimensions from the screen size when the view is built.
        if (screenWidth == -1 || screenHeight == -1) {
            screenWidth = ScreenUtils.getScreenWidth()
            screenHeight = ScreenUtils.getScreenHeight()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        LogUtils.d("onPageSelected------")
        //轮播图片切换时，保存下当前轮播位置
        SPUtils.getInstance().put("key_loop_index", position)
        // Skips all work when there is no adapter or the position is at or past the real item
        // count.
        if (null != adapter && adapter.realCount > position) {
            val wallpaper = adapter.getData(position) as WallpaperMineEntity
            //同步当前壁纸的暗黑模式
            WallpaperService.getInstance().darkModeChange.value = wallpaper.darMode
            // Decodes at one eighth of the screen, e.g. 1080x2400 becomes 135x300, then blurs with
            // radius 5 and sampling 1, which keeps the shadow image small.
            Glide.with(context)
                .asDrawable()
                .override(screenWidth / 8, screenHeight / 8)
                .load(wallpaper.url)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 1)))
                .into(DrawableTarget { drawable: Drawable ->
                    //如果是暗黑模式，就加个阴影
                    WallpaperService.getInstance().shadowDrawable.setValue(
                        if (ThemeService.isNightMode()) (LayerDrawable(
                            arrayOf(
                                drawable,
                                ColorDrawable(Color.parseColor("#99000000"))
                            )
                        )) else drawable
                    )
                } as CustomTarget<Drawable>)

            //预加载下一张
            val wallpaperRealSize = adapter.realCount
            // With realCount 4, position 3 preloads nothing; otherwise the next entry is fetched
            // at the same one-eighth size.
            if (wallpaperRealSize > position + 1) {
                CommonScope.scope.launch {
                    val nextPosition = position + 1
                    val next = adapter.getData(nextPosition) as WallpaperMineEntity
                    Glide.with(context)
                        .load(next.url)
                        .override(screenWidth / 8, screenHeight / 8)
                        .submit()
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Checked each time start() is called, so a later call starts looping once the flag is true.
     */
    override fun start(): Banner<*, *> {
        LogUtils.d("start()------$imageLoopStarted")
        return if (imageLoopStarted) {
            super.start()
        } else {
            this
        }
    }
}
