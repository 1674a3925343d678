/*
 * Shows the light apps of one type in a grid that loads more pages as the user reaches the end.
 * The fragment puts the type from its arguments into the view model and fetches the first page
 * only when the view model holds no list yet. Each list the view model publishes replaces the
 * adapter's items. When the adapter binds its last item while more may remain, it asks for the
 * next page; the view model's loading flag skips that request while another is running. Each
 * response is appended to a copy of the current list, which is then stored back in the view model.
 */
package com.drarotia.launcher.main.applight.appstore.item

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.api.LightAppApi
import base.BaseFragment
import app.network.ApiClient
import app.ui.binding.ModeItemBinding
import app.ui2.loadImage
import app.ui2.resolveDimen
import app.ui2.setInvisible
import app.ui2.setVisible
import app.result.dataOrNull
import com.sf.base.LightAppOuterClass
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import kotlinx.coroutines.launch
import lightapp.LightAppItemClickListener
import lightapp.LightAppViewModel

class LightAppStoreItemFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so page, loading flag and list outlive a rebuilt view; that is why
     * the first fetch below checks for an existing list.
     */
    private val viewModel by viewModels<LightAppViewModel>()

    override fun getLayoutId() = R.layout.layout_fragment_light_appstore_item

    override fun initView() {
        val recyclerView = rootView.findViewById<AutofitGridRecyclerView>(R.id.content)
        val adapter = LightAppStoreItemAdapter()
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(GridSpacingDecoration(recyclerView))
        // The key must match the one written by newInstance; a missing argument gives an empty
        // keyword.
        viewModel.keyword = arguments?.getString("key_type").orEmpty()
        viewModel.lightAppListLiveData.observe(viewLifecycleOwner) {
            // Copied on every update so the adapter stops asking for pages once the view model
            // reports the end.
            adapter.hasMore = viewModel.hasMore
            // The whole list is replaced each time, so nothing narrower than a full data-set
            // change is signalled.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }

        adapter.onLoadMore = {
            if (!viewModel.loading) {
                // Advanced before the request, so page 1 becomes a request for page 2.
                viewModel.page++
                viewModel.loading = true
                viewModel.viewModelScope.launch {
                    ApiClient.ServiceCreator.createService(LightAppApi::class.java).listAppsByType(
                        viewModel.keyword,
                        viewModel.page
                    ).dataOrNull().let {
                        val list = it?.appsList
                        // An empty page ends paging; a failed request leaves it open
                        viewModel.hasMore = list?.isNotEmpty() ?: true
                        // On failure the page goes back, for example from 2 to 1, so the next
                        // attempt asks for page 2 again; hasMore stays true, so binding the last
                        // item again retries.
                        if (list == null) viewModel.page--
                        (viewModel.lightAppList.value ?: arrayListOf())
                            .run {
                                // Built as a new list so that a new object is assigned, not the
                                // stored value changed in place.
                                val newList = toMutableList()
                                if (list != null) {
                                    newList.addAll(list)
                                }
                                if (list != null) viewModel.lightAppList.value = newList
                            }
                        // Cleared on both success and failure, which lets the next load-more
                        // request through.
                        viewModel.loading = false
                    }
                }
            }
        }

        // Only the first creation fetches; a recreated view reuses the pages already loaded.
        if (viewModel.lightAppListLiveData.value == null) {
            viewModel.loading = true
            // 轻应用商城列表
            viewModel.viewModelScope.launch {
                ApiClient.ServiceCreator.createService(LightAppApi::class.java).listAppsByType(
                    viewModel.keyword,
                    viewModel.page
                ).dataOrNull().let {
                    val list = it?.appsList
                    // An empty page ends paging; a failed request leaves it open
                    viewModel.hasMore = list?.isNotEmpty() ?: true
                    (viewModel.lightAppList.value ?: arrayListOf())
                        .run {
                            val newList = toMutableList()
                            if (list != null) {
                                newList.addAll(list)
                            }
                            // Stored even when the request failed; on a first load that gives an
                            // empty list.
                            viewModel.lightAppList.value = newList
                        }
                    viewModel.loading = false
                }
            }
        }
    }

    class LightAppStoreItemViewHolder(val binding: ModeItemBinding) :
        RecyclerView.ViewHolder(binding.container)

    class LightAppStoreItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var onLoadMore: (() -> Unit)? = null

        val items = arrayListOf<LightAppOuterClass.LightApp>()

        var hasMore = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ModeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LightAppStoreItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val binding = (holder as LightAppStoreItemViewHolder).binding
            // An entry with neither icon nor name stays as a hidden cell that keeps its grid slot.
            // Visibility is set in both branches because recycled holders keep the last state.
            val icon = if (item.icon.isEmpty() && item.name.isEmpty()) {
                binding.container.setInvisible()
                ""
            } else {
                binding.container.setVisible()
                item.icon
            }
            binding.container.setOnClickListener(LightAppItemClickListener(item))
            binding.icon.loadImage(icon)
            binding.label.text = item.name

            // 触发预加载
            if (hasMore && position >= items.size - 1) {
                onLoadMore?.invoke()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class GridSpacingDecoration(private val gridView: View) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call zeroes the rect, so the top offset stays 0.
            super.getItemOffsets(outRect, view, parent, state)
            val horizontalPadding = 10.resolveDimen(gridView)
            val verticalPadding = 50.resolveDimen(gridView)
            // Both sides get the padding, so neighbouring cells are separated by twice the
            // horizontal value.
            outRect.left = horizontalPadding
            outRect.right = horizontalPadding
            outRect.bottom = verticalPadding
        }
    }

    companion object {
        /** A page of the light apps of one type, read back from "key_type". */
        fun newInstance(type: String) = LightAppStoreItemFragment().apply {
            arguments = android.os.Bundle().apply { putString("key_type", type) }
        }
    }
}
