/*
 * A music-volume tile that reuses VolumeControllerView's behaviour. It supplies stream type 3,
 * which is AudioManager.STREAM_MUSIC, together with its own icon and label.
 */
package com.drarotia.launcher.main.controller.item;

import android.content.Context;
import android.util.AttributeSet;

import com.drarotia.launcher.beta.R;

public final class ControllerMusicVolumeView extends VolumeControllerView {
    @Override
    public final int getStreamType() {
        return 3;
    }

    public ControllerMusicVolumeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The base constructor has already built the binding, so the icon and label can be set
        // here.
        getBinding().arrowView.setImageResource(R.drawable.icon_controller_volume_music);
        getBinding().textView.setText(context.getString(R.string.controller_power_volume_music));
    }
}
