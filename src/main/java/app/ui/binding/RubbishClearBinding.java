/*
 * Holds direct references to the views of the rubbish-clear layout so callers reach each one
 * without repeated lookups. inflate builds the layout from R.layout.layout_fragment_rubbish_clear
 * and hands the new root to bind, which looks up all twenty-five views that have ids and gives up
 * at the first one absent. The lookups run in a fixed order, and each stores its id before
 * searching, so a failure names exactly the id that was not found. An instance made through
 * inflate or bind has every field non-null, because bind returns only after every lookup has
 * succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

/** View binding for layout_fragment_rubbish_clear.xml (the form view binding generates: one field per view with an id). */
public final class RubbishClearBinding implements ViewBinding {

    /**
     * The view passed to bind, returned by getRoot; it is the only view not found by id, so bind
     * casts it to FrameLayout, and a root of another type fails with ClassCastException only after
     * all lookups have succeeded.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * First of four rows (apk, deep clear, install clear, uninstall clear) that bind the same five
     * views in the same order: a label TextView, a size TextView, a state FrameLayout, a
     * RubbishClearProcessView and a pass ImageView; changing one row means editing its field,
     * constructor parameter, assignment and bind lookup together.
     */
    @NonNull
    public final android.widget.TextView clearProcessApk;

    @NonNull
    public final android.widget.TextView clearProcessApkSize;

    @NonNull
    public final android.widget.FrameLayout clearProcessApkState;

    @NonNull
    public final com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessApkStateIng;

    @NonNull
    public final android.widget.ImageView clearProcessApkStatePass;

    /**
     * Deep-clear row, built the same way as the apk row.
     */
    @NonNull
    public final android.widget.TextView clearProcessDeepClear;

    @NonNull
    public final android.widget.TextView clearProcessDeepClearSize;

    @NonNull
    public final android.widget.FrameLayout clearProcessDeepClearState;

    @NonNull
    public final com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessDeepClearStateIng;

    @NonNull
    public final android.widget.ImageView clearProcessDeepClearStatePass;

    /**
     * Install-clear row, built the same way as the apk row.
     */
    @NonNull
    public final android.widget.TextView clearProcessInstallClear;

    @NonNull
    public final android.widget.TextView clearProcessInstallClearSize;

    @NonNull
    public final android.widget.FrameLayout clearProcessInstallClearState;

    @NonNull
    public final com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessInstallClearStateIng;

    @NonNull
    public final android.widget.ImageView clearProcessInstallClearStatePass;

    /**
     * A single TextView that sits between the install and uninstall rows because fields follow the
     * ids' alphabetical order.
     */
    @NonNull
    public final android.widget.TextView clearProcessTip;

    /**
     * Uninstall-clear row, built the same way as the apk row.
     */
    @NonNull
    public final android.widget.TextView clearProcessUninstallClear;

    @NonNull
    public final android.widget.TextView clearProcessUninstallClearSize;

    @NonNull
    public final android.widget.FrameLayout clearProcessUninstallClearState;

    @NonNull
    public final com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessUninstallClearStateIng;

    @NonNull
    public final android.widget.ImageView clearProcessUninstallClearStatePass;

    /**
     * The last four views stand alone and are not part of any row.
     */
    @NonNull
    public final android.widget.TextView clearTotal;

    @NonNull
    public final android.widget.ImageView close;

    @NonNull
    public final android.widget.ImageView processBg;

    @NonNull
    public final android.widget.TextView submit;

