/*
 * All three forms go through the private constructor, which stores every field. Each public path
 * passes null for the views its layout lacks, so a caller must know which form it holds before
 * reading a field. Only the file-manager page is looked up here, by bind. The row and PiP forms
 * are built from views the caller has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.CommonToolBar;

/**
 * One holder for three layouts, each filling its own fields (the others stay null):
 * the file-manager page (layout_page_file_manager_list: toolbar, content, empty, process, via bind),
 * a file-manager row (layout_list_item_file_manager: delete, icon, overlay = the play badge, title),
 * and the PiP app page (layout_fragment_app_pip_container: toolbar, tabDownload, tabInstalled, viewPager).
 */
public final class FileItemBinding implements ViewBinding {

    @NonNull
    public final View root;
    /**
     * Set for the page and the PiP forms, null for a row.
     */
    public final CommonToolBar toolbar;
    /**
     * content, empty and process are set only by bind; both public constructors leave them null.
     */
    public final AutofitGridRecyclerView content;
    public final TextView empty;
    public final ProgressBar process;
    /**
     * delete, icon, overlay and title are set only by the row constructor.
     */
    public final View delete;
    public final View icon;
    public final View overlay;
    public final View title;
    /**
     * tabDownload, tabInstalled and viewPager are set only by the PiP constructor.
     */
    public final View tabDownload;
    public final View tabInstalled;
    public final View viewPager;

    private FileItemBinding(@NonNull View root, CommonToolBar toolbar, AutofitGridRecyclerView content, TextView empty, ProgressBar process,
                            View delete, View icon, View overlay, View title, View tabDownload, View tabInstalled, View viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
        this.empty = empty;
        this.process = process;
        this.delete = delete;
        this.icon = icon;
        this.overlay = overlay;
        this.title = title;
        this.tabDownload = tabDownload;
        this.tabInstalled = tabInstalled;
        this.viewPager = viewPager;
    }

    /** A file-manager row. */
    public FileItemBinding(@NonNull FrameLayout root, ImageView delete, ImageView icon, ImageView imagePlay, TextView title) {
        this(root, null, null, null, null, delete, icon, imagePlay, title, null, null, null);
    }

    /** The PiP app page. */
    public FileItemBinding(@NonNull LinearLayout root, TextView tabDownload, TextView tabInstalled, CommonToolBar toolbar, ViewPager2 viewPager) {
        // The arguments arrive in a different order from the fields: toolbar moves to the second
        // slot of the private constructor.
        this(root, toolbar, null, null, null, null, null, null, null, tabDownload, tabInstalled, viewPager);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Binds the file-manager page. */
    @NonNull
    public static FileItemBinding bind(@NonNull View rootView) {
        // Looks up content, empty, process, then toolbar. The nesting stops at the first null, and
        // id then still holds that view's id for the message.
        int id = R.id.content;
        AutofitGridRecyclerView content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty != null) {
                id = R.id.process;
                ProgressBar process = ViewBindings.findChildViewById(rootView, id);
                if (process != null) {
                    id = R.id.toolbar;
                    CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // Unlike the other bindings' bind, the root is not cast, so any View type
                        // is accepted as the page root.
                        return new FileItemBinding(rootView, toolbar, content, empty, process, null, null, null, null, null, null, null);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
