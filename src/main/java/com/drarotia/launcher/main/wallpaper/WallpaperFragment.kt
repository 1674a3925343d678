/*
 * Shows a wallpaper screen with two tabs, a wallpaper centre and the user's own wallpapers, as
 * pages of a ViewPager2 that cannot be swiped, so only the tab clicks change the page. initView
 * builds the binding by hand, wires the clicks, registers for bus events and subscribes to
 * WallpaperService for dark-mode tinting. Each tab handler highlights its tab, shows either the
 * filter row or the loop row, and moves the pager to the matching page. The loop switch is loaded
 * from stored preferences on resume and kept in step by bus events. A help icon shows a tip that
 * hides itself after five seconds.
 */
package com.drarotia.launcher.main.wallpaper

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2
import databinding.WallpaperBinding
import app.ui2.setGone
import app.ui2.setVisible
import app.wallpaper.ui2.WallpaperPagerAdapter
import app.listeners2.SettingSwitchListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.CommonToolBar
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.wallpaper.WallpaperService
import base.BaseFragment
import util.ClickGuard
import wallpaper2.WallpaperRunnable
import app.ui.observers.ObserverDispatcher
import androidx.viewbinding.ViewBindings

class WallpaperFragment : BaseFragment() {

    lateinit var binding: WallpaperBinding

    companion object {
        // 壁纸中心 tab
        const val TAB_CENTER = 0
    }

    // 我的壁纸 tab
    @JvmField val mineTab = 1

    // 当前的 tab
    private var currentTab = TAB_CENTER

    /**
     * Attached with observeForever, which ignores the lifecycle, so the removal in onDestroyView
     * is the only thing that detaches it.
     */
    private val loopObserver = ObserverDispatcher(this, 4)

    @BusUtils.Bus(tag = "key_switch_flush_box")
    fun flushLoop() {
        if (!WallpaperService.getInstance().isLoop) {
            binding.switchImageLoop.isChecked = false
        }
    }

