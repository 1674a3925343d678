/*
 * Shows a paged list of wallpapers from a view model and reloads it when a filter event arrives on
 * the bus. initView wires up the adapter, spacing, list observer and load-more callback. On first
 * creation it then reads the saved filter values from SPUtils and requests the first load.
 * showFilterList overrides those values with the filter's non-null fields, requests again and
 * saves them. The adapter asks for more when the last row binds while hasMore is set, and each
 * attached row watches the service's current wallpaper so its label can switch to "used".
 */
package com.drarotia.launcher.main.wallpaper.item

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.beta.databinding.LayoutFragmentWallpaperItemBinding
import com.drarotia.launcher.beta.databinding.LayoutFragmentWallpaperItemItemBinding
import com.drarotia.launcher.main.wallpaper.FilterType
import com.drarotia.launcher.service.wallpaper.WallpaperService
import util.isVideoUrl
import wallpaper.ui.WallpaperClickListener
import app.ui2.loadImage
import app.ui2.setGone
import app.ui2.ViewExtensions.resolveDimen
import app.ui2.setVisible
import base.BaseFragment
import kotlin.random.Random

class WallpaperCenterFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation; that lets the null
     * check in initView skip reloading a list that is already held.
     */
    val viewModel: WallpaperItemViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_wallpaper_item
    }

    override fun initView() {
        // Paired with the unregister in onDestroyView, so showFilterList receives filter events
        // only while the view exists.
        BusUtils.register(this)

        val recyclerView = LayoutFragmentWallpaperItemBinding.bind(requireView()).recyclerView
        val adapter = WallpaperAdapter()
        recyclerView.adapter = adapter
        // Clearing the adapter removes the rows one by one, so each row's detach hook runs.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })

        //初始化宽度
        recyclerView.setPadding(
            resolveDimen(9, recyclerView),
            recyclerView.paddingTop,
            resolveDimen(9, recyclerView),
            recyclerView.paddingBottom,
        )
        // Combined with the 9 side padding, each outer edge gets 9 + 9 = 18 and each gap between
        // neighbouring items gets 9 + 9 = 18, so the inner and outer spacing match.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = resolveDimen(9, recyclerView)
                outRect.right = resolveDimen(9, recyclerView)
                outRect.bottom = resolveDimen(15, recyclerView)
            }
        })

        //显示壁纸
        viewModel.wallpapers.observe(viewLifecycleOwner) {
            // hasMore is copied before notifyDataSetChanged so that rebinding the last row uses
            // the current value. The list is replaced wholesale, and a null value leaves it empty.
            adapter.hasMore = viewModel.hasMore
            adapter.wallpapers.clear()
            it?.let {
                adapter.wallpapers.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }

        // The loading check drops calls made while a request is in flight, because the last row
        // can bind repeatedly. page is advanced before request(false) is issued.
        adapter.onLoadMore = {
            if (!viewModel.loading) {
                viewModel.page++
                viewModel.request(false)
            }
        }

        // Runs only when no list is held yet. Saved values fall back to "1", "16:9", "-1" and
        // "all" when their keys are absent.
        if (viewModel.wallpapers.value == null) {
            viewModel.sort = SPUtils.getInstance()
                .getString("hot", "1")
            viewModel.ratio = SPUtils.getInstance()
                .getString("ratio", "16:9")
            viewModel.type =
                SPUtils.getInstance().getString("type", "-1")
            viewModel.category =
                SPUtils.getInstance().getString("category", "all")
            viewModel.request(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    /**
     * Each null field keeps the current value. For example, a filter carrying only ratio changes
     * the ratio and requests again with the old sort, type and category. All four values are then
     * saved under the keys initView reads.
     */
    @BusUtils.Bus(tag = "key_wallpaper_filter")
    fun showFilterList(filter: FilterType) {
        LogUtils.d("filter----list---")
        viewModel.ratio = filter.ratio ?: viewModel.ratio
        viewModel.type = filter.type ?: viewModel.type
        viewModel.sort = filter.hot ?: viewModel.sort
        viewModel.category = filter.category ?: viewModel.category
        viewModel.request(true)
        SPUtils.getInstance().put("hot", viewModel.sort)
        SPUtils.getInstance().put("type", viewModel.type)
        SPUtils.getInstance().put("ratio", viewModel.ratio)
        SPUtils.getInstance().put("category", viewModel.category)
    }

    //adapter
    class WallpaperAdapter : RecyclerView.Adapter<WallpaperItemViewHolder>() {

        /**
         * Filled only by the fragment's observer; adapter positions index directly into it.
         */
        val wallpapers = ArrayList<Wallpapger.SFWallpaper>()
        var onLoadMore: (() -> Unit)? = null
        var hasMore: Boolean = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperItemViewHolder {
            val binding = LayoutFragmentWallpaperItemItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return WallpaperItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: WallpaperItemViewHolder, position: Int) {
            val item = wallpapers[position]
            holder.wallpaper = item
            holder.binding.apply {
                // A random entry from the holder's palette. If it fails to parse, the fallback is
                // 0, a fully transparent color.
                val defaultColor = kotlin.runCatching {
                    val idx = Random.nextInt(holder.placeholderColors.size)
                    Color.parseColor(holder.placeholderColors[idx])
                }.getOrNull() ?: 0

                //视频壁纸使用同名jpg作为预览图
                val url =
                    if (isVideoUrl(item.image.url)) item.image.url.replaceAfterLast(
                        ".",
                        "jpg"
                    )
                    else item.image.urlThumnail
                // The placeholder prefers the item's avgColor with "0x" rewritten to "#", so
                // "0xAABBCC" becomes "#AABBCC". A value that does not parse uses the random color
                // instead.
                image.loadImage(url, 4) {
                    val color = kotlin.runCatching {
                        Color.parseColor(
                            item.image.avgColor.replace(
                                "0x",
                                "#"
                            )
                        )
                    }.getOrNull() ?: defaultColor
                    placeholder(ColorDrawable(color))
                }

                holder.bindLabel(item)
                // The count text is blank when useCount is zero or negative.
                num.text =
                    if (item.useCount <= 0) "" else num.context.getString(
                        R.string.wallpaper_population_uses,
                        item.useCount.toString()
                    )
            }

            holder.itemView.setOnClickListener(WallpaperClickListener(item))

            // Fires when binding the last position, for example position 19 of 20 items. It may
            // fire on every rebind of that row, which the fragment's loading check filters.
            if (hasMore && position >= wallpapers.size - 1) {
                onLoadMore?.invoke()
            }
        }

        override fun getItemCount(): Int {
            return wallpapers.size
        }

        /**
         * observeForever is not tied to a lifecycle, so only this add on attach and the remove on
         * detach keep the observer limited to on-screen rows. Clearing the adapter at destroy
         * triggers the final removals.
         */
        override fun onViewAttachedToWindow(holder: WallpaperItemViewHolder) {
            super.onViewAttachedToWindow(holder)
            WallpaperService.getInstance().currentWallpaperData.observeForever(holder.labelHelper)
        }

        override fun onViewDetachedFromWindow(holder: WallpaperItemViewHolder) {
            super.onViewDetachedFromWindow(holder)
            WallpaperService.getInstance().currentWallpaperData.removeObserver(holder.labelHelper)
        }
    }

    class WallpaperItemViewHolder(val binding: LayoutFragmentWallpaperItemItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 0
        }

        /**
         * Ignores the emitted value and rebinds from the holder's current wallpaper, since
         * bindLabel reads the service value itself. Because onBindViewHolder resets wallpaper, a
         * recycled holder updates for its newest item.
         */
        val labelHelper = Observer<Any?> { bindLabel(wallpaper) }
        var wallpaper: Wallpapger.SFWallpaper? = null
        val placeholderColors = arrayOf(
            "#FFFCF0",
            "#BAC0C1",
            "#BCAE93",
            "#C3B678",
            "#CAD3CB",
            "#6F7F77",
            "#6C717B"
        )

        /**
         * The order of checks sets priority: used, then default, then dynamic. A video wallpaper
         * that is current therefore shows "used". Null data or an empty id skips the used check,
         * and when nothing matches the label is hidden.
         */
        fun bindLabel(data: Wallpapger.SFWallpaper?) {
            binding.label.apply {
                if (data != null && data.id.isNotEmpty()) {
                    val current =
                        WallpaperService.getInstance().currentWallpaperData.value
                    //使用中
                    if (current?.item?.id == data.id) {
                        setLabel(
                            resources.getString(R.string.used),
                            R.drawable.label_wallpaper_item_yellow
                        )
                        return
                    }
                }
                //默认壁纸
                if (data?.id == WallpaperService.localDefaultKey) {
                    setLabel(
                        resources.getString(R.string.default_wallpaper),
                        R.drawable.label_wallpaper_item_green
                    )
                    return
                }
                //视频壁纸
                if (isVideoUrl(data?.image?.url)) {
                    setLabel(
                        resources.getString(R.string.dynamic_wallpaper),
                        R.drawable.label_wallpaper_item_blue
                    )
                    return
                }
                setLabel(null, -1)
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun TextView.setLabel(label: String?, resId: Int) {
            if (StringUtils.isEmpty(label)) {
                setGone()
                return
            } else {
                text = label
                background = resources.getDrawable(resId)
                setVisible()
            }
        }
    }
}
