/*
 * Relays two custom mount and unmount broadcast actions to one optional MountListener. The
 * listener learns only that something changed, not which event or path, and with no listener set
 * the broadcast is dropped.
 */
package app.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MountEventReceiver extends BroadcastReceiver {

    // 挂载事件处理接口
    public interface MountListener {
        void onMountChanged();
    }

    // 定义监听器
    public MountListener listener = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // 通知监听器事件
        if ("com.calvatix.market.filemanager.mount".equals(action) || "com.calvatix.market.filemanager.unmount".equals(action)) {
            if (listener != null) {
                listener.onMountChanged();
            }
        }
    }
}
