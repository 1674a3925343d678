/*
 * Lists the apps that AppUpdateViewModel emits, each row showing an icon, a title, version text, a
 * formatted file size and an AppDownloadButton. initView finds the list view, attaches the
 * adapter, sets side padding and adds a spacing decoration. It then registers two observers tied
 * to the view lifecycle. The first copies the view model's appsLiveData into the adapter and
 * redraws it. The second passes each non-null list from LocalAppService's userAppsLiveData to the
 * view model's update. Data therefore flows from the installed apps, through the view model, back
 * out through appsLiveData, and into the rows.
 */
package com.drarotia.launcher.main.appmanager.update

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.ui.binding.DownloadStateViews
import com.blankj.utilcode.util.ConvertUtils
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.download.AppDownloadButton
import com.drarotia.launcher.service.local.LocalAppService
import app.ui2.loadImage
import app.ui2.ViewExtensions.resolveDimen
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings

class AppUpdateManagerFragment : BaseFragment() {

    /**
     * This adapter instance lives for the whole fragment; each appsLiveData emission refills its
     * apps list in place.
     */
    private val adapter = UpdateAdapter()

    /**
     * This holds the Lazy from viewModels, not the model itself. Reading value creates the
     * fragment-scoped AppUpdateViewModel on first use and returns that same instance on later
     * reads.
     */
    private val viewModelLazy = viewModels<AppUpdateViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_app_manager_update
    }

    override fun initView() {
        requireRootView().run {
            // If the layout has no content view, this throws with that ID's resource name, so a
            // layout mismatch fails as soon as initView runs.
            val rcv = ViewBindings.findChildViewById<RecyclerView>(this, R.id.content)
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
            rcv.addItemDecoration(UpdateItemSpacingDecoration())
        }

        // The rows show the view model's output list, not the installed-app list itself.
        viewModelLazy.value.appsLiveData.observe(viewLifecycleOwner) {
            adapter.apps.clear()
            // A null emission leaves the list empty, so no rows are shown rather than stale ones.
            it?.let { adapter.apps.addAll(it) }
            // Every row is rebound, because no per-item difference is computed.
            adapter.notifyDataSetChanged()
        }

        // Re-check for updates whenever the installed apps change.
        LocalAppService.instance.userAppsLiveData.observe(viewLifecycleOwner) {
            viewModelLazy.value.apply {
                // A null installed-app list skips update, so the rows keep whatever the view model
                // last emitted.
                if (it != null) {
                    update(it)
                }
            }
        }
    }

    class UpdateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * onBindViewHolder reads this list by position and getItemCount reads its size, so any
         * change to it must be followed by a notify call.
         */
        val apps = arrayListOf<Sfgj.AppInfo>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_fragment_app_manager_update_item,
                parent,
                false
            )
            // Each child is looked up in turn; the first missing one is reported by its ID.
            var missingId = R.id.download
            val button = ViewBindings.findChildViewById<AppDownloadButton>(view, R.id.download)
            if (button != null) {
                missingId = R.id.icon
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
                                missingId = R.id.version
                                val version = ViewBindings.findChildViewById<TextView>(view, R.id.version)
                                if (version != null) {
                                    // The inflated root must be a ConstraintLayout; any other root
                                    // type fails this cast with a ClassCastException.
                                    return UpdateViewHolder(
                                        DownloadStateViews(
                                            view as ConstraintLayout,
                                            button,
                                            icon,
                                            line,
                                            size,
                                            title,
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
            // view's ID; for example, if download and icon exist but line is absent, the message
            // names line.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as UpdateViewHolder).run {
                apps[position].let { item ->
                    binding.apply {
                        iconView.loadImage(item.icon, 12)
                        // A null title is shown as empty text.
                        subtitleText.text = item.title ?: ""
                        (progressView as TextView).text =
                            this.getConstraintLayout().context.getString(R.string.appstore_version_tip, item.versionName)
                        // Formats the byte count in a fitting unit with one decimal place; for
                        // example, a fileSize of 1536 gives 1.5KB.
                        titleText.text = ConvertUtils.byte2FitMemorySize(item.fileSize, 1)
                        (actionView as AppDownloadButton).setAppInfo(item, true)
                    }
                }
            }
        }

        override fun getItemCount(): Int = apps.size
    }

    class UpdateViewHolder(val binding: DownloadStateViews) :
        RecyclerView.ViewHolder(binding.getConstraintLayout())

    /**
     * Every child gets the same left and right offset; super runs first and resets the rect, so
     * the top and bottom offsets stay zero.
     */
    class UpdateItemSpacingDecoration() : RecyclerView.ItemDecoration() {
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
