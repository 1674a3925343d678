/*
 * Shows one app's details. It reads an app info object, an id or a package name from the fragment
 * arguments into AppDetailViewModel, then renders whatever app info the view model emits. Each
 * emission fills the icon, title, star rating, a metadata line, the publisher and the download
 * button, and rebuilds the two-page pager with its tab mediator. If the view model held no app
 * info when the view was created, a coroutine fetches it from AppStoreApi and posts it back, which
 * drives the same observer. A second observer on the installed-apps list shows or hides
 * marqueeText with an uninstall listener, depending on whether the package is installed.
 */
package com.drarotia.launcher.main.appdetail

import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.api.AppStoreApi
import app.appdetail.AppDetailPagerAdapter
import app.appdetail.AppDetailViewModel
import app.appdetail.UninstallClickListener
import base.BaseFragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.appdetail.item.relative.AppDetailRelativeFragment
import com.drarotia.launcher.service.local.LocalAppService
import intro.AppDetailIntroFragment
import kotlinx.coroutines.launch
import app.network.ApiClient
import app.result.getData
import app.ui2.loadImage
import app.ui2.ViewExtensions.resolveColor
import app.ui2.setGone
import app.ui2.setVisible
import app.ui.binding.AppDetailViews
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.drarotia.launcher.main.appdetail.widgets.AppDetailScoreView
import com.drarotia.launcher.main.widgets.download.AppDownloadButton

class AppDetailFragment : BaseFragment() {
    private val viewModel by viewModels<AppDetailViewModel>()
    /**
     * Kept so the previous mediator can be detached before a new one is attached on the next
     * emission.
     */
    private var mediator: TabLayoutMediator? = null

    lateinit var binding: AppDetailViews

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId() = R.layout.layout_fragment_appdetail

    override fun initView() {
        binding = AppDetailViews.bind(getRootView())
        // Arguments may supply a full app info, an app_id and a package_name; an explicit app_id
        // or package_name overrides the one inside the app info.
        val argAppInfo = arguments?.getSerializable("appInfo") as? Sfgj.AppInfo
        val appId = arguments?.getString("app_id")
        val pkgName = arguments?.getString("package_name")

        // Read before the argument is posted below, so it reflects only state the view model
        // already had, not the argument.
        val isAppInfoNull = viewModel.appInfo.value == null
        if (argAppInfo != null) viewModel.appInfoLiveData.postValue(argAppInfo)
        viewModel.appId = appId ?: argAppInfo?.id
        viewModel.packageName = pkgName ?: argAppInfo?.packageName
        (binding.nextButton as CircularProgressIndicator).show()

        viewModel.appInfo.observe(viewLifecycleOwner) { info ->
            viewModel.appId = appId ?: argAppInfo?.id
            viewModel.packageName = pkgName ?: argAppInfo?.packageName
            // A null emission skips all rendering, but the progress indicator below still hides.
            // Star i (0-based) is tinted Yellow01 when i + 1 <= review, so review 3 colors stars 0
            // to 2 and leaves the rest SF_Color06.
            info?.let { appInfo ->
                binding.coverImage.loadImage(appInfo.icon, 16)
                (binding.selectorView as TextView).text = appInfo.title ?: ""
                (binding.repeatButton as AppDetailScoreView).starViews.forEachIndexed { index, imageView ->
                    ImageViewCompat.setImageTintList(
                        imageView,
                        ColorStateList.valueOf(
                            resolveColor(
                                if (index + 1 <= appInfo.review) R.color.Yellow01 else R.color.SF_Color06,
                                binding.repeatButton
                            )
                        )
                    )
                }
                // Each present part is followed by " | " and the trailing one is stripped
                // afterwards, so version and size alone give "<version> | <size>"; with no parts
                // the text is empty.
                buildString {
                    appInfo.versionName?.let { versionName ->
                        append(getString(R.string.appdetail_version_name, versionName))
                        append(" | ")
                    }
                    appInfo.downloadsValue?.let { download ->
                        append(
                            getString(
                                R.string.appdetail_download,
                                download
                            )
                        )
                        append(" | ")
                    }
                    if (appInfo.fileSize > 0) {
                        append(ConvertUtils.byte2FitMemorySize(appInfo.fileSize, 1))
                        append(" | ")
                    }
                    // updateTime is treated as seconds and scaled to milliseconds for formatting,
                    // so 5 becomes 5000.
                    if (appInfo.updateTime > 0) {
                        append(
                            getString(
                                R.string.appdetail_update,
                                TimeUtils.millis2String(
                                    appInfo.updateTime * 1000,
                                    "yyyy-MM-dd"
                                )
                            )
                        )
                        append(" | ")
                    }
                }.removeSuffix(" | ").let { artistText ->
                    (binding.artistText as TextView).text = artistText
                }
                binding.titleText.text = appInfo.publisher ?: ""
                (binding.prevButton as AppDownloadButton).setAppInfo(appInfo, true)

                (binding.playButton as ViewPager2).adapter =
                    AppDetailPagerAdapter(
                        this,
                        arrayListOf(
                            AppDetailIntroFragment(),
                            AppDetailRelativeFragment()
                        ), appInfo
                    )
                // Detaching first keeps only one mediator bound to the tabs and pager, since a new
                // adapter is set on every emission.
                mediator?.detach()
                mediator = TabLayoutMediator(
                    binding.shuffleButton as TabLayout,
                    binding.playButton as ViewPager2,
                ) { tab, position ->
                    tab.text = when (position) {
                        // Positions follow the fragment list order, intro at 0 and relative at 1;
                        // any other position throws.
                        0 -> getString(R.string.appdetail_info_title)
                        1 -> getString(R.string.appdetail_relative_title)
                        else -> throw IllegalArgumentException("Unknown position: $position")
                    }
                }.also { it.attach() }
            }
            (binding.nextButton as CircularProgressIndicator).hide()
        }
        // Load the details only when the view model holds no app info yet
        if (isAppInfoNull) {
            viewModel.viewModelScope.launch {
                val api = ApiClient.createService(AppStoreApi::class.java)
                // appId takes priority over packageName; when both are null or empty, the package
                // lookup receives an empty string.
                val result = if (!viewModel.appId.isNullOrEmpty()) {
                    api.getAppDetailById(viewModel.appId ?: "")
                } else {
                    api.getAppDetailByPackage(viewModel.packageName ?: "")
                }.getData()
                // postValue feeds the observer above, which hides the progress indicator even when
                // the result is null.
                viewModel.appInfoLiveData.postValue(result)
            }
        }
        // Re-runs on every change to the installed-apps list, so the uninstall view follows
        // installs and removals while the fragment's view is alive.
        LocalAppService.instance.allAppsLiveData.observe(viewLifecycleOwner) {
            val packageName = viewModel.packageName
            if (packageName.isNullOrEmpty() || !AppUtils.isAppInstalled(packageName)) {
                binding.marqueeText.setGone()
            } else {
                binding.marqueeText.setVisible()
                binding.marqueeText.setOnClickListener(UninstallClickListener(packageName))
            }
        }
    }
}
