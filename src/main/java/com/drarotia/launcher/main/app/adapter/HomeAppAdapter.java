/*
 * Supplies a RecyclerView whose items are whole pages of home-screen cells, each page held in
 * pages as a list of apps and folders. Binding a page clears its ConstraintLayout, builds an
 * icon-over-label column for each cell, collects the generated view ids, and then adds a Flow
 * helper that wraps the columns into rows of maxColumns. Short pages are padded with blank
 * placeholder apps before the views are built. editMode is read once per bind and passed into
 * every click listener, so a change to it reaches the listeners only when the page is bound again.
 */
package com.drarotia.launcher.main.app.adapter;


import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.app.AppListItem;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.service.local.LocalAppService;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;
import com.drarotia.launcher.service.update.UpgradeService;
import com.xuexiang.xupdate.entity.UpdateEntity;

import folder.AppFolderView;

import listener.AppDeleteClickListener;
import app.click2.AppItemClickListener;
import listener.AppLongClickListener;
import listener.ContainerClickListener;
import app.click2.FolderAppClickListener;
import listener.AppLongClickListener;
import app.ui2.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import kotlin.NoWhenBranchMatchedException;




public final class HomeAppAdapter extends RecyclerView.Adapter<HomeAppAdapter.AppViewHolder> {

    //是否是编辑模式
    public boolean editMode;

