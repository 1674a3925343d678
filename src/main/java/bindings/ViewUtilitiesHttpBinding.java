/*
 * Holds the three views of the HTTP utility row layout: a LinearLayout root containing a file
 * text, an icon image and a website text. inflate creates the view tree and passes its root to
 * bind. bind finds each child by id and returns a binding, or throws naming the first id not
 * found. getRoot gives the top view to the caller.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_view_utilities_http.xml (the form view binding generates: one field per view with an id). */
public final class ViewUtilitiesHttpBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView file;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final android.widget.TextView website;

    public ViewUtilitiesHttpBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView file, @NonNull androidx.appcompat.widget.AppCompatImageView icon, @NonNull android.widget.TextView website) {
        this.rootView = rootView;
        this.file = file;
        this.icon = icon;
        this.website = website;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUtilitiesHttpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUtilitiesHttpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching happens on the next line when
        // requested, so bind receives the same root in both cases.
        View root = inflater.inflate(R.layout.layout_view_utilities_http, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUtilitiesHttpBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the missing view. For
        // example, a layout without a website view leaves id equal to R.id.website.
        missingId: {
            id = R.id.file;
            android.widget.TextView file = ViewBindings.findChildViewById(rootView, id);
            if (file == null) {
                break missingId;
            }
            id = R.id.icon;
            androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.website;
            android.widget.TextView website = ViewBindings.findChildViewById(rootView, id);
            if (website == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ViewUtilitiesHttpBinding((android.widget.LinearLayout) rootView, file, icon, website);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException carrying the full resource name
        // of its id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
