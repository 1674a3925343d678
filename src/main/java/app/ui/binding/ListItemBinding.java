/*
 * Holds an inbox layout's RecyclerView together with its empty-state icon and title, all found by
 * bind under a given root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

public final class ListItemBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView text;

    /**
     * Doesn't take the root, so root stays null unless bind sets it.
     */
    public ListItemBinding(@NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.list = recyclerView;
        this.icon = imageView;
        this.text = textView;
    }

    /**
     * Any View, not only the list, since bind accepts any root.
     */
    private View root;

    /** The layout root; set by bind. */
    public View getRoot() {
        return root;
    }

    public RecyclerView getContent() {
        return list;
    }

    public ImageView getEmptyIcon() {
        return icon;
    }

    public TextView getEmptyTitle() {
        return text;
    }

    /** Binds layout_fragment_inbox: the list (content) and its empty icon and title. */
    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Lookups run in the order content, empty_icon, empty_title. id tracks the current one so
        // the exception names the first missing view.
        int id = R.id.content;
        RecyclerView content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.empty_icon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon != null) {
                id = R.id.empty_title;
                TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
                if (emptyTitle != null) {
                    ListItemBinding binding = new ListItemBinding(content, emptyIcon, emptyTitle);
                    // Set after construction, so only bindings made by bind have a root.
                    binding.root = rootView;
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
