package com.drarotia.launcher.service.plugin.builtin.weather

import android.location.Location
import cloudserver.CloudServer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.CloudStandIn
import com.drarotia.launcher.HostPackage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The weather plugin's weather: that of the known place nearest to the fix, dated today. */
@RunWith(RobolectricTestRunner::class)
class WeatherViewModelTest {

    companion object {
        private lateinit var server: CloudServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = CloudStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = CloudStandIn.stop(server)
    }

    @Test
    fun weatherIsTheNearestPlacesWithTodaysForecastFirst() {
        SPUtils.getInstance().clear()
        HostPackage.sign(App.app)
        val viewModel = WeatherViewModel()

        viewModel.requestInner(Location("gps").apply { latitude = 31.0; longitude = 121.8 })
        CloudStandIn.await { viewModel.weatherInfo.value != null }

        val weather = viewModel.weatherInfo.value!!
        assertEquals("上海", weather.city)
        assertEquals("多云", weather.weatherName)
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")), weather.forecastList[0].date)
        assertEquals("11", weather.forecastList[0].temperatureHigh)
    }
}
