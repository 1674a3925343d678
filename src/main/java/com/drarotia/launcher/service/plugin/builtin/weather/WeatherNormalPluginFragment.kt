/*
 * Shows the weather plugin card, filled from a view model shared with the host activity.
 * `initView` builds the binding from the inflated layout, observes the view model's weather value,
 * makes one location request if allowed, and registers for two bus tags that `onDestroyView`
 * releases. `updateView` picks one of three layouts: a location-permission prompt, an empty card
 * when there is no data, or the data itself. The data is shown either as a today summary or as a
 * forecast view, and a callback from that forecast view flips `showToday` and redraws.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.sf.base.Weather
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import app.ui.binding.WeatherBinding
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setVisible
import listener.PermissionClickListener
import listener.WeatherClickListener
import base.BaseFragment
import com.drarotia.launcher.main.widgets.AssetImageView
import permission.permissionCanRequest

class WeatherNormalPluginFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment in the same activity sees the same `weatherInfo`
     * and location requests.
     */
    private val viewModel: WeatherViewModel by activityViewModels()
    private lateinit var binding: WeatherBinding

    /**
     * Makes `onPermissionChange` start at most one location request per fragment instance, even if
     * the bus event fires many times.
     */
    private var permissionRequested = false

    /** The "allow location" prompt, held in the binding's extraValueText. */
    private val descText: TextView get() = binding.extraValueText!!
    /**
     * Chooses between the today summary (true) and the forecast view (false); the forecast view's
     * callback toggles it.
     */
    var showToday = true

    override fun initView() {
        logEvent("开始展示天气", "type_weather")
        val view = getRootView()
        // Fails fast, naming the missing resource, instead of handing a null into the binding.
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The plugin layout in WeatherBinding's second constructor: desc, forecast, icon, icon_tip,
        // location, max_min, temperature and today, in that order.
        binding = WeatherBinding(view as FrameLayout, requireChild(R.id.desc), requireChild(R.id.forecast), requireChild(R.id.icon),
            requireChild(R.id.icon_tip), requireChild(R.id.location), requireChild(R.id.max_min), requireChild(R.id.temperature), requireChild(R.id.today))
        // Must come after `binding` is assigned, because `updateView` reads the binding on every
        // delivered value, including the initial null.
        viewModel.weatherInfo.observe(viewLifecycleOwner) {
            updateView(it)
        }
        // Called directly once, so a request is made even if no `permission_can_request` event
        // ever arrives.
        onPermissionChange()
        // Paired with `unregister` in `onDestroyView`.
        BusUtils.register(this)
    }

    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        if (permissionCanRequest && !permissionRequested) {
            permissionRequested = true
            viewModel.requestLocation()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_weather_normal
    }

    /**
     * Runs on the binding, so bare names such as `footer` and `valueText` are the binding's views.
     */
    fun updateView(weatherInfo: Weather.WeatherInfo?): Unit = binding.run {
        val hasPermission = PermissionUtils.isGranted(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The permission check comes before the null check, so the prompt shows even when weather
        // data is already held.
        if (!hasPermission) {
            logEvent("权限未授予，请开启", "type_weather")
            footer.setVisible()
            forecastView.setInvisible()
            valueText.text = getString(R.string.weather_permission_location)
            descText.setVisible()
            descText.setOnClickListener(PermissionClickListener(this@WeatherNormalPluginFragment))
            (iconImage as AssetImageView).loadAsset("icon/weather/0.png")
            // Returns early, so the container click listener at the end is not set in this state.
            return@run
        }
        logEvent(
            "weather update${weatherInfo?.weatherType ?: "天气类型为空$weatherInfo"} showToday$showToday",
            "type_weather"
        )
        // With permission but no data yet, the card is left blank rather than showing the prompt.
        if (weatherInfo == null) {
            footer.setInvisible()
            forecastView.setInvisible()
            descText.setGone()
            return@run
        }

        if (showToday) {
            footer.setVisible()
            forecastView.setGone()
            descText.setGone()
            valueText.text = weatherInfo.city ?: ""
            titleText.text = (weatherInfo.weatherName ?: "") + (weatherInfo.temperature?.let { "$it°" } ?: "")

            val forecast = weatherInfo.forecastList?.firstOrNull()
            if (forecast != null) {
                // A text such as "23.7" becomes 23 after `toInt`; text that does not parse leaves
                // that slot empty.
                val maxTemp = forecast.temperatureHigh.toFloatOrNull()
                val minTemp = forecast.temperatureLow.toFloatOrNull()
                unitText.text = getString(R.string.weather_max_min, maxTemp?.toInt() ?: "", minTemp?.toInt() ?: "")
            } else {
                unitText.text = ""
            }

            (iconImage as AssetImageView).loadAsset("icon/weather/${weatherInfo.weatherTypeValue}.png")
        } else {
            this.footer.setGone()
            this.forecastView.setVisible()
            (this.forecastView as WeatherForecastPluginView).updateView(weatherInfo) {
                showToday = !showToday
                updateView(weatherInfo)
            }
        }

        // Reached only when permission is granted and the data is non-null.
        container.setOnClickListener(WeatherClickListener(this@WeatherNormalPluginFragment, weatherInfo))
    }

    /**
     * Unlike `onPermissionChange`, this requests every time it is called, with no once-only guard.
     */
    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        viewModel.requestLocation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

}
