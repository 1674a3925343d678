/*
 * Shows, in a dialog fragment, the light apps for one event. The LightApp passed in the arguments
 * supplies the title and the keyword, and the view model loads the apps for that keyword. The
 * adapter keeps its own list, which the visibleApps observer replaces wholesale before a full
 * refresh. The item decoration spaces the items and assumes six items per row.
 */
package com.drarotia.launcher.main.applight.appstore.event

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.beta.R
import app.ui.binding.AppFolderItemBinding
import app.ui.binding.ContentTitleBinding
import kotlinx.coroutines.launch
import app.lightapp.LightAppClickListener
import app.lightapp.LightAppListViewModel as LightAppEventViewModel
import app.ui2.resolveDimen
import app.ui2.setInvisible
import app.ui2.loadImage
import app.ui2.setVisible
import util.ClickGuard

class LightAppStoreEventFragment : BaseDialogFragment() {
    private val viewModel: LightAppEventViewModel by viewModels()

    private lateinit var binding: ContentTitleBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_light_appstore_event

    override fun initView() {
        binding = ContentTitleBinding.bind(getRootView())

        binding.layout.setOnClickListener {
            // When ClickGuard reports a fast click, the tap is dropped, so back is not triggered
            // again.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            this.activity?.onBackPressed()
        }

        val recyclerView = binding.contentList

        // A missing argument, or one of another type, yields null, which gives an empty title and
        // an empty keyword below.
        val lightApp = arguments?.getSerializable("key_light_app") as? LightApp

        binding.titleText.text = lightApp?.name ?: ""
        val eventAdapter = LightAppAdapter()
        recyclerView.adapter = eventAdapter
        recyclerView.updatePadding(left = 30.resolveDimen(recyclerView), right = 30.resolveDimen(recyclerView))
        recyclerView.addItemDecoration(ItemDecoration(recyclerView))

        // This must be set before request() is launched below, because the request reads keyword.
        viewModel.keyword = lightApp?.type ?: ""

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.visibleApps.observe(viewLifecycleOwner) { apps ->
            eventAdapter.apps.apply {
                clear()
                addAll(apps)
            }
            eventAdapter.notifyDataSetChanged()
        }

        // Loading only happens when visibleApps has no value yet, so an existing value is reused
        // instead of requested again.
        if (viewModel.visibleApps.value == null) {
            viewModel.viewModelScope.launch {
                viewModel.request()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    class LightAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val apps = arrayListOf<LightApp>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = AppFolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LightAppViewHolder(binding)
        }

        override fun getItemCount(): Int = apps.size

        override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewholder as LightAppViewHolder
            val lightApp = apps[position]

            val binding = holder.binding
            val rootView = binding.layout

            // Entries with neither an icon nor a name are hidden but still take up their position.
            if (lightApp.icon.isEmpty() && lightApp.name.isEmpty()) {
                rootView.setInvisible()
            } else {
                rootView.setVisible()
            }
            // The listener is rebound on every bind because holders are recycled across different
            // apps.
            rootView.setOnClickListener(LightAppClickListener(lightApp))
            binding.iconView.loadImage(lightApp.icon)
            binding.nameText.text = lightApp.name
        }
    }

    class LightAppViewHolder(val binding: AppFolderItemBinding) : RecyclerView.ViewHolder(binding.layout)

    class ItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildAdapterPosition(view)
            // 首行距离顶部
            if (itemPosition / 6 == 0) outRect.top = 35.resolveDimen(recyclerView)
            // 左右各间隔7dp
            outRect.left = 7.resolveDimen(recyclerView)
            outRect.right = 7.resolveDimen(recyclerView)
            // The bottom gap applies to every item, not just the last row.
            outRect.bottom = 40.resolveDimen(recyclerView)
        }
    }
}
