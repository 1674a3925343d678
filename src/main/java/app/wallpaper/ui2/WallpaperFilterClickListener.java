/*
 * Click handler for the category views of the wallpaper filter. Through the adapter's selectedView
 * it keeps at most one view that it marked selected, and it sets the clicked view's tag as the
 * filter's category.
 */
package app.wallpaper.ui2;

import android.view.View;

import com.drarotia.launcher.main.wallpaper.WallpaperFilterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperFilterClickListener implements View.OnClickListener {
    public final WallpaperFilterFragment.CategoryAdapter filterOwner;
    public final WallpaperFilterFragment fragment;

    public WallpaperFilterClickListener(WallpaperFilterFragment.CategoryAdapter categoryAdapter, WallpaperFilterFragment wallpaperFilterFragment) {
        this.filterOwner = categoryAdapter;
        this.fragment = wallpaperFilterFragment;
    }

    @Override
    public final void onClick(View view) {
        WallpaperFilterFragment.CategoryAdapter categoryAdapter = this.filterOwner;
        WallpaperFilterFragment wallpaperFilterFragment = this.fragment;
        Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(wallpaperFilterFragment, "this$1");
        // Clicking the view that is already selected does nothing, so the filter is not set again
        // to the same category.
        if (!view.isSelected()) {
            // May be null when nothing has been selected yet; the old selection is cleared before
            // the new view is recorded.
            View selectedView = categoryAdapter.selectedView;
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            view.setSelected(true);
            categoryAdapter.selectedView = view;
            // The tag has to be a String or null, since any other type makes this cast throw.
            wallpaperFilterFragment.filter.setCategory((String) view.getTag());
        }
    }
}
