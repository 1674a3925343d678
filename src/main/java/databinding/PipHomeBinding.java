/*
 * Holds the views of the pip home layout: a LinearLayout root, three FrameLayout containers, three
 * CardViews and a RecyclerView. inflate creates the tree from the layout resource and hands it to
 * bind, which is also used on its own for a tree inflated elsewhere. bind looks up the seven
 * children in a fixed order and builds the object only when all are present, so callers may use
 * each field without null checks. A missing child ends the lookups and throws an exception naming
 * that child's resource id.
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

/** View binding for layout_fragment_pip_home.xml (the form view binding generates: one field per view with an id). */
public final class PipHomeBinding implements ViewBinding {

    /**
     * Private so callers reach the root only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.FrameLayout activityContainer1;

    @NonNull
    public final android.widget.FrameLayout activityContainer2;

    @NonNull
    public final android.widget.FrameLayout activityContainer3;

    @NonNull
    public final androidx.cardview.widget.CardView cardview1;

    @NonNull
    public final androidx.cardview.widget.CardView cardview2;

    @NonNull
    public final androidx.cardview.widget.CardView cardview3;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Takes the views exactly as given and checks none of them; only bind ensures all are present.
     */
    public PipHomeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout activityContainer1, @NonNull android.widget.FrameLayout activityContainer2, @NonNull android.widget.FrameLayout activityContainer3, @NonNull androidx.cardview.widget.CardView cardview1, @NonNull androidx.cardview.widget.CardView cardview2, @NonNull androidx.cardview.widget.CardView cardview3, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.activityContainer1 = activityContainer1;
        this.activityContainer2 = activityContainer2;
        this.activityContainer3 = activityContainer3;
        this.cardview1 = cardview1;
        this.cardview2 = cardview2;
        this.cardview3 = cardview3;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PipHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PipHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive the root's layout params from
        // it; attaching is done, or not, by the addView step below.
        View root = inflater.inflate(R.layout.layout_fragment_pip_home, parent, false);
        // A true attachToParent needs a non-null parent, since parent is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PipHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run containers 1 to 3, then card views 1 to 3, then the RecyclerView, and the
        // first one missing ends the block; a tree lacking cardview2 and recycler_view reports
        // cardview2.
        missingId: {
            id = R.id.activity_container1;
            android.widget.FrameLayout activityContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (activityContainer1 == null) {
                break missingId;
            }
            id = R.id.activity_container2;
            android.widget.FrameLayout activityContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (activityContainer2 == null) {
                break missingId;
            }
            id = R.id.activity_container3;
            android.widget.FrameLayout activityContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (activityContainer3 == null) {
                break missingId;
            }
            id = R.id.cardview1;
            androidx.cardview.widget.CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
            if (cardview1 == null) {
                break missingId;
            }
            id = R.id.cardview2;
            androidx.cardview.widget.CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
            if (cardview2 == null) {
                break missingId;
            }
            id = R.id.cardview3;
            androidx.cardview.widget.CardView cardview3 = ViewBindings.findChildViewById(rootView, id);
            if (cardview3 == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if it is not a LinearLayout, even after
            // every child was found.
            return new PipHomeBinding((android.widget.LinearLayout) rootView, activityContainer1, activityContainer2, activityContainer3, cardview1, cardview2, cardview3, recyclerView);
        }
        // id still holds the id of the lookup that failed, and getResourceName turns it into the
        // readable name used in the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
