/*
 * Gives typed access to the common dialog's views. inflate builds the layout and bind looks up
 * each child by id in a fixed order. bind returns a binding holding the children and the
 * LinearLayout root, or throws NullPointerException naming the first id not found. All fields are
 * final and set once by the constructor. getRoot is the only way to reach the root, since rootView
 * is private.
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

/** View binding for layout_common_dialog.xml (the form view binding generates: one field per view with an id). */
public final class LayoutCommonDialogBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView cancel;

    @NonNull
    public final android.widget.TextView confirm;

    @NonNull
    public final android.widget.TextView content;

    @NonNull
    public final android.widget.EditText edit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final android.widget.TextView title;

    public LayoutCommonDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView cancel, @NonNull android.widget.TextView confirm, @NonNull android.widget.TextView content, @NonNull android.widget.EditText edit, @NonNull androidx.appcompat.widget.AppCompatImageView icon, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.edit = edit;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the dialog root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying LayoutParams. attachToParent true needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block with id set to that view. For example, if
        // cancel, confirm and content are found but edit is not, the message names edit and icon
        // and title are never looked up.
        missingId: {
            id = R.id.cancel;
            android.widget.TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.confirm;
            android.widget.TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }
            id = R.id.content;
            android.widget.TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.edit;
            android.widget.EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }
            id = R.id.icon;
            androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The dialog root must be a LinearLayout or this cast throws ClassCastException.
            return new LayoutCommonDialogBinding((android.widget.LinearLayout) rootView, cancel, confirm, content, edit, icon, title);
        }
        // getResourceName turns the id into package:type/name form, so the message names the view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
