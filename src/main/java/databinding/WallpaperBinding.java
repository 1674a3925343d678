/*
 * Holds the views of the wallpaper fragment layout: a LinearLayout root and ten required children.
 * The children include a SwitchCompat, a ViewPager2 and the app's CommonToolBar, along with text,
 * image and container views. inflate creates the tree from the layout resource and hands it to
 * bind, which also serves trees inflated elsewhere. bind looks up the ten children in alphabetical
 * order of id name and creates the object only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, so every public field of a returned instance
 * is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_wallpaper.xml (the form view binding generates: one field per view with an id). */
public final class WallpaperBinding implements ViewBinding {

    /**
     * Private so the root is reached only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout imageLoopWrap;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchImageLoop;

    @NonNull
    public final android.widget.TextView tabWallpaperCenter;

    @NonNull
    public final android.widget.TextView tabWallpaperMine;

    @NonNull
    public final android.widget.ImageView textImageLoop;

    @NonNull
    public final android.widget.TextView textLoopWallpaperTip;

    @NonNull
    public final android.widget.ImageView tipImageLoop;

    @NonNull
    public final com.drarotia.launcher.main.widgets.CommonToolBar toolbar;

    @NonNull
    public final android.widget.FrameLayout wallpaperFilterWrap;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 wallpaperViewPager;

    /**
     * Stores the views as passed with no null or type checks; bind does that work before calling
     * this.
     */
    public WallpaperBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout imageLoopWrap, @NonNull androidx.appcompat.widget.SwitchCompat switchImageLoop, @NonNull android.widget.TextView tabWallpaperCenter, @NonNull android.widget.TextView tabWallpaperMine, @NonNull android.widget.ImageView textImageLoop, @NonNull android.widget.TextView textLoopWallpaperTip, @NonNull android.widget.ImageView tipImageLoop, @NonNull com.drarotia.launcher.main.widgets.CommonToolBar toolbar, @NonNull android.widget.FrameLayout wallpaperFilterWrap, @NonNull androidx.viewpager2.widget.ViewPager2 wallpaperViewPager) {
        this.rootView = rootView;
        this.imageLoopWrap = imageLoopWrap;
        this.switchImageLoop = switchImageLoop;
        this.tabWallpaperCenter = tabWallpaperCenter;
        this.tabWallpaperMine = tabWallpaperMine;
        this.textImageLoop = textImageLoop;
        this.textLoopWallpaperTip = textLoopWallpaperTip;
        this.tipImageLoop = tipImageLoop;
        this.toolbar = toolbar;
        this.wallpaperFilterWrap = wallpaperFilterWrap;
        this.wallpaperViewPager = wallpaperViewPager;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so the parent only shapes the root's layout params; attaching is
        // done below and only on request.
        View root = inflater.inflate(R.layout.layout_fragment_wallpaper, parent, false);
        // A true attachToParent dereferences parent, so a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps out of this labeled block with id still set to that lookup's id;
        // for a tree missing tab_wallpaper_mine and toolbar, tab_wallpaper_mine is reported
        // because it is checked first.
        missingId: {
            id = R.id.image_loop_wrap;
            android.widget.LinearLayout imageLoopWrap = ViewBindings.findChildViewById(rootView, id);
            if (imageLoopWrap == null) {
                break missingId;
            }
            id = R.id.switch_image_loop;
            androidx.appcompat.widget.SwitchCompat switchImageLoop = ViewBindings.findChildViewById(rootView, id);
            if (switchImageLoop == null) {
                break missingId;
            }
            id = R.id.tab_wallpaper_center;
            android.widget.TextView tabWallpaperCenter = ViewBindings.findChildViewById(rootView, id);
            if (tabWallpaperCenter == null) {
                break missingId;
            }
            id = R.id.tab_wallpaper_mine;
            android.widget.TextView tabWallpaperMine = ViewBindings.findChildViewById(rootView, id);
            if (tabWallpaperMine == null) {
                break missingId;
            }
            // The lookup result is cast to the declared type, so a view with this id that is not
            // an ImageView fails with ClassCastException rather than the missing-view error.
            id = R.id.text_image_loop;
            android.widget.ImageView textImageLoop = ViewBindings.findChildViewById(rootView, id);
            if (textImageLoop == null) {
                break missingId;
            }
            id = R.id.text_loop_wallpaper_tip;
            android.widget.TextView textLoopWallpaperTip = ViewBindings.findChildViewById(rootView, id);
            if (textLoopWallpaperTip == null) {
                break missingId;
            }
            id = R.id.tip_image_loop;
            android.widget.ImageView tipImageLoop = ViewBindings.findChildViewById(rootView, id);
            if (tipImageLoop == null) {
                break missingId;
            }
            // The lookup searches only within rootView, so an id of the same name used in another
            // layout's tree does not affect this one.
            id = R.id.toolbar;
            com.drarotia.launcher.main.widgets.CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.wallpaper_filter_wrap;
            android.widget.FrameLayout wallpaperFilterWrap = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperFilterWrap == null) {
                break missingId;
            }
            // This is the last child checked; reaching the constructor means all ten were found.
            id = R.id.wallpaper_view_pager;
            androidx.viewpager2.widget.ViewPager2 wallpaperViewPager = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperViewPager == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException when it is not a LinearLayout, even after
            // every child lookup succeeded.
            return new WallpaperBinding((android.widget.LinearLayout) rootView, imageLoopWrap, switchImageLoop, tabWallpaperCenter, tabWallpaperMine, textImageLoop, textLoopWallpaperTip, tipImageLoop, toolbar, wallpaperFilterWrap, wallpaperViewPager);
        }
        // The message uses the resource name of the first id that failed, built by getResourceName
        // from the numeric id.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
