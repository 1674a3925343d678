/*
 * Calls requestInner with a fix at latitude 31.0, longitude 121.8 and waits for weatherInfo to be
 * set. It then checks the city, the weather name, and the date and high temperature of the first
 * forecast entry.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import android.location.Location
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The weather plugin's weather: that of the known place nearest to the fix, dated today. */
class WeatherViewModelTest : LauncherTestBase() {

    @Test
    fun weatherIsTheNearestPlacesWithTodaysForecastFirst() {
        val viewModel = WeatherViewModel()

        viewModel.requestInner(Location("gps").apply { latitude = 31.0; longitude = 121.8 })
        LauncherRun.await { viewModel.weatherInfo.value != null }

        val weather = viewModel.weatherInfo.value!!
        assertEquals("上海", weather.city)
        assertEquals("多云", weather.weatherName)
        // The first forecast entry must be today's, compared as zero-padded month-day text.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")), weather.forecastList[0].date)
        assertEquals("11", weather.forecastList[0].temperatureHigh)
    }
}
