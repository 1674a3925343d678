package com.drarotia.launcher.main.home

import androidx.fragment.app.Fragment
import com.drarotia.launcher.beta.R

/**
 * The start destination of the nav graph: the home screen, whose plugin containers do their own work.
 */
class HomeFragment : Fragment(R.layout.layout_fragment_home)