    /**
     * Each inner list is one page, and the item count is the number of pages; a page's cells are
     * rebuilt from its list on every bind.
     */
    public final ArrayList<List<AppListItem>> pages = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return pages.size();
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The holder is a bare ConstraintLayout at MATCH_PARENT in both directions; all cell views
        // are created in onBindViewHolder, so the holder keeps no child references.
        ConstraintLayout container = new ConstraintLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new AppViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        // getOrNull returns null for a position out of range, and then the page stays empty but
        // still gets its container click listener.
        List<AppListItem> page = (List) CollectionsKt.getOrNull(pages, position);
        // Snapshot used by every listener created in this bind.
        final boolean editMode = this.editMode;
        // One callback object per bind is shared by the container listener and by every long-click
        // and folder-click listener on this page.
        final EditModeToggle callback = new EditModeToggle(this);
        holder.container.setOnClickListener(new ContainerClickListener(callback, editMode));
        // A recycled holder still holds the previous page's cells and Flow; without clearing, the
        // views and Flows would pile up across binds.
        holder.container.removeAllViews();
        if (page != null) {
            // Placeholders fill the page up to maxColumns, and the count never drops below one: 4
            // cells give 6 - 4 = 2 blanks, while 6 or 9 cells give one.
            int size = maxColumns - page.size();
            // downTo(n, 1) counts n down to 1, so the loop below runs n times.
            IntProgression range = RangesKt.downTo(size < 1 ? 1 : size, 1);
            ArrayList<AppListItem.AppItem> placeholders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();
            while (iterator.hasNext()) {
                iterator.nextInt();
                final LocalAppInfo placeholderInfo = new LocalAppInfo();
                placeholders.add(new AppListItem.AppItem(placeholderInfo));
            }
            // Drops the list only when it is empty, which the lower bound of one placeholder above
            // rules out.
            if (!(!placeholders.isEmpty())) {
                placeholders = null;
            }
            if (placeholders != null) {
                // Copies the page before appending, so the list stored in pages never gains the
                // placeholders; they exist only in the views.
                page = new ArrayList<>(page);
                page.addAll(placeholders);
            }
            // Generated ids, in cell order, for the Flow to reference; Flow places cells in the
            // order of this list.
            final ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(page, 10));
            for (final AppListItem item : page) {
                final ConstraintLayout view = holder.container;
                // Assigned in each branch and then added to ids after the branch.
                final int generateViewId ;
                if (item instanceof AppListItem.AppItem) {
                    //显示单一app
                    final AppListItem.AppItem appItem = (AppListItem.AppItem) item;
                    LogUtils.d(new StringBuilder("add app item__name_").append(appItem.app.getName()).toString());
                    {
                        // A fresh unique id per cell is needed because Flow finds its children by
                        // id within this ConstraintLayout.
                        generateViewId = View.generateViewId();
                        {
                            final Context context = view.getContext();
                            final LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setId(generateViewId);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                            final Context context2 = linearLayout.getContext();
                            {
                                final FrameLayout frameLayout = new FrameLayout(context2);
                                final Context context3 = frameLayout.getContext();
                                {
                                    final AppCompatImageView view2 = new AppCompatImageView(context3, null);
                                    view2.setImageDrawable(appItem.app.getIcon());
                                    view2.setScaleType(ImageView.ScaleType.CENTER_CROP);

                                    // The icon is a 72-unit square with an 8-unit top margin; the
                                    // download overlay and folder preview reuse these sizes so
                                    // they line up.
                                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(72, frameLayout), ViewExtensions.resolveDimen(72, frameLayout));
                                    layoutParams.topMargin = ViewExtensions.resolveDimen(8, frameLayout);
                                    frameLayout.addView(view2, layoutParams);
                                }

                                final String pkg = appItem.app.getPkg();
                                LocalAppService.Companion.getInstance();
                                boolean needDownload = false;
                                // Only this one package can show the download overlay, and only
                                // while it is not installed on the device.
                                if ("com.buding.listener".equals(pkg)) {
                                    LocalAppService.Companion.getInstance();
                                    needDownload = !AppUtils.isAppInstalled("com.buding.listener");
                                }
                                if (needDownload) {
                                    final Context context4 = frameLayout.getContext();
                                    final FrameLayout frameLayout2 = new FrameLayout(context4);
                                    // The overlay has the same size and margin as the icon, so it
                                    // sits right on top of it.
                                    frameLayout2.setBackgroundResource(R.drawable.bg_app_download);

                                    final Context context5 = frameLayout2.getContext();
                                    final ProgressBar progressBar = new ProgressBar(context5, null, android.R.attr.progressBarStyleHorizontal);
                                    // The progress bar runs from 0 to 100 and lies across the
                                    // middle of the overlay.
                                    progressBar.setMax(100);
                                    progressBar.setProgressDrawable(progressBar.getResources().getDrawable(R.drawable.shape_bg_progressbar));

                                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(72, frameLayout2), ViewExtensions.resolveDimen(4, frameLayout2));
                                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                    frameLayout2.addView(progressBar, layoutParams);
                                    // The overlay is added gone, so it draws nothing and takes no
                                    // space until it is made visible.
                                    ViewExtensions.setGone(frameLayout2);

                                    final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(72, frameLayout), ViewExtensions.resolveDimen(72, frameLayout));
                                    layoutParams2.topMargin = ViewExtensions.resolveDimen(8, frameLayout);
                                    frameLayout.addView(frameLayout2, layoutParams2);
                                }

                                //系统app不需要显示
                                if (!appItem.app.isSystem() && editMode && appItem.app.getPkg().length() > 0) {
                                    final Context context6 = frameLayout.getContext();
                                    {
                                        final AppCompatImageView imageView = new AppCompatImageView(context6, null);
                                        imageView.setImageResource(R.drawable.icon_app_local_delete);
                                        imageView.setOnClickListener(new AppDeleteClickListener(appItem));

                                        final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(20, frameLayout), ViewExtensions.resolveDimen(20, frameLayout));
                                        layoutParams2.gravity = Gravity.END;
                                        frameLayout.addView(imageView, layoutParams2);
                                    }
                                } else {
                                    // Cells that show no delete badge may show an update badge
                                    // instead; the latest update is read once at bind, so a later
                                    // update shows only after the page is bound again.
                                    final UpdateEntity entity = (UpdateEntity) UpgradeService.Companion.getInstance().getLatestUpdate().getValue();
                                    if (entity != null && entity.isHasUpdate()) {
                                        LocalAppService.Companion.getInstance();
                                        // The update badge appears only on the cell whose package
                                        // is local_app_sf_setting, and only when the entity
                                        // reports an update.
                                        if ("local_app_sf_setting".equals(appItem.app.getPkg())) {
                                            //显示app更新消息
                                            final Context context7 = frameLayout.getContext();
                                            final AppCompatTextView textView = new AppCompatTextView(context7, null);
                                            textView.setBackgroundResource(R.drawable.shape_notification_unread_bg);
                                            textView.setTextSize(0, ViewExtensions.resolveDimen(12, textView));
                                            textView.setTextColor(ViewExtensions.resolveColor(R.color.White01, textView));
                                            textView.setGravity(Gravity.CENTER);
                                            // The count is always 1, whatever the update holds.
                                            textView.setText("1");
                                            final FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(20, frameLayout), ViewExtensions.resolveDimen(20, frameLayout));
                                            layoutParams4.gravity = Gravity.END;
                                            frameLayout.addView(textView, layoutParams4);
                                        }
                                    }
                                }
                                // The icon frame is 80 units wide and wraps its height, a little
                                // wider than the 72-unit icon.
                                linearLayout.addView(frameLayout, new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(80, linearLayout), -2));
                            }
                            {
                                final Context context8 = linearLayout.getContext();
                                final DarkModeTextView view3 = new DarkModeTextView(context8, null);
                                view3.setForceColor(ViewExtensions.resolveColor(R.color.Gray06, view3));
                                view3.setTextColor(ViewExtensions.resolveColor(R.color.SF_Color02, view3));
                                view3.setTextSize(0, ViewExtensions.resolveDimen(16, view3));
                                view3.setMaxLines(1);
                                view3.setEllipsize(TextUtils.TruncateAt.END);
                                view3.setText(appItem.app.getName());
                                view3.setGravity(Gravity.CENTER);
                                // Only the right padding is changed; the other three sides keep
                                // their current values.
                                view3.setPadding(view3.getPaddingLeft(), view3.getPaddingTop(), ViewExtensions.resolveDimen(8, view3), view3.getPaddingBottom());
                                // The label is 136 units wide, wider than the 80-unit icon frame,
                                // and the column's CENTER_HORIZONTAL gravity centres it under the
                                // icon.
                                final LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(136, linearLayout), -2);
                                layoutParams5.topMargin = ViewExtensions.resolveDimen(8, linearLayout);
                                linearLayout.addView(view3, layoutParams5);
                            }
                            // Listeners receive the editMode value captured at bind time.
                            // A placeholder cell (empty package) takes no click.
                            if (appItem.app.getPkg().length() > 0) linearLayout.setOnClickListener(new AppItemClickListener(appItem, editMode, linearLayout));
                            // A long press is sent to the shared callback whatever the edit mode
                            // and even on placeholder cells.
                            linearLayout.setOnLongClickListener(new AppLongClickListener(callback));
                            // The cell wraps its content; its position is left entirely to the
                            // Flow added after the loop.
                            view.addView(linearLayout, new ViewGroup.LayoutParams(-2, -2));
                        }
                    }

                } else if(item instanceof AppListItem.FolderItem) {
                    //显示文件夹
                    final AppListItem.FolderItem folderItem = (AppListItem.FolderItem) item;
                    {
                        generateViewId = View.generateViewId();
                        {
                            final Context context = view.getContext();
                            final LinearLayout linearLayout = new LinearLayout(context);
                            linearLayout.setId(generateViewId);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                            final Context context2 = linearLayout.getContext();
                            {
                                final FrameLayout frameLayout = new FrameLayout(context2);
                                final Context context3 = frameLayout.getContext();
                                // The folder preview gets the folder's app list and a click
                                // handler tied to this cell's column.
                                final AppFolderView folderView = new AppFolderView(context3);
                                folderView.bind(folderItem.apps, new AppFolderItemClick(linearLayout));
                                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(72, frameLayout), ViewExtensions.resolveDimen(72, frameLayout));
                                layoutParams.topMargin = ViewExtensions.resolveDimen(8, frameLayout);
                                frameLayout.addView(folderView, layoutParams);
                                linearLayout.addView(frameLayout, new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(80, linearLayout), -2));
                            }
                            {
                                final Context context8 = linearLayout.getContext();
                                final DarkModeTextView view3 = new DarkModeTextView(context8, null);
                                view3.setForceColor(ViewExtensions.resolveColor(R.color.Gray06, view3));
                                view3.setTextColor(ViewExtensions.resolveColor(R.color.SF_Color02, view3));
                                view3.setTextSize(0, ViewExtensions.resolveDimen(16, view3));
                                view3.setMaxLines(1);
                                view3.setEllipsize(TextUtils.TruncateAt.END);
                                view3.setText(folderItem.name);
                                view3.setGravity(Gravity.CENTER);
                                view3.setPadding(view3.getPaddingLeft(), view3.getPaddingTop(), ViewExtensions.resolveDimen(8, view3), view3.getPaddingBottom());
                                final LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(136, linearLayout), -2);
                                layoutParams5.topMargin = ViewExtensions.resolveDimen(8, linearLayout);
                                linearLayout.addView(view3, layoutParams5);
                            }
                            // A folder click gets the edit mode from this bind, the shared
                            // callback and the folder's data.
                            linearLayout.setOnClickListener(new FolderAppClickListener(editMode, callback, folderItem));
                            linearLayout.setOnLongClickListener(new AppLongClickListener(callback));
                            view.addView(linearLayout, new ViewGroup.LayoutParams(-2, -2));
                        }
                    }
                } else {
                    // Any AppListItem other than AppItem or FolderItem stops the bind with an
                    // exception.
                    throw new NoWhenBranchMatchedException();
                }
                // Each cell's id is recorded after its branch, so ids matches the order of the
                // page list, placeholders last.
                ids.add(Integer.valueOf(generateViewId));
            }
            final ConstraintLayout cl = holder.container;
            {
                final Context context = cl.getContext();
                {
                    // A new Flow is made on every bind; the removeAllViews above removes the old
                    // one along with the old cells.
                    final Flow flow = new Flow(context);
                    flow.setReferencedIds(CollectionsKt.toIntArray(ids));
                    // Wraps after maxColumns cells, and WRAP_ALIGNED keeps the columns aligned
                    // from row to row.
                    flow.setMaxElementsWrap(maxColumns);
                    // CHAIN_SPREAD_INSIDE puts the first and last cell of a row against the edges
                    // and spreads the rest between them.
                    flow.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE);
                    flow.setVerticalGap(ViewExtensions.resolveDimen(50, flow));
                    flow.setWrapMode(Flow.WRAP_ALIGNED);
                    final ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(-1, -2);
                    // The grid starts 132 units from the top, with 37-unit side margins.
                    layoutParams4.topMargin = ViewExtensions.resolveDimen(132, cl);
                    layoutParams4.leftMargin = ViewExtensions.resolveDimen(37, cl);
                    layoutParams4.rightMargin = ViewExtensions.resolveDimen(37, cl);
                    // Fixes the Flow to the parent's start and top; without these constraints it
                    // would sit at the top-left corner.
                    layoutParams4.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams4.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    cl.addView(flow, layoutParams4);
                }
            }
        }
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        /**
         * The page root that onBindViewHolder clears and refills on each bind.
         */
        public final ConstraintLayout container;

        public AppViewHolder(ConstraintLayout constraintLayout) {
            super(constraintLayout);
            container = constraintLayout;
        }
    }

    /**
     * Static and mutable, so it is shared by all instances; both the placeholder count and the
     * Flow wrap read it at bind time, so a change affects only pages bound afterwards.
     */
    public static int maxColumns = 6;
}
