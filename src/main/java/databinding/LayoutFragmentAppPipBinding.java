/*
 * Binds a layout whose ConstraintLayout root holds a ViewPager2 pager and a page indicator view,
 * either by inflating it or by wrapping an existing tree. bind checks the pager first and then the
 * indicator, and throws a NullPointerException naming whichever is missing first. Nothing here
 * connects the two views, so any link between them is left to the code that uses the binding.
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

/** View binding for layout_fragment_app_pip.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentAppPipBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 appPipContent;

    /**
     * A library indicator view held only as a reference; because its declared type becomes a cast
     * in bind, the layout must use that class under R.id.indicator.
     */
    @NonNull
    public final com.zhpan.indicator.IndicatorView indicator;

    public LayoutFragmentAppPipBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 appPipContent, @NonNull com.zhpan.indicator.IndicatorView indicator) {
        this.rootView = rootView;
        this.appPipContent = appPipContent;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentAppPipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attach, so the ConstraintLayout root comes back
        // without LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentAppPipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fragment_app_pip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentAppPipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The pager is looked up before the indicator, so if both are absent the message names
            // app_pip_content.
            id = R.id.app_pip_content;
            androidx.viewpager2.widget.ViewPager2 appPipContent = ViewBindings.findChildViewById(rootView, id);
            if (appPipContent == null) {
                break missingId;
            }
            id = R.id.indicator;
            com.zhpan.indicator.IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            // Cast to ConstraintLayout, the type getRoot promises; a root of another type throws
            // ClassCastException here.
            return new LayoutFragmentAppPipBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appPipContent, indicator);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
