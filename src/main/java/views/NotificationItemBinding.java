package views;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of layout_view_controller_item_notification: icon, title and the unread dot. */
public final class NotificationItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final TextView title;
    public final AppCompatImageView unread;

    /** kind is the holder number the caller passes; it selects nothing here. */
    public NotificationItemBinding(@NonNull ConstraintLayout root, AppCompatImageView icon, TextView title, AppCompatImageView unread, int kind) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.unread = unread;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
