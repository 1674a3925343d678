/*
 * Shows a pager of apps from a fixed catalogue of six entries that are not yet installed on the
 * device, each carrying an icon address and a package download address. initView binds the layout
 * and works out how many columns fit across the screen. It stores that count in a static adapter
 * field, then observes the installed-app list and rebuilds the single page whenever that list
 * changes. The page indicator is re-bound to the pager after every rebuild. A bus event pops this
 * page off the navigation stack, and the bus registration lasts from initView until onDestroyView.
 */
package com.drarotia.launcher.main.app.pip

import androidx.navigation.Navigation
import base.BaseFragment
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.main.app.pip.adapter.PipAppGridAdapter
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import databinding.LayoutFragmentAppPipBinding as FragmentAppPipBinding
import app.ui2.ViewExtensions.resolveColor
import app.ui2.ViewExtensions.resolveDimen
import kotlin.math.max

class PipAppDownloadFragment : BaseFragment() {

    companion object {
        private const val initSpan = 6
    }

    /**
     * Created lazily on first use, so one adapter instance serves this fragment object and is
     * reattached to each new pager view.
     */
    private val adapter: PipAppGridAdapter by lazy { PipAppGridAdapter() }
    /**
     * Holds the full catalogue; the observer filters it on every emission and never changes it, so
     * installed entries drop out of the page without being removed here.
     */
    private val apps = arrayListOf<LocalAppInfo>()
    private lateinit var binding: FragmentAppPipBinding

    /**
     * Receives the "key_add_pip_app" bus event only between register in initView and unregister in
     * onDestroyView. PipAppInstalledFragment listens on the same tag; only the page on screen pops.
     */
    @BusUtils.Bus(tag = "key_add_pip_app")
    fun addPipApp() {
        if (isResumed) Navigation.findNavController(binding.root).popBackStack()
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_pip

    override fun initView() {
        // Paired with the unregister in onDestroyView, so bus delivery is limited to the lifetime
        // of the current view.
        BusUtils.register(this)

        binding = FragmentAppPipBinding.bind(getContentView())

        // Cleared before refilling, so if initView runs again the catalogue keeps six entries
        // instead of gaining six more each time.
        apps.clear()
        // Each address is the ApiClient base joined with a fixed file path. The pkg field is the
        // key the observer compares against installed packages.
        apps.add(
            LocalAppInfo(
                pkg = "com.zhihu.daily.android",
                name = "知乎日报",
                iconUrl = app.network.ApiClient.getPipIconUrl() + "28456332860414f808588fabb3876c98d097cd86.png",
                downloadUrl = app.network.ApiClient.getPipApkUrl() + "download/65151ea1113f4098bd8b4569.apk"
            )
        )
        apps.add(
            LocalAppInfo(
                pkg = "cn.missevan",
                name = "猫耳FM",
                iconUrl = app.network.ApiClient.getPipIconUrl() + "5ef0a38ebdff9af65deb3d87179c1eb0b0b4e422.png",
                downloadUrl = app.network.ApiClient.getPipApkUrl() + "download/630ef8d11514b3c3138b4567.apk"
            )
        )
        apps.add(
            LocalAppInfo(
                pkg = "app.podcast.cosmos",
                name = "小宇宙",
                iconUrl = app.network.ApiClient.getPipIconUrl() + "57402e2281225791716f9799a8ce23074cc56d37.png",
                downloadUrl = app.network.ApiClient.getPipApkUrl() + "download/65152020113f409c038b4568.apk"
            )
        )
        apps.add(
            LocalAppInfo(
                pkg = "com.douban.radio",
                name = "豆瓣FM",
                iconUrl = app.network.ApiClient.getPipIconUrl() + "846afa510a5df681f9e00912a9e0222c03b75ad9.png",
                downloadUrl = app.network.ApiClient.getPipApkUrl() + "download/51b5035727ff96c719ff93b5.apk"
            )
        )
        apps.add(
            LocalAppInfo(
                pkg = "com.listen1.app",
                name = "Listen1",
                iconUrl = app.network.ApiClient.getPipIconUrl() + "8691ba7923135b864319d6c664e5d397aa4a130c.png",
                downloadUrl = app.network.ApiClient.getPipApkUrl() + "download/632c443a93a9f95a1a8b4567.apk"
            )
        )
        apps.add(
            LocalAppInfo(
                pkg = "com.apple.android.music",
                name = "Apple Music",
                iconUrl = app.network.ApiClient.getPipIconUrl() + "47f3dcc812bc8b1b9346bdb21395dd0a96dde6c1.png",
                downloadUrl = app.network.ApiClient.getPipApkUrl() + "download/6433e0301514b3f9b68b4567.apk"
            )
        )

        val pager = binding.appPipContent
        pager.adapter = adapter
        val screenWidth = ScreenUtils.getScreenWidth()
        val pipIconPaddingStart = resolveDimen(82, pager)
        val gridItemWidth = resolveDimen(65, pager)
        val pipIconPaddingEnd = resolveDimen(73, pager)
        val fragmentPaddingStart = resolveDimen(32, pager)
        // Worked example, if the five dimensions resolve to 82, 65, 73, 32 and 80 px: integer
        // halving gives 65/2 = 32, so itemWidth = 82 - 32 + 73 - 32 = 91. On a 1080 px screen that
        // gives (1080 - 91) / 145 = 6 columns, and on a 1920 px screen it gives 1829 / 145 = 12.
        val itemWidth =
            pipIconPaddingStart - gridItemWidth / 2 + pipIconPaddingEnd - fragmentPaddingStart
        val margin = resolveDimen(80, pager)
        // Columns that fit on the screen, never fewer than initSpan
        val max = max(
            initSpan,
            ((screenWidth - itemWidth) / (gridItemWidth + margin))
        )
        // Written to a static field on the adapter class before any data arrives, so the adapter's
        // row layout uses the width computed here.
        PipAppGridAdapter.maxElementsPerRow = max

        // Tied to viewLifecycleOwner, so emissions stop when the view is destroyed. Matching is by
        // package name only: a catalogue entry is dropped once any installed app reports the same
        // pkg.
        LocalAppService.instance.allAppsLiveData.observe(viewLifecycleOwner) {
            val items = it?.let {
                val installedPkgs = it.map { it.pkg }
                apps.filter { !installedPkgs.contains(it.pkg) }
                    .map { AppListItem.AppItem(it) }
            }
            // At most two rows
            val pageItems = items?.take(max * 2)
            // The adapter holds one page, which is the whole filtered list. A null emission leaves
            // the pager with no pages, and an emission that filters out all six entries adds one
            // empty page. Because max is at least 6, the cap of max * 2 is at least 12 and never
            // trims the six-entry catalogue.
            adapter.items.clear()
            pageItems?.let { adapter.items.add(it) }
            adapter.notifyDataSetChanged()
            // Re-bound after every data change, so the indicator follows the adapter's new
            // contents.
            setupIndicator()
        }

        // Binds the indicator once before the first emission, so it is attached to the pager even
        // if no data has arrived.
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
