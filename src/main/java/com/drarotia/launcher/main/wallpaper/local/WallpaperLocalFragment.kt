/*
 * Shows the signed-in user's wallpapers in a grid: an upload tile, the default wallpaper, the
 * wallpapers held by WallpaperService, then the pages loaded by WallpaperLocalViewModel. The view
 * model's localWallpapers LiveData feeds WallpaperLocalAdapter, which rebuilds its whole item list
 * on each update. The adapter calls onLoadMore when the last row binds while more pages exist.
 * BusUtils events for add, delete and update edit the LiveData or the adapter directly, so the
 * registration in initView is paired with the unregister in onDestroy. Each wallpaper row observes
 * the service's current wallpaper only while it is attached to the window.
 */
package com.drarotia.launcher.main.wallpaper.local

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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import util.ClickGuard
import app.ui.binding.GridRecyclerViews
import itembinding.LayoutFragmentWallpaperLocalItemBinding
import kotlinx.coroutines.launch
import app.ui2.resolveDimen
import app.ui2.setGone
import app.ui2.loadImage
import app.ui2.loadResourceRounded
import app.ui2.setVisible
import wallpaper.ui.WallpaperClickListener
import app.ui.observers.ObserverDispatcher
import uploadbinding.UploadItemBinding
import util.canLoadGif
import util.isLottie
import util.isMulti

class WallpaperLocalFragment : BaseFragment() {

