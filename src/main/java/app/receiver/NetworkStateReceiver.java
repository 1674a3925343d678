/*
 * Listens for Wi-Fi and connectivity broadcasts and posts the sticky bus event net_state_enable
 * when one reports that Wi-Fi was enabled or that a network is connected. Disconnects and other
 * states post nothing. Each intent is logged first, and a null intent or null action ends
 * processing there.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

public final class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * One shared receiver object, so the same instance can be both registered and unregistered.
     */
    public static final NetworkStateReceiver instance = new NetworkStateReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged before the null check, so a null intent appears as "null" in the log.
        LogUtils.d("广播接收————" + "action__" + (intent == null ? null : intent.getAction()));
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                // wifi打开与关闭
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        BusUtils.postSticky("net_state_enable");
                        break;
                }
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                // wifi连接与断开
                Parcelable networkInfoParcelable = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfoParcelable == null) {
                    // Returning here ends onReceive, which has the same effect as break since
                    // nothing follows the switch.
                    return;
                }
                NetworkInfo wifiInfo = (NetworkInfo) networkInfoParcelable;
                boolean connected = wifiInfo.getState() == NetworkInfo.State.CONNECTED;
                if (!connected) {
                    return;
                }
                BusUtils.postSticky("net_state_enable");
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // 当接口有连接或失去连接
                NetworkInfo networkInfo2 = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // All three must hold: the info is present, its state is CONNECTED and it is
                // available; otherwise nothing is posted.
                if (networkInfo2 == null ||
                        NetworkInfo.State.CONNECTED != networkInfo2.getState() ||
                        !networkInfo2.isAvailable()) {
                    return;
                }

                // Sticky, so a subscriber registered after the network came up still receives the
                // last event.
                BusUtils.postSticky("net_state_enable");
                break;
        }
    }
}
