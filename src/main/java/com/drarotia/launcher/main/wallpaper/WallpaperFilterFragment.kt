/*
 * Shows a filter dialog where the user picks a wallpaper sort order, type, aspect ratio and
 * category, all kept in the shared `filter` object. `initView` first loads the last values from
 * `SPUtils`, then builds option views and highlights the ones that match those values. Ratio and
 * category options come from two `WallpaperApi` requests, each run in its own `lifecycleScope`
 * coroutine. Each option group tracks its highlighted view in a field, so a click on one option
 * clears the previous one. Confirm and reset post `filter` on the `key_wallpaper_filter` bus key
 * and then close the dialog with a back press.
 */
package com.drarotia.launcher.main.wallpaper

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.WallpaperApi
import app.network.ApiClient
import app.result.getData
import app.ui.binding.RecyclerLayoutViews
import app.ui2.dpToPx
import util.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.beta.R
import kotlinx.coroutines.launch

class WallpaperFilterFragment : BaseDialogFragment() {

    /**
     * The tag of each sort option is its 1-based index as a string, so the first option gets "1"
     * and matches the default `hot` value.
     */
    private val sortOptions: Array<String> = arrayOf("推荐", "最新", "最热")
    private lateinit var binding: RecyclerLayoutViews
    /**
     * The tag of each type option is its index minus one, so the three options get "-1", "0" and
     * "1"; "-1" is the default `type`.
     */
    private val typeOptions: Array<String> = arrayOf("全部", "静态壁纸", "动态壁纸")

    /**
     * Each select method writes into this one object, and confirm and reset post the same
     * instance.
     */
    @JvmField val filter = FilterType(null, null, null, null)

    override fun getLayoutId(): Int = R.layout.layout_wallpaper_filter

