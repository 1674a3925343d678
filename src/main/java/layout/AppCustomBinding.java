/*
 * bind finds date, title and unread, in that order, under a LinearLayout root. inflate hands every
 * inflated view to bind, after attaching it only when asked. unread is a ConstraintLayout
 * ImageFilterView, so the layout must declare that class, just as date and title must be
 * TextViews. The lookup stops at the first absent id and throws a NullPointerException naming it.
 * On success the views are kept in final fields for the caller.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_inbox_item.xml (the form view binding generates: one field per view with an id). */
public final class AppCustomBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView date;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView unread;

    public AppCustomBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView date, @NonNull android.widget.TextView title, @NonNull androidx.constraintlayout.utils.widget.ImageFilterView unread) {
        this.rootView = rootView;
        this.date = date;
        this.title = title;
        this.unread = unread;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root. It is added below only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_inbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCustomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date;
            android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.unread;
            androidx.constraintlayout.utils.widget.ImageFilterView unread = ViewBindings.findChildViewById(rootView, id);
            if (unread == null) {
                break missingId;
            }
            // The cast assumes the view passed to bind is the layout's LinearLayout root; any
            // other view type throws ClassCastException here.
            return new AppCustomBinding((android.widget.LinearLayout) rootView, date, title, unread);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
