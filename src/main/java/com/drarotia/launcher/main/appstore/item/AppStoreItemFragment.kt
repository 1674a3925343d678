/*
 * Shows one category of store apps in the grid view and grows it page by page as the user scrolls.
 * The fragment reads the category from its "type" argument and hands it to AppStoreItemViewModel.
 * Each time the view model's LiveData changes, AppAdapter is redrawn with the whole list gathered
 * so far. Binding the last cell calls back into the view model for the next page, and
 * ItemSpacingDecoration adds the gaps between cells.
 */
package com.drarotia.launcher.main.appstore.item

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.download.AppDownloadButton
import app.ui.binding.GridProgressBinding
import app.ui.binding.MultiStateViews
import app.ui2.loadImage
import app.ui2.dpToPx
import app.home.AppDetailClickListener

class AppStoreItemFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_appstore_item

    private val viewModel by viewModels<AppStoreItemViewModel>()
    private lateinit var binding: GridProgressBinding

    private val adapter = AppAdapter()

    override fun initView() {
        binding = GridProgressBinding.bind(getRootView())
        // A missing argument leaves the keyword empty. It must be set before request(), which
        // sends it along with the page number.
        viewModel.keyword = arguments?.getString("type") ?: ""
        binding.gridView.apply {
            adapter = this@AppStoreItemFragment.adapter
            // This padding adds to the 6dp side offsets that ItemSpacingDecoration gives every
            // cell.
            setPadding(
                context.dpToPx(6),
                this.paddingTop,
                context.dpToPx(12),
                this.paddingBottom
            )
            addItemDecoration(ItemSpacingDecoration())
        }
        // Each value is the full list so far, not only the newest page, so the adapter replaces
        // its contents rather than appending.
        viewModel.appListData.observe(viewLifecycleOwner) {
            binding.progressIndicator.hide()
            adapter.update(it ?: emptyList(), viewModel.hasMore)
        }
        adapter.onLoadMore = {
            viewModel.loadMore()
        }
        binding.progressIndicator.show()
        // A view model kept across view recreation still holds its list, and the observer delivers
        // it again, so page 1 is requested only when no list has arrived yet.
        if (viewModel.appListData.value == null) {
            viewModel.request()
        }
    }

    /**
     * Keeps its own copy of the apps and the hasMore flag, and changes both only through update().
     */
    private class AppAdapter : RecyclerView.Adapter<AppViewHolder>() {

        private val apps = ArrayList<Sfgj.AppInfo>()

        private var hasMore: Boolean = true

        fun update(apps: List<Sfgj.AppInfo>, hasMore: Boolean) {
            this.apps.clear()
            this.apps.addAll(apps)
            this.hasMore = hasMore
            notifyDataSetChanged()
        }

        var onLoadMore: (() -> Unit)? = null

        override fun getItemCount(): Int {
            return apps.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            val holder = AppViewHolder(
                MultiStateViews.inflate(
                    LayoutInflater.from(parent.context),
                    null,
                    false
                )
            )
            // The holder is inflated without a parent, so the root gets no layout params from its
            // XML and is given full width here.
            holder.binding.rootLayout.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return holder
        }

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            val app = apps[position]
            val binding = holder.binding
            (binding.actionView as ImageView).run {
                // Screenshots are only fetched into Glide's disk cache; none of them is shown in
                // this cell.
                app.screenshotsList?.forEach {
                    Glide.with(this).load(it)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).preload()
                }
                loadImage(app.icon, 12)
            }
            (binding.badgeView as TextView).text = app.title ?: ""
            (binding.progressView as TextView).text =
                binding.rootLayout.context.getString(R.string.appstore_version_tip, app.versionName ?: "")
            (binding.titleView as TextView).text = ConvertUtils.byte2FitMemorySize(app.fileSize, 1)
            (binding.iconView as AppDownloadButton).setAppInfo(app, true)
            binding.rootLayout.setOnClickListener(AppDetailClickListener(app))
            // Binding the last item asks for the next page
            if (hasMore && position >= apps.size - 1) {
                // This can fire again whenever the last cell is rebound while hasMore is true.
                // AppStoreItemViewModel.loadMore ignores calls while a request is running. An
                // empty list binds no cell, so it never asks for more.
                onLoadMore?.invoke()
            }
        }

    }

    private class AppViewHolder(val binding: MultiStateViews) :
        RecyclerView.ViewHolder(binding.rootLayout)

    /**
     * Adds 6dp to the left, right and bottom of every cell. The top gap assumes three cells per
     * row.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            outRect.left = parent.context.dpToPx(6)
            outRect.right = parent.context.dpToPx(6)
            val position: Int = parent.getChildAdapterPosition(view)
            // Position 2 gives 0, so the first row gets no top gap, while position 3 gives 1 and
            // gets one. An unattached view returns -1, and -1/3 truncates to 0.
            if (position / 3 > 0) {
                outRect.top = parent.context.dpToPx(6)
            }
            outRect.bottom = parent.context.dpToPx(6)
        }
    }

    companion object {
        /** A page of the store's apps of one category, read back from "type". */
        fun newInstance(type: String) = AppStoreItemFragment().apply {
            arguments = android.os.Bundle().apply { putString("type", type) }
        }
    }
}
