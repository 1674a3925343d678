/*
 * Tracks and controls the default Bluetooth adapter and publishes Disabled, Disconnected or
 * Connected through state. refreshState picks the state from isEnabled and asks isDeviceConnected
 * about each bonded device. That check needs context set and BLUETOOTH_CONNECT granted, or it
 * answers false. openBlueTooth and closeBlueTooth run their toggle through
 * runWithConnectPermission, which on Android 12 and later first requests that permission when it
 * is missing.
 */
package com.drarotia.launcher.service.system.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ReflectUtils
import com.drarotia.launcher.service.system.bluetooth.BluetoothStateHolder as ConnectionState

class BluetoothService {

    private val bluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    /**
     * Starts as Disabled until refreshState runs.
     */
    private val mutableState = MutableLiveData<ConnectionState>(ConnectionState.Disabled.INSTANCE)
    val state = mutableState as LiveData<ConnectionState>

    /**
     * Must be set before isDeviceConnected or openBluetoothSettings can act; while null they
     * return false or do nothing.
     */
    var context: Context? = null
    fun refreshState() {
        try {
            mutableState.value = when {
                bluetoothAdapter.isEnabled -> {
                    // The reflected result is compared with true, so false, null or any
                    // non-Boolean counts as not connected.
                    if (bluetoothAdapter.bondedDevices.any { isDeviceConnected(it.address) == true }) {
                        ConnectionState.Connected.INSTANCE
                    } else {
                        ConnectionState.Disconnected.INSTANCE
                    }
                }
                else -> ConnectionState.Disabled.INSTANCE
            }
        } catch (e: Throwable) {
            // failures leave the current state unchanged
        }
    }

    fun runWithConnectPermission(action: () -> Unit) {
        when {
            // Below Android 12 there is no runtime check, so control falls through and runs the
            // action at once.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {}
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val hasPermission = PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
                if (!hasPermission) {
                    PermissionUtils.permission(Manifest.permission.BLUETOOTH_CONNECT)
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                action.invoke()
                            }

                            override fun onDenied() {
                            }
                        })
                        .request()
                    // The action then runs later, only from onGranted, and a denial drops it. This
                    // return stops it from also running now.
                    return
                }
            }
        }
        action.invoke()
    }

    /**
     * Returns Any? because the reflected call's result is passed back as it is; every other path
     * returns false.
     */
    fun isDeviceConnected(address: String): Any? {
        if (bluetoothAdapter == null) {
            return false
        }

        val context = context ?: return false

        // This only checks the permission and never requests it, so without the permission every
        // device reads as not connected.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 获取已配对的设备列表
            val pairedDevices: Set<BluetoothDevice> = bluetoothAdapter.bondedDevices

            // 查找目标设备
            val device = pairedDevices.firstOrNull { it.address.equals(address, ignoreCase = true) }

            return if (device != null) {
                try {
                    // 使用反射检查设备是否已连接
                    ReflectUtils.reflect(device).method("isConnected").get<Any>()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            } else {
                false
            }
        } else {
            return false
        }
    }

    /**
     * 打开系统的蓝牙设置页面
     *
     */
    fun openBluetoothSettings() {
        try {
            val context = context ?: return
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            // Needed because context may not be an Activity, and starting an activity from such a
            // context without a new task throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭蓝牙
     */
    fun closeBlueTooth() {
        // Returns early when Bluetooth is already off, so a no-op never triggers a permission
        // request.
        if (!bluetoothAdapter.isEnabled) return
        runWithConnectPermission {
            bluetoothAdapter.disable()
        }
    }

    fun openBlueTooth() {
        if (bluetoothAdapter.isEnabled) return
        runWithConnectPermission {
            bluetoothAdapter.enable()
        }
    }
}
