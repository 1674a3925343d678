/*
 * Builds groups of app cells: each adapter position is one list of AppListItem cells, rebuilt from
 * scratch inside the holder's ConstraintLayout on every bind. onBindViewHolder pads the list with
 * blank AppItem placeholders and creates one vertical LinearLayout per cell. Each cell holds an
 * icon or an AppFolderView and a name label, and gets a generated id. A Flow helper then lays the
 * cells out, wrapping after maxElementsPerRow. App cells carry a progress overlay that is handed
 * to PipAppDownloadManager.checkState, and their taps go to PipDownloadClickListener; folder cells
 * send taps to PipLocalAppFolderClickListener.
 */
package com.drarotia.launcher.main.app.pip.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui2.loadImage
import app.ui2.ViewExtensions

import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.PipAppDownloadManager
import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.UpdateEntity

import folder.AppFolderView

import main.click.PipDownloadClickListener
import main.click.PipLocalAppFolderClickListener
import main.click.ThrottledClickListener

/**
 * No notify method is called here when items changes, so whoever fills items must call the
 * RecyclerView notify methods afterwards.
 */
class PipAppGridAdapter() : RecyclerView.Adapter<PipAppGridAdapter.AppViewHolder>() {

    /**
     * Holds only the root; every child view is rebuilt in onBindViewHolder, so the holder keeps no
     * per-cell references.
     */
    class AppViewHolder(val rootLayout: ConstraintLayout) :
        RecyclerView.ViewHolder(rootLayout)

    /**
     * One element per adapter position; each inner list holds that position's cells and is padded
     * at bind time on a copy, never in place.
     */
    val items = ArrayList<List<AppListItem>>()

