/*
 * Binds the app-custom edit layout: a ConstraintLayout root holding a ViewPager2 and an
 * IndicatorView, each found by id under the root. inflate builds the view unattached, adds it to
 * parent only when asked, and passes it to bind. bind returns the binding or throws, naming the
 * first id it could not find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_app_custom_edit.xml (the form view binding generates: one field per view with an id). */
public final class AppCustomBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 appCustomContent;

    @NonNull
    public final com.zhpan.indicator.IndicatorView indicator;

    public AppCustomBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.viewpager2.widget.ViewPager2 appCustomContent, @NonNull com.zhpan.indicator.IndicatorView indicator) {
        this.rootView = rootView;
        this.appCustomContent = appCustomContent;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the inflated layout root back, not
        // parent. That is the view bind must receive, and it is added by hand below.
        View root = inflater.inflate(R.layout.layout_fragment_app_custom_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCustomBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block straight to the exception below;
        // only a full set of views reaches the return.
        missingId: {
            id = R.id.app_custom_content;
            androidx.viewpager2.widget.ViewPager2 appCustomContent = ViewBindings.findChildViewById(rootView, id);
            if (appCustomContent == null) {
                break missingId;
            }
            id = R.id.indicator;
            com.zhpan.indicator.IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            return new AppCustomBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appCustomContent, indicator);
        }
        // getResourceName gives the full package:type/entry name. If only the indicator is
        // missing, the message ends with the app package followed by ":id/indicator".
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
