package listener

import android.view.View
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginFragment
import com.sf.base.Weather
import util.ClickGuard

/** A tap on the weather card switches between today's weather and the forecast, from the same data. */
class WeatherClickListener(
    private val fragment: WeatherNormalPluginFragment,
    private val weatherInfo: Weather.WeatherInfo,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        fragment.showToday = !fragment.showToday
        fragment.updateView(weatherInfo)
    }
}
