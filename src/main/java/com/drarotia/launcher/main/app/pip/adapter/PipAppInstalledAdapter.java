/*
 * Renders each entry of rows as one RecyclerView item: a ConstraintLayout rebuilt on every bind
 * with one cell per app or folder, laid out by a ConstraintLayout Flow helper that wraps after
 * maxItemsPerRow cells. A short row is padded with blank app entries so its line keeps the full
 * number of cell slots. App cells send clicks to InstalledAppClickListener and folder cells to
 * PipAppFolderClickListener. The cell whose package is local_app_sf_setting gets a "1" badge while
 * UpgradeService's latest update reports one. Callers fill rows and notify the adapter, and the
 * adapter only reads it.
 */
package com.drarotia.launcher.main.app.pip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import folder.AppFolderView;

import app.ui2.ViewExtensions;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.app.AppListItem;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.service.local.LocalAppService;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;
import com.drarotia.launcher.service.update.UpgradeService;
import com.xuexiang.xupdate.entity.UpdateEntity;

import main.click.GuardClickListener;
import main.click.PipAppFolderClickListener;




import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import kotlin.NoWhenBranchMatchedException;

public final class PipAppInstalledAdapter extends RecyclerView.Adapter
{
    /**
     * Static and mutable, so a change affects every instance of this adapter, both the padding
     * count and the Flow wrap count read on the next bind.
     */
    public static int maxItemsPerRow = 6;
    /**
     * One list per RecyclerView item, not per app; a list longer than maxItemsPerRow still binds
     * into one item, and Flow wraps its cells onto further lines.
     */
    public final ArrayList<List<AppListItem>> rows = new ArrayList<>();

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns AppViewHolder.
        final AppViewHolder holder = (AppViewHolder) viewHolder;
        // getOrNull returns null for a position outside rows, which leaves the container empty
        // after the clear below instead of throwing.
        List<AppListItem> list = (List<AppListItem>) CollectionsKt.getOrNull(this.rows, position);
        holder.container.setOnClickListener(new GuardClickListener());
        // Holders are reused, so the previous bind's cells and Flow must be removed first;
        // otherwise cells would pile up and an old Flow would keep referencing stale ids.
        holder.container.removeAllViews();
        if (list != null) {
            // pad the row with empty entries up to the row size
            final int missing = maxItemsPerRow - list.size();
            // Example: a row of 4 gives missing = 6 - 4 = 2, so the range 2 downTo 1 adds two
            // blank AppItem entries and the bound list has 6 cells.
            final IntProgression range = RangesKt.downTo(missing < 1 ? 1 : missing, 1);
            ArrayList<AppListItem> placeholders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            final IntIterator rangeIterator = range.iterator();
            while (rangeIterator.hasNext()) {
                rangeIterator.nextInt();
                final LocalAppInfo emptyInfo = new LocalAppInfo();
                placeholders.add(new AppListItem.AppItem(emptyInfo));
            }
            if (placeholders.isEmpty()) {
                placeholders = null;
            }
            if (placeholders != null) {
                // Padding goes into a copy, so the list held in rows is unchanged and repeated
                // binds do not keep growing it.
                final ArrayList merged = new ArrayList<>(list);
                list = merged;
                merged.addAll(placeholders);
            }
            // Collects each cell's generated id in bind order; Flow places cells by these ids, so
            // this order is the on-screen order.
            final ArrayList<Integer> viewIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (final AppListItem item : list) {
                final ConstraintLayout container = holder.container;
                final int viewId;
                // Both branches build the same cell shape: a vertical LinearLayout holding a
                // FrameLayout for the icon, with a single-line name text below it.
                if (item instanceof AppListItem.AppItem) {
                    final AppListItem.AppItem appItem = (AppListItem.AppItem) item;
                    // Each cell needs its own fresh id because Flow finds the views it arranges by
                    // id inside the container.
                    viewId = View.generateViewId();
                    final LinearLayout linearLayout = new LinearLayout(container.getContext());
                    linearLayout.setId(viewId);
                    // Orientation 1 is LinearLayout.VERTICAL and gravity 1 is
                    // Gravity.CENTER_HORIZONTAL, so the icon frame and name stack vertically and
                    // are centred horizontally.
                    linearLayout.setOrientation(1);
                    linearLayout.setGravity(1);
                    final FrameLayout frameLayout = new FrameLayout(linearLayout.getContext());
                    final AppCompatImageView appCompatImageView = new AppCompatImageView(frameLayout.getContext(), null);
                    appCompatImageView.setImageDrawable(appItem.app.getIcon());
                    appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    final FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(72, frameLayout), ViewExtensions.resolveDimen(72, frameLayout));
                    iconParams.topMargin = ViewExtensions.resolveDimen(8, frameLayout);
                    frameLayout.addView(appCompatImageView, iconParams);
                    // A null update value, or one without an update, skips the badge entirely.
                    final UpdateEntity updateEntity = (UpdateEntity) UpgradeService.Companion.getInstance().getLatestUpdate().getValue();
                    if (updateEntity != null && updateEntity.isHasUpdate()) {
                        LocalAppService.Companion.getInstance();
                        // Only the entry whose package string equals local_app_sf_setting gets the
                        // badge, so the indicator appears on that one cell.
                        if ("local_app_sf_setting".equals(appItem.app.getPkg())) {
                            final AppCompatTextView appCompatTextView = new AppCompatTextView(frameLayout.getContext(), null);
                            appCompatTextView.setBackgroundResource(R.drawable.shape_notification_unread_bg);
                            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from resolveDimen
                            // is applied as raw pixels.
                            appCompatTextView.setTextSize(0, ViewExtensions.resolveDimen(12, appCompatTextView));
                            appCompatTextView.setTextColor(ViewExtensions.resolveColor(R.color.White01, appCompatTextView));
                            // 17 is Gravity.CENTER, centring the fixed "1" inside the badge.
                            appCompatTextView.setGravity(17);
                            appCompatTextView.setText("1");
                            final FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(20, frameLayout), ViewExtensions.resolveDimen(20, frameLayout));
                            // 8388613 is Gravity.END; with no vertical bits, FrameLayout keeps the
                            // badge at the top, so it sits at the top end corner of the icon
                            // frame.
                            badgeParams.gravity = 8388613;
                            frameLayout.addView(appCompatTextView, badgeParams);
                        }
                    }
                    linearLayout.addView(frameLayout, new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(80, linearLayout), -2));
                    final Context context = linearLayout.getContext();
                    final DarkModeTextView darkModeTextView = new DarkModeTextView(context, null);
                    darkModeTextView.setForceColor(ViewExtensions.resolveColor(R.color.Gray06, darkModeTextView));
                    darkModeTextView.setTextColor(ViewExtensions.resolveColor(R.color.SF_Color02, darkModeTextView));
                    darkModeTextView.setTextSize(0, ViewExtensions.resolveDimen(16, darkModeTextView));
                    darkModeTextView.setMaxLines(1);
                    darkModeTextView.setEllipsize(TextUtils.TruncateAt.END);
                    darkModeTextView.setText(appItem.app.getName());
                    darkModeTextView.setGravity(17);
                    // Only the right padding is set, to resolveDimen(8); the other three sides
                    // keep their current padding.
                    darkModeTextView.setPadding(darkModeTextView.getPaddingLeft(), darkModeTextView.getPaddingTop(), ViewExtensions.resolveDimen(8, darkModeTextView), darkModeTextView.getPaddingBottom());
                    final LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(92, linearLayout), -2);
                    nameParams.topMargin = ViewExtensions.resolveDimen(8, linearLayout);
                    linearLayout.addView(darkModeTextView, nameParams);
                    // A placeholder cell (empty package) takes no click.
                    if (appItem.app.getPkg().length() > 0) linearLayout.setOnClickListener(new InstalledAppClickListener(appItem));
                    container.addView(linearLayout, new ViewGroup.LayoutParams(-2, -2));
                }
                else {
                    // Any AppListItem other than AppItem or FolderItem throws
                    // NoWhenBranchMatchedException, so a new item type would crash binding until
                    // it is handled here.
                    if (!(item instanceof AppListItem.FolderItem)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    final AppListItem.FolderItem folderItem = (AppListItem.FolderItem) item;
                    viewId = View.generateViewId();
                    final LinearLayout linearLayout = new LinearLayout(container.getContext());
                    linearLayout.setId(viewId);
                    linearLayout.setOrientation(1);
                    linearLayout.setGravity(1);
                    final FrameLayout frameLayout = new FrameLayout(linearLayout.getContext());
                    final AppFolderView appFolderView = new AppFolderView(frameLayout.getContext());
                    // The folder view gets folderItem.apps and a PipAppInstalledFolderClick that
                    // holds this cell's LinearLayout.
                    appFolderView.bind(folderItem.apps, new PipAppInstalledFolderClick(linearLayout));
                    final FrameLayout.LayoutParams folderParams = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(72, frameLayout), ViewExtensions.resolveDimen(72, frameLayout));
                    folderParams.topMargin = ViewExtensions.resolveDimen(8, frameLayout);
                    frameLayout.addView(appFolderView, folderParams);
                    linearLayout.addView(frameLayout, new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(80, linearLayout), -2));
                    final Context context = linearLayout.getContext();
                    final DarkModeTextView darkModeTextView = new DarkModeTextView(context, null);
                    darkModeTextView.setForceColor(ViewExtensions.resolveColor(R.color.Gray06, darkModeTextView));
                    darkModeTextView.setTextColor(ViewExtensions.resolveColor(R.color.SF_Color02, darkModeTextView));
                    darkModeTextView.setTextSize(0, ViewExtensions.resolveDimen(16, darkModeTextView));
                    darkModeTextView.setMaxLines(1);
                    darkModeTextView.setEllipsize(TextUtils.TruncateAt.END);
                    darkModeTextView.setText(folderItem.name);
                    darkModeTextView.setGravity(17);
                    darkModeTextView.setPadding(darkModeTextView.getPaddingLeft(), darkModeTextView.getPaddingTop(), ViewExtensions.resolveDimen(8, darkModeTextView), darkModeTextView.getPaddingBottom());
                    final LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(92, linearLayout), -2);
                    nameParams.topMargin = ViewExtensions.resolveDimen(8, linearLayout);
                    linearLayout.addView(darkModeTextView, nameParams);
                    // Folder cells always take a click, unlike app cells, since padding entries
                    // are only ever AppItem.
                    linearLayout.setOnClickListener(new PipAppFolderClickListener(folderItem));
                    container.addView(linearLayout, new ViewGroup.LayoutParams(-2, -2));
                }
                // Both branches assign viewId before this point, so viewIds holds exactly one id
                // per bound entry, padding included.
                viewIds.add(Integer.valueOf(viewId));
            }
            final ConstraintLayout container = holder.container;
            // A new Flow is needed on each bind because removeAllViews discarded the previous one.
            final Flow flow = new Flow(container.getContext());
            flow.setReferencedIds(CollectionsKt.toIntArray(viewIds));
            // The wrap count equals maxItemsPerRow, so a padded row of 6 fills exactly one line.
            // Horizontal style 1 is Flow.CHAIN_SPREAD_INSIDE, and wrap mode 2 is
            // Flow.WRAP_ALIGNED, which lines cells up in columns across wrapped lines.
            flow.setMaxElementsWrap(maxItemsPerRow);
            flow.setHorizontalStyle(1);
            flow.setVerticalGap(ViewExtensions.resolveDimen(50, flow));
            flow.setWrapMode(2);
            // The Flow spans the container width (-1 is MATCH_PARENT) minus resolveDimen(37) on
            // each side, is anchored to the parent's start and top, and is pushed down by a
            // resolveDimen(88) top margin.
            final ConstraintLayout.LayoutParams flowParams = new ConstraintLayout.LayoutParams(-1, -2);
            flowParams.topMargin = ViewExtensions.resolveDimen(88, container);
            flowParams.leftMargin = ViewExtensions.resolveDimen(37, container);
            flowParams.rightMargin = ViewExtensions.resolveDimen(37, container);
            flowParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            flowParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            container.addView(flow, flowParams);
        }
    }

    @Override
    public final int getItemCount() {
        // Counts lists, not apps.
        return this.rows.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Each item root is a bare ConstraintLayout filling its parent (-1 by -1) and built
        // without XML; onBindViewHolder creates all of its content.
        final ConstraintLayout constraintLayout = new ConstraintLayout(parent.getContext());
        constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new AppViewHolder(constraintLayout);
    }

    /**
     * Caches only the container, because every bind rebuilds its child views.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder
    {
        public final ConstraintLayout container;

        public AppViewHolder(final ConstraintLayout container) {
            super(container);
            this.container = container;
        }
    }
}
