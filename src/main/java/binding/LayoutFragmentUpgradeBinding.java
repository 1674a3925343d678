/*
 * Holds the views of the upgrade screen layout: a FrameLayout root with three version texts, a
 * scrolling content text, a progress bar, a submit text and a LinearLayout. inflate builds the
 * view tree from the layout and passes its root to bind. bind looks up each required child by id,
 * then either returns a binding holding all of them or throws, naming the first id it could not
 * find. Callers read the public fields, and getRoot gives the top view to place in a container.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_upgrade.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentUpgradeBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView content;

    @NonNull
    public final android.widget.ScrollView contentContainer;

    @NonNull
    public final android.widget.ProgressBar process;

    @NonNull
    public final android.widget.TextView submit;

    @NonNull
    public final android.widget.LinearLayout upgrade;

    @NonNull
    public final android.widget.TextView versionCode;

    @NonNull
    public final android.widget.TextView versionName;

    @NonNull
    public final android.widget.TextView versionNew;

    /**
     * Stores the views without checking them, so a direct caller must pass the matching children
     * of rootView; bind is the path that finds them.
     */
    public LayoutFragmentUpgradeBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView content, @NonNull android.widget.ScrollView contentContainer, @NonNull android.widget.ProgressBar process, @NonNull android.widget.TextView submit, @NonNull android.widget.LinearLayout upgrade, @NonNull android.widget.TextView versionCode, @NonNull android.widget.TextView versionName, @NonNull android.widget.TextView versionNew) {
        this.rootView = rootView;
        this.content = content;
        this.contentContainer = contentContainer;
        this.process = process;
        this.submit = submit;
        this.upgrade = upgrade;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.versionNew = versionNew;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the parent is used only to build the root's
        // layout params; attaching happens on the next line when asked.
        View root = inflater.inflate(R.layout.layout_fragment_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentUpgradeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup first sets id, so a break leaves id holding the view just
        // tried, and the code after the block can name it. Reaching the return means all eight
        // views were found.
        missingId: {
            id = R.id.content;
            // findChildViewById searches the descendants of rootView, not rootView itself. It
            // returns null when no view has the id.
            android.widget.TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.content_container;
            android.widget.ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.process;
            android.widget.ProgressBar process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }
            id = R.id.submit;
            android.widget.TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            id = R.id.upgrade;
            android.widget.LinearLayout upgrade = ViewBindings.findChildViewById(rootView, id);
            if (upgrade == null) {
                break missingId;
            }
            id = R.id.version_code;
            android.widget.TextView versionCode = ViewBindings.findChildViewById(rootView, id);
            if (versionCode == null) {
                break missingId;
            }
            id = R.id.version_name;
            android.widget.TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }
            id = R.id.version_new;
            android.widget.TextView versionNew = ViewBindings.findChildViewById(rootView, id);
            if (versionNew == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a FrameLayout, as when bind is
            // given the root of another layout.
            return new LayoutFragmentUpgradeBinding((android.widget.FrameLayout) rootView, content, contentContainer, process, submit, upgrade, versionCode, versionName, versionNew);
        }
        // Example: if version_new is absent, id equals R.id.version_new here, and getResourceName
        // gives its full name in the form package:id/version_new.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
