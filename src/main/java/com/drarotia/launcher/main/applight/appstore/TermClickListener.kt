package com.drarotia.launcher.main.applight.appstore

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.beta.R
import util.ClickGuard

/**
 * A tap on a term of the light-app store menu: marks that term (and its icon and bar) selected,
 * clears the others, and shows its page.
 */
class TermClickListener(private val fragment: LightAppStoreFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        fragment.selectedIndex = index
        (v.parent as? ViewGroup)?.children?.forEachIndexed { i, item ->
            val selected = i == index
            item.isSelected = selected
            (item as? ViewGroup)?.children?.forEach { it.isSelected = selected }
        }
        fragment.view?.findViewById<ViewPager2>(R.id.menu_content)?.setCurrentItem(index, false)
    }
}
