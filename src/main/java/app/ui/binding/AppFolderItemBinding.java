/*
 * Inflates the app-folder item layout and checks for its icon and name children, keeping them with
 * the LinearLayout root. The two-argument inflate never attaches the row, while the three-argument
 * form calls it and then adds the row to the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

public final class AppFolderItemBinding {
    /**
     * Stored from the constructor (inflate passes 0). getLayout returns root whatever this value
     * is.
     */
    public final int state;
    public final LinearLayout root;
    public final AppCompatImageView iconView;
    public final TextView nameText;

    public AppFolderItemBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, TextView textView, int i) {
        state = i;
        root = linearLayout;
        iconView = appCompatImageView;
        nameText = textView;
    }

    public LinearLayout getLayout() {
        switch (state) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    public static AppFolderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent supplies layout params only; with attachToRoot false the item view itself is
        // returned, so it can be cast to LinearLayout.
        View itemView = layoutInflater.inflate(R.layout.layout_fragment_app_folder_item, viewGroup, false);
        // id tracks the view about to be looked up, so the exception at the end names the first
        // child found missing.
        int id = R.id.icon;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.icon);
        if (imageView != null) {
            id = R.id.name;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.name);
            if (textView != null) {
                return new AppFolderItemBinding((LinearLayout) itemView, imageView, textView, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    /** The generated-binding form: attachToParent adds the row to the parent. */
    public static AppFolderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        AppFolderItemBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            // The row is added only after both children were found. With attachToParent true, a
            // null viewGroup throws NullPointerException here.
            viewGroup.addView(binding.getLayout());
        }
        return binding;
    }
}
