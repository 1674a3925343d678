/*
 * Shows a folder's apps in a dialog. initViews binds the root layout, reads the app list and title
 * from the fragment arguments, and fills a LocalAppFolderAdapter grid spaced by
 * FolderItemDecoration. Tapping the title layout goes back through the host activity, and every
 * grid cell gets an AppItemClickListener for its entry. Entries with no icon and an empty name are
 * hidden but keep their slot.
 */
package com.drarotia.launcher.main.app.system;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AppFolderItemBinding;
import app.ui.binding.ContentTitleBinding;

import app.launcher.click.AppItemClickListener;

import app.ui2.ImageLoader;
import app.ui2.ViewExtensions;

import com.drarotia.launcher.base.page.BaseDialogFragment;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.local.LocalAppService;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;

import util.ClickGuard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class LocalAppFolderFragment extends BaseDialogFragment
{
    /**
     * Assigned at the start of initViews and null before that.
     */
    public ContentTitleBinding binding;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_fragment_app_folder;
    }

    @Override
    public final void initViews() {
        (this.binding = ContentTitleBinding.bind(this.getRootView())).getLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                final ComponentActivity activity = LocalAppFolderFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        final ContentTitleBinding binding = this.binding;
        final RecyclerView contentList = binding.contentList;
        final Bundle arguments = this.getArguments();
        Serializable s;
        // With no arguments, the list stays null and the title falls back to empty text below.
        if (arguments != null) {
            s = arguments.getSerializable("key_local_app");
        }
        else {
            s = null;
        }
        List list = null;
        // key_local_app is used only when it is a List; any other type, or no value, leaves the
        // adapter empty. The adapter reads each element as LocalAppInfo, so the list must hold
        // only LocalAppInfo.
        if (s instanceof List) {
            list = (List)s;
        }
        final Bundle arguments2 = this.getArguments();
        String string;
        if (arguments2 != null) {
            string = arguments2.getString("key_local_app_title");
        }
        else {
            string = null;
        }
        final ContentTitleBinding binding2 = this.binding;
        final TextView titleText = binding2.titleText;
        String s2;
        // A missing title shows as empty text rather than passing null to setText.
        if (string == null) {
            s2 = "";
        }
        else {
            s2 = string;
        }
        titleText.setText(s2);
        final LocalAppFolderAdapter adapter = new LocalAppFolderAdapter();
        contentList.setAdapter(adapter);
        // Both horizontal paddings use resolveDimen(30), while top and bottom keep their current
        // values; FolderItemDecoration adds per-cell spacing on top of this.
        final int y = ViewExtensions.resolveDimen(30, contentList);
        final int y2 = ViewExtensions.resolveDimen(30, contentList);
        final int paddingTop = contentList.getPaddingTop();
        contentList.setPadding(y, paddingTop, y2, contentList.getPaddingBottom());
        contentList.addItemDecoration(new FolderItemDecoration(contentList));
        if (list != null) {
            // Clearing before addAll makes apps mirror the argument list, and notifyDataSetChanged
            // then rebinds every cell.
            adapter.apps.clear();
            adapter.apps.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    public static final class LocalAppFolderAdapter extends RecyclerView.Adapter
    {
        /**
         * Filled only by initViews; onBindViewHolder indexes it directly by adapter position.
         */
        public final ArrayList<LocalAppInfo> apps = new ArrayList<>();

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
            return new LocalAppViewHolder(AppFolderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
            final LocalAppViewHolder localAppViewHolder = (LocalAppViewHolder) viewHolder;
            final LocalAppInfo localAppInfo = this.apps.get(n);
            final AppFolderItemBinding binding = localAppViewHolder.binding;
            // An entry with no icon and an empty name is blank padding and is hidden. Both
            // branches set visibility because holders are recycled, so a holder hidden for a blank
            // entry would otherwise stay hidden when reused for a real app. getName must be
            // non-null here.
            if (localAppInfo.getIcon() == null && localAppInfo.getName().length() == 0) {
                final LinearLayout layout = binding.getLayout();
                ViewExtensions.setInvisible(layout);
            }
            else {
                final LinearLayout layout = binding.getLayout();
                ViewExtensions.setVisible(layout);
            }
            binding.getLayout().setOnClickListener(new AppItemClickListener(localAppInfo));
            final AppCompatImageView appCompatImageView = binding.iconView;
            Drawable icon = localAppInfo.getIcon();
            // With no icon of its own, an entry takes the icon of the installed app with the same
            // package from LocalAppService.findByPkg; if none is found, ImageLoader receives null.
            if (icon == null) {
                final LocalAppInfo installed = LocalAppService.Companion.getInstance().findByPkg(localAppInfo.getPkg());
                if (installed != null) {
                    icon = installed.getIcon();
                }
                else {
                    icon = null;
                }
            }
            ImageLoader.loadDrawableRounded(appCompatImageView, icon, 0, 6);
            binding.nameText.setText(localAppInfo.getName());
        }

        @Override
        public final int getItemCount() {
            return this.apps.size();
        }
    }

    public static final class LocalAppViewHolder extends RecyclerView.ViewHolder
    {
        public final AppFolderItemBinding binding;

        public LocalAppViewHolder(final AppFolderItemBinding binding) {
            // The binding's root layout is the item view.
            super(binding.getLayout());
            this.binding = binding;
        }
    }
}
