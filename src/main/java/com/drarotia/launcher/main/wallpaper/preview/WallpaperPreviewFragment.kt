/*
 * Shows a preview of one wallpaper passed in the fragment arguments, with a status label, and
 * applies it through WallpaperService on request. initViews reads the argument and loads the
 * image. It labels the wallpaper as in use, default, dynamic or nothing, and primes the
 * set-wallpaper view with the saved dark-mode flag. Its button callback decides whether a select
 * call is needed, showing a progress dialog until the result arrives. The button text follows
 * WallpaperService's current wallpaper through a LiveData observer, so it updates when the
 * selection changes elsewhere.
 */
package com.drarotia.launcher.main.wallpaper.preview

import android.annotation.SuppressLint
import android.widget.TextView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.beta.databinding.LayoutFragmentWallpaperPreviewBinding
import com.drarotia.launcher.main.widgets.ProgressDialogWrapper
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import app.ui2.loadImage
import app.ui2.loadResourceRounded
import app.ui2.setGone
import app.ui2.setVisible
import util.ClickGuard
import util.isCustomColorSupported
import util.isVideoUrl

class WallpaperPreviewFragment : BaseDialogFragment() {

    companion object {
        /**
         * Value of hasChange when the light/dark choice has not changed; any other value forces a
         * select call even for the wallpaper already in use.
         */
        const val initialState = 0

        @SuppressLint("UseCompatLoadingForDrawables")
        fun setLabel(textView: TextView, text: String?, res: Int) {
            // StringUtils.isEmpty treats both null and "" as empty, so callers may pass null text
            // with an unused resource such as -1 to hide the label.
            if (StringUtils.isEmpty(text)) {
                textView.setGone()
            } else {
                textView.text = text
                textView.background = textView.resources.getDrawable(res)
                textView.setVisible()
            }
        }
    }

    /**
     * Assigned at the start of initViews; updateWallpaperButton and the observer depend on it
     * being set.
     */
    private lateinit var binding: LayoutFragmentWallpaperPreviewBinding

    override fun initViews() {
        binding = LayoutFragmentWallpaperPreviewBinding.bind(rootView)

        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }

        // A missing or wrongly typed argument gives null, which falls through to the plain image
        // path and a hidden label.
        val wallpaper = arguments?.getSerializable("key_wallpaper") as? SFWallpaper
        if (wallpaper?.id == WallpaperService.localDefaultKey) {
            binding.image.loadResourceRounded(
                R.drawable.wallpaper_default_bg,
                8
            )
        } else {
            var image = wallpaper?.image?.url
            // For video wallpapers, show the still preview image that sits next to the video
            if (image != null && isVideoUrl(image)) {
                // Swaps the extension for jpg, e.g. "x/clip.mp4" gives suffix "mp4" and then
                // "x/clip.jpg".
                var suffix = image.substring(image.lastIndexOf(".") + 1)
                image = image.removeSuffix(suffix) + "jpg"
                LogUtils.d("视频预览图片地址---$image")
            }
            // Thumbnail URL handed to loadImage together with the full image URL.
            val thumnail = wallpaper?.image?.urlThumnail
            binding.image.loadImage(
                image,
                8,
                thumnail
            )
        }

        val label = binding.label
        // The non-empty id check keeps a wallpaper with a blank id from matching a current
        // wallpaper whose id is also blank.
        if (wallpaper != null && wallpaper.id.isNotEmpty() &&
            WallpaperService.getInstance().currentWallpaperData.value?.item?.id == wallpaper.id
        ) {
            setLabel(
                label,
                label.resources.getString(R.string.used),
                R.drawable.label_wallpaper_yellow
            )
        } else if (wallpaper?.id == WallpaperService.localDefaultKey) {
            setLabel(
                label,
                label.resources.getString(R.string.default_wallpaper),
                R.drawable.label_wallpaper_green
            )
        } else {
            // Non-video wallpapers that are neither in use nor the default get no label.
            if (!isVideoUrl(wallpaper?.image?.url)) {
                setLabel(label, null, -1)
            } else {
                setLabel(
                    label,
                    label.resources.getString(R.string.dynamic_wallpaper),
                    R.drawable.label_wallpaper_blue
                )
            }
        }

