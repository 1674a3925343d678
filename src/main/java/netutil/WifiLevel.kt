package netutil

import android.content.Context
import android.net.wifi.WifiManager

/**
 * Current Wi-Fi signal level on the same 0–5 scale as the cell level in network.NetworkStateMonitor;
 * 0 when Wi-Fi is off or not connected (the reported RSSI is then at its floor).
 */
@Suppress("DEPRECATION")
fun getWifiLevel(context: Context): Int {
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 6)
}
