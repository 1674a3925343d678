/*
 * Routes system broadcasts to the services held by the SystemService singleton. A time tick
 * refreshes the clock service, a volume change passes the stream type to the volume service, and a
 * location provider change refreshes the location service. Bluetooth connect and disconnect
 * events, and the adapter turning fully on or off, refresh the Bluetooth state. Any other action,
 * a null intent or a null action does nothing.
 */
package com.drarotia.launcher.service.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public final class SystemBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        SystemService systemService;
        if (intent == null) {
            action = null;
        } else {
            action = intent.getAction();
        }
        if (action != null) {
            // The switch matches on hashCode first; each case then checks equals, so a different
            // action with the same hash returns without acting.
            switch (action.hashCode()) {
                case -1513032534:
                    if (!action.equals("android.intent.action.TIME_TICK")) {
                        return;
                    }
                    // TIME_TICK arrives once a minute and refreshes the clock that clockService holds.
                    SystemService.Companion.getInstance().clockService.refresh();
                    return;
                case -301431627:
                    if (!action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                        return;
                    }
                    systemService = SystemService.Companion.getInstance();
                    break;
                case -1530327060:
                    if (!action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                        return;
                    }
                    int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                    // 12 and 10 are BluetoothAdapter STATE_ON and STATE_OFF. The turning-on and
                    // turning-off states, and the default 0 when the extra is missing, are
                    // ignored.
                    if (intExtra == 12 || intExtra == 10) {
                        systemService = SystemService.Companion.getInstance();
                        break;
                    } else {
                        return;
                    }
                case 1821585647:
                    if (!action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                        return;
                    }
                    systemService = SystemService.Companion.getInstance();
                    break;
                case -1940635523:
                    if (!action.equals("android.media.VOLUME_CHANGED_ACTION")) {
                        return;
                    }
                    // -1 is passed on as is when the broadcast carries no stream type.
                    int intExtra2 = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                    SystemService.Companion.getInstance().volumeService.onVolumeChanged(intExtra2);
                    return;
                case -1184851779:
                    if (!action.equals("android.location.PROVIDERS_CHANGED")) {
                        return;
                    }
                    SystemService.Companion.getInstance().locationService.refresh();
                    return;
                default:
                    return;
            }
            // Reached only through the three Bluetooth cases that break; every other case returns
            // before this line.
            systemService.bluetoothService.refreshState();
        }
    }
}