    /**
     * Stores each argument unchanged, with no checks; the arguments are positional, so two swapped
     * parameters of the same type (for example clearProcessApk and clearProcessApkSize, both
     * TextView) still compile and bind the wrong views.
     */
    public RubbishClearBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView clearProcessApk, @NonNull android.widget.TextView clearProcessApkSize, @NonNull android.widget.FrameLayout clearProcessApkState, @NonNull com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessApkStateIng, @NonNull android.widget.ImageView clearProcessApkStatePass, @NonNull android.widget.TextView clearProcessDeepClear, @NonNull android.widget.TextView clearProcessDeepClearSize, @NonNull android.widget.FrameLayout clearProcessDeepClearState, @NonNull com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessDeepClearStateIng, @NonNull android.widget.ImageView clearProcessDeepClearStatePass, @NonNull android.widget.TextView clearProcessInstallClear, @NonNull android.widget.TextView clearProcessInstallClearSize, @NonNull android.widget.FrameLayout clearProcessInstallClearState, @NonNull com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessInstallClearStateIng, @NonNull android.widget.ImageView clearProcessInstallClearStatePass, @NonNull android.widget.TextView clearProcessTip, @NonNull android.widget.TextView clearProcessUninstallClear, @NonNull android.widget.TextView clearProcessUninstallClearSize, @NonNull android.widget.FrameLayout clearProcessUninstallClearState, @NonNull com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessUninstallClearStateIng, @NonNull android.widget.ImageView clearProcessUninstallClearStatePass, @NonNull android.widget.TextView clearTotal, @NonNull android.widget.ImageView close, @NonNull android.widget.ImageView processBg, @NonNull android.widget.TextView submit) {
        this.rootView = rootView;
        this.clearProcessApk = clearProcessApk;
        this.clearProcessApkSize = clearProcessApkSize;
        this.clearProcessApkState = clearProcessApkState;
        this.clearProcessApkStateIng = clearProcessApkStateIng;
        this.clearProcessApkStatePass = clearProcessApkStatePass;
        this.clearProcessDeepClear = clearProcessDeepClear;
        this.clearProcessDeepClearSize = clearProcessDeepClearSize;
        this.clearProcessDeepClearState = clearProcessDeepClearState;
        this.clearProcessDeepClearStateIng = clearProcessDeepClearStateIng;
        this.clearProcessDeepClearStatePass = clearProcessDeepClearStatePass;
        this.clearProcessInstallClear = clearProcessInstallClear;
        this.clearProcessInstallClearSize = clearProcessInstallClearSize;
        this.clearProcessInstallClearState = clearProcessInstallClearState;
        this.clearProcessInstallClearStateIng = clearProcessInstallClearStateIng;
        this.clearProcessInstallClearStatePass = clearProcessInstallClearStatePass;
        this.clearProcessTip = clearProcessTip;
        this.clearProcessUninstallClear = clearProcessUninstallClear;
        this.clearProcessUninstallClearSize = clearProcessUninstallClearSize;
        this.clearProcessUninstallClearState = clearProcessUninstallClearState;
        this.clearProcessUninstallClearStateIng = clearProcessUninstallClearStateIng;
        this.clearProcessUninstallClearStatePass = clearProcessUninstallClearStatePass;
        this.clearTotal = clearTotal;
        this.close = close;
        this.processBg = processBg;
        this.submit = submit;
    }

    /**
     * Returns the narrower FrameLayout type, which is allowed as a covariant override of
     * ViewBinding's View return type.
     */
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params of the layout's root element are not resolved
     * against any container.
     */
    @NonNull
    public static RubbishClearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RubbishClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the inflated root, not the parent, is always what
        // bind receives; passing parent still lets layout params be generated for it.
        View root = inflater.inflate(R.layout.layout_fragment_rubbish_clear, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RubbishClearBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and
        // identifies the missing view after the block.
        int id;
        // Any break skips the return and falls through to the exception below, giving one exit for
        // all twenty-five failed lookups.
        missingId: {
            id = R.id.clear_process_apk;
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
            // not rootView itself; the result is cast to the local's declared type, so a view of
            // the wrong class fails with ClassCastException rather than a break.
            android.widget.TextView clearProcessApk = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessApk == null) {
                break missingId;
            }
            id = R.id.clear_process_apk_size;
            android.widget.TextView clearProcessApkSize = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessApkSize == null) {
                break missingId;
            }
            id = R.id.clear_process_apk_state;
            android.widget.FrameLayout clearProcessApkState = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessApkState == null) {
                break missingId;
            }
            id = R.id.clear_process_apk_state_ing;
            // The same lookup works for the app's own view class, because the cast comes from the
            // declared type of the local.
            com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessApkStateIng = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessApkStateIng == null) {
                break missingId;
            }
            id = R.id.clear_process_apk_state_pass;
            android.widget.ImageView clearProcessApkStatePass = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessApkStatePass == null) {
                break missingId;
            }
            id = R.id.clear_process_deep_clear;
            android.widget.TextView clearProcessDeepClear = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessDeepClear == null) {
                break missingId;
            }
            id = R.id.clear_process_deep_clear_size;
            android.widget.TextView clearProcessDeepClearSize = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessDeepClearSize == null) {
                break missingId;
            }
            id = R.id.clear_process_deep_clear_state;
            android.widget.FrameLayout clearProcessDeepClearState = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessDeepClearState == null) {
                break missingId;
            }
            id = R.id.clear_process_deep_clear_state_ing;
            com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessDeepClearStateIng = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessDeepClearStateIng == null) {
                break missingId;
            }
            id = R.id.clear_process_deep_clear_state_pass;
            android.widget.ImageView clearProcessDeepClearStatePass = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessDeepClearStatePass == null) {
                break missingId;
            }
            id = R.id.clear_process_install_clear;
            android.widget.TextView clearProcessInstallClear = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessInstallClear == null) {
                break missingId;
            }
            id = R.id.clear_process_install_clear_size;
            android.widget.TextView clearProcessInstallClearSize = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessInstallClearSize == null) {
                break missingId;
            }
            id = R.id.clear_process_install_clear_state;
            android.widget.FrameLayout clearProcessInstallClearState = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessInstallClearState == null) {
                break missingId;
            }
            id = R.id.clear_process_install_clear_state_ing;
            com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessInstallClearStateIng = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessInstallClearStateIng == null) {
                break missingId;
            }
            id = R.id.clear_process_install_clear_state_pass;
            android.widget.ImageView clearProcessInstallClearStatePass = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessInstallClearStatePass == null) {
                break missingId;
            }
            // Stands between the install and uninstall lookups because the lookups follow the same
            // order as the fields.
            id = R.id.clear_process_tip;
            android.widget.TextView clearProcessTip = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessTip == null) {
                break missingId;
            }
            id = R.id.clear_process_uninstall_clear;
            android.widget.TextView clearProcessUninstallClear = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessUninstallClear == null) {
                break missingId;
            }
            id = R.id.clear_process_uninstall_clear_size;
            android.widget.TextView clearProcessUninstallClearSize = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessUninstallClearSize == null) {
                break missingId;
            }
            id = R.id.clear_process_uninstall_clear_state;
            android.widget.FrameLayout clearProcessUninstallClearState = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessUninstallClearState == null) {
                break missingId;
            }
            id = R.id.clear_process_uninstall_clear_state_ing;
            com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView clearProcessUninstallClearStateIng = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessUninstallClearStateIng == null) {
                break missingId;
            }
            id = R.id.clear_process_uninstall_clear_state_pass;
            android.widget.ImageView clearProcessUninstallClearStatePass = ViewBindings.findChildViewById(rootView, id);
            if (clearProcessUninstallClearStatePass == null) {
                break missingId;
            }
            id = R.id.clear_total;
            android.widget.TextView clearTotal = ViewBindings.findChildViewById(rootView, id);
            if (clearTotal == null) {
                break missingId;
            }
            // When several views are missing, only the first in this order is reported; for
            // example, if both close and submit are absent, the message names close.
            id = R.id.close;
            android.widget.ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.process_bg;
            android.widget.ImageView processBg = ViewBindings.findChildViewById(rootView, id);
            if (processBg == null) {
                break missingId;
            }
            id = R.id.submit;
            android.widget.TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            // Reached only when all twenty-five lookups have returned views; the argument order
            // must match the constructor's parameter order exactly.
            return new RubbishClearBinding((android.widget.FrameLayout) rootView, clearProcessApk, clearProcessApkSize, clearProcessApkState, clearProcessApkStateIng, clearProcessApkStatePass, clearProcessDeepClear, clearProcessDeepClearSize, clearProcessDeepClearState, clearProcessDeepClearStateIng, clearProcessDeepClearStatePass, clearProcessInstallClear, clearProcessInstallClearSize, clearProcessInstallClearState, clearProcessInstallClearStateIng, clearProcessInstallClearStatePass, clearProcessTip, clearProcessUninstallClear, clearProcessUninstallClearSize, clearProcessUninstallClearState, clearProcessUninstallClearStateIng, clearProcessUninstallClearStatePass, clearTotal, close, processBg, submit);
        }
        // Turns the numeric id into its name in package:type/entry form, ending in id/close when
        // the close view was the one missing.
        String missingIdName = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the resource
        // name, so no null field can reach a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
