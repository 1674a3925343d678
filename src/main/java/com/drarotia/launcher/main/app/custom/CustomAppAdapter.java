/*
 * Lays out the custom app grid: each adapter position holds one group of app or folder items, and
 * each bind turns that group into cells inside a ConstraintLayout. onCreateViewHolder only makes
 * an empty full-size container. onBindViewHolder clears it, pads the group with placeholder app
 * cells, and has AppViewHolder.addAppListItem build one view per item and return its generated ID.
 * It then adds a Flow helper that references those IDs and wraps them at maxColumns per line.
 * itemGroups and maxColumns are shared state read at bind time, so changes to them show up on the
 * next bind.
 */
package com.drarotia.launcher.main.app.custom;

import folder.AppFolderView;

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

import app.ui.clicks.CustomAppClickListener;
import app.ui.clicks.GuardedClickListener;
import app.ui.clicks.LocalAppFolderClickListener;
import app.ui2.ViewExtensions;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.app.AppListItem;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.service.local.LocalAppService;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;
import com.drarotia.launcher.service.update.UpgradeService;
import com.xuexiang.xupdate.entity.UpdateEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import kotlin.NoWhenBranchMatchedException;


/**
 * 自定义应用适配器
 */
public final class CustomAppAdapter extends RecyclerView.Adapter<CustomAppAdapter.AppViewHolder> {

    /**
     * One entry per adapter position, and each inner list becomes one block of cells. Binding
     * never changes these lists, because padding is done on a copy, so the same group can be bound
     * again and again.
     */
    public final ArrayList<List<AppListItem>> itemGroups = new ArrayList<>();

