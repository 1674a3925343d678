package com.drarotia.launcher.service.plugin.builtin.weather

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PermissionUtils
import com.sf.base.Weather
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import kotlinx.coroutines.launch
import app.launcher.timer.LocationHandler
import app.util.LocationHelper

class WeatherViewModel :
    ViewModel() {

    private val mutableWeatherInfo = MutableLiveData<Weather.WeatherInfo?>(null)
    val weatherInfo = mutableWeatherInfo as LiveData<Weather.WeatherInfo?>

    /**
     * Every callback records the fix, requests weather and stops listening, so each
     * requestLocation call triggers at most one weather request.
     */
    private val locationListener = object : LocationHelper.LocationCallback() {
        override fun onLocation(location: Location) {
            LocationHandler.updateLocation(location)
            requestInner(location)
            LocationHelper.stopListen()
        }

        override fun onLocationChanged(location: Location) {
            LocationHandler.updateLocation(location)
            requestInner(location)
            LocationHelper.stopListen()
        }

        override fun onLocationFailed() {
        }
    }

    /**
     * Stop listening so the helper stops calling this listener, and through it this view model,
     * once it is cleared.
     */
    override fun onCleared() {
        LocationHelper.stopListen()
    }

    private fun requestInner(location: Location) {
        viewModelScope.launch {
        }
    }

    fun requestLocation() {
        PermissionUtils.permission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).callback(object : PermissionUtils.SimpleCallback {
            @SuppressLint("MissingPermission")
            override fun onGranted() {
                LocationHelper.startListen(locationListener)
                // Set true here and false on denial, so this flag follows the latest permission
                // result.
                AppLogService.instance.fileLog.setFlag(16, true)
                logEvent("获取到位置权限", "type_weather")
            }

            override fun onDenied() {
                AppLogService.instance.fileLog.setFlag(16, false)
                logEvent("没有获取到位置权限", "type_weather")
            }
        }).request()
        // Posted on every call, whether permission is granted, denied or still pending; 60000 ms
        // is one minute.
        LocationHandler.sendEmptyMessageDelayed(1, 60000)
    }
}
