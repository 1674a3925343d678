/*
 * Inflates a store tile layout and holds its root, icon and label. inflate throws a
 * NullPointerException naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

import com.drarotia.launcher.main.widgets.DarkModeTextView;

public final class ModeItemBinding {

    /**
     * Stays as given. getRoot returns container for every value, and inflate always passes 1.
     */
    public final int mode;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final DarkModeTextView label;

    public ModeItemBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull DarkModeTextView darkModeTextView, int mode) {
        this.mode = mode;
        this.container = linearLayout;
        this.icon = appCompatImageView;
        this.label = darkModeTextView;
    }

    @NonNull
    public final LinearLayout getRoot() {
        switch (this.mode) {
            case 1:
                return this.container;
            default:
                return this.container;
        }
    }

    /** Inflates a light-app store tile (layout_fragment_light_appstore_item_item): icon and label. */
    @NonNull
    public static ModeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root XML layout params sized for
        // parent. The root is then added by hand below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_light_appstore_item_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup order is icon then label, and id names the one that failed.
        int id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.label;
            DarkModeTextView label = ViewBindings.findChildViewById(root, id);
            if (label != null) {
                // The root must be a LinearLayout, or the cast throws.
                return new ModeItemBinding((LinearLayout) root, icon, label, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
