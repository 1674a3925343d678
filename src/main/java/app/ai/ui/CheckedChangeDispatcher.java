/*
 * Routes check-box changes by the kind given at construction. Kind 0 passes the state to
 * InfoNewsService auto-play and refreshes the fragment's news text. Kind 1 switches full-screen
 * mode. Any other kind forwards the event to the listener a Chip holds internally. For kind 1, the
 * initialized flag set by AiRoomTouchListener works as a one-shot gate, so a toggle is applied
 * only after a touch.
 */
package app.ai.ui;

import android.content.Context;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.chip.Chip;
import com.drarotia.launcher.base.tools.UISwitch;
import com.drarotia.launcher.main.ai.AiRoomFragment;
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService;

import base.SettingsHost;

/**
 * CheckBox点击事件
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Object owner = target;
        int type = kind;
        if (type != 0) {
            if (type != 1) {
                Chip chip = (Chip) owner;
                // Chip keeps this listener in a private field with no getter; the app never
                // constructs this kind.
                CompoundButton.OnCheckedChangeListener listener = null;
                // If the field lookup or read fails, the error is logged and listener stays null,
                // so the event is dropped without further effect.
                try {
                    java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
                    field.setAccessible(true);
                    listener = (CompoundButton.OnCheckedChangeListener) field.get(chip);
                } catch (ReflectiveOperationException e) {
                    LogUtils.e(e);
                }
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                }
                return;
            }
            AiRoomFragment fragment = (AiRoomFragment) owner;

            LogUtils.d("onCheck__" + isChecked + "__" + fragment.isInitialized());
            // The flag is cleared before any work, so a second change with no touch in between is
            // ignored.
            if (fragment.isInitialized()) {
                fragment.setInitialized(false);

                UISwitch.INSTANCE.setEnabled(isChecked);
                // The new state goes to the UISwitch singleton and is persisted under
                // switch_full_screen before the host and the fragment are refreshed.
                SPUtils.getInstance().put("switch_full_screen", isChecked);

                Context context = fragment.getContext();
                SettingsHost host = null;
                // The context is used only when it implements SettingsHost; a null context from a
                // detached fragment, or any other context, skips the host refresh.
                if (context instanceof SettingsHost) {
                    host = (SettingsHost) context;
                }
                if (host != null) {
                    host.refreshFullScreen();
                }
                fragment.updateSwitchFullScreen();
            }
        } else {
            AiRoomFragment fragment = (AiRoomFragment) owner;

            InfoNewsService.Companion.getInstance().setAutoPlayState(isChecked);
            fragment.updateInfoNewsTextLocation();
        }
    }
}
