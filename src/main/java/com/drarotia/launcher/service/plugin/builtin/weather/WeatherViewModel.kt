/*
 * Holds the latest weather data and drives the flow from location to weather. `requestLocation`
 * asks for location permission and, once it is granted, starts a listener that takes the first fix
 * and then stops. That fix is passed to `LocationHandler`, and `requestInner` then fetches weather
 * for it. The weather value is replaced only when the response has data. If the follow-sun
 * preference is on (it defaults to true), the coordinates are also saved and `ThemeScheduler` is
 * started with them.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ToolsApi
import app.launcher.timer.ThemeScheduler
import app.network.ApiClient.ServiceCreator
import app.result.getData
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Weather
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import kotlinx.coroutines.launch
import android.Manifest
import android.annotation.SuppressLint
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.service.system.log.AppLogService
import app.launcher.timer.LocationHandler
import app.util.LocationHelper

class WeatherViewModel : ViewModel() {

    private val _weatherInfo: MutableLiveData<Weather.WeatherInfo?> = MutableLiveData(null)
    val weatherInfo: LiveData<Weather.WeatherInfo?> = _weatherInfo

    /**
     * Works as a one-shot listener: it stops listening after the first location it receives.
     */
    private val locationListener = object : LocationHelper.LocationCallback {
        override fun onLocationChanged(location: Location) {
            LocationHandler.INSTANCE.updateLocation(location)
            requestInner(location)
            LocationHelper.stopListen()
        }

        override fun onStatusChanged() {
        }
    }

    /**
     * Stops the listener if the view model is cleared before a fix arrives.
     */
    override fun onCleared() {
        LocationHelper.stopListen()
    }

    fun requestInner(location: Location) {
        viewModelScope.launch {
            val response = ServiceCreator.create(ToolsApi::class.java).getWeather(
                location.longitude.toString(),
                location.latitude.toString()
            )
            // A null result leaves the previous value, so observers keep seeing the last good
            // data.
            val data = response.getData()
            if (data != null) {
                _weatherInfo.value = data
                logEvent("天气数据加载完成", "type_weather")
            }
            // Runs even when `data` is null, because the coordinates come from the location, not
            // from the response.
            val sp = SPUtils.getInstance()
            val followSun = sp.getBoolean("key_follow_sun_night_mode", true)
            if (followSun) {
                sp.put("lat", location.latitude.toString())
                sp.put("lng", location.longitude.toString())
                ThemeScheduler.startScheduling(location.latitude, location.longitude)
            }
            logEvent("经纬度lat：${location.latitude} lng:${location.longitude}", "type_weather")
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
                AppLogService.instance.fileLog.setFlag(16, true)
                logEvent("获取到位置权限", "type_weather")
            }

            override fun onDenied() {
                AppLogService.instance.fileLog.setFlag(16, false)
                logEvent("没有获取到位置权限", "type_weather")
            }
        }).request()
        // Posted right after `request()` returns, whatever the permission result turns out to be.
        LocationHandler.INSTANCE.sendEmptyMessageDelayed(1, 60000)
    }
}
