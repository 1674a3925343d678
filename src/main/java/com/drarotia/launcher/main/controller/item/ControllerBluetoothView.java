/*
 * A toggle tile driven by the Bluetooth service's state holder. onViewCreated paints the holder's
 * current value, and the listener is attached in onAttachedToWindow with this view as the
 * lifecycle owner. Each updateState call sets the selected flag and the label, then rebinds a
 * click handler and a long-click handler. The click toggles Bluetooth through SystemService and
 * repaints with the expected state at once. The icon is only checked for presence; only the root
 * layout and the title go into the binding.
 */
package com.drarotia.launcher.main.controller.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.widgets.BaseLifecycleView;
import com.drarotia.launcher.service.system.SystemService;
import com.drarotia.launcher.service.system.bluetooth.BluetoothStateHolder;

import app.ui.binding.StateLayoutViews;
import app.ui.observer.UiObserver;

import androidx.viewbinding.ViewBindings;

import util.ClickGuard;

/**
 * Quick-settings tile for Bluetooth. It is selected when Bluetooth is anything other than Disabled.
 */
public final class ControllerBluetoothView extends BaseLifecycleView {
    public static final int INITIAL_VALUE = 0;

    public final StateLayoutViews binding;

    /**
     * This is the observer handed to the state holder in onAttachedToWindow.
     */
    public final UiObserver listener;

    public ControllerBluetoothView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_view_controller_item_bluetooth, this, false);
        addView(inflate);
        int i2 = R.id.icon;
        // The icon is required to exist but is not kept.
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, i2)) != null) {
            i2 = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
            if (textView != null) {
                StateLayoutViews binding = new StateLayoutViews((ConstraintLayout) inflate, textView, 0);
                this.binding = binding;
                this.listener = new UiObserver(this, 1);
                return;
            }
        }
        // This is reached when the icon or the title is missing, and it names whichever one was
        // looked up last.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered with this view as lifecycle owner, and no removal is done in
        // a detach override here, unlike the traffic view.
        SystemService.Companion.getInstance().bluetoothService.getState().observe(this, this.listener);
    }

    @Override
    public final void onViewCreated() {
        // The current value is read directly, so a holder that has no value yet paints the tile as
        // on.
        updateState((BluetoothStateHolder) SystemService.Companion.getInstance().bluetoothService.getState().getValue());
    }

    /**
     * Any state that is not Disabled counts as on, including null. The click listeners are replaced
     * on every call so they capture the latest z.
     */
    public final void updateState(BluetoothStateHolder bluetoothStateHolder) {
        StateLayoutViews binding = this.binding;
        boolean z = !(bluetoothStateHolder instanceof BluetoothStateHolder.Disabled);
        if (z) {
            binding.getLayout().setSelected(true);
            binding.textView.setText(getContext().getString(R.string.controller_power_bluetooth_open));
        } else {
            binding.getLayout().setSelected(false);
            binding.textView.setText(getContext().getString(R.string.controller_power_bluetooth_close));
        }
        View root = binding.getLayout();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taps that come too quickly after the last one are dropped, so Bluetooth is not
                // toggled twice.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (z) {
                    SystemService.Companion.getInstance().bluetoothService.closeBlueTooth();
                    // The tile is repainted to the target state right away instead of waiting for
                    // the service to report it. That repaint also rebinds these listeners with the
                    // new z, so the next tap toggles the other way.
                    ControllerBluetoothView.this.updateState(BluetoothStateHolder.Disabled.INSTANCE);
                    return;
                }
                SystemService.Companion.getInstance().bluetoothService.openBlueTooth();
                // Opened makes z true on the repaint, so the tile shows as selected with the
                // "open" label.
                ControllerBluetoothView.this.updateState(BluetoothStateHolder.Opened.INSTANCE);
            }
        });
        View root2 = binding.getLayout();
        root2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                if (ClickGuard.isFastClick()) {
                    // Returning true even for a dropped long press still consumes it, so no click
                    // and no toggle follows that press.
                    return true;
                }
                // Opens the system Bluetooth settings; the tile changes only when the service's
                // state reports a new value.
                SystemService.Companion.getInstance().bluetoothService.openBluetoothSettings();
                return true;
            }
        });
    }
}
