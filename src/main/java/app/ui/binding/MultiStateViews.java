/*
 * Holds a row's root and five views for four layouts, and each constructor tags its shape in
 * state. The fixed values are 0 for the FrameLayout shape, 1 for the app-store download row and 3
 * for the AI voice row; the all-TextView ConstraintLayout shape takes any value from its caller.
 * inflate builds the state-1 shape from the app-store item layout, checking five children in order
 * and naming the first missing one in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

public final class MultiStateViews {
    /**
     * Only getRootLayout reads this, and both of its branches return the same cast, so state does
     * not change any result.
     */
    public final int state;
    public final ViewGroup root;
    public final View iconView;
    public final View actionView;
    public final View progressView;
    public final View badgeView;
    public final View titleView;

    public MultiStateViews(FrameLayout root, AppCompatImageView iconView, AppCompatImageView actionView, LinearLayout progressView, AppCompatImageView badgeView, TextView titleView) {
        state = 0;
        this.root = root;
        this.iconView = iconView;
        this.actionView = actionView;
        this.progressView = progressView;
        this.badgeView = badgeView;
        this.titleView = titleView;
    }

    /**
     * Casts without checking state; only the state-0 constructor stores a FrameLayout root.
     */
    public FrameLayout getFrameLayout() {
        return (FrameLayout) root;
    }

    /**
     * Throws ClassCastException on state-0 instances, whose root is a FrameLayout.
     */
    public ConstraintLayout getRootLayout() {
        switch (state) {
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * The given state is stored as is, so it can equal the fixed values of the other constructors.
     */
    public MultiStateViews(ConstraintLayout root, TextView titleView, TextView iconView, TextView actionView, TextView badgeView, TextView progressView, int state) {
        this.state = state;
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.progressView = progressView;
    }

    /**
     * Here badgeView is itself a ConstraintLayout and progressView a RecyclerView, which is why
     * these fields are typed View.
     */
    public MultiStateViews(ConstraintLayout root, AppCompatImageView iconView, ConstraintLayout badgeView, RecyclerView progressView, AiVoiceChangeView titleView, AppCompatImageView actionView) {
        state = 3;
        this.root = root;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.actionView = actionView;
    }

    public MultiStateViews(ConstraintLayout root, AppDownloadButton iconView, ImageView actionView, TextView titleView, TextView badgeView, TextView progressView) {
        state = 1;
        this.root = root;
        this.iconView = iconView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.progressView = progressView;
    }

    /**
     * Inflates an app store row (layout_fragment_appstore_item_item) in the state-1 shape: the
     * download button, icon, size, title and version.
     */
    public static MultiStateViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent supplies only layout params. The row is then added by
        // hand before any child is checked, so a missing child throws after the row is already in
        // the parent.
        View root = inflater.inflate(R.layout.layout_fragment_appstore_item_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id holds the view being looked up, so the exception names the first absent one of
        // download, icon, size, title and version; the views after it are not checked.
        int id = R.id.download;
        AppDownloadButton download = ViewBindings.findChildViewById(root, id);
        if (download != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = R.id.size;
                TextView size = ViewBindings.findChildViewById(root, id);
                if (size != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        id = R.id.version;
                        TextView version = ViewBindings.findChildViewById(root, id);
                        if (version != null) {
                            // The argument order puts download in iconView, icon in actionView,
                            // size in titleView, title in badgeView and version in progressView.
                            return new MultiStateViews((ConstraintLayout) root, download, icon, size, title, version);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
