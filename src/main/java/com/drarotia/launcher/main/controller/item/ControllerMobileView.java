/*
 * A mobile-data tile whose selected state mirrors NetworkUtils.getMobileDataEnabled(). It
 * refreshes when the view is created and on every connect or disconnect event from NetworkUtils.
 * That listener is registered only between attach and detach. Taps are handled by a
 * NetworkSettingsClickListener that is installed again on each refresh. Only the root layout is
 * kept in the binding; the icon and title are only checked for presence.
 */
package com.drarotia.launcher.main.controller.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.widgets.BaseLifecycleView;

import app.launcher.action.NetworkSettingsClickListener;
import app.ui.binding.StateConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ControllerMobileView extends BaseLifecycleView {

    public StateConstraintLayout binding;

    public final NetworkUtils.OnNetworkStatusChangedListener listener;

    public ControllerMobileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_controller_item_mobile, this, false);
        addView(inflate);
        int i2 = R.id.icon;
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, i2)) != null) {
            i2 = R.id.title;
            if (((TextView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                StateConstraintLayout binding = new StateConstraintLayout((ConstraintLayout) inflate, 0);
                this.binding = binding;
                // Both callbacks ignore what the event carries and re-read the mobile-data flag,
                // because a connect event reports a network type, not the data setting.
                this.listener = new NetworkUtils.OnNetworkStatusChangedListener() {
                    @Override
                    public final void onConnected(NetworkUtils.NetworkType networkType) {
                        ControllerMobileView.this.updateState();
                    }

                    @Override
                    public final void onDisconnected() {
                        ControllerMobileView.this.updateState();
                    }
                };
                return;
            }
        }
        // This is reached when the icon or the title is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        NetworkUtils.registerNetworkStatusChangedListener(this.listener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This unregisters the same listener instance that was registered on attach, so events
        // stop reaching a detached tile.
        NetworkUtils.unregisterNetworkStatusChangedListener(this.listener);
    }

    @Override
    public final void onViewCreated() {
        updateState();
    }

    public final void updateState() {
        StateConstraintLayout binding = this.binding;
        // The flag is queried fresh on every call; nothing here caches it between events.
        binding.getLayout().setSelected(NetworkUtils.getMobileDataEnabled());
        View root = binding.getLayout();
        // A new listener instance replaces the previous one on each refresh.
        root.setOnClickListener(new NetworkSettingsClickListener());
    }
}
