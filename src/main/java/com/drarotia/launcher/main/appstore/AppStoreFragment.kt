/*
 * Shows the app store screen as a ViewPager2 with one page per entry in menuItems, plus a menu
 * panel built from the same list. Because both come from one list, a menu entry's index equals its
 * page position. Clicking an entry jumps to that page. The page callback then marks only the
 * matching entry as selected, and that selection drives the icon and label colours. Swiping is
 * turned off, so the page changes through these menu clicks. The top panel opens the app manager
 * route.
 */
package com.drarotia.launcher.main.appstore

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import app.click.ThrottledClickListener
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.appstore.item.AppStoreItemFragment
import com.drarotia.launcher.main.appstore.top.AppStoreTopFragment
import com.drarotia.launcher.router.NavRouter
import app.ui.binding.PagerLayoutBinding
import app.media.ColorImageView
import app.ui2.resolveDimen
import util.ClickGuard.isFastClick

class AppStoreFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_fragment_appstore

    /**
     * Each triple is a page key, an icon and a label. The list order sets both the page position
     * and the menu position. The key "top" gets its own fragment, and every other key is passed to
     * AppStoreItemFragment.newInstance.
     */
    private val menuItems = arrayListOf(
        Triple("top", R.drawable.icon_app_store_top, R.string.appstore_menu_top),
        Triple("video", R.drawable.icon_app_store_video, R.string.appstore_menu_video),
        Triple("music", R.drawable.icon_app_store_music, R.string.appstore_menu_music),
        Triple("tool", R.drawable.icon_app_store_tools, R.string.appstore_menu_tool),
        Triple("life", R.drawable.icon_app_store_life, R.string.appstore_menu_life),
        Triple("kid", R.drawable.icon_app_store_child, R.string.appstore_menu_child),
        Triple("game", R.drawable.icon_app_store_game, R.string.appstore_menu_game)
    )

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // This works only while bottomPanel holds exactly the menu entries, in menuItems
            // order, so each child index matches a page position.
            binding.bottomPanel.forEachIndexed { index, view ->
                view.isSelected = (index == position)
            }
        }
    }

    private lateinit var binding: PagerLayoutBinding

    override fun initView() {
        // The binding must be assigned here before the adapter and callback are set, because the
        // page callback reads it.
        binding = PagerLayoutBinding.bind(requireContentView())
        binding.viewPager.apply {
            adapter = object : FragmentStateAdapter(this@AppStoreFragment) {
                override fun getItemCount() = menuItems.size

                override fun createFragment(position: Int): Fragment {
                    return when (menuItems[position].first) {
                        "top" -> AppStoreTopFragment()
                        else -> AppStoreItemFragment.newInstance(menuItems[position].first)
                    }
                }
            }

            registerOnPageChangeCallback(pageChangeListener)
            // Swipes are ignored, so pages move only through setCurrentItem, here called from the
            // menu clicks.
            isUserInputEnabled = false
        }

        menuItems.forEachIndexed { index, (_, iconResourceId, textResourceId) ->
            binding.bottomPanel.addView(menuItem(binding.rootLayout.context, iconResourceId, textResourceId) {
                // Passing false jumps straight to the page, with no scroll through the pages in
                // between.
                binding.viewPager.setCurrentItem(index, false)
            }, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                // Only entries after the first get a top margin, so there is space between entries
                // but none above the first.
                if (index != 0) it.topMargin = 36.resolveDimen(binding.rootLayout)
            })
        }

        binding.topPanel.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            NavRouter.openRouter(context, "drarotia://launcher/app/manager")
        }
    }

    // Builds a menu entry: a tinted icon followed by its label
    private fun menuItem(context: Context, iconResourceId: Int, textResourceId: Int, onClick: () -> Unit): LinearLayout {
        val item = LinearLayout(context)
        item.orientation = LinearLayout.HORIZONTAL
        item.gravity = Gravity.CENTER_VERTICAL
        item.setOnClickListener(ThrottledClickListener(onClick))

        val icon = ColorImageView(context)
        icon.setImageResource(iconResourceId)
        // The icon starts out unselected. When the page callback selects the parent entry,
        // ViewGroup passes the selection down to the icon and label, which switches their colours.
        icon.setUnSelectColor(R.color.SF_Color04)
        icon.isSelected = false
        item.addView(icon, LinearLayout.LayoutParams(20.resolveDimen(item), 20.resolveDimen(item)))

        val label = AppCompatTextView(context, null)
        label.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_appstore_menu_color))
        // The size is given in COMPLEX_UNIT_PX, so the value from resolveDimen is used as raw
        // pixels and not scaled again.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17.resolveDimen(label).toFloat())
        label.text = context.getString(textResourceId)
        val labelParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        labelParams.leftMargin = 4.resolveDimen(item)
        item.addView(label, labelParams)
        return item
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops ViewPager2 from calling a callback that reads this view's
        // binding after the view is gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
