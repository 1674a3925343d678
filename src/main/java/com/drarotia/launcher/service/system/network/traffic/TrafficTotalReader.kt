/*
 * Decides once, on first use of the lazy instance, where byte totals come from: the framework
 * TrafficStats counters, the proc file whose sums are kept in info, or neither.
 */
package com.drarotia.launcher.service.system.network.traffic

import android.net.TrafficStats
import java.io.File

internal class TrafficTotalReader {

    companion object {
        const val MODE_FRAMEWORK = 0

        const val MODE_SYSTEM = 1

        const val MODE_INI = -1

        const val PROC_FILEPATH = "/proc/net/xt_qtaguid/iface_stat_fmt"

        val instance by lazy { TrafficTotalReader() }
    }

    var mode = MODE_INI
        private set

    var info: LongArray? = null

    init {
        // Both counters must be positive; a zero from either falls through to the proc file check.
        mode = if (TrafficStats.getTotalRxBytes() > 0 && TrafficStats.getTotalTxBytes() > 0) {
            MODE_FRAMEWORK
        } else {
            val proc = File(PROC_FILEPATH)
            if(proc.exists() && proc.canRead()) {
                info = LongArray(2)
                MODE_SYSTEM
            } else MODE_INI
        }
    }
}
