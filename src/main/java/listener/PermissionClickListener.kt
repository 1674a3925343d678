package listener

import android.view.View
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherNormalPluginFragment
import util.ClickGuard

/** The weather card's "allow location" prompt: asks for location permission and locates again. */
class PermissionClickListener(private val fragment: WeatherNormalPluginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        fragment.requestLocationAgain()
    }
}
