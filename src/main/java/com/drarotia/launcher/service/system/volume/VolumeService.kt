package com.drarotia.launcher.service.system.volume

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.VolumeUtils

/**
 * The current volume of each audio stream 0 until streamCount (7: voice call, system, ring, music,
 * alarm, notification, Bluetooth SCO), as one map that the volume sliders observe. App reads the
 * music and system streams at start-up; SystemBroadcastReceiver passes on every
 * VOLUME_CHANGED_ACTION.
 */
class VolumeService(val streamCount: Int) {
    var context: Context? = null

    val volumesLive = MutableLiveData<Map<Int, Int>>(emptyMap())

    /** The same LiveData as volumesLive. */
    @JvmField
    val volumeMapGD = volumesLive

    /** Reads one stream's volume into the map. Must run on the main thread. */
    fun updateVolume(streamType: Int) {
        val volumes = LinkedHashMap(volumesLive.value ?: emptyMap())
        volumes[streamType] = VolumeUtils.getVolume(streamType)
        volumesLive.value = volumes
    }

    /** A stream outside 0 until streamCount (-1: the broadcast named none) re-reads every stream. */
    fun onVolumeChanged(streamType: Int) {
        if (streamType in 0 until streamCount) {
            updateVolume(streamType)
        } else {
            for (stream in 0 until streamCount) updateVolume(stream)
        }
    }
}
