/*
 * Tracks connection type and signal level in one LiveData of NetworkState. NetworkStatusListener
 * sets the type on connect or disconnect. SignalStrengthListener derives a level from GSM
 * strength, or from getWifiLevel on Wi-Fi, and WifiSignalReceiver refreshes the Wi-Fi level on
 * each broadcast. Level updates copy the current value and are dropped while it is null, so no
 * level is stored until a connect or disconnect has set a type.
 */
package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import androidx.lifecycle.MutableLiveData
import netutil.getWifiLevel
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.service.system.network.NetworkState

class NetworkStateMonitor {

    val networkState = MutableLiveData<NetworkState>()

    /**
     * Same object as networkState; the signal listener gets it, so every writer shares one
     * LiveData.
     */
    val state = networkState

    val networkStatusListener = NetworkStatusListener()
    val signalStrengthListener = SignalStrengthListener(state)
    val wifiSignalReceiver = WifiSignalReceiver()

    class SignalStrengthListener(val stateLiveData: MutableLiveData<NetworkState>) :
        PhoneStateListener() {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            super.onSignalStrengthsChanged(signalStrength)
            val cdmaStrength = signalStrength.cdmaDbm
            val evdoStrength = signalStrength.evdoDbm
            // GSM ASU converted to dBm
            val gsmStrength = signalStrength.gsmSignalStrength * 2 - 113
            // With no state yet there is no type to choose by, so this reading is dropped.
            val stateValue = stateLiveData.value ?: return
            when (stateValue.type) {
                NetworkUtils.NetworkType.NETWORK_WIFI -> {
                    stateLiveData.value =
                        stateValue.copy(level = getWifiLevel(App.app))
                }
                else -> {
                    // Ranges share endpoints and the first match wins: ASU 12 gives -89 dBm, level
                    // 5; ASU 8 gives -97, level 4; anything outside -113..-51 gives 0.
                    val level = when {
                        gsmStrength in -89..-51 -> 5
                        gsmStrength in -97..-89 -> 4
                        gsmStrength in -103..-97 -> 3
                        gsmStrength in -107..-103 -> 2
                        gsmStrength in -113..-107 -> 1
                        else -> 0
                    }
                    stateLiveData.value = stateValue.copy(level = level)
                }
            }
        }
    }

    fun refreshWifiLevel() {
        val stateValue = networkState.value ?: return
        if (stateValue.type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            networkState.value = stateValue.copy(level = getWifiLevel(App.app))
        }
    }

    inner class NetworkStatusListener : NetworkUtils.OnNetworkStatusChangedListener {

        /**
         * Keeps the last level when a state exists; otherwise starts at level 0.
         */
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            networkState.value =
                state.value?.copy(type = networkType)
                    ?: NetworkState(networkType, 0)

        }

        override fun onDisconnected() {
            networkState.value =
                state.value?.copy(type = NetworkUtils.NetworkType.NETWORK_NO)
                    ?: NetworkState(NetworkUtils.NetworkType.NETWORK_NO, 0)
        }

    }

    inner class WifiSignalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshWifiLevel()
        }
    }

}