    companion object {
        /**
         * Shared by every adapter instance; it sets both how many placeholders are added and where
         * Flow wraps, so a change only affects positions bound afterwards.
         */
        var maxElementsPerRow: Int = 6
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppViewHolder {
        // The root fills the parent in both directions; the Flow inside it is constrained only to
        // the top and start.
        val view = ConstraintLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return AppViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        // Set on every bind, replacing whatever listener the recycled root had before.
        holder.rootLayout.setOnClickListener(ThrottledClickListener())
        // A recycled holder still contains the previous position's cells and Flow; clearing first
        // keeps them from piling up and keeps stale ids out of the layout.
        holder.rootLayout.removeAllViews()
        // A position outside items leaves the holder empty after the clear above.
        items.getOrNull(position)?.let { items ->
            var appItems = items
            // Blank cells needed to reach maxElementsPerRow; negative when the list is longer than
            // the limit.
            val appItemsPlaceholder = maxElementsPerRow - appItems.size
            // The range start is coerced to 1 or more, so at least one placeholder is always
            // added: 4 items give 6 - 4 = 2 blanks, while 6 or 9 items give 1.
            val appItemsAdd =
                (appItemsPlaceholder.coerceAtLeast(1) downTo 1).map {
                    AppListItem.AppItem(LocalAppInfo())
                }
            if (appItemsAdd.isNotEmpty()) {
                // Copies to a new mutable list before appending, so the list stored in items stays
                // unchanged.
                appItems = appItems.toMutableList()
                appItems.addAll(appItemsAdd)
            }
            // 动态创建视图并设置约束
            val viewIds = appItems.map { item ->
                val id = View.generateViewId()
                when (item) {
                    is AppListItem.AppItem -> {
                        // App cell: a vertical column with a FrameLayout holding the icon, the
                        // progress overlay and an optional badge, then a one-line label.
                        LinearLayout(holder.rootLayout.context).apply container@{
                            // Flow finds the cell by this generated id; without it the cell could
                            // not be placed.
                            this.id = id
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER_HORIZONTAL
                            // Child order in this frame matters: the icon goes at index 0, the
                            // progress overlay at index 1 and the badge, if any, last, because the
                            // lookup further down reads index 1.
                            val content = FrameLayout(context).apply content@{
                                val imageView = AppCompatImageView(context, null).apply {
                                    loadImage(
                                        item.app.iconUrl,
                                    )
                                    // Fills the square icon area, cropping images that are not
                                    // square.
                                    scaleType = ImageView.ScaleType.CENTER_CROP

                                }
                                addView(
                                    imageView,
                                    FrameLayout.LayoutParams(
                                        ViewExtensions.resolveDimen(72, this),
                                        ViewExtensions.resolveDimen(72, this)
                                    ).apply {
                                        topMargin = ViewExtensions.resolveDimen(8, this@content)
                                    }
                                )
                                // The overlay has the same size and top margin as the icon, so it
                                // covers the icon exactly; it holds a thin progress bar centered
                                // vertically.
                                val progressLayout = FrameLayout(context).apply {
                                    setBackgroundResource(R.drawable.bg_app_download)
                                    val progressView = ProgressBar(
                                        context,
                                        null,
                                        android.R.attr.progressBarStyleHorizontal
                                    )
                                    // Progress values are read on a 0 to 100 scale.
                                    progressView.max = 100
                                    progressView.progressDrawable = progressView.resources.getDrawable(
                                        R.drawable.shape_bg_progressbar
                                    )
                                    addView(
                                        progressView,
                                        FrameLayout.LayoutParams(
                                            ViewExtensions.resolveDimen(72, this),
                                            ViewExtensions.resolveDimen(4, this)
                                        ).apply {
                                            gravity = Gravity.CENTER_VERTICAL
                                        },
                                    )
                                    ViewExtensions.setGone(this)
                                }
                                // Added after the icon, so the FrameLayout draws the overlay on
                                // top of it.
                                addView(
                                    progressLayout,
                                    FrameLayout.LayoutParams(
                                        ViewExtensions.resolveDimen(72, this),
                                        ViewExtensions.resolveDimen(72, this)
                                    ).apply {
                                        topMargin = ViewExtensions.resolveDimen(8, this@content)
                                    }
                                )
                                // Read once per bind from the current value; a later change to
                                // latestUpdate reaches this cell only when it is bound again, and
                                // a null value means no badge.
                                val updateEntity: UpdateEntity? = UpgradeService.instance.latestUpdate.value
                                if (updateEntity?.isHasUpdate == true) {
                                    LocalAppService.instance
                                    // Only the cell whose package equals "local_app_sf_setting"
                                    // gets the badge, and only while an update is reported.
                                    if ("local_app_sf_setting" == item.app.pkg) {
                                        val badgeView = AppCompatTextView(context, null).apply {
                                            setBackgroundResource(R.drawable.shape_notification_unread_bg)
                                            setTextSize(
                                                TypedValue.COMPLEX_UNIT_PX,
                                                ViewExtensions.resolveDimen(12, this).toFloat()
                                            )
                                            setTextColor(ViewExtensions.resolveColor(R.color.White01, this))
                                            gravity = Gravity.CENTER
                                            // The badge text is a fixed "1", not a count taken
                                            // from the update entity.
                                            text = "1"
                                        }
                                        addView(
                                            badgeView,
                                            FrameLayout.LayoutParams(
                                                ViewExtensions.resolveDimen(20, this),
                                                ViewExtensions.resolveDimen(20, this)
                                            ).apply {
                                                // END with no vertical gravity places the badge in
                                                // the top end corner of the content frame.
                                                gravity = Gravity.END
                                            },
                                        )
                                    }
                                }
                            }
                            // The frame is 80 wide while the icon is 72, so the frame is slightly
                            // wider than its icon.
                            addView(
                                content,
                                LinearLayout.LayoutParams(
                                    ViewExtensions.resolveDimen(80, this),
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            )
                            val textView = DarkModeTextView(context, null).apply {
                                setForceColor(ViewExtensions.resolveColor(R.color.Gray06, this))
                                setTextColor(ViewExtensions.resolveColor(R.color.SF_Color02, this))
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    ViewExtensions.resolveDimen(16, this).toFloat()
                                )
                                maxLines = 1
                                ellipsize = TextUtils.TruncateAt.END
                                text = with(item) {
                                    app.name
                                }
                                gravity = Gravity.CENTER
                                // Only the right padding is replaced, set to 8; the other sides
                                // keep their current padding.
                                setPadding(
                                    paddingLeft,
                                    paddingTop,
                                    ViewExtensions.resolveDimen(8, this),
                                    paddingBottom
                                )
                            }
                            // The label is 92 wide, wider than the 80 content frame, and the
                            // column's CENTER_HORIZONTAL gravity centers it.
                            addView(
                                textView,
                                LinearLayout.LayoutParams(
                                    ViewExtensions.resolveDimen(92, this),
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = ViewExtensions.resolveDimen(8, this@container)
                                }
                            )
                            // Reads child 0 of the cell (the content frame), then that frame's
                            // child 1 (the overlay). Reordering the addView calls above makes
                            // these casts throw or pick the wrong view.
                            val progressFrame = (getChildAt(0) as ViewGroup).getChildAt(1) as FrameLayout
                            // Called on every bind with the newly built frame, since the previous
                            // frame was removed by the clear at the top.
                            PipAppDownloadManager.instance.checkState(item.app, progressFrame)
                            // A placeholder cell (empty package) takes no click.
                            if (item.app.pkg.isNotEmpty()) setOnClickListener(PipDownloadClickListener(progressFrame, item))
                        }.let {
                            // Cells wrap their content; their position comes only from the Flow
                            // added after the loop.
                            holder.rootLayout.addView(
                                it,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                    is AppListItem.FolderItem -> {
                        // Folder cell: same column layout as an app cell, with an AppFolderView in
                        // place of the icon and no progress overlay or badge.
                        LinearLayout(holder.rootLayout.context).apply container@{
                            this.id = id
                            orientation = LinearLayout.VERTICAL
                            gravity = Gravity.CENTER_HORIZONTAL
                            val content = FrameLayout(context).apply content@{
                                addView(
                                    AppFolderView(context).apply {
                                        // The callback clicks this container, so taps handled
                                        // inside AppFolderView end up in the
                                        // PipLocalAppFolderClickListener set on the container
                                        // below.
                                        bind(
                                            item.apps,
                                            PipAppDownloadFolderClick(this@container)
                                        )
                                    },
                                    FrameLayout.LayoutParams(
                                        ViewExtensions.resolveDimen(72, this),
                                        ViewExtensions.resolveDimen(72, this)
                                    ).apply {
                                        topMargin = ViewExtensions.resolveDimen(8, this@content)
                                    }
                                )
                            }
                            addView(
                                content,
                                LinearLayout.LayoutParams(
                                    ViewExtensions.resolveDimen(80, this),
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            )
                            addView(
                                DarkModeTextView(context, null).apply {
                                    setForceColor(ViewExtensions.resolveColor(R.color.Gray06, this))
                                    setTextColor(ViewExtensions.resolveColor(R.color.SF_Color02, this))
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        ViewExtensions.resolveDimen(16, this).toFloat()
                                    )
                                    maxLines = 1
                                    ellipsize = TextUtils.TruncateAt.END
                                    // Folder cells are labelled with the folder's own name rather
                                    // than an app name.
                                    text = item.name
                                    gravity = Gravity.CENTER
                                    setPadding(
                                        paddingLeft,
                                        paddingTop,
                                        ViewExtensions.resolveDimen(8, this),
                                        paddingBottom
                                    )
                                },
                                LinearLayout.LayoutParams(
                                    ViewExtensions.resolveDimen(92, this),
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = ViewExtensions.resolveDimen(8, this@container)
                                }
                            )
                            // Folder cells always get a listener; unlike app cells, there is no
                            // empty-package check.
                            setOnClickListener(PipLocalAppFolderClickListener(item))
                        }.let {
                            holder.rootLayout.addView(
                                it,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                }
                // The id is the lambda's result, so viewIds lists the cells, placeholders
                // included, in the same order as appItems.
                id
            }
            // Flow draws nothing itself; it positions the referenced cells, which must be children
            // of this same ConstraintLayout.
            val row = Flow(holder.rootLayout.context).apply {
                // The order of referencedIds is the on-screen order of the cells.
                referencedIds = viewIds.toIntArray()
                setMaxElementsWrap(maxElementsPerRow)
                // SPREAD_INSIDE pins the first and last cell of each line to the Flow's edges and
                // spreads the rest evenly between them.
                setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
                setVerticalGap(ViewExtensions.resolveDimen(50, this))
                // WRAP_ALIGNED keeps the cells of different lines in the same columns.
                setWrapMode(Flow.WRAP_ALIGNED)
            }

            // The Flow needs its own size and constraints: it spans the width minus 37 on each
            // side, starts 88 from the top and takes its height from the wrapped lines.
            holder.rootLayout.addView(row, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ViewExtensions.resolveDimen(88, holder.rootLayout)
                leftMargin = ViewExtensions.resolveDimen(37, holder.rootLayout)
                rightMargin = ViewExtensions.resolveDimen(37, holder.rootLayout)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            })
        }
    }
}
