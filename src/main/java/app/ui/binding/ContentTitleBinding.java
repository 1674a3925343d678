/*
 * Wraps an existing LinearLayout that holds a RecyclerView under the id content and a TextView
 * under the id title, checking content first and then title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

public final class ContentTitleBinding {
    /**
     * Stored from the constructor (bind passes 0). getLayout returns root for any value, so state
     * never changes its result.
     */
    public final int state;
    public final LinearLayout root;
    public final RecyclerView contentList;
    public final TextView titleText;

    public ContentTitleBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, int i) {
        state = i;
        root = linearLayout;
        contentList = recyclerView;
        titleText = textView;
    }

    public LinearLayout getLayout() {
        switch (state) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * The view must be a LinearLayout. id names the first missing child in the exception.
     */
    public static ContentTitleBinding bind(View view) {
        int id = R.id.content;
        // The casts assume content resolves to a RecyclerView and title to a TextView; a view of
        // another type throws ClassCastException here instead of the missing-view exception.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.content);
        if (recyclerView != null) {
            id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (textView != null) {
                return new ContentTitleBinding((LinearLayout) view, recyclerView, textView, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
