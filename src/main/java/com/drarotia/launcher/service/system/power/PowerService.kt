package com.drarotia.launcher.service.system.power

import android.os.Handler
import android.os.Looper

/**
 * Runs refresh tasks on the main thread; UtilitiesFragment hands it the traffic-speed refresh when
 * its screen opens and again when it closes, so the speed shown is re-read at once.
 */
class PowerService {
    val callbacks = Callbacks()

    class Callbacks {
        private val handler = Handler(Looper.getMainLooper())

        /** Runs task once on the main thread, replacing a run of the same task still queued. */
        fun update(task: Runnable) {
            handler.removeCallbacks(task)
            handler.post(task)
        }
    }
}
