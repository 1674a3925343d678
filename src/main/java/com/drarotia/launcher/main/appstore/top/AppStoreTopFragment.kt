/*
 * Shows ranked app lists grouped by type, as columns laid side by side in a horizontal scroll
 * view. initView builds the root binding, then observes the view model's hot-type list; for each
 * type it adds an AppTypeView whose RecyclerView is filled by its own AppTypeAdapter, and each row
 * is bound through an AppItemViewHolder. If the observed LiveData has no value yet, a coroutine in
 * the view model's scope requests top apps from AppStoreApi and stores the hot-app list in the
 * view model. Every emission rebuilds the whole set of columns.
 */
package com.drarotia.launcher.main.appstore.top

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.RootContentViews as l_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.api.AppStoreApi
import app.home.AppDetailClickListener
import app.home.HotTypeViewModel as AppStoreTopViewModel
import base.BaseFragment
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.beta.R
import app.ui.binding.ContentTitleBinding
import app.ui.binding.ToggleStateViews
import kotlinx.coroutines.launch
import app.network.ApiClient
import app.result.getData
import app.ui2.setGone
import app.ui2.loadImage
import app.ui2.ViewExtensions.resolveDimen
import app.ui2.setVisible

/**
 * 应用商城按分类展示的热门应用榜单
 */
class AppStoreTopFragment : BaseFragment() {

    /**
     * Assigned in initView before the observer reads it, so reading it any earlier throws.
     */
    private lateinit var binding: l_2

    override fun getLayoutId() = R.layout.layout_fragment_appstore_top

    override fun initView() {
        val view = getContentView()
        // Fails right away, naming the resource, if the layout has no R.id.content child.
        val content = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.content)
            )
        // The layout's root must be a HorizontalScrollView, or this cast throws
        // ClassCastException.
        binding = l_2(3, view as HorizontalScrollView, content)
        // Tied to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed and never touches views from an earlier instance.
        viewModel.hotTypesData.observe(viewLifecycleOwner) { hotApp ->
            val container = binding.c as LinearLayout
            // Clearing first makes each emission replace all columns rather than append
            // duplicates; a null or empty list leaves the container empty.
            container.removeAllViews()
            if (!hotApp.isNullOrEmpty()) {
                // Only the left padding changes, to resolveDimen(15, container), and only when
                // there is data; top, right and bottom keep their current values.
                container.setPadding(
                    resolveDimen(15, container),
                    container.paddingTop,
                    container.paddingRight,
                    container.paddingBottom
                )
                hotApp.forEach { type ->
                    val typeView = AppTypeView(container.context).apply {
                        // Inside apply, binding resolves to the AppTypeView's own binding, not the
                        // fragment's field, because the receiver's member shadows the outer
                        // property.
                        binding.titleText.text = type.name
                        binding.contentList.let {
                            // Each column gets a fresh adapter holding its own copy of that type's
                            // apps.
                            val adapter = AppTypeView.AppTypeAdapter()
                            it.adapter = adapter
                            adapter.notifyData(type.appsList)
                        }
                    }
                    // The column's width wraps its content and its height fills the container;
                    // marginEnd spaces neighbouring columns.
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        marginEnd = resolveDimen(12, container)
                    }
                    container.addView(typeView, layoutParams)
                }
            }
        }
        // A non-null value, even an empty list, skips the request, so a recreated view reuses data
        // the view model still holds.
        if (viewModel.hotTypesData.value == null) {
            // Launched in viewModelScope, so the request is tied to the view model's lifetime, not
            // the view's.
            viewModel.viewModelScope.launch {
                val response =
                    ApiClient.ServiceCreator.createService(AppStoreApi::class.java).getTopApps()
                // If getData() returns null, the safe call yields null and null is stored.
                viewModel.hotTypes.value = response.getData()?.hotAppsList
            }
        }
    }

    /**
     * Resolved lazily on first access, which happens in initView; its place after initView in the
     * class does not matter.
     */
    private val viewModel: AppStoreTopViewModel by viewModels()

    class AppTypeView(context: Context) : LinearLayout(context, null) {

        val binding: ContentTitleBinding

        init {
            // Inflated unattached and then added explicitly, so root is the layout's own root
            // view, which must be a LinearLayout for the cast below.
            val root = LayoutInflater.from(context)
                .inflate(R.layout.layout_fragment_appstore_top_type, this, false)
            addView(root)

            val contentType = ViewBindings.findChildViewById<RecyclerView>(root, R.id.content_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.content_type)
                )
            val titleType = ViewBindings.findChildViewById<TextView>(root, R.id.title_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.title_type)
                )
            binding = ContentTitleBinding(
                root as LinearLayout,
                contentType,
                titleType,
                1
            )
        }

        // Keeps a private list that notifyData replaces wholesale.
        class AppTypeAdapter : RecyclerView.Adapter<AppItemViewHolder>() {

            private val appList = mutableListOf<Sfgj.AppInfo>()

            override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) {
                val app = appList[position]
                holder.binding.apply {
                    title.text = app.title
                    icon.loadImage(app.icon, 8)
                    // The description has its own view; the rank badge text is set below.
                    desc.text = app.description
                    // A new listener per bind captures this row's app, so a recycled holder opens
                    // the right detail.
                    root.setOnClickListener(AppDetailClickListener(app))
                    // Example: positions 0, 1 and 2 show badge images level 1, 2 and 3 and hide
                    // the number, while position 4 hides the image and shows "5". Both branches
                    // set both views' visibility, so a recycled holder never keeps the previous
                    // row's badge state.
                    when (position) {
                        0, 1, 2 -> {
                            tip.setVisible()
                            tipText.setGone()
                            val res = when (position) {
                                0 -> R.drawable.icon_appstore_level_1
                                1 -> R.drawable.icon_appstore_level_2
                                else -> R.drawable.icon_appstore_level_3
                            }
                            tip.setImageResource(res)
                        }
                        else -> {
                            tip.setGone()
                            tipText.setVisible()
                            tipText.text = (position + 1).toString()
                        }
                    }
                }
            }

            /**
             * Looks up five child views by ID and throws a NullPointerException naming any ID the
             * item layout lacks.
             */
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): AppItemViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.layout_fragment_appstore_top_type_item,
                        parent,
                        false
                    )
                val desc = ViewBindings.findChildViewById<TextView>(view, R.id.desc)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.desc)
                    )
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
                    )
                val tip = ViewBindings.findChildViewById<ImageView>(view, R.id.tip)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tip)
                    )
                val tipText = ViewBindings.findChildViewById<TextView>(view, R.id.tip_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tip_text)
                    )
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
                    )
                // The item layout's root must be a LinearLayout, or this cast throws.
                return AppItemViewHolder(
                    ToggleStateViews(
                        view as LinearLayout,
                        desc,
                        icon,
                        tip,
                        tipText,
                        title
                    )
                )
            }

            override fun getItemCount() = appList.size

            /**
             * clear then addAll copies the elements, so later changes to the caller's list do not
             * reach the adapter until notifyData is called again; notifyDataSetChanged rebinds
             * every row.
             */
            fun notifyData(list: List<Sfgj.AppInfo>) {
                appList.clear()
                appList.addAll(list)
                notifyDataSetChanged()
            }

        }

        // Holds the binding so onBindViewHolder reaches the row's views without looking them up
        // again.
        class AppItemViewHolder(val binding: ToggleStateViews) :
            RecyclerView.ViewHolder(binding.root)
    }

}
