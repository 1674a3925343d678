/*
 * Binds a layout that has no root view of its own. inflate adds the layout's children straight
 * into the caller's parent and then runs bind on that parent. bind finds content and then
 * selector, and throws a NullPointerException naming whichever is missing first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_home_in_plugin.xml, a merge layout: the root is the parent it is inflated into. */
public final class LayoutFragmentHomeInPluginBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final androidx.fragment.app.FragmentContainerView content;

    @NonNull
    public final android.widget.LinearLayout selector;

    public LayoutFragmentHomeInPluginBinding(@NonNull View rootView, @NonNull androidx.fragment.app.FragmentContainerView content, @NonNull android.widget.LinearLayout selector) {
        this.rootView = rootView;
        this.content = content;
        this.selector = selector;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentHomeInPluginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this check fails early with a
        // clear message, before LayoutInflater is asked to inflate a merge layout with no root,
        // which it rejects.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the children to it and returns
        // the parent; that value is ignored and parent is bound directly.
        inflater.inflate(R.layout.layout_fragment_home_in_plugin, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFragmentHomeInPluginBinding bind(@NonNull View rootView) {
        int id = R.id.content;
        androidx.fragment.app.FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
        // Nested ifs take the place of the labeled block the sibling bindings use; id still holds
        // the last id tried when the throw is reached.
        if (content != null) {
            id = R.id.selector;
            android.widget.LinearLayout selector = ViewBindings.findChildViewById(rootView, id);
            if (selector != null) {
                return new LayoutFragmentHomeInPluginBinding(rootView, content, selector);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