    override fun initView() {
        // These fallback values are the same ones the reset button restores.
        filter.hot = SPUtils.getInstance().getString("hot", "1")
        filter.ratio = SPUtils.getInstance().getString("ratio", "16:9")
        filter.type = SPUtils.getInstance().getString("type", "-1")
        filter.category = SPUtils.getInstance().getString("category", "all")
        binding = RecyclerLayoutViews.bind(rootView)
        val choose_wrap = binding.choose_wrap
        val iv_close = binding.iv_close
        val leftLayout = binding.leftLayout
        val tv_reset = binding.tvReset
        val rightLayout = binding.rightLayout
        val tv_sure = binding.tvSure

        // The backdrop and the close icon both dismiss without posting the filter.
        choose_wrap.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }
        iv_close.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }
        tv_reset.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            //恢复默认条件
            filter.apply {
                type = "-1"
                hot = "1"
                ratio = "16:9"
                category = "all"
            }
            // The defaults are posted straight away; the option views are not re-highlighted
            // because the dialog closes next.
            BusUtils.post("key_wallpaper_filter", filter)
            activity?.onBackPressed()
        }
        tv_sure.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            BusUtils.post("key_wallpaper_filter", filter)
            activity?.onBackPressed()
        }
        // Puts the confirm button in its selected drawable state from the start.
        tv_sure.isSelected = true


        //排序
        sortOptions.forEachIndexed { index, s ->
            rightLayout.addView(createFilterItem(s).apply {
                tag = (index + 1).toString()
                setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    selectHot(it)
                }
                // Highlights the option whose tag equals the stored value, e.g. stored "2" selects
                // the second sort option.
                if (filter.hot == tag) {
                    selectHot(this)
                }
            })
        }

        //类型
        typeOptions.forEachIndexed({ index, s ->
            if (!SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder") && (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) && index != 1) {
                return@forEachIndexed
            }
            leftLayout.addView(createFilterItem(s).apply {
                tag = (index - 1).toString()
                setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    selectType(it)
                }
                if (filter.type == tag) {
                    selectType(this)
                }
            })
        })


        //过滤栏，拉取网络数据
        lifecycleScope.launch {
            val api = ApiClient.create(WallpaperApi::class.java)
            val data = api.listWallpaperRatios().getData()
            if (!data?.listList.isNullOrEmpty()) {
                // Clears the existing children before adding one view per fetched ratio.
                binding.centerLayout.removeAllViews()
                data?.listList?.forEach { ratioData ->
                    val ratioView = createFilterItem(ratioData.ratio).apply {
                        setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            selectRatio(it)
                        }
                        // Ratio views have no tag, so the stored ratio is compared with the ratio
                        // text itself.
                        if (filter.ratio == ratioData.ratio) {
                            selectRatio(this)
                        }
                    }
                    binding.centerLayout.addView(ratioView)
                }
            }
        }

        //分类拉取网络数据
        lifecycleScope.launch {
            val api = ApiClient.create(WallpaperApi::class.java)
            val data = api.listWallpaperTypes().getData()
            if (!data?.listList.isNullOrEmpty()) {
                // The adapter already holds one default item at position 0. Fetched entries whose
                // type is "21:9" or "movie" are dropped, and the rest follow that item.
                val adapter = CategoryAdapter()
                adapter.items.addAll(data!!.listList.filter {
                    it.type != "21:9" && it.type != "movie"
                })
                binding.recyclerView.adapter = adapter
            }
        }
    }

    companion object {

        private const val DEFAULT_POSITION = 0

    }

    /**
     * An inner class, so that it can write `filter.category` of the fragment.
     */
    inner class CategoryAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        @JvmField var selectedView: View? = null

        /**
         * Clears the old highlight, highlights the clicked view, remembers it and stores its type
         * as the category.
         */
        fun selectCategory(view: View, type: String) {
            selectedView?.isSelected = false
            (view as? TextView)?.isSelected = true
            selectedView = view
            filter.category = type
        }

        /**
         * Position 0 is always shown as the "all" entry, whatever fields the default instance has.
         */
        val items: ArrayList<Wallpapger.SFWallpaperType> =
            ArrayList<Wallpapger.SFWallpaperType>().apply {
                add(Wallpapger.SFWallpaperType.getDefaultInstance())
            }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Items are 114×36 dp with 18 dp left and 12 dp top margins; each size falls back to 0
            // when there is no context.
            val itemView = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 16f
                setBackgroundResource(R.drawable.bg_filter_item)
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.selector_wallpaper_filter_color
                    )
                )
                layoutParams = RecyclerView.LayoutParams(
                    context?.let { it.dpToPx(114) } ?: 0,
                    context?.let { it.dpToPx(36) } ?: 0
                ).apply {
                    leftMargin = context?.let { it.dpToPx(18) } ?: 0
                    topMargin = context?.let { it.dpToPx(12) } ?: 0
                }
            }
            return CategoryViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as CategoryViewHolder
            with(holder.itemView) {
                // Because `with` is inline, this returns from `onBindViewHolder` itself.
                if (this !is TextView) return

                val data = items[position]
                // Position 0 is compared with "all" and the other positions with their type, so
                // the stored category "all" selects the first item.
                val selected = filter.category == if (position == 0) "all" else data.type
                isSelected = selected
                if (selected) {
                    // Records the bound view so that the next `selectCategory` call can clear its
                    // highlight.
                    selectedView = this
                }
                if (position == 0) {
                    text = "全部"
                    tag = "all"
                } else {
                    text = data.name
                    tag = data.type
                }

                setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // Reads the tag set just above: "all" for position 0, otherwise the item's
                    // type.
                    selectCategory(this, tag as String)
                }
            }
        }
    }

    private class CategoryViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView)


    private fun selectHot(view: View) {
        /**
         * Without this check, a click on the current option would set it to selected and then
         * clear it again as the previous view.
         */
        if (view.isSelected) return

        view.isSelected = true
        selectedHotView?.isSelected = false
        selectedHotView = view
        filter.hot = view.tag as String
    }

    /**
     * Stays null until the first sort option is selected, so the first `?.` call does nothing.
     */
    private var selectedHotView: View? = null


    private fun selectType(view: View) {
        if (view.isSelected) return

        view.isSelected = true
        selectedTypeView?.isSelected = false
        selectedTypeView = view
        filter.type = view.tag as String
    }

    private var selectedTypeView: View? = null

    private fun selectRatio(view: View) {
        if (view.isSelected) return

        view.isSelected = true
        selectedRatioView?.isSelected = false
        selectedRatioView = view
        // Stores the displayed text, since ratio views carry no tag.
        filter.ratio = (view as TextView).text.toString()
    }

    private var selectedRatioView: View? = null

    /**
     * Builds a sort, type or ratio option with `LinearLayout` params, the same size and left
     * margin as category items but with no top margin.
     */
    private fun createFilterItem(name: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            setBackgroundResource(R.drawable.bg_filter_item)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.selector_wallpaper_filter_color
                )
            )
            text = name
            layoutParams = LinearLayout.LayoutParams(
                this@WallpaperFilterFragment.context?.let { it.dpToPx(114) } ?: 0,
                this@WallpaperFilterFragment.context?.let { it.dpToPx(36) } ?: 0
            ).apply {
                leftMargin = this@WallpaperFilterFragment.context?.let { it.dpToPx(18) } ?: 0
            }
        }
    }
}
