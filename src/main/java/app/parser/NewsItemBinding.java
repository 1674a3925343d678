/*
 * Gives typed access to the news row's text views. inflate builds the row and passes it to bind,
 * which looks each view up by id in a fixed order. bind returns a binding holding them with their
 * LinearLayout root, or throws NullPointerException naming the first id not found. Fields are
 * final and set once, and getRoot hands back the private root.
 */
package app.parser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_plugin_news_normal_item.xml (the form view binding generates: one field per view with an id). */
public final class NewsItemBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView count;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView num;

    @NonNull
    public final android.widget.TextView title;

    public NewsItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView count, @NonNull android.widget.TextView label, @NonNull android.widget.TextView num, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.count = count;
        this.label = label;
        this.num = num;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying LayoutParams. attachToParent true needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_news_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still naming that view. For example, with
        // count and label present but num absent, the message reports num and title is never
        // looked up.
        missingId: {
            id = R.id.count;
            android.widget.TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }
            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.num;
            android.widget.TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The row root must be a LinearLayout or this cast throws ClassCastException.
            return new NewsItemBinding((android.widget.LinearLayout) rootView, count, label, num, title);
        }
        // getResourceName turns the id into package:type/name form for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
