/*
 * Shows the installed apps as pages of a pager, two rows per page. initView sizes the columns once
 * from the screen width, then observes LocalAppService's app list. Each emission rebuilds the
 * adapter's pages as user apps, then pinned apps, then one folder of unpinned system apps, and
 * re-links the page indicator.
 */
package com.drarotia.launcher.main.app

import base.BaseFragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.app.adapter.HomeAppAdapter
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.main.app.AppLocalBinding
import app.ui2.ViewExtensions.resolveColor
import app.ui2.ViewExtensions.resolveDimen

class AppLocalFragment : BaseFragment() {
    private val adapter by lazy { HomeAppAdapter() }
    private lateinit var binding: AppLocalBinding

    override fun getLayoutId() = R.layout.layout_fragment_app_local


    override fun initView() {
        binding = AppLocalBinding.bind(rootView)
        binding.apply {
            WallpaperService.getInstance().attachFragment(this@AppLocalFragment)
            appLocalContent.adapter = adapter
            val screenWidth = ScreenUtils.getScreenWidth()
            val startMargin = resolveDimen(82, appLocalContent) -
                    resolveDimen(65, appLocalContent) / 2
            val endMargin = resolveDimen(73, appLocalContent) + startMargin - resolveDimen(32, appLocalContent)
            val spacingWidth = resolveDimen(80, appLocalContent)
            // Columns that fit the screen width, never fewer than 6
            val column = (screenWidth - endMargin) / (resolveDimen(65, appLocalContent) + spacingWidth)
            // Example: if each resolveDimen returned its argument on a 1920-wide screen,
            // startMargin is 82 - 32 = 50 and endMargin is 73 + 50 - 32 = 91. Column is then (1920
            // - 91) / 145 = 12 by integer division, so spanCount is 12. An 800-wide screen gives
            // 4, which is raised to 6.
            val spanCount = if (6 < column) column else 6
            // Set on the adapter's companion, so it is shared by every HomeAppAdapter instance.
            HomeAppAdapter.maxColumns = spanCount
            LocalAppService.instance.allAppsLiveData.observe(viewLifecycleOwner) { appList ->
                adapter.pages.apply {
                    // Pages are emptied first, so a null list leaves no pages rather than stale
                    // ones.
                    clear()
                    val newItems = appList?.let {
                        val systemItems = it.filter { model -> model.isSystem && !model.pin }
                        val systemFolder = AppListItem.FolderItem(
                            appLocalContent.context.getString(R.string.sf_system_app_title),
                            systemItems
                        )
                        val pinPageItems = it.filter { model -> model.pin }.map { model ->
                            AppListItem.AppItem(model)
                        }
                        val normalPageItems = it.filter { model ->
                            val pkg = model.pkg
                            // This one package is kept only while AppUtils reports it installed,
                            // whatever its flags. Every other app here must be neither system nor
                            // pinned.
                            if (pkg == "com.buding.listener") AppUtils.isAppInstalled(model.pkg)
                            else !model.isSystem && !model.pin
                        }.map { model ->
                            AppListItem.AppItem(model)
                        }
                        // The folder is a single slot and always last. With spanCount 6 and 25
                        // apps, chunks of 12 give pages of 12, 12 and 2, with the folder second on
                        // the last page.
                        normalPageItems + pinPageItems + systemFolder
                    }?.chunked(spanCount * 2) // two rows of apps per page
                    newItems?.let { addAll(it) }
                    adapter.notifyDataSetChanged()
                    // Re-linked after each rebuild, since the page count may have changed.
                    setupIndicator()
                }
            }
            // Links the indicator before the first list arrives.
            setupIndicator()
        }
    }

    /**
     * Sets the indicator's two theme colours, slider widths and gap, then binds it to the pager.
     * Called at setup and after every page rebuild.
     */
    private fun setupIndicator() {
        binding.indicator.apply {
            val indicator = this
            setOrientation(0)
            mIndicatorOptions.apply {
                normalColor = resolveColor(R.color.SF_Color03, indicator)
                checkedColor = resolveColor(R.color.SF_Color02, indicator)
                normalSliderWidth = resolveDimen(6, indicator).toFloat()
                checkedSliderWidth = resolveDimen(20, indicator).toFloat()
                sliderGap = resolveDimen(6, indicator).toFloat()
                slideMode = 4
                indicatorStyle = 4
            }
            setupWithViewPager(binding.appLocalContent)
        }
    }
}
