/*
 * Binds a toolbar layout that has a back icon and a title text, and exposes each view under two
 * names. bind looks up back and then toolbar_title, and the constructor stores each view in its
 * own field and in its alias. As a result icon and back always refer to the same object, as do
 * label and title.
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

/** View binding for layout_fragment_common_tool_bar.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentCommonToolBarBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;

    @NonNull
    public final com.drarotia.launcher.main.widgets.DarkModeTextView title;

    /** The back icon and the title under the names the toolbar tint observers read. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final com.drarotia.launcher.main.widgets.DarkModeTextView label;

    public LayoutFragmentCommonToolBarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView back, @NonNull com.drarotia.launcher.main.widgets.DarkModeTextView title) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        // Aliases, not copies: icon is the back view itself, so a tint or listener set through
        // either field acts on one shared ImageView.
        this.icon = back;
        this.label = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentCommonToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentCommonToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_common_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentCommonToolBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            androidx.appcompat.widget.AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            // The title view's id is toolbar_title, not title, so renaming the field does not
            // change the lookup, and the layout must keep that id.
            id = R.id.toolbar_title;
            com.drarotia.launcher.main.widgets.DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The constructor takes only the two views found; icon and label are filled from them,
            // so the aliases need no lookups of their own.
            return new LayoutFragmentCommonToolBarBinding((android.widget.LinearLayout) rootView, back, title);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        // Names the first missing id: back if the icon is absent, otherwise toolbar_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
