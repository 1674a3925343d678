/*
 * Runs the rubbish-cleaning dialog: it asks the view model for app-usage permission, starts the
 * clear and renders each state the view model publishes. The observer turns each state into a tip
 * string, a rotating background and a total byte size, then redraws one row per item type through
 * updateProcessItem. The clear starts from initViews when permission is granted at once, or from
 * onResume while the published state is still None. The root and all three buttons pop the dialog
 * off the navigation stack.
 */
package com.drarotia.launcher.main.rubbish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ConvertUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView
import app.ui.binding.RubbishClearBinding
import app.ui2.setInvisible
import app.ui2.setVisible

class RubbishClearFragment : BaseDialogFragment() {

    private lateinit var binding: RubbishClearBinding
    /**
     * Ensures a run of Fetch, FetchEnd or Scan emissions starts the rotation only once; reset on
     * Success.
     */
    private var animating = false
    private val viewModel by viewModels<RubbishClearViewModel>()
    /**
     * Loaded lazily on first use, and every use is inside the observer.
     */
    private val progressAnimation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.infinite_rotation_animation)
    }

    override fun getLayoutId() = R.layout.layout_fragment_rubbish_clear

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Makes the window background transparent so only the inflated layout shows; this is set
        // before super inflates the view.
        dialog?.window?.setBackgroundDrawableResource(R.color.Transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Starts the clear only while the state is None. A null value, meaning nothing has been
        // published yet, compares unequal and does nothing, and any later state prevents a second
        // run.
        if (viewModel.publicStateLiveData.value?.state == State.None) {
            viewModel.rubbishClear()
        }
    }

    override fun initViews() {
        // ViewBinding
        binding = RubbishClearBinding.bind(rootView).apply {
            // Taps on the root that no child control handles also dismiss the dialog.
            root.setOnClickListener(ClearClickListener())
            close.setOnClickListener(CloseClickListener())
            submit.setOnClickListener(SubmitClickListener())
        }
        // 观察
        viewModel.publicStateLiveData.observe(viewLifecycleOwner, state@ {
            val total: Long
            // Only the scanning, clearing and success states change the screen; any other state,
            // such as None, returns before anything is drawn.
            when (it.state) {
                State.Fetch, State.FetchEnd, State.Scan -> {
                    if (!animating) {
                        animating = true
                        binding.processBg.startAnimation(progressAnimation)
                    }
                    binding.clearProcessTip.text = getString(R.string.rubbish_clear_scan_process_tip)
                    // Sums the sizes of every item in the list; items of 100 and 300 bytes give
                    // 400, which is then formatted with zero decimals.
                    total = it.data.sumOf { it.size }
                }
                State.Clear -> {
                    binding.clearProcessTip.text = getString(R.string.rubbish_clear_process_tip)
                    total = it.data.sumOf { it.size }
                }
                State.Success -> {
                    binding.clearProcessTip.text = getString(R.string.rubbish_clear_success_tip)
                    // Stops and rewinds the rotation so a later scan can start it from the
                    // beginning. It then returns early, leaving the total and the rows as the
                    // previous state drew them.
                    binding.processBg.clearAnimation()
                    progressAnimation.cancel()
                    progressAnimation.reset()
                    animating = false
                    return@state
                }
                else -> return@state
            }
            // 总大小
            binding.clearTotal.text = ConvertUtils.byte2FitMemorySize(total, 0)
            // 安装包缓存
            val i = it.data.find { it is RubbishItem.InstallCacheItem }
            // find takes the first item of each subtype; a null result draws that row as pending.
            updateProcessItem(i,
                binding.clearProcessInstallClear,
                binding.clearProcessInstallClearSize,
                binding.clearProcessInstallClearStatePass,
                binding.clearProcessInstallClearStateIng)
            // 卸载残留
            val u = it.data.find { it is RubbishItem.UninstallCacheItem }
            updateProcessItem(u,
                binding.clearProcessUninstallClear,
                binding.clearProcessUninstallClearSize,
                binding.clearProcessUninstallClearStatePass,
                binding.clearProcessUninstallClearStateIng)
            // 深度清理
            val d = it.data.find { it is RubbishItem.DeepItem }
            updateProcessItem(d,
                binding.clearProcessDeepClear,
                binding.clearProcessDeepClearSize,
                binding.clearProcessDeepClearStatePass,
                binding.clearProcessDeepClearStateIng)
            // 无用的apk
            val a = it.data.find { it is RubbishItem.ApkItem }
            updateProcessItem(a,
                binding.clearProcessApk,
                binding.clearProcessApkSize,
                binding.clearProcessApkStatePass,
                binding.clearProcessApkStateIng)
        })
        // 获取权限
        if (viewModel.requestAppUsagePermission()) {
            // Starts at once only when requestAppUsagePermission returns true; otherwise the state
            // stays None and onResume starts the clear when it runs.
            viewModel.rubbishClear()
        }
    }

    /**
     * 更新清理项状态
     * @param item 待清理的扫描项
     * @param titleView 扫描项目主标题TextView
     * @param sizeView 扫描项目内容TextView
     * @param passView 扫描完成后对勾ImageView
     * @param ingView 扫描进度View
     */
    private fun updateProcessItem(
        item: RubbishItem?,
        titleView: TextView,
        sizeView: TextView,
        passView: ImageView,
        ingView: RubbishClearProcessView,
    ) {
        // A missing item and one still in None are both drawn as pending: dimmed to half alpha,
        // spinner shown and tick hidden.
        val text = if (item == null || item.state == State.None) {
            titleView.alpha = 0.5f
            sizeView.alpha = 0.5f
            ingView.alpha = 0.5f
            passView.setInvisible()
            ingView.setVisible()
            getString(R.string.rubbish_clear_scan_process_tip_1)
        } else {
            titleView.alpha = 1f
            sizeView.alpha = 1f
            ingView.alpha = 1f
            // Scan keeps the spinner; every other started state counts as finished and shows the
            // tick with the item size.
            when (item.state) {
                State.Scan -> {
                    passView.setInvisible()
                    ingView.setVisible()
                    getString(R.string.rubbish_clear_scan_process_tip_2)
                }
                else -> {
                    passView.setVisible()
                    ingView.setInvisible()
                    // Negative sizes are clamped, so an item with size -1 shows as zero bytes.
                    val size = if (item.size < 0) 0L else item.size
                    ConvertUtils.byte2FitMemorySize(size, 0)
                }
            }
        }
        // Only sizeView gets the chosen text; titleView changes only its alpha.
        sizeView.text = text
    }

}
