/*
 * A Wi-Fi tile that is selected while NetworkUtils reports a Wi-Fi connection. When connected, it
 * is labelled with the SSID or a generic connected text; otherwise it shows the disconnected
 * label. The NetworkUtils listener is registered between attach and detach. Like onViewCreated, it
 * re-queries isWifiConnected instead of relying on the event. Each updateState call rebinds a tap
 * that switches Wi-Fi to the opposite of the shown state and repaints at once, plus a long press
 * that opens the wireless settings.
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

import app.ui.binding.StateLayoutViews;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import util.ClickGuard;

public final class ControllerWifiView extends BaseLifecycleView {

    public static final int INITIAL_VALUE = 0;

    public StateLayoutViews binding;

    public final NetworkUtils.OnNetworkStatusChangedListener listener;

    public ControllerWifiView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_controller_item_wifi, this, false);
        addView(inflate);
        int i2 = R.id.icon;
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, i2)) != null) {
            i2 = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (textView != null) {
                StateLayoutViews binding = new StateLayoutViews((ConstraintLayout) inflate, textView, 1);
                this.binding = binding;
                // Both callbacks call isWifiConnected, so a connect event for a non-Wi-Fi network
                // still paints the tile as disconnected.
                this.listener = new NetworkUtils.OnNetworkStatusChangedListener() {
                    @Override
                    public final void onConnected(NetworkUtils.NetworkType networkType) {
                        ControllerWifiView.this.updateState(NetworkUtils.isWifiConnected());
                    }

                    @Override
                    public final void onDisconnected() {
                        ControllerWifiView.this.updateState(NetworkUtils.isWifiConnected());
                    }
                };
                return;
            }
        }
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
        // This removes the listener added on attach, using the same instance.
        NetworkUtils.unregisterNetworkStatusChangedListener(this.listener);
    }

    @Override
    public final void onViewCreated() {
        updateState(NetworkUtils.isWifiConnected());
    }

    public final void updateState(boolean z) {
        StateLayoutViews binding = this.binding;
        if (z) {
            binding.getLayout().setSelected(true);
            StateLayoutViews stateLayoutViews = binding;
            TextView textView = stateLayoutViews.textView;
            String ssid = NetworkUtils.getSSID();
            // An empty or "unknown" SSID falls back to the generic connected label
            if (ssid == null || !(ssid.length() > 0 && !StringsKt.contains(ssid, "unknown", false))) {
                // Setting ssid to null routes this case into the same fallback as a null SSID. The
                // "unknown" match is case-sensitive, because ignoreCase is false.
                ssid = null;
            }
            if (ssid == null) {
                ssid = getContext().getString(R.string.controller_power_wifi_connect);
            }
            textView.setText(ssid);
        } else {
            binding.getLayout().setSelected(false);
            binding.textView.setText(getContext().getString(R.string.controller_power_wifi_disconnect));
        }
        View root = binding.getLayout();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The wanted state is the opposite of z as captured when the listener was bound.
                // The tile is repainted to that state immediately, so enabling Wi-Fi shows a
                // selected tile before any connection exists, until a later network event corrects
                // it.
                NetworkUtils.setWifiEnabled(!z);
                ControllerWifiView.this.updateState(!z);
            }
        });
        View root2 = binding.getLayout();
        root2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                if (ClickGuard.isFastClick()) {
                    // Returning true consumes even a dropped long press, so no click follows it.
                    return true;
                }
                // A failure to open the settings screen is only printed as a stack trace; the long
                // press is still consumed.
                try {
                    NetworkUtils.openWirelessSettings();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return true;
            }
        });
    }
}
