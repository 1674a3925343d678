/*
 * Holds a LinearLayout root and its two required ImageView children for the home point entry
 * layout. inflate builds the tree and passes it to bind, which finds light_app first and then sf.
 * The instance is created only when both are present; otherwise bind throws a NullPointerException
 * naming the first id not found.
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

/** View binding for layout_home_point_entry_view.xml (the form view binding generates: one field per view with an id). */
public final class LayoutHomePointEntryViewBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView lightApp;

    @NonNull
    public final android.widget.ImageView sf;

    public LayoutHomePointEntryViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView lightApp, @NonNull android.widget.ImageView sf) {
        this.rootView = rootView;
        this.lightApp = lightApp;
        this.sf = sf;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomePointEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomePointEntryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_point_entry_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePointEntryViewBinding bind(@NonNull View rootView) {
        // Nested ifs take the place of a labeled block: if light_app is missing, sf is never
        // looked up and id still holds light_app's id for the message.
        int id = R.id.light_app;
        android.widget.ImageView lightApp = ViewBindings.findChildViewById(rootView, id);
        if (lightApp != null) {
            id = R.id.sf;
            android.widget.ImageView sf = ViewBindings.findChildViewById(rootView, id);
            if (sf != null) {
                // Casting the root throws ClassCastException when it is not a LinearLayout.
                return new LayoutHomePointEntryViewBinding((android.widget.LinearLayout) rootView, lightApp, sf);
            }
        }
        // Reached when either lookup returned null; id holds whichever lookup failed last, so a
        // tree with light_app but no sf reports sf.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
