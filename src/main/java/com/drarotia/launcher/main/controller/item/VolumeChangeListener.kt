/*
 * Volume slider callback: it sets the system volume for the stream type the view reports, showing
 * the system volume UI. It then publishes a copy of the volume map with that stream's new value,
 * and publishes nothing while the map is null.
 */
package com.drarotia.launcher.main.controller.item

import android.media.AudioManager
import com.blankj.utilcode.util.VolumeUtils
import com.drarotia.launcher.service.system.SystemService

internal class VolumeChangeListener(private val view: VolumeControllerView) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        val volumeService = SystemService.instance.volumeService
        val streamType = view.getStreamType()
        VolumeUtils.setVolume(streamType, value, AudioManager.FLAG_SHOW_UI)
        val volumes = volumeService.volumesLive.value
        if (volumes != null) {
            volumeService.volumesLive.value = LinkedHashMap(volumes).apply { put(streamType, value) }
        }
    }
}
