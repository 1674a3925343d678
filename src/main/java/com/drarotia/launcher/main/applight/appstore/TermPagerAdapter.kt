/*
 * Supplies one page per entry of the fragment's list: position 0 is a home page, and each later
 * position is an item page for that entry's type.
 */
package com.drarotia.launcher.main.applight.appstore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sf.base.LightAppOuterClass.LightAppType
import com.drarotia.launcher.main.applight.appstore.home.LightAppStoreHomeFragment
import com.drarotia.launcher.main.applight.appstore.item.LightAppStoreItemFragment

class TermPagerAdapter(
    fragment: LightAppStoreFragment,
    private val terms: ArrayList<LightAppType>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Page 0 is the home page, the others list one app type each
        if (position == 0) return LightAppStoreHomeFragment()
        val type = terms[position].type
        return LightAppStoreItemFragment.newInstance(type)
    }

    /**
     * The count includes the home entry, so pages match the tab items one to one.
     */
    override fun getItemCount() = terms.size
}
