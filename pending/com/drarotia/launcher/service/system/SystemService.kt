package com.drarotia.launcher.service.system

import audio.AudioService
import com.drarotia.launcher.service.system.bluetooth.BluetoothService
import com.drarotia.launcher.service.system.calendar.CalendarService
import power.PowerService
import settings.SystemSettingService
import volume.VolumeService

class SystemService {
    companion object {
        /**
         * Created lazily on first access, and every service below is built at that moment.
         */
        val instance: SystemService by lazy { SystemService() }
    }

    val wifiService = SystemSettingService(1)
    val bluetoothService = BluetoothService()
    val volumeService = VolumeService(7)
    val brightnessService = SystemSettingService(0)
    val audioService = AudioService()
    val calendarService = CalendarService()
    val powerService = PowerService()
}
