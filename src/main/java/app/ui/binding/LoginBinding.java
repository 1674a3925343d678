/*
 * Gives typed access to the login layout: a MotionLayout root and ten required child views.
 * inflate creates the layout detached and passes it to bind. bind casts the root, then looks up
 * each child by id in a fixed order. It returns a binding, or throws NullPointerException naming
 * the first child not found. All fields are final and set once by the constructor, and getRoot
 * hands back the private rootView.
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

/** View binding for layout_fragment_login.xml (the form view binding generates: one field per view with an id). */
public final class LoginBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout rootView;

    /**
     * The same MotionLayout as rootView, taken from the root itself rather than looked up by id.
     */
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView logReport;

    @NonNull
    public final android.widget.TextView logout;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.ImageView qrcode;

    @NonNull
    public final android.widget.TextView qrcodeFlush;

    @NonNull
    public final android.widget.FrameLayout qrcodeGetFail;

    @NonNull
    public final android.widget.TextView qrcodeTip;

    @NonNull
    public final android.widget.LinearLayout userLogin;

    @NonNull
    public final android.widget.LinearLayout userUnLogin;

    /**
     * bind passes one object for both rootView and motionLayout. A caller using this constructor
     * directly may pass two different layouts, and then getRoot and motionLayout disagree.
     */
    public LoginBinding(@NonNull androidx.constraintlayout.motion.widget.MotionLayout rootView, @NonNull androidx.constraintlayout.motion.widget.MotionLayout motionLayout, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView logReport, @NonNull android.widget.TextView logout, @NonNull android.widget.TextView name, @NonNull android.widget.ImageView qrcode, @NonNull android.widget.TextView qrcodeFlush, @NonNull android.widget.FrameLayout qrcodeGetFail, @NonNull android.widget.TextView qrcodeTip, @NonNull android.widget.LinearLayout userLogin, @NonNull android.widget.LinearLayout userUnLogin) {
        this.rootView = rootView;
        this.motionLayout = motionLayout;
        this.icon = icon;
        this.logReport = logReport;
        this.logout = logout;
        this.name = name;
        this.qrcode = qrcode;
        this.qrcodeFlush = qrcodeFlush;
        this.qrcodeGetFail = qrcodeGetFail;
        this.qrcodeTip = qrcodeTip;
        this.userLogin = userLogin;
        this.userUnLogin = userUnLogin;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.motion.widget.MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying LayoutParams. attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block with id still naming that view. For example,
        // if only qrcode_tip is absent, the seven lookups before it succeed. The block is then
        // left with id set to R.id.qrcode_tip, and user_login and user_un_login are never looked
        // up.
        missingId: {
            // Cast before any lookup, so a root that is not a MotionLayout throws
            // ClassCastException even when every child is present. In that case the missing-id
            // message is never reached.
            androidx.constraintlayout.motion.widget.MotionLayout motionLayout = (androidx.constraintlayout.motion.widget.MotionLayout) rootView;
            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.log_report;
            android.widget.TextView logReport = ViewBindings.findChildViewById(rootView, id);
            if (logReport == null) {
                break missingId;
            }
            id = R.id.logout;
            android.widget.TextView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }
            id = R.id.name;
            android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.qrcode;
            android.widget.ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
            if (qrcode == null) {
                break missingId;
            }
            id = R.id.qrcode_flush;
            android.widget.TextView qrcodeFlush = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeFlush == null) {
                break missingId;
            }
            id = R.id.qrcode_get_fail;
            android.widget.FrameLayout qrcodeGetFail = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeGetFail == null) {
                break missingId;
            }
            id = R.id.qrcode_tip;
            android.widget.TextView qrcodeTip = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeTip == null) {
                break missingId;
            }
            id = R.id.user_login;
            android.widget.LinearLayout userLogin = ViewBindings.findChildViewById(rootView, id);
            if (userLogin == null) {
                break missingId;
            }
            id = R.id.user_un_login;
            android.widget.LinearLayout userUnLogin = ViewBindings.findChildViewById(rootView, id);
            if (userUnLogin == null) {
                break missingId;
            }
            // rootView is the object already cast into motionLayout, so this second cast cannot
            // fail and both fields hold the same layout.
            return new LoginBinding((androidx.constraintlayout.motion.widget.MotionLayout) rootView, motionLayout, icon, logReport, logout, name, qrcode, qrcodeFlush, qrcodeGetFail, qrcodeTip, userLogin, userUnLogin);
        }
        // getResourceName turns the id into package:type/name form, so the message names the
        // missing view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
