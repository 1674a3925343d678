/*
 * Keeps one LiveData whose content depends on type. For 0 it holds whether the GPS or network
 * location provider is enabled, and for any other value it holds the current time in milliseconds.
 * attach stores the context and calls refresh, which recomputes the value and pushes it.
 * observableKind and time expose that same LiveData instance.
 */
package app.sensor

import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class GpsStatusHolder(val type: Int) {
    var ctx: Context? = null

    val kind: MutableLiveData<Any> = when(type) {
        0 -> MutableLiveData<Any>(false)
        else -> MutableLiveData<Any>(System.currentTimeMillis())
    }

    val observableKind: MutableLiveData<Any> = kind

    /** The clock of type 1 (SystemService.clockService), as the millisecond timestamp it holds. */
    @Suppress("UNCHECKED_CAST")
    val time: LiveData<Long> get() = kind as LiveData<Long>

    fun attach(context: Context) {
        when(type) {
            0 -> {
                ctx = context
                refresh()
            }
            else -> {
                ctx = context
                refresh()
            }
        }
    }

    fun refresh() {
        when(type) {
            0 -> {
                // With no attached context the value is false. Because value is set directly,
                // refresh must run on the main thread.
                kind.value = ctx?.run {
                    val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    return@run gpsEnabled || networkEnabled
                } ?: false
            }
            else -> {
                kind.value = System.currentTimeMillis()
            }
        }
    }
}
