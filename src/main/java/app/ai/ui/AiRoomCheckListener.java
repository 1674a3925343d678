/*
 * Passes a check-box toggle to AiService as the AI UI visibility flag, then calls the fragment's
 * updateAiShowTextLocation, so the flag is already set when the fragment updates its text.
 */
package app.ai.ui;

import android.widget.CompoundButton;

import com.drarotia.launcher.main.ai.AiRoomFragment;
import com.drarotia.launcher.service.ai.AiService;

/**
 * CheckBox点击事件
 */
public final class AiRoomCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AiRoomFragment fragment;

    public AiRoomCheckListener(AiRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton __, boolean isChecked) {
        final AiRoomFragment fragment = this.fragment;

        AiService.Companion.getInstance().setAiUiShow(isChecked);

        fragment.updateAiShowTextLocation();
    }
}
