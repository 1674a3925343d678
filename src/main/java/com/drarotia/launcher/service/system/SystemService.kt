/*
 * Gathers one shared instance of each system holder, built lazily on the first access to instance,
 * so callers reach clock, Bluetooth, volume, location, brightness, calendar, power and network
 * state from one place.
 */
package com.drarotia.launcher.service.system

import app.brightness.BrightnessObserver
import app.sensor.GpsStatusHolder
import com.drarotia.launcher.service.system.bluetooth.BluetoothService
import com.drarotia.launcher.service.system.calendar.CalendarService
import com.drarotia.launcher.service.system.power.PowerService
import com.drarotia.launcher.service.system.volume.VolumeService
import network.NetworkStateMonitor

class SystemService {
    companion object {
        val instance: SystemService by lazy { SystemService() }
    }

    /**
     * clockService and locationService are both GpsStatusHolder and differ only in their
     * constructor argument, 1 versus 0.
     */
    @JvmField val clockService = GpsStatusHolder(1)
    @JvmField val bluetoothService = BluetoothService()
    @JvmField val volumeService = VolumeService(7)
    @JvmField val locationService = GpsStatusHolder(0)
    val brightnessService = BrightnessObserver()
    val calendarService = CalendarService()
    val powerService = PowerService()
    val network = NetworkStateMonitor()
}
