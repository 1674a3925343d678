/*
 * A system-volume tile built on VolumeControllerView. It differs from the music tile only in
 * stream type 1, which is AudioManager.STREAM_SYSTEM, and in its icon and label.
 */
package com.drarotia.launcher.main.controller.item;

import android.content.Context;
import android.util.AttributeSet;

import com.drarotia.launcher.beta.R;

public final class ControllerSystemVolumeView extends VolumeControllerView {
    @Override
    public final int getStreamType() {
        return 1;
    }

    public ControllerSystemVolumeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The base constructor has already created the binding, so the icon and label can be set
        // here.
        getBinding().arrowView.setImageResource(R.drawable.icon_controller_volume_system);
        getBinding().textView.setText(context.getString(R.string.controller_power_volume_system));
    }
}
