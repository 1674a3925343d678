/*
 * Inflates or wraps a settings layout whose LinearLayout root holds six TextViews, and resolves
 * each of them by id in a fixed order. Since every field is a TextView, only the ids decide which
 * view goes into which field. bind throws a NullPointerException naming the first id that is
 * absent, so it never returns a binding with a null field.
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

/** View binding for layout_fragment_launcher_setting.xml (the form view binding generates: one field per view with an id). */
public final class LayoutFragmentLauncherSettingBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView copyCmd;

    /**
     * infoNewsOff and infoNewsOn are separate views with separate ids; the binding holds no state
     * about which one is chosen, which is left to whatever code reads these fields.
     */
    @NonNull
    public final android.widget.TextView infoNewsOff;

    @NonNull
    public final android.widget.TextView infoNewsOn;

    @NonNull
    public final android.widget.TextView infoNewsTitle;

    @NonNull
    public final android.widget.TextView toSetting;

    @NonNull
    public final android.widget.TextView tvSetLauncher;

    public LayoutFragmentLauncherSettingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView copyCmd, @NonNull android.widget.TextView infoNewsOff, @NonNull android.widget.TextView infoNewsOn, @NonNull android.widget.TextView infoNewsTitle, @NonNull android.widget.TextView toSetting, @NonNull android.widget.TextView tvSetLauncher) {
        this.rootView = rootView;
        this.copyCmd = copyCmd;
        this.infoNewsOff = infoNewsOff;
        this.infoNewsOn = infoNewsOn;
        this.infoNewsTitle = infoNewsTitle;
        this.toSetting = toSetting;
        this.tvSetLauncher = tvSetLauncher;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentLauncherSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null parent without attaching; the caller must add getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLauncherSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching at this step keeps the returned root as the
        // inflated LinearLayout, which is what bind needs.
        View root = inflater.inflate(R.layout.layout_fragment_launcher_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentLauncherSettingBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup; if copy_cmd is present but info_news_off is not,
        // the checks stop there and the message names info_news_off.
        int id;
        missingId: {
            id = R.id.copy_cmd;
            android.widget.TextView copyCmd = ViewBindings.findChildViewById(rootView, id);
            if (copyCmd == null) {
                break missingId;
            }
            id = R.id.info_news_off;
            android.widget.TextView infoNewsOff = ViewBindings.findChildViewById(rootView, id);
            if (infoNewsOff == null) {
                break missingId;
            }
            id = R.id.info_news_on;
            android.widget.TextView infoNewsOn = ViewBindings.findChildViewById(rootView, id);
            if (infoNewsOn == null) {
                break missingId;
            }
            id = R.id.info_news_title;
            android.widget.TextView infoNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoNewsTitle == null) {
                break missingId;
            }
            // This id is written toSetting in camel case, unlike the snake-case ids around it, so
            // the field name matches it exactly.
            id = R.id.toSetting;
            android.widget.TextView toSetting = ViewBindings.findChildViewById(rootView, id);
            if (toSetting == null) {
                break missingId;
            }
            id = R.id.tv_set_launcher;
            android.widget.TextView tvSetLauncher = ViewBindings.findChildViewById(rootView, id);
            if (tvSetLauncher == null) {
                break missingId;
            }
            // Reached once all six lookups have succeeded; the LinearLayout cast is the last point
            // at which bind can fail.
            return new LayoutFragmentLauncherSettingBinding((android.widget.LinearLayout) rootView, copyCmd, infoNewsOff, infoNewsOn, infoNewsTitle, toSetting, tvSetLauncher);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        // concat builds the message from the resource name; the exception type matches the
        // @NonNull promise that the fields declare.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
