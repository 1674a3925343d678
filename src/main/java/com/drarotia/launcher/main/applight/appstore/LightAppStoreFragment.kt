/*
 * Builds a set of tab items and a pager from the app types the view model supplies. On each
 * emission of the types list, a home entry is put first and the item container is cleared and
 * refilled with one icon-plus-indicator item per entry. A new TermPagerAdapter is then built from
 * that same list, so item index and page position match. selectedIndex sets both which items are
 * marked selected and which page is shown.
 */
package com.drarotia.launcher.main.applight.appstore

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import base.BaseFragment
import app.ui.binding.PagerBinding
import com.sf.base.LightAppOuterClass.LightAppType
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.wallpaper.WallpaperService
import app.ui2.loadImage
import app.ui2.loadResourceRounded
import app.ui2.applyTintFromColorRes
import app.ui2.ViewExtensions.resolveDimen

class LightAppStoreFragment : BaseFragment() {

    private val viewModel by viewModels<LightAppViewModel>()
    private lateinit var binding: PagerBinding
    /**
     * Index into the list built in initView: 0 is the home entry, and 1 onward are the fetched
     * types.
     */
    var selectedIndex = 0

    override fun getLayoutId() = R.layout.layout_fragment_light_appstore

    override fun initView() {
        val b = PagerBinding.bind(rootView())
        binding = b
        val wallpaperService = WallpaperService.getInstance()
        wallpaperService.attachFragment(this)
        viewModel.types.observe(viewLifecycleOwner) {
            val terms = arrayListOf<LightAppType>()
            // The leading "main" entry stands for the home tab
            terms.add(LightAppType.newBuilder().apply {
                // Only the icon is set on this entry, because the adapter builds page 0 without
                // reading its type.
                icon = "main"
            }.build())
            it?.let { types ->
                terms.addAll(types)
            }
            // Cleared first so that a repeated emission rebuilds the items instead of appending a
            // second set.
            b.container.removeAllViews()
            terms.forEachIndexed { index, termInfo ->
                val itemView = LinearLayout(b.container.context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    setOnClickListener(TermClickListener(this@LightAppStoreFragment, index))
                    isSelected = selectedIndex == index
                }
                AppCompatImageView(itemView.context, null).apply {
                    if (termInfo.icon == "main") loadResourceRounded(R.drawable.icon_light_home)
                    else loadImage(termInfo.icon)
                    applyTintFromColorRes(R.color.selector_light_menu_color)
                    this.isSelected = selectedIndex == index
                }.run {
                    itemView.addView(this, ViewGroup.LayoutParams(resolveDimen(24, itemView), resolveDimen(24, itemView)))
                }
                View(itemView.context).apply {
                    setBackgroundResource(R.drawable.shape_light_menu_selector_bg)
                    isSelected = selectedIndex == index
                }.run {
                    itemView.addView(this, LinearLayout.LayoutParams(resolveDimen(16, itemView), resolveDimen(2, itemView)).apply {
                        topMargin = resolveDimen(3, itemView)
                    })
                }
                b.container.addView(itemView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    // The first item gets a smaller top margin, so three entries get 26, 36 and
                    // 36.
                    topMargin = resolveDimen(if (index == 0) 26 else 36, b.container)
                })
            }
            b.pager.adapter = TermPagerAdapter(this@LightAppStoreFragment, terms)
            b.pager.setCurrentItem(selectedIndex, false)
        }
        // Swiping is turned off, so only setCurrentItem calls move the pager.
        binding.pager.isUserInputEnabled = false
        binding.pager.setCurrentItem(selectedIndex, false)
        // The view model outlives the view, so a recreated view reuses the cached types and makes
        // no new request.
        if (viewModel.types.value == null) {
            viewModel.request()
        }
    }
}
