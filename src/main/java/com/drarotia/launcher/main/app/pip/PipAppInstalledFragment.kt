/*
 * Shows the user's installed, unpinned apps on one pager page, followed by a single folder that
 * groups the unpinned system apps. Column sizing, the static per-row limit, indicator setup and
 * bus registration follow the same steps as the download page. Every installed-app emission
 * rebuilds the page, and the bus event pops this page from the navigation stack.
 */
package com.drarotia.launcher.main.app.pip

import androidx.navigation.Navigation
import base.BaseFragment
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.app.pip.adapter.PipAppInstalledAdapter
import com.drarotia.launcher.service.local.LocalAppService
import databinding.LayoutFragmentAppPipBinding as FragmentAppPipBinding
import app.ui2.ViewExtensions.resolveColor
import app.ui2.ViewExtensions.resolveDimen
import kotlin.math.max

class PipAppInstalledFragment : BaseFragment() {

    companion object {
        private const val initSpan = 6
    }

    private val adapter: PipAppInstalledAdapter by lazy { PipAppInstalledAdapter() }
    private lateinit var binding: FragmentAppPipBinding

    @BusUtils.Bus(tag = "key_add_pip_app")
    fun addPipApp() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_pip

    override fun initView() {
        BusUtils.register(this)

        binding = FragmentAppPipBinding.bind(getContentView())
        val pager = binding.appPipContent
        pager.adapter = adapter
        val screenWidth = ScreenUtils.getScreenWidth()
        val pipIconPaddingStart = resolveDimen(82, pager)
        val gridItemWidth = resolveDimen(65, pager)
        val pipIconPaddingEnd = resolveDimen(73, pager)
        val fragmentPaddingStart = resolveDimen(32, pager)
        val itemWidth =
            pipIconPaddingStart - gridItemWidth / 2 + pipIconPaddingEnd - fragmentPaddingStart
        val margin = resolveDimen(80, pager)
        // Columns that fit on the screen, never fewer than initSpan
        val max = max(
            initSpan,
            ((screenWidth - itemWidth) / (gridItemWidth + margin))
        )
        // Static field read by the adapter; it must be set before the observer fills rows so that
        // rows are laid out against this width.
        PipAppInstalledAdapter.maxItemsPerRow = max

        // Pinned apps are left out of both the user items and the folder. A null list leaves the
        // adapter with no rows.
        LocalAppService.instance.allAppsLiveData.observe(viewLifecycleOwner) { list ->
            val items = list?.let {
                // Built for every non-null emission, so the folder appears even when it holds no
                // system apps.
                val systemAppFolder = AppListItem.FolderItem(
                    binding.appPipContent.context.getString(R.string.sf_system_app_title),
                    it.filter { it.isSystem && !it.pin }
                )
                val appItems = arrayListOf<AppListItem>()
                val userApps = it.filter { !it.isSystem && !it.pin }
                userApps.forEach {
                    appItems.add(AppListItem.AppItem(it))
                }
                // The folder is placed last, so the take below cuts it first. With max = 6, the
                // cap is 12, and twelve or more user apps push the folder off the page.
                appItems + listOf(systemAppFolder)
            }
            // At most two rows
            val pageItems = items?.take(max * 2)
            // Cleared and refilled with a single row list, then notifyDataSetChanged redraws the
            // whole pager.
            adapter.rows.clear()
            pageItems?.let { adapter.rows.add(it) }
            adapter.notifyDataSetChanged()

            // Re-bound after each rebuild so the indicator follows the new row count.
            setupIndicator()
        }
        setupIndicator()
    }

    private fun setupIndicator() {
        binding.indicator.apply {
            setOrientation(0)
            setSliderColor(resolveColor(R.color.SF_Color03, this), resolveColor(R.color.SF_Color02, this))
            setSliderWidth(resolveDimen(6, this).toFloat(), resolveDimen(20, this).toFloat())
            setSliderHeight(resolveDimen(6, this).toFloat())
            setSlideMode(4)
            setIndicatorStyle(4)
            setupWithViewPager(binding.appPipContent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

}
