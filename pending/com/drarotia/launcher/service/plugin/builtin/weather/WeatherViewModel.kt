package com.drarotia.launcher.service.plugin.builtin.weather

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ToolsApi
import app.launcher.timer.ThemeScheduler
import app.network.ServiceCreator
import result.getData
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Weather
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import kotlinx.coroutines.launch

class WeatherViewModel : ViewModel() {

    private val _weatherInfo: MutableLiveData<Weather.WeatherInfo?> = MutableLiveData()
    val weatherInfo: LiveData<Weather.WeatherInfo?> = _weatherInfo

    fun requestInner(location: Location) {
        viewModelScope.launch {
            val response = ServiceCreator.create<ToolsApi>().getWeather(
                lng = location.longitude.toString(),
                lat = location.latitude.toString()
            )
            val data = response.getData()
            // A null result keeps the previous value, so observers are not notified and the card
            // keeps its last data.
            if (data != null) {
                _weatherInfo.value = data
                logEvent("天气数据加载完成", "type_weather")
            }
            // Runs even when the weather call returned nothing; the scheduler needs only the
            // coordinates.
            val sp = SPUtils.getInstance()
            // Defaults to true, so coordinates are stored unless the setting was explicitly turned
            // off.
            val followSun = sp.getBoolean("key_follow_sun_night_mode", true)
            if (followSun) {
                sp.put("lat", location.latitude.toString())
                sp.put("lng", location.longitude.toString())
                ThemeScheduler.start(location.latitude, location.longitude)
            }
            logEvent("经纬度lat：${location.latitude} lng:${location.longitude}", "type_weather")
        }
    }

}