    /** 最大列数 */
    public static int maxColumns = 6;

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Cells are built per bind and not here, because their number depends on the group at the
        // bound position.
        ConstraintLayout container = new ConstraintLayout(parent.getContext());
        // MATCH_PARENT in both directions makes each row's container fill the space the
        // RecyclerView gives it.
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new AppViewHolder(container);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull returns null for a position outside itemGroups instead of throwing, and the
        // container is then left empty.
        List<AppListItem> itemGroup = (List) CollectionsKt.getOrNull(itemGroups, position);
        holder.container.setOnClickListener(new GuardedClickListener());
        // Holders are recycled, so the previous position's cells and Flow must be removed first;
        // otherwise views from earlier binds would pile up in the container.
        holder.container.removeAllViews();
        if (itemGroup != null) {
            // 不到最大列的直接补全到最大列数
            int totalItemCount = itemGroup.size();
            // Worked example: with maxColumns 6 and 4 items, remainCount is 2, so two placeholders
            // are added and the line has 6 cells. A zero or negative remainder is clamped up to 1.
            int remainCount = maxColumns - totalItemCount;
            int emptyCellCount = remainCount < 1 ? 1 : remainCount;
            // downTo only sets how many times the loop runs; nextInt's values are thrown away.
            IntProgression emptyRange = RangesKt.downTo(emptyCellCount, 1);
            ArrayList<AppListItem.AppItem> emptyItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emptyRange, 10));
            IntIterator iterator = emptyRange.iterator();
            while (iterator.hasNext()) {
                iterator.nextInt();
                // Each placeholder wraps a fresh default LocalAppInfo, so it goes through the same
                // view-building path as a real app.
                LocalAppInfo localAppInfo = new LocalAppInfo();
                AppListItem.AppItem item = new AppListItem.AppItem(localAppInfo);
                emptyItems.add(item);
            }
            emptyItems = emptyItems.isEmpty() ? null : emptyItems;
            if (emptyItems != null) {
                // Padding goes onto a copy so the list stored in itemGroups keeps its size.
                // Appending in place would add more placeholders on every rebind of the same
                // position.
                ArrayList fillItem = new ArrayList<>(itemGroup);
                itemGroup = fillItem;
                fillItem.addAll(emptyItems);
            }
            int idSize = CollectionsKt.collectionSizeOrDefault(itemGroup, 10);
            ArrayList ids = new ArrayList(idSize);
            // Each call adds the cell view to the container and returns its generated ID. IDs are
            // collected in item order, which is the order the Flow lays the cells out.
            for (AppListItem item : itemGroup) {
                ids.add(AppViewHolder.addAppListItem(holder, item));
            }
            ConstraintLayout container = holder.container;
            Context context = container.getContext();
            Flow flow = new Flow(context);
            // The Flow places only the views whose IDs it references, so every cell must already
            // be a child of the container, which the loop above ensures.
            flow.setReferencedIds(CollectionsKt.toIntArray(ids));
            flow.setMaxElementsWrap(maxColumns);
            // By ConstraintLayout's constants, horizontal style 1 is chain spread-inside and wrap
            // mode 2 is aligned wrapping, so cells line up in columns across the wrapped lines.
            flow.setHorizontalStyle(1);
            flow.setVerticalGap(ViewExtensions.resolveDimen(50, flow));
            flow.setWrapMode(2);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the Flow spans the container width
            // between the side margins and grows in height with the number of wrapped lines.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, -2);
            params.topMargin = ViewExtensions.resolveDimen(132, container);
            params.leftMargin = ViewExtensions.resolveDimen(37, container);
            params.rightMargin = ViewExtensions.resolveDimen(37, container);
            // Anchoring start and top to the parent gives the Flow a fixed origin, and the margins
            // above are offsets from it.
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            container.addView(flow, params);
        }
    }

    @Override
    public int getItemCount() {
        // One RecyclerView row per group, so this counts groups, not apps.
        return this.itemGroups.size();
    }

    /**
     * Keeps only the ConstraintLayout that onBindViewHolder clears and refills on each bind.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;

        public AppViewHolder(ConstraintLayout container) {
            super(container);
            this.container = container;
        }

        /**
         * 添加应用或文件夹视图，返回生成的视图ID
         */
        public static int addAppListItem(AppViewHolder holder, AppListItem item) {
            // Both branches build the same shape: a vertical LinearLayout with a generated ID,
            // holding a frame with a square icon view and a one-line name below it. Only the icon
            // content and the click handler differ.
            int id;
            if (item instanceof AppListItem.AppItem) {
                AppListItem.AppItem appItem = (AppListItem.AppItem) item;
                // generateViewId gives an ID that does not clash with other generated IDs, which
                // the Flow needs to tell the cells apart. This ID is also the method's return
                // value.
                id = View.generateViewId();
                Context context = holder.container.getContext();
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setId(id);
                // Orientation 1 is VERTICAL and gravity 1 is CENTER_HORIZONTAL, which stacks the
                // icon above the name with both centered.
                linearLayout.setOrientation(1);
                linearLayout.setGravity(1);
                Context context2 = linearLayout.getContext();
                FrameLayout fl = new FrameLayout(context2);
                Context context3 = fl.getContext();
                AppCompatImageView icon = new AppCompatImageView(context3, null);
                icon.setImageDrawable(appItem.app.getIcon());
                icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(72, fl), ViewExtensions.resolveDimen(72, fl));
                iconParams.topMargin = ViewExtensions.resolveDimen(8, fl);
                fl.addView(icon, iconParams);
                UpgradeService upgradeService = UpgradeService.Companion.getInstance();
                // The update state is read once, at bind time, via getValue. A later change shows
                // or hides the badge only after this cell is bound again.
                UpdateEntity it = (UpdateEntity) upgradeService.getLatestUpdate().getValue();
                if (it != null && it.isHasUpdate()) {
                    LocalAppService localAppService = LocalAppService.Companion.getInstance();
                    // 有新版本时在设置入口上显示角标
                    if (Intrinsics.areEqual("local_app_sf_setting", appItem.app.getPkg())) {
                        Context context4 = fl.getContext();
                        AppCompatTextView count = new AppCompatTextView(context4, null);
                        count.setBackgroundResource(R.drawable.shape_notification_unread_bg);
                        // Unit 0 is COMPLEX_UNIT_PX, so the resolved value is used as raw pixels.
                        count.setTextSize(0, ViewExtensions.resolveDimen(12, count));
                        count.setTextColor(ViewExtensions.resolveColor(R.color.White01, count));
                        count.setGravity(17);
                        // The count is fixed at 1, whatever the update entity contains.
                        count.setText("1");
                        FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(20, fl), ViewExtensions.resolveDimen(20, fl));
                        // 8388613 is Gravity.END, which places the badge at the frame's top
                        // trailing corner, over the icon.
                        countParams.gravity = 8388613;
                        fl.addView(count, countParams);
                    }
                }
                // The frame width resolves from 80 and the name width from 136, so the label can
                // be wider than the icon block above it.
                LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(80, linearLayout), -2);
                linearLayout.addView(fl, frameParams);
                Context context5 = linearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "context");
                DarkModeTextView name = new DarkModeTextView(context5, null);
                name.setForceColor(ViewExtensions.resolveColor(R.color.Gray06, name));
                name.setTextColor(ViewExtensions.resolveColor(R.color.SF_Color02, name));
                name.setTextSize(0, ViewExtensions.resolveDimen(16, name));
                // A single line with an end ellipsis keeps every cell the same height, so the
                // aligned rows stay even.
                name.setMaxLines(1);
                name.setEllipsize(TextUtils.TruncateAt.END);
                name.setText(appItem.app.getName());
                name.setGravity(17);
                // Only the end padding is replaced; the other three sides keep their current
                // values.
                name.setPadding(name.getPaddingLeft(), name.getPaddingTop(), ViewExtensions.resolveDimen(8, name), name.getPaddingBottom());
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(136, linearLayout), -2);
                nameParams.topMargin = ViewExtensions.resolveDimen(8, linearLayout);
                linearLayout.addView(name, nameParams);
                // A placeholder cell (empty package) takes no click.
                if (appItem.app.getPkg().length() > 0) linearLayout.setOnClickListener(new CustomAppClickListener(appItem));
                // Plain WRAP_CONTENT params are enough, because the Flow supplies the constraints
                // that place the cell.
                ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(-2, -2);
                holder.container.addView(linearLayout, itemParams);
            } else if (item instanceof AppListItem.FolderItem) {
                AppListItem.FolderItem folderItem = (AppListItem.FolderItem) item;
                // Folder cells copy the app cell layout, so both kinds line up in the same grid.
                id = View.generateViewId();
                Context context6 = holder.container.getContext();
                LinearLayout linearLayout2 = new LinearLayout(context6);
                linearLayout2.setId(id);
                linearLayout2.setOrientation(1);
                linearLayout2.setGravity(1);
                Context context7 = linearLayout2.getContext();
                FrameLayout fl2 = new FrameLayout(context7);
                Context context8 = fl2.getContext();
                Intrinsics.checkNotNullExpressionValue(context8, "context");
                AppFolderView view = new AppFolderView(context8);
                // The folder's apps go to AppFolderView along with a handler built around this
                // cell's outer layout.
                view.bind(folderItem.apps, new AppFolderItemClick(linearLayout2));
                FrameLayout.LayoutParams folderParams = new FrameLayout.LayoutParams(ViewExtensions.resolveDimen(72, fl2), ViewExtensions.resolveDimen(72, fl2));
                folderParams.topMargin = ViewExtensions.resolveDimen(8, fl2);
                fl2.addView(view, folderParams);
                LinearLayout.LayoutParams frameParams2 = new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(80, linearLayout2), -2);
                linearLayout2.addView(fl2, frameParams2);
                Context context9 = linearLayout2.getContext();
                Intrinsics.checkNotNullExpressionValue(context9, "context");
                DarkModeTextView name2 = new DarkModeTextView(context9, null);
                name2.setForceColor(ViewExtensions.resolveColor(R.color.Gray06, name2));
                name2.setTextColor(ViewExtensions.resolveColor(R.color.SF_Color02, name2));
                name2.setTextSize(0, ViewExtensions.resolveDimen(16, name2));
                name2.setMaxLines(1);
                name2.setEllipsize(TextUtils.TruncateAt.END);
                name2.setText(folderItem.name);
                name2.setGravity(17);
                name2.setPadding(name2.getPaddingLeft(), name2.getPaddingTop(), ViewExtensions.resolveDimen(8, name2), name2.getPaddingBottom());
                LinearLayout.LayoutParams nameParams2 = new LinearLayout.LayoutParams(ViewExtensions.resolveDimen(136, linearLayout2), -2);
                nameParams2.topMargin = ViewExtensions.resolveDimen(8, linearLayout2);
                linearLayout2.addView(name2, nameParams2);
                // The whole cell, name included, takes the folder click. Unlike app cells, this
                // listener is set without any condition.
                linearLayout2.setOnClickListener(new LocalAppFolderClickListener(folderItem));
                ViewGroup.LayoutParams itemParams2 = new ViewGroup.LayoutParams(-2, -2);
                holder.container.addView(linearLayout2, itemParams2);
            } else {
                // Any other AppListItem subtype throws, so no cell is left without an ID for the
                // Flow.
                throw new NoWhenBranchMatchedException();
            }
            // onBindViewHolder feeds this ID into the Flow's referenced IDs.
            return id;
        }
    }
}
