/*
 * Builds the same paged app grid as AppLocalFragment, through CustomAppAdapter's item groups.
 * There is no installed-package check on the list. initView computes the span count, then rebuilds
 * one group per page of two rows on each LocalAppService emission. Tearing the view down clears
 * NavigatorState.active and asks AppCustomService to refresh its UI.
 */
package com.drarotia.launcher.main.app.custom

import base.BaseFragment
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.navigator.NavigatorState
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import app.ui2.ViewExtensions.resolveColor
import app.ui2.ViewExtensions.resolveDimen
import viewbinding.AppCustomBinding

class AppCustomEditFragment : BaseFragment() {
    private val adapter by lazy { CustomAppAdapter() }
    private lateinit var binding: AppCustomBinding

    override fun getLayoutId() = R.layout.layout_fragment_app_custom_edit

    override fun initView() {
        binding = AppCustomBinding.bind(rootView)
        binding.apply {
            WallpaperService.getInstance().attachFragment(this@AppCustomEditFragment)
            appCustomContent.adapter = adapter
            val screenWidth = ScreenUtils.getScreenWidth()
            val startMargin = resolveDimen(82, appCustomContent) -
                    resolveDimen(65, appCustomContent) / 2
            val endMargin = resolveDimen(73, appCustomContent) + startMargin - resolveDimen(32, appCustomContent)
            val spacingWidth = resolveDimen(80, appCustomContent)
            // Columns that fit the screen width, never fewer than 6
            val column = (screenWidth - endMargin) / (resolveDimen(65, appCustomContent) + spacingWidth)
            // Example: if resolveDimen returned its argument, a 1280-wide screen gives (1280 - 91)
            // / 145 = 8 columns, so 16 items per page. Any result under 6 is raised to 6.
            val spanCount = if (6 < column) column else 6
            // Shared through the companion by every CustomAppAdapter.
            CustomAppAdapter.maxColumns = spanCount
            LocalAppService.instance.allAppsLiveData.observe(viewLifecycleOwner) { appList ->
                adapter.itemGroups.apply {
                    // Cleared before rebuilding, so a null list leaves the pager empty.
                    clear()
                    val newItems = appList?.let {
                        val systemItems = it.filter { model -> model.isSystem && !model.pin }
                        val systemFolder = AppListItem.FolderItem(
                            appCustomContent.context.getString(R.string.sf_system_app_title),
                            systemItems
                        )
                        val pinPageItems = it.filter { model -> model.pin }.map { model ->
                            AppListItem.AppItem(model)
                        }
                        // No package is treated specially here: only apps that are neither system
                        // nor pinned qualify.
                        val normalPageItems = it.filter { model ->
                            !model.isSystem && !model.pin
                        }.map { model ->
                            AppListItem.AppItem(model)
                        }
                        // Order is user apps, pinned apps, then the system folder as one final
                        // slot.
                        normalPageItems + pinPageItems + systemFolder
                    }?.chunked(spanCount * 2) // two rows of apps per page
                    newItems?.let { addAll(it) }
                    adapter.notifyDataSetChanged()
                    // Re-links the indicator to the new group count.
                    setupIndicator()
                }
            }
            setupIndicator()
        }
    }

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
            setupWithViewPager(binding.appCustomContent)
        }
    }

    /**
     * Runs on every view teardown, so leaving this screen resets the shared navigator flag and
     * asks AppCustomService to refresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        NavigatorState.active = false
        AppCustomService.instance.notifyRefreshUI()
    }
}