        binding.close.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }

        binding.close.setVisible()

        wallpaper?.let {
            it.image?.url?.let { url ->
                var enabled =
                    WallpaperService.getInstance().currentWallpaperData.value?.item?.id == it.id

                // 暗黑模式
                val savedDarkMode = it.darkMode

                // Both properties are set before the switch images so the view starts from the
                // wallpaper's stored mode.
                binding.setWallpaperView.applyEnabled = enabled
                binding.setWallpaperView.savedLightMode = savedDarkMode
                binding.setWallpaperView.binding?.let { view ->
                    // Applying sets darkMode to "light selected", so a dark-mode wallpaper shows light.
                    if (!savedDarkMode) {
                        view.lightSwitchImg.isSelected = false
                        view.nightSwitchImg.isSelected = true
                    } else {
                        view.lightSwitchImg.isSelected = true
                        view.nightSwitchImg.isSelected = false
                    }
                }
                // 自定义色值
                binding.setWallpaperView.setCustomColorEnable(isCustomColorSupported(url))
            }
        }

        binding.setWallpaperView.setWallpaperButtonClick { isSwitchLight, isLightMode ->
            var hasChange = initialState
            var wallpaper = wallpaper

            if (isSwitchLight) {
                // Together with the xor, yields 1 when the stored darkMode differs from
                // isLightMode and 0 otherwise. For example, darkMode true and isLightMode false
                // gives 0, then 1.
                hasChange = if (wallpaper == null || wallpaper.darkMode != isLightMode) 0 else 1
                hasChange = hasChange xor 1
                // Works on a rebuilt copy carrying the chosen mode; the fragment's own wallpaper
                // value is left unchanged.
                wallpaper = wallpaper?.toBuilder()?.setDarkMode(isLightMode)?.build()
            }
            if (wallpaper != null) {
                val currentWall = WallpaperService.getInstance().currentWallpaperData.value
                // Skips the call only when this wallpaper is already current and the mode did not
                // change.
                if (currentWall?.item?.id != wallpaper.id || hasChange != initialState) {
                    AppLogService.instance.secondaryLog.log(
                        "type_wallpaper_center",
                        "开始设置壁纸--${wallpaper.id} | ${wallpaper.image.url}"
                    )
                    val cacheDialog = ProgressDialogWrapper(context);
                    cacheDialog.setProgressMessage(getString(R.string.wallpaper_select_process));
                    cacheDialog.show();
                    // The dialog is dismissed on both success and failure before the outcome is
                    // handled.
                    WallpaperService.getInstance().select(requireContext(), wallpaper) { res ->
                        cacheDialog.dismiss()
                        if (res) {
                            ToastUtils.showLong(R.string.wallpaper_select_success)
                            // Closes the preview on success; the failure branch leaves it open.
                            activity?.onBackPressed()
                            AppLogService.instance.secondaryLog.log("type_wallpaper_center", "设置壁纸成功")
                            // When the service's attached flag is set, clears it, stores
                            // key_switch_loop as false and posts key_switch_check_box so listeners
                            // uncheck it.
                            if (WallpaperService.getInstance().attached) {
                                WallpaperService.getInstance().attached = false
                                SPUtils.getInstance().put("key_switch_loop", false)
                                BusUtils.post("key_switch_check_box", false)
                            }
                        } else {
                            ToastUtils.showLong(R.string.wallpaper_select_fatal)
                            AppLogService.instance.secondaryLog.log("type_wallpaper_center", "设置壁纸失败！！")
                        }
                    }
                }
            }
        }

        updateWallpaperButton(wallpaper)

        // Observing with viewLifecycleOwner ties the subscription to this fragment's view, so the
        // button text refreshes after each selection change.
        WallpaperService.getInstance().currentWallpaperData.observe(viewLifecycleOwner, {
            updateWallpaperButton(wallpaper)
        })
    }

    private fun updateWallpaperButton(it: SFWallpaper?) {
        if (it != null && WallpaperService.getInstance().currentWallpaperData.value?.item?.id == it.id) {
            // 当前使用
            binding.setWallpaperView.setWallpaperButtonText(getString(R.string.wallpaper_submit_used))
        } else {
            // 应用壁纸
            binding.setWallpaperView.setWallpaperButtonText(getString(R.string.wallpaper_submit))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_wallpaper_preview
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, whether or not a wallpaper was applied.
        BusUtils.post("key_restore_float_amap_show_state")
    }
}