    override fun initView() {
        val view = getContentView()
        // 查找布局中的控件，缺少任意一个时抛出异常
        var id = R.id.image_loop_wrap
        // The labelled run block returns null at the first view not found, which leads to the
        // throw below.
        binding = run lookup@{
            val imageLoopWrap = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup null
            id = R.id.switch_image_loop
            val switchImageLoop = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@lookup null
            id = R.id.tab_wallpaper_center
            val tabWallpaperCenter = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.tab_wallpaper_mine
            val tabWallpaperMine = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.text_image_loop
            val textImageLoop = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup null
            id = R.id.text_loop_wallpaper_tip
            val textLoopWallpaperTip = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup null
            id = R.id.tip_image_loop
            val tipImageLoop = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup null
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<CommonToolBar>(view, id) ?: return@lookup null
            id = R.id.wallpaper_filter_wrap
            val wallpaperFilterWrap = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@lookup null
            id = R.id.wallpaper_view_pager
            val wallpaperViewPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@lookup null
            // The root is cast to LinearLayout; a layout with any other root type fails here with
            // a ClassCastException.
            WallpaperBinding(
                view as LinearLayout,
                imageLoopWrap,
                switchImageLoop,
                tabWallpaperCenter,
                tabWallpaperMine,
                textImageLoop,
                textLoopWallpaperTip,
                tipImageLoop,
                toolbar,
                wallpaperFilterWrap,
                wallpaperViewPager
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        BusUtils.register(this)
        binding.tabWallpaperCenter.setOnClickListener {
            // Rapid repeat taps are dropped. currentTab is set before the page switch so that the
            // posted restore below picks the same tab.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            currentTab = TAB_CENTER
            showCenterTab()
        }

        binding.tabWallpaperMine.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            currentTab = mineTab
            showMineTab()
        }

        binding.wallpaperFilterWrap.setOnClickListener {
            if (!ClickGuard.isFastClick()){
                NavRouter.navigateById(context, R.id.wallpaperFilterFragment, null)
            } }
        binding.tipImageLoop.setOnClickListener(ShowTipClickListener(binding))
        // The callback receives the dark flag and retints both loop icons.
        WallpaperService.getInstance().attachFragmentWithShadow(this) {
            updateTint(it)
        }
        WallpaperService.getInstance().darkModeChange.observeForever(loopObserver)

        // Turning off swiping keeps the page, the tab highlight and the row visibility from
        // falling out of step.
        binding.wallpaperViewPager.isUserInputEnabled = false
        binding.wallpaperViewPager.adapter = WallpaperPagerAdapter(this)
        // Runs after the pending UI work and shows whichever tab currentTab names; this stays
        // TAB_CENTER unless a tab was clicked first.
        binding.wallpaperViewPager.post {
            if (currentTab == mineTab) {
                showMineTab()
            } else {
                showCenterTab()
            }
        }
    }

    /**
     * Undoes both registrations from initView so that no bus event or dark-mode change reaches
     * views that are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
        WallpaperService.getInstance().darkModeChange.removeObserver(loopObserver)
    }

    @BusUtils.Bus(tag = "key_switch_check_box")
    fun switchLoop(isLoop: Boolean) {
        binding.root.post(WallpaperRunnable(this, isLoop, 1))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_wallpaper
    }

    fun showCenterTab() {
        binding.tabWallpaperCenter.isSelected = true
        binding.tabWallpaperMine.isSelected = false
        binding.tabWallpaperCenter.setBackgroundResource(R.drawable.bg_tab_wallpaper_item)
        binding.tabWallpaperMine.background = null
        binding.wallpaperFilterWrap.setVisible()
        binding.imageLoopWrap.setGone()
        // The page index equals the tab constant, so the adapter must put the centre page at 0 and
        // the mine page at 1.
        binding.wallpaperViewPager.setCurrentItem(TAB_CENTER, false)
    }

    fun showMineTab() {
        binding.tabWallpaperMine.isSelected = true
        binding.tabWallpaperCenter.isSelected = false
        binding.tabWallpaperMine.setBackgroundResource(R.drawable.bg_tab_wallpaper_item)
        binding.tabWallpaperCenter.background = null
        binding.wallpaperFilterWrap.setGone()
        binding.imageLoopWrap.setVisible()
        binding.wallpaperViewPager.setCurrentItem(mineTab, false)
    }

    /**
     * Dark uses Gray06 and light uses Gray01. The !! throws if the fragment has no context, for
     * example when detached.
     */
    fun updateTint(dark: Boolean) {
        val tintList: ColorStateList =
            if (dark) {
                ColorStateList.valueOf(
                    context?.resources?.getColor(R.color.Gray06)!!
                )
            } else {
                ColorStateList.valueOf(
                    context?.resources?.getColor(R.color.Gray01)!!
                )
            }
        ImageViewCompat.setImageTintList(binding.tipImageLoop, tintList)
        ImageViewCompat.setImageTintList(binding.textImageLoop, tintList)
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored loop flag, which is false when it has never been saved, and then
        // attaches a new listener on every resume.
        binding.switchImageLoop.isChecked = SPUtils.getInstance().getBoolean("key_switch_loop")
        binding.switchImageLoop.setOnCheckedChangeListener(SettingSwitchListener(2))
    }

    class ShowTipClickListener(private val binding: WallpaperBinding) : View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) return
            binding.textLoopWallpaperTip.setVisible()
            // Each tap schedules its own hide. For a second tap 3 s after the first, the first
            // tap's task still hides the tip 5 s after that first tap.
            v.postDelayed(HideTipTask(binding), 5 * 1000L)
        }
    }

    class HideTipTask(private val binding: WallpaperBinding) : Runnable {
        override fun run() {
            binding.textLoopWallpaperTip.setGone()
        }
    }
}
