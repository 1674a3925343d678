/*
 * Shows a grid of apps related to the app passed in the fragment's "appInfo" argument. initView
 * finds the grid, pads it, attaches a spacing decoration and an adapter, then sets the view
 * model's query to that app's id. It observes the view model's app list and replaces the adapter's
 * contents on each emission. The list is fetched only when the view model holds no value yet. Each
 * grid item shows an icon and a title, and opens the app's details when clicked.
 */
package com.drarotia.launcher.main.appdetail.item.relative

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.GridRecyclerViews
import app.ui.binding.TripleViews
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import kotlinx.coroutines.launch
import app.launcher.AppDetailClickListener
import app.launcher.AppListViewModel
import base.BaseFragment
import app.ui2.loadImage
import app.ui2.ViewExtensions.resolveDimen

class AppDetailRelativeFragment : BaseFragment() {

    private lateinit var binding: GridRecyclerViews
    private val viewModel: AppListViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.layout_fragment_appdetail_relative
    }

    override fun initView() {
        val rootView = getRootView()
        // Fails fast with a NullPointerException naming the resource if the layout lacks the grid
        // view.
        val relative = ViewBindings.findChildViewById<AutofitGridRecyclerView>(rootView, R.id.relative)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.relative)
            )
        binding = GridRecyclerViews(relative)
        // The safe cast yields null when the argument is absent or of another type, and that null
        // flows into the query below.
        val info = arguments?.getSerializable("appInfo") as? Sfgj.AppInfo
        with(binding.gridView) {
            // Only the left, top and right padding are replaced; the existing bottom padding is
            // kept.
            setPadding(
                resolveDimen(65, this),
                resolveDimen(24, this),
                resolveDimen(65, this),
                paddingBottom
            )
            addItemDecoration(GridSpacingDecoration(this))
            val adapter = AppInfoAdapter()
            this.adapter = adapter
            viewModel.query = info?.id ?: ""
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            // A null list empties the grid instead of keeping stale items.
            viewModel.appList.observe(
                viewLifecycleOwner,
                Observer {
                    adapter.apps.apply {
                        clear()
                        it?.let { addAll(it) }
                    }
                    adapter.notifyDataSetChanged()
                })
            // When the view is recreated, the view model keeps its list and no second request is
            // sent.
            if (viewModel.appList.value == null) {
                // request posts its result with postValue, so the observer above receives it on
                // the main thread.
                viewModel.viewModelScope.launch { viewModel.request() }
            }
        }

    }

    class GridSpacingDecoration(private val view: AutofitGridRecyclerView) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item gets side and bottom spacing but no top offset; the grid's top padding
            // stands in for it.
            outRect.left = resolveDimen(18, this.view)
            outRect.right = resolveDimen(18, this.view)
            outRect.bottom = resolveDimen(32, this.view)
        }
    }

    class AppInfoViewHolder(val binding: TripleViews) :
        RecyclerView.ViewHolder(binding.root as LinearLayout)

    class AppInfoAdapter : RecyclerView.Adapter<AppInfoViewHolder>() {

        /**
         * Filled only by the fragment's observer, which calls notifyDataSetChanged after each
         * change.
         */
        val apps: ArrayList<Sfgj.AppInfo> = ArrayList()

        override fun onBindViewHolder(holder: AppInfoViewHolder, position: Int) {
            val appInfo = apps[position]
            holder.binding.apply {
                (icon as ImageView).loadImage(appInfo.icon, 10)
                (title as TextView).text = appInfo.title
                (root as LinearLayout).setOnClickListener(AppDetailClickListener(appInfo))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppInfoViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_fragment_appdetail_relative_item,
                parent,
                false
            )
            // Binds the item's views; the id of the first missing one is reported
            var missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            if (icon != null) {
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    return AppInfoViewHolder(TripleViews(view as LinearLayout, icon, title))
                }
            }
            // Reached when either lookup fails; missingId then holds the id of the view that
            // failed.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        override fun getItemCount() = apps.size

    }

}
