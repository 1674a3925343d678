/*
 * Shows the app list from LocalAppService's userAppsLiveData as a grid, where each row has an
 * icon, a name, version text and a button wired to an UninstallListener for that app. initView
 * finds the list view in the fragment layout, attaches the adapter, sets side padding and adds a
 * spacing decoration. It then observes the LiveData, copies each emitted list into the adapter and
 * redraws every row. The adapter inflates a row layout, collects its child views into a
 * DownloadStateViews, and on bind fills them from the LocalAppInfo at that position.
 */
package com.drarotia.launcher.main.appmanager.uninstall

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.ui.binding.DownloadStateViews
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import app.ui2.loadDrawableRounded
import app.ui2.ViewExtensions.resolveDimen
import uninstall.UninstallListener
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings

class AppUninstallManagerFragment : BaseFragment() {

    /**
     * The same adapter instance lives for the whole fragment; each LiveData emission refills its
     * apps list in place instead of replacing the adapter.
     */
    val adapter = UninstallAdapter()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_app_manager_uninstall
    }

    override fun initView() {
        requireRootView().run {
            // If the layout has no content view, this throws with that ID's resource name, so a
            // layout mismatch fails as soon as initView runs.
            val rcv = ViewBindings.findChildViewById<AutofitGridRecyclerView>(this, R.id.content)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.content)
                )
            rcv.adapter = adapter
            val spaceDimen = resolveDimen(10, rcv)
            rcv.run {
                // Only the left and right padding change; the top and bottom padding keep the
                // values the view already had.
                rcv.setPadding(
                    spaceDimen,
                    paddingTop,
                    spaceDimen,
                    paddingBottom
                )
            }
            // Adds a fixed left and right inset to every row, on top of the list's own side
            // padding.
            rcv.addItemDecoration(ItemSpacingDecoration())
        }

        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed, and
        // the observer gets the current value when it becomes active.
        LocalAppService.instance.userAppsLiveData.observe(viewLifecycleOwner) {
            adapter.apps.clear()
            // A null emission leaves the list empty, so the grid shows no rows rather than the
            // previous ones.
            it?.let { adapter.apps.addAll(it) }
            // Every row is rebound, because no per-item difference is computed.
            adapter.notifyDataSetChanged()
        }
    }

    class UninstallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * onBindViewHolder reads this list by position and getItemCount reads its size, so any
         * change to it must be followed by a notify call.
         */
        val apps = arrayListOf<LocalAppInfo>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_fragment_app_manager_uninstall_item,
                parent,
                false
            )
            // Each child is looked up in turn; the first missing one is reported by its ID.
            var missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            if (icon != null) {
                missingId = R.id.line
                val line = ViewBindings.findChildViewById<View>(view, R.id.line)
                if (line != null) {
                    missingId = R.id.size
                    val size = ViewBindings.findChildViewById<TextView>(view, R.id.size)
                    if (size != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        if (title != null) {
                            missingId = R.id.uninstall
                            val uninstall = ViewBindings.findChildViewById<TextView>(view, R.id.uninstall)
                            if (uninstall != null) {
                                missingId = R.id.version
                                val version = ViewBindings.findChildViewById<TextView>(view, R.id.version)
                                if (version != null) {
                                    // The inflated root must be a ConstraintLayout; any other root
                                    // type fails this cast with a ClassCastException.
                                    return UninstallViewHolder(
                                        DownloadStateViews(
                                            view as ConstraintLayout,
                                            icon,
                                            line,
                                            size,
                                            title,
                                            uninstall,
                                            version
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // This line is reached only when a lookup returned null, and missingId then holds that
            // view's ID; for example, if icon and line exist but size is absent, the message names
            // size.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as UninstallViewHolder).run {
                apps[position].let { item ->
                    binding.apply {
                        iconView.loadDrawableRounded(item.icon, 12)
                        subtitleText.text = item.name
                        (progressView as TextView).text =
                            this.getConstraintLayout().context.getString(R.string.appstore_version_tip, item.versionName)
                        // Each bind sets a new listener, which replaces the one a recycled row had
                        // for its earlier item, so a tap acts on the current item.
                        buttonView.setOnClickListener(UninstallListener(item))
                    }
                }
            }
        }

        override fun getItemCount(): Int = apps.size
    }

    class UninstallViewHolder(val binding: DownloadStateViews) :
        RecyclerView.ViewHolder(binding.getConstraintLayout())

    /**
     * Every child gets the same left and right offset; super runs first and resets the rect, so
     * the top and bottom offsets stay zero.
     */
    class ItemSpacingDecoration() : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = resolveDimen(36, parent)
            outRect.right = resolveDimen(36, parent)
        }
    }
}
