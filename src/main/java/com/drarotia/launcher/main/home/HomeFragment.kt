package com.drarotia.launcher.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drarotia.launcher.beta.R

/**
 * The start destination of the nav graph: the home screen, whose plugin containers do their own work.
 * It keeps its view while other destinations are shown: the plugin containers restore their saved state on their
 * first attach only (HomeSystemPluginContainer.hasAttached) and keep what they show when the user comes back.
 */
class HomeFragment : Fragment(R.layout.layout_fragment_home) {

    private var homeView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        homeView ?: super.onCreateView(inflater, container, savedInstanceState).also { homeView = it }
}
