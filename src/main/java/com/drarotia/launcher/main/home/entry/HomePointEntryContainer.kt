/*
 * Shows either a light app's icon or a fallback image on the home screen, chosen by the shared
 * value in LightAppContainerActivity.appLiveDataRef. The layout is inflated and bound in init.
 * When attached, an observer switches which ImageView is visible whenever that value changes. The
 * click handler reads the same value to launch the light app or open the wallpaper route.
 */
package com.drarotia.launcher.main.home.entry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.sf.base.LightAppOuterClass
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.router.NavRouter
import databinding.LayoutHomePointEntryViewBinding as FragmentAppPipBinding
import app.ui2.loadImage
import app.ui2.setGone
import app.ui2.setVisible
import util.ClickGuard
import androidx.viewbinding.ViewBindings

class HomePointEntryContainer(context: Context, attributeSet: AttributeSet?) :
    BaseLifecycleView(context, attributeSet) {

    @JvmField
    val binding: FragmentAppPipBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_home_point_entry_view, this, false)
        addView(view)
        // Bind the inflated layout; every child view is required.
        binding = run {
            // missingId follows the lookup in progress so the exception names the first absent
            // child: if light_app is found but sf is not, it reports sf.
            var missingId = R.id.light_app
            val lightApp = ViewBindings.findChildViewById<ImageView>(view, R.id.light_app)
            if (lightApp != null) {
                missingId = R.id.sf
                val sf = ViewBindings.findChildViewById<ImageView>(view, R.id.sf)
                if (sf != null) {
                    // The cast requires the layout's root element to be a LinearLayout.
                    return@run FragmentAppPipBinding(view as LinearLayout, lightApp, sf)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun onViewCreated() {
        binding.root.setOnClickListener {
            // Taps for which ClickGuard.isFastClick() returns true are dropped.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The value is read at tap time, so the action follows the current shared value.
            val lightApp: LightAppOuterClass.LightApp? = LightAppContainerActivity.appLiveDataRef.value
            if (lightApp != null) {
                LightAppContainerActivity.Launcher.launch(context, lightApp, "home")
            } else {
                NavRouter.openRouter(this, "drarotia://launcher/wallpaper")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer uses this view as its owner and is registered again on each attach.
        LightAppContainerActivity.appLiveDataRef.observe(this) {
            val lightApp: LightAppOuterClass.LightApp? = LightAppContainerActivity.appLiveDataRef.value
            // Exactly one image is visible at a time: the light app icon when a value exists, sf
            // otherwise.
            if (lightApp != null) {
                binding.lightApp.setVisible()
                binding.sf.setGone()
                binding.lightApp.loadImage(lightApp.icon)
            } else {
                binding.lightApp.setGone()
                binding.sf.setVisible()
            }
        }
    }
}
