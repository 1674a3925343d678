/*
 * Samples the total received and sent byte counters, turns the change since the previous sample
 * into a rate, and publishes [rx, tx] through speedView. The main-looper handler drives the
 * sampling. TrafficTotalReader picks the counter source once, and lastSnapshot carries the
 * baseline from one call to the next.
 */
package com.drarotia.launcher.service.system.network.traffic

import android.net.TrafficStats
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileIOUtils
import com.drarotia.launcher.service.system.network.traffic.TrafficTotalReader.Companion.MODE_FRAMEWORK
import com.drarotia.launcher.service.system.network.traffic.TrafficTotalReader.Companion.MODE_SYSTEM
import com.drarotia.launcher.service.system.network.traffic.TrafficTotalReader.Companion.PROC_FILEPATH
import kotlin.math.abs

class TrafficStatsManager {

    companion object {
        val instance by lazy { TrafficStatsManager() }

        const val REFRESH_MSG = 10

        const val SYS_TRAFFIC_MSG = 13
    }

    private val speedData = MutableLiveData<LongArray>()
    val speedView: LiveData<LongArray> = speedData
    @JvmField var lastSnapshot: LongArray? = null
    @JvmField var handlerThread: HandlerThread? = null

    @JvmField val refreshTask = Runnable {
        // Divisor 3 matches the three-second REFRESH_MSG period.
        updateTraffic(3)
    }

    /**
     * REFRESH_MSG 每3秒刷新一次网速, SYS_TRAFFIC_MSG 单次刷新
     */
    @JvmField val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                REFRESH_MSG -> {
                    updateTraffic(3)
                    // Re-posting itself keeps the cycle running every 3000 ms.
                    sendEmptyMessageDelayed(REFRESH_MSG, 3000)
                }
                SYS_TRAFFIC_MSG -> updateTraffic(1)
            }
        }
    }

    /**
     * total is the seconds since the previous sample; e.g. rx rising from 10000 to 16000 with
     * total 3 posts 2000.
     */
    private fun updateTraffic(total: Int) {
        val totalSnapshot = LongArray(2)
        TrafficTotalReader.instance.run {
            // 系统模式下从 proc 文件重新累计各网卡的收发字节数
            if (mode == MODE_SYSTEM) {
                if (info == null) info = LongArray(2)
                // The sums are zeroed and rebuilt from scratch, since the proc file holds running
                // totals per interface.
                info!![1] = 0
                info!![0] = info!![1]
                FileIOUtils.readFile2List(PROC_FILEPATH, "utf-8")?.forEach { line ->
                    try {
                        // Columns 1 and 3 are added as rx and tx; a line without numbers there
                        // throws and is skipped by the catch.
                        val columns = line.split(Regex("\\s+")).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (columns.size > 4) {
                            info!![0] += columns[1].toLong()
                            info!![1] += columns[3].toLong()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // In MODE_INI both totals stay 0, so every posted rate is 0.
            totalSnapshot[0] = when (mode) {
                MODE_FRAMEWORK -> TrafficStats.getTotalRxBytes()
                MODE_SYSTEM -> info!![0]
                else -> 0
            }
            totalSnapshot[1] = when (mode) {
                MODE_FRAMEWORK -> TrafficStats.getTotalTxBytes()
                MODE_SYSTEM -> info!![1]
                else -> 0
            }
        }
        // The first sample has no baseline, so it only stores the snapshot and posts zeros.
        val result = if (lastSnapshot == null) {
            lastSnapshot = LongArray(2)
            System.arraycopy(totalSnapshot, 0, lastSnapshot!!, 0, 2)
            LongArray(2)
        } else {
            LongArray(2).apply {
                // abs keeps the rate non-negative if a counter drops, such as after a reset.
                this[0] = abs(totalSnapshot[0] - lastSnapshot!![0]) / total
                this[1] = abs(totalSnapshot[1] - lastSnapshot!![1]) / total
                System.arraycopy(totalSnapshot, 0, lastSnapshot!!, 0, 2)
            }
        }
        // postValue hands the result to observers on the main thread.
        speedData.postValue(result)
    }
}
