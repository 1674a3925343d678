/*
 * A notification tile that shows whether the signed-in user's info reports unread messages. Its
 * listener observes the account service's user-info holder with this view as lifecycle owner.
 * updateUnreadCount always reads the holder's current value rather than a passed-in one, so any
 * refresh shows the latest info. onViewCreated does the first paint. Each refresh sets the unread
 * marker's visibility and the title, and rebinds the root's click listener.
 */
package com.drarotia.launcher.main.controller.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sf.base.User;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.widgets.BaseLifecycleView;
import com.drarotia.launcher.service.account.login.AccountService;

import app.launcher.action.NotificationClickListener;
import app.ui.observers.ObserverDispatcher;
import app.ui2.ViewExtensions;

import androidx.viewbinding.ViewBindings;

import views.NotificationItemBinding;

public final class ControllerNotificationView extends BaseLifecycleView {
    public static final int INITIAL_VALUE = 0;

    /**
     * The binding holds the root, the icon, the title and the unread marker. updateUnreadCount
     * changes only the title and the marker.
     */
    public NotificationItemBinding binding;

    public final ObserverDispatcher listener;

    public ControllerNotificationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_controller_item_notification, this, false);
        addView(inflate);
        int i2 = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i2);
        if (appCompatImageView != null) {
            i2 = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (textView != null) {
                i2 = R.id.unread;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i2);
                if (appCompatImageView2 != null) {
                    // Unlike the other tiles, the icon, the title and the unread marker are all
                    // required and all kept in the binding.
                    this.binding = new NotificationItemBinding((ConstraintLayout) inflate, appCompatImageView, textView, appCompatImageView2, 7);
                    this.listener = new ObserverDispatcher(this, 1);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observation is tied to this view as lifecycle owner, so there is no matching detach
        // override here.
        AccountService.Companion.getInstance().getUserInfoView().observe(this, this.listener);
    }

    public final void updateUnreadCount() {
        NotificationItemBinding bindView = this.binding;
        User.UserInfo value = (User.UserInfo) AccountService.Companion.getInstance().getUserInfoView().getValue();
        // When there is no user info (null), the count is treated as zero unread messages.
        long unreadMsgCount = value != null ? value.getUnreadMsgCount() : 0L;
        AppCompatImageView unread = (AppCompatImageView) bindView.unread;
        // A count of zero, or any negative count, hides the marker and shows the empty text. For
        // example, a count of 3 shows the marker and formats the unread string with "3".
        if (unreadMsgCount <= 0) {
            ViewExtensions.setGone(unread);
            ((TextView) bindView.title).setText(getContext().getString(R.string.controller_notification_empty));
        } else {
            ViewExtensions.setVisible(unread);
            ((TextView) bindView.title).setText(getContext().getString(R.string.controller_notification_unread_count, String.valueOf(unreadMsgCount)));
        }
        View root = bindView.getRoot();
        // The click listener is replaced on every refresh and is given this view.
        root.setOnClickListener(new NotificationClickListener(this));
    }

    @Override
    public final void onViewCreated() {
        updateUnreadCount();
    }
}
