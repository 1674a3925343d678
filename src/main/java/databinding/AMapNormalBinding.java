/*
 * Inflates or wraps a layout and resolves its fourteen identified child views into final public
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up each id in a fixed order and builds the binding only once every view is found.
 * One absent view stops bind with a NullPointerException naming that view's resource, so a partly
 * filled binding is never returned. The root must be a FrameLayout, because bind casts it before
 * construction.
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

/** View binding for layout_fragment_plugin_map_normal.xml (the form view binding generates: one field per view with an id). */
public final class AMapNormalBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot, which returns it typed as FrameLayout rather
     * than plain View.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView biz;

    @NonNull
    public final android.widget.TextView bizTip;

    @NonNull
    public final android.widget.LinearLayout centerGroup;

    @NonNull
    public final android.widget.ImageView close;

    @NonNull
    public final android.widget.LinearLayout emptyGroup;

    @NonNull
    public final android.widget.ImageView emptyIcon;

    @NonNull
    public final android.widget.ImageView home;

    @NonNull
    public final android.widget.TextView homeTip;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView limit;

    /**
     * The only field typed as a widget from this program rather than the framework; bind finds it
     * by R.id.process like the others, so a layout that puts another class under that id fails at
     * the assignment in bind.
     */
    @NonNull
    public final com.drarotia.launcher.service.plugin.builtin.map.impl.widget.VerticalMapProcessBar process;

    @NonNull
    public final android.widget.TextView remainCur;

    @NonNull
    public final android.widget.TextView remainTotal;

    @NonNull
    public final android.widget.TextView roadCur;

    public AMapNormalBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView biz, @NonNull android.widget.TextView bizTip, @NonNull android.widget.LinearLayout centerGroup, @NonNull android.widget.ImageView close, @NonNull android.widget.LinearLayout emptyGroup, @NonNull android.widget.ImageView emptyIcon, @NonNull android.widget.ImageView home, @NonNull android.widget.TextView homeTip, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView limit, @NonNull com.drarotia.launcher.service.plugin.builtin.map.impl.widget.VerticalMapProcessBar process, @NonNull android.widget.TextView remainCur, @NonNull android.widget.TextView remainTotal, @NonNull android.widget.TextView roadCur) {
        this.rootView = rootView;
        this.biz = biz;
        this.bizTip = bizTip;
        this.centerGroup = centerGroup;
        this.close = close;
        this.emptyGroup = emptyGroup;
        this.emptyIcon = emptyIcon;
        this.home = home;
        this.homeTip = homeTip;
        this.icon = icon;
        this.limit = limit;
        this.process = process;
        this.remainCur = remainCur;
        this.remainTotal = remainTotal;
        this.roadCur = roadCur;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root's layout
     * attributes produce no LayoutParams, and the caller must add the root to a hierarchy.
     */
    @NonNull
    public static AMapNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AMapNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // parent without attaching; attaching is done by hand so that bind gets the inflated root,
        // not the parent. With attachToParent true the parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.layout_fragment_plugin_map_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AMapNormalBinding bind(@NonNull View rootView) {
        // Holds the id tried most recently; when a lookup fails the break leaves it on that view's
        // id, which the error message then names.
        int id;
        // Each break jumps past the return to the code after the block; the block ends in a
        // return, so that code runs only after a break.
        missingId: {
            id = R.id.biz;
            // The lookups run in a fixed order, so with both biz and close absent the message
            // names biz, the first one tried.
            android.widget.ImageView biz = ViewBindings.findChildViewById(rootView, id);
            if (biz == null) {
                break missingId;
            }
            id = R.id.biz_tip;
            android.widget.TextView bizTip = ViewBindings.findChildViewById(rootView, id);
            if (bizTip == null) {
                break missingId;
            }
            id = R.id.center_group;
            android.widget.LinearLayout centerGroup = ViewBindings.findChildViewById(rootView, id);
            if (centerGroup == null) {
                break missingId;
            }
            id = R.id.close;
            android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.empty_group;
            android.widget.LinearLayout emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }
            id = R.id.empty_icon;
            android.widget.ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }
            id = R.id.home;
            android.widget.ImageView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }
            id = R.id.home_tip;
            android.widget.TextView homeTip = ViewBindings.findChildViewById(rootView, id);
            if (homeTip == null) {
                break missingId;
            }
            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.limit;
            android.widget.TextView limit = ViewBindings.findChildViewById(rootView, id);
            if (limit == null) {
                break missingId;
            }
            id = R.id.process;
            // The declared type becomes a cast at this assignment, so if the view under this id is
            // some other class a ClassCastException is thrown before the null check is reached.
            com.drarotia.launcher.service.plugin.builtin.map.impl.widget.VerticalMapProcessBar process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }
            id = R.id.remain_cur;
            android.widget.TextView remainCur = ViewBindings.findChildViewById(rootView, id);
            if (remainCur == null) {
                break missingId;
            }
            id = R.id.remain_total;
            android.widget.TextView remainTotal = ViewBindings.findChildViewById(rootView, id);
            if (remainTotal == null) {
                break missingId;
            }
            id = R.id.road_cur;
            android.widget.TextView roadCur = ViewBindings.findChildViewById(rootView, id);
            if (roadCur == null) {
                break missingId;
            }
            // Assumes the layout's root is a FrameLayout; called on any other root type, bind
            // throws ClassCastException here, after all fourteen lookups have passed.
            return new AMapNormalBinding((android.widget.FrameLayout) rootView, biz, bizTip, centerGroup, close, emptyGroup, emptyIcon, home, homeTip, icon, limit, process, remainCur, remainTotal, roadCur);
        }
        // Turns the numeric id back into its full name in package:type/entry form, ending in
        // id/road_cur when roadCur is the one missing.
        String missingIdName = rootView.getResources().getResourceName(id);
        // A NullPointerException matches the @NonNull promise on every field: callers get a crash
        // at bind time rather than a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