    private val viewModelDelegate by viewModels<WallpaperLocalViewModel>()
    /**
     * Public getters over the private delegates, so other code reaches the same view model and
     * adapter instances.
     */
    val viewModel get() = viewModelDelegate
    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reattaches
     * the same adapter with its items.
     */
    private val adapterDelegate by lazy { WallpaperLocalAdapter() }
    val localAdapter get() = adapterDelegate
    private lateinit var binding: GridRecyclerViews
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_wallpaper_local

    }

    override fun initView() {
        // The binding is assigned before the login check, so it is set even when the rest of setup
        // is skipped.
        binding = GridRecyclerViews.bind(rootView())
        // When not logged in, the grid gets no adapter and no bus events are received; onDestroy
        // still calls unregister.
        if (!AccountService.instance.isLoggedIn()) {
            return
        }
        setupRecyclerView()
        // Registration comes after setup, so bus handlers only run once the adapter callbacks and
        // observers exist.
        BusUtils.register(this)

    }

    @BusUtils.Bus(tag = "WallpaperDeleteEvent")
    fun onWallpaperChangeDeleteEvent(arg: SFWallpaper) {
        LogUtils.d("page change__onWallpaperChangeDeleteEvent__")

        // The deletion call gets an empty callback, and the row is removed by id at once without
        // waiting for it; removeById ignores ids that are not shown.
        viewModel.viewModelScope.launch { deleteLocalWallpaper(arg, viewModel) {} }
        localAdapter.removeById(arg)
    }

    @BusUtils.Bus(tag = "WallpaperAddEvent")
    fun onWallpaperChangeEvent(arg: SFWallpaper) {
        LogUtils.d("page change__onWallpaperChangeEvent__")
        // Falls back to a new list when the LiveData has no value yet; otherwise the stored list
        // itself is changed in place before it is reassigned below.
        val l = (viewModel.localWallpapers.value ?: arrayListOf()) as MutableList<SFWallpaper>
        val find = l.find { it.id == arg.id }
        if (find == null) {
            LogUtils.d("wallper___" + arg.id + "_____wallpaper url__" + arg.image.url)
            l.let {
                // Inserts after the first element (first in an empty list); only ids not already present are added, and
                // reassigning the value notifies observers.
                l.add(minOf(1, l.size), arg)
                viewModel.localWallpapers.value = l
            }
        }
    }

    @BusUtils.Bus(tag = "UpdateWallPaperMine")
    fun onWallpaperUpdateEvent(){
        LogUtils.d("更新壁纸---数据----")
        // Rebuilds every row from the LiveData value and the current hasMore flag; updateData also
        // rereads the service's wallpapers each time.
        localAdapter.updateData(viewModel.localWallpapers.value,viewModel.hasMore)
    }

    private fun setupRecyclerView() {

        binding.grid.run {
            adapter = localAdapter
            // Clearing the adapter removes the rows one by one, so each row's detach hook runs.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding.grid.adapter = null
                }
            })

            // Pairs with the decoration's 9-unit side offsets to set the outer margin of the grid.
            val horizontalPadding = 9.resolveDimen(this)
            setPadding(
                horizontalPadding,
                paddingTop,
                horizontalPadding,
                paddingBottom
            )
            addItemDecoration(ItemSpacingDecoration(this))
        }
        // On long-press delete, the row removal and the DAO delete both run inside the callback
        // passed to deleteLocalWallpaper; the DAO write is launched on CommonScope.scope rather
        // than the view model scope.
        localAdapter.onDeleteClick = { wallpaper ->
            viewModel.viewModelScope.launch { deleteLocalWallpaper(wallpaper, viewModel, {
                wallpaper.let {
                    localAdapter.removeItem(wallpaper)
                    CommonScope.scope.launch {
                        WallpaperService.getInstance().dao().delete(
                            WallpaperMineEntity(
                                it.id,
                                it.image.url,
                                it.darkMode
                            )
                        )
                    }
                }
            }) }
        }
        // Each emission replaces the adapter's whole item list.
        viewModel.localWallpapers.observe(viewLifecycleOwner) {
            localAdapter.updateData(it, viewModel.hasMore)
        }

        // The page counter only advances when no request is in flight, so repeated binds of the
        // last row do not skip pages.
        localAdapter.onLoadMore = {
            if (!viewModel.loading) {
                viewModel.page++
                viewModel.request(false)
            }
        }
        // First request, flagged true; its results reach the adapter through the observer
        // registered above.
        viewModel.request(true)
        // Whatever static list is published, from the service or from the request below, is stored
        // through saveMineStatic.
        viewModel.staticWallpapers.observe(viewLifecycleOwner) { wallpapers ->
            WallpaperService.getInstance().saveMineStatic(wallpapers)
        }
        val current = WallpaperService.getInstance().wallpapers
        // Keeps only the service wallpapers whose url passes isMulti; up to 30 are wanted.
        val mine = current.filter { it.image.url.isMulti() }.toMutableList()
        val mCount = 30
        mine.let {
            val localCount = it.size
            // Example: with 40 matches, the first 30 are published directly; with 12,
            // requestStaticWallpaperList is asked for 18 more at offset 12 and also receives the
            // 12 found locally.
            if (localCount >= mCount) {
                viewModel.staticWallpapers.value = it.subList(0, mCount)
            } else {
                viewModel.viewModelScope.launch { requestStaticWallpaperList(mCount - localCount, localCount, it, viewModel) }
            }
        }
    }


    /**
     * Every cell gets 9 units left and right and 15 below, all resolved against the grid. Together
     * with the grid's 9-unit side padding, this gives 18 at each outer edge and 18 between
     * neighbouring cells (9 + 9).
     */
    class ItemSpacingDecoration(private val recyclerView: AutofitGridRecyclerView) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = 9.resolveDimen(recyclerView)
            outRect.right = 9.resolveDimen(recyclerView)
            outRect.bottom = 15.resolveDimen(recyclerView)
        }
    }


    /**
     * Rows run upload entry, default wallpaper, service wallpapers, then the paged list; view
     * types are per position.
     */
    class WallpaperLocalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * -1 can never equal a position, so it cannot collide with the positional view types.
         */
        private val uploadViewType = -1
        private val zeroIndex = 0
        val items = ArrayList<SFWallpaper>()

        var onLoadMore: (() -> Unit)? = null
        var onDeleteClick: ((SFWallpaper) -> Unit)? = null
        var hasMore: Boolean = false
        /**
         * Example: list [X] with service wallpapers [S1] gives [upload, default, S1, X]; a null
         * list gives only [S1], with no upload or default entry.
         */
        fun updateData(list: List<SFWallpaper>?, hasMore: Boolean) {
            this.hasMore = hasMore
            items.clear()
            // The list is empty right after clear, so the two fixed entries are added exactly when
            // a non-null list is passed.
            if (items.isEmpty() && list != null) {

                // Position 0 is the upload entry, followed by the default wallpaper
                SFWallpaper.newBuilder().setId("").build().also {
                    items.add(it)
                }
                SFWallpaper.newBuilder().setId(WallpaperService.DEFAULT_WALLPAPER_ID)
                    .build().also {
                        items.add(
                            it
                        )
                    }

            }

            // Service wallpapers go between the fixed entries and the paged list; an id present in
            // both shows twice, since nothing here removes duplicates.
            WallpaperService.getInstance().wallpapers.run {
                val index = this.size + 1
                items.addAll(WallpaperService.getInstance().wallpapers)
            }
            list?.run {
                items.addAll(list)
            }
            // A full refresh is used because the list is rebuilt as a whole.
            notifyDataSetChanged()
        }

        /**
         * Matches by equality, and the item must be present: indexOf gives -1 otherwise, and
         * removeAt would throw.
         */
        fun removeItem(item: SFWallpaper) {
            val indexOf = items.indexOf(item)
            items.removeAt(indexOf)
            notifyItemRemoved(indexOf)
        }

        fun removeById(wallpaper: SFWallpaper) {
            // Removes only the first row with a matching id.
            val index = items.indexOfFirst { it.id == wallpaper.id }
            if (index < 0) {
                return
            }
            items.removeAt(index)
            notifyItemRemoved(index)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Only the upload type gets the upload layout; every positional type gets a wallpaper
            // row.
            return if (viewType == uploadViewType) {
                UploadViewHolder(UploadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else {
                WallpaperLocalViewHolder(
                    LayoutFragmentWallpaperLocalItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Upload holders need no binding, because their click is set in their init block.
            if (holder is WallpaperLocalViewHolder) {
                LogUtils.d("bindViewholder-----$position")
                val wallpaper = items[position]
                val onClick: (SFWallpaper) -> Unit = {
                    onDeleteClick?.invoke(it)
                }
                holder.wallpaper = wallpaper
                holder.binding.run {
                    val defaultWallpaperImg =
                        wallpaper.id == WallpaperService.DEFAULT_WALLPAPER_ID


                    // The default wallpaper shows the bundled drawable with corner radius 4
                    // instead of loading a url.
                    if (defaultWallpaperImg) {
                        image.loadResourceRounded(
                            R.drawable.wallpaper_default_bg,
                            4
                        )
                    } else {
                        val url = wallpaper.image.url
                        // There are three cases: gif-capable lottie urls load in full through
                        // Glide at the holder's size, other gif-capable urls load a jpg variant,
                        // and everything else loads the thumbnail.
                        if (url.canLoadGif()) {
                            if (url.isLottie()) {
                                Glide.with(image.context)
                                    .load(url)
                                    .override(holder.imageWidth, holder.imageHeight)
                                    .placeholder(
                                        ColorDrawable(
                                            runCatching {
                                                // avgColor comes in "0x" form, such as "0xFF336699",
                                                // and is turned into "#FF336699" for parseColor; any
                                                // parse failure falls back to transparent.
                                                Color.parseColor(wallpaper.image.avgColor.replace("0x", "#"))
                                            }.getOrNull() ?: Color.TRANSPARENT
                                        )
                                    ).into(
                                        image
                                    )
                            } else {
                                // Load the jpg variant of the image url
                                val s = url.replaceAfterLast(".", "jpg")
                               // replaceAfterLast keeps everything up to the last dot, so
                               // "a/b.mp4" loads as "a/b.jpg"; a url with no dot is passed through
                               // unchanged.
                               image.loadImage(s, 4, requestBuilder = {
                                    placeholder(ColorDrawable(runCatching {
                                        Color.parseColor(wallpaper.image.avgColor.replace("0x", "#"))
                                    }.getOrNull() ?: Color.TRANSPARENT))
                                })

                            }
                        } else {
                            image.loadImage(wallpaper.image.urlThumnail, 4,
                                requestBuilder = {
                                    placeholder(ColorDrawable(runCatching {
                                        Color.parseColor(wallpaper.image.avgColor.replace("0x", "#"))
                                    }.getOrNull() ?: Color.TRANSPARENT))
                                })
                        }
                    }


                    // The label is chosen against the service's current wallpaper as it stands at
                    // bind time.
                    holder.bindLabel(wallpaper)



                    image.setOnClickListener(WallpaperClickListener(wallpaper))
                    // Long-press routes through onClick, which forwards to onDeleteClick if the
                    // fragment has set it.
                    image.setOnLongClickListener(WallpaperDeleteClickListener(holder, onClick, wallpaper))


                    // Binding the last row while more pages exist asks for the next page; the
                    // fragment's loading check filters repeated calls.
                    if (hasMore) {
                        if (position >= items.size - 1) {
                            onLoadMore?.invoke()
                        }
                    }
                }
            }
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder is WallpaperLocalViewHolder) {
                // The observer is added on attach and removed on detach; clearing the adapter on
                // view destroy detaches every row, so none stay registered.
                WallpaperService.getInstance().currentWallpaperData.observeForever(holder.activeObserver)
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder is WallpaperLocalViewHolder) {
                WallpaperService.getInstance().currentWallpaperData.removeObserver(holder.activeObserver)
            }
        }


        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            // Every position other than 0 returns its own index as the view type, so a holder is
            // only reused for the same position; position 0 maps to -1, which no other position
            // can return, when it holds the upload entry (empty id).
            return if (position == zeroIndex && items[position].id.isEmpty()) uploadViewType else position
        }

    }


    class WallpaperLocalViewHolder(@JvmField val binding: LayoutFragmentWallpaperLocalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var wallpaper: SFWallpaper? = null
        /**
         * Sizes of 218 by 112 dp, converted to pixels, are passed to Glide's override in the
         * lottie branch.
         */
        var imageWidth = SizeUtils.dp2px(218f)
        var imageHeight = SizeUtils.dp2px(112f)
        /**
         * One instance per holder, so the exact object added on attach can be removed on detach.
         */
        val activeObserver = ObserverDispatcher(this, 5)

        /**
         * Precedence is used, then default, then no label for urls that cannot load as gif, then
         * dynamic; the empty-id upload entry never gets "used".
         */
        fun bindLabel(wallpaper: SFWallpaper?) {
            binding.run {
                if (wallpaper != null && wallpaper.id.isNotEmpty() &&
                    WallpaperService.getInstance().currentWallpaperData.value?.currentWallpaper?.id == wallpaper.id
                ) {
                    setLabel(
                        label,
                        label.resources.getString(R.string.used),
                        R.drawable.label_wallpaper_item_yellow
                    )
                    return
                }
                if (wallpaper?.id == WallpaperService.DEFAULT_WALLPAPER_ID) {
                    setLabel(
                        label,
                        label.resources.getString(R.string.default_wallpaper),
                        R.drawable.label_wallpaper_item_green
                    )
                } else if (!wallpaper?.image?.url.canLoadGif()) {
                    // Empty text hides the label, so the -1 background is never read.
                    setLabel(label, null, -1)
                } else {
                    setLabel(
                        label,
                        label.resources.getString(R.string.dynamic_wallpaper),
                        R.drawable.label_wallpaper_item_blue
                    )
                }
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun setLabel(view: TextView, text: String?, background: Int) {
            // Null or empty text hides the label entirely instead of showing a blank badge.
            if (StringUtils.isEmpty(text)) {
                view.setGone()
            } else {
                view.text = text
                view.background = view.resources.getDrawable(background)
                view.setVisible()
            }
        }
    }


    class UploadViewHolder(binding: UploadItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener(UploadClickListener())
        }

        class UploadClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                // Rapid repeated taps are ignored, so the upload screen is not opened twice.
                if (ClickGuard.isFastClick()) {
                    return
                }
                NavRouter.navigateById(v, R.id.wallpaperUploadFragment, null)
            }

        }
    }

    /**
     * Unregistered on the fragment's own destroy rather than the view's, to match the registration
     * in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

}
