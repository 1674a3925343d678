/*
 * Shows home-screen plugin panels in a content area, with a column of selector icons that switches
 * between them. Events come either from the sticky plugin bus tag or from taps on the selector
 * icons, which call onPluginEventChange directly. That method picks a fragment manager, toggles,
 * replaces or adds the matching fragment, and then calls updateSelector. updateSelector holds the
 * shared state: it records currentNotify, saves the event's class simple name under
 * home_plugin_last_show, reposts it sticky on plugin_selector and rebuilds every icon. The
 * floating map controller is kept in step by syncFloatAmap, the Map branch and
 * onResumeFloatAmapShowState, which all read the same preference keys.
 */
package com.drarotia.launcher.main.home.plugin

import ai.AiState
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import app.melrarex.CarOsUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.info.InfoPluginFragment
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.AMapNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.QQMusicNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.news.NewsNormalPluginFragment
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import databinding.LayoutFragmentHomeInPluginBinding as FragmentAppPipBinding
import app.ui2.resolveDimen
import app.ui2.findAppCompatActivity
import app.ui2.setInvisible
import app.ui2.applyTintFromColorRes
import app.ui2.setVisible
import fragments.addFragment
import fragments.hasAnyFragment
import fragments.hasFragment
import fragments.removeFragments
import fragments.replaceFragment
import util.ClickGuard

/**
 * 首页小组件容器：切换信息、地图、音乐、新闻等插件
 *
 */
class HomePluginContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) :
    BaseLifecycleView(context, attrs) {

    /**
     * Inflated with this view as the parent, so the layout's content and selector views become
     * children of this container as soon as it is constructed.
     */
    private val binding: FragmentAppPipBinding =
        FragmentAppPipBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Order in which updateSelector adds the icons. AIR_CONDITIONER must stay last, because the
     * bottom-margin index there subtracts one slot for it when it is filtered out.
     */
    private val notifyTypes = arrayListOf(
        PluginNotify.Info.INSTANCE,
        PluginNotify.Map.INSTANCE,
        PluginNotify.Music.INSTANCE,
        PluginNotify.News.INSTANCE,
        PluginNotify.AIR_CONDITIONER.INSTANCE
    )

    private var pendingSwitch: Boolean = false
    /**
     * Screen position passed to every showMap and reopenMap call on the floating map controller.
     */
    private var floatX: Int = 0
    private var floatY: Int = 0
    /**
     * Recomputed from CarOsUtils.isBydCarOs on each updateSelector call. It decides whether the
     * air icon is drawn and whether an air event may start the air-conditioning activity.
     */
    private var airConditionerEnabled: Boolean = false
    /**
     * Set only for the span of a selector tap, so the AIR_CONDITIONER branch starts the activity
     * for a tap but not for the same event arriving through the bus.
     */
    private var airClickPending: Boolean = false
    /**
     * Also set only during a selector tap. The Map branch uses it to choose reopenMap with the
     * hand-close flag cleared, instead of a plain showMap.
     */
    private var fromUserClick: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
        // Posted so the selector is rebuilt after layout, using whatever currentNotify holds at
        // that moment.
        binding.root.post { updateSelector(currentNotify) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops bus callbacks from touching the views and fragment
        // managers of a detached container.
        BusUtils.unregister(this)
    }


    /**
     * Sticky, so an event posted before registration is delivered once onAttachedToWindow
     * registers. Each selector icon's click listener also calls this method directly.
     */
    @BusUtils.Bus(sticky = true, tag = "plugin")
    fun onPluginEventChange(arg: Any) {
        // The sticky event is removed on delivery so that a later re-attach does not replay the
        // same toggle, which would close a plugin that was just opened.
        BusUtils.removeSticky("plugin")
        // If the floating map is shown and the checked package is installed, the content area is
        // made visible first. Several branches below hide it again.
        val hasShow = FloatAmapController.instance.isMapShown()
        if (hasShow && AppUtils.isAppInstalled("com.autonavi.amapauto.chenmo")) {
            binding.content.setVisible()
        }

        Log.i("yy", "onPluginEventChange-->arg=$arg")
        val activity = context.findAppCompatActivity()
        // Prefers the child manager of the fragment hosting this view. findFragment throws when
        // there is none, and runCatching turns that into null so the activity's manager is used.
        // With neither, the event is dropped.
        val fragmentManager =
            kotlin.runCatching { findFragment<Fragment>().childFragmentManager }
                .getOrNull() ?: activity?.supportFragmentManager
        ?: return

        when (arg) {
            is PluginNotify.Info -> {
                val infoTag = "InfoPlugin"
                val map = "MapPlugin"
                val music = "MusicPlugin"
                val news = "NewPlugin"
                val ac = "AirConditionerPlugin"
                val rypeTag = arg
                // Toggle rule shared by Info, Music and News. A second tap on the shown plugin
                // removes all plugin fragments and selects Dismiss, then falls through to
                // syncFloatAmap(false) at the end.
                if (fragmentManager.hasFragment(infoTag)) {
                    fragmentManager.clearPluginFragments()
                    updateSelector(PluginNotify.Dismiss.INSTANCE)
                } else {
                    // If another plugin is already shown, it is replaced in place without the
                    // fade. Otherwise the fragment is added and animateShow fades the area in.
                    if (fragmentManager.hasAnyFragment(arrayListOf(map, music, news, ac))) {
                        fragmentManager.replaceFragment(
                            container = binding.content,
                            fragment = InfoPluginFragment(),
                            tag = infoTag,
                        )
                        updateSelector(rypeTag)
                    } else {
                        fragmentManager.addFragment(
                            container = binding.content,
                            fragment = InfoPluginFragment(),
                            tag = infoTag,
                        )
                        updateSelector(rypeTag)
                        animateShow()
                    }
                    // Opening a plugin asks the floating map to pop up, and the early return skips
                    // the final syncFloatAmap(false).
                    syncFloatAmap(needPopup = true)
                    return
                }
            }

            is PluginNotify.Music -> {
                val info = "InfoPlugin"
                val map = "MapPlugin"
                val musicTag = "MusicPlugin"
                val news = "NewPlugin"
                val ac = "AirConditionerPlugin"
                val rypeTag = arg
                // Same toggle, replace-or-add and popup sequence as the Info branch, with
                // MusicPlugin as the tag.
                if (fragmentManager.hasFragment(musicTag)) {
                    fragmentManager.clearPluginFragments()
                    updateSelector(PluginNotify.Dismiss.INSTANCE)
                } else {
                    if (fragmentManager.hasAnyFragment(arrayListOf(info, map, news, ac))) {
                        fragmentManager.replaceFragment(
                            container = binding.content,
                            fragment = QQMusicNormalPluginFragment(),
                            tag = musicTag,
                        )
                        updateSelector(rypeTag)
                    } else {
                        fragmentManager.addFragment(
                            container = binding.content,
                            fragment = QQMusicNormalPluginFragment(),
                            tag = musicTag,
                        )
                        updateSelector(rypeTag)
                        animateShow()
                    }
                    syncFloatAmap(needPopup = true)
                    return
                }
            }

            is PluginNotify.Map -> {
                val mapTag = "MapPlugin"
                val info = "InfoPlugin"
                val music = "MusicPlugin"
                val news = "NewPlugin"
                val ac = "AirConditionerPlugin"
                val rypeTag = arg
                // Closing the map by a second tap also hides the floating map and records
                // hand_click_close_float_map. That flag later makes syncFloatAmap and
                // onResumeFloatAmapShowState leave the floating map alone.
                if (fragmentManager.hasFragment(mapTag)) {
                    fragmentManager.clearPluginFragments()
                    updateSelector(PluginNotify.Dismiss.INSTANCE)
                    if (hasShow && AppUtils.isAppInstalled("com.autonavi.amapauto.chenmo")) {
                        binding.content.setInvisible()
                        FloatAmapController.instance.hideMap()
                        SPUtils.getInstance().put("hand_click_close_float_map", true)
                    }
                } else if (fragmentManager.hasAnyFragment(arrayListOf(info, music, news, ac))) {
                    fragmentManager.replaceFragment(
                        container = binding.content,
                        fragment = AMapNormalPluginFragment(),
                        tag = mapTag,
                    )
                    updateSelector(rypeTag)
                    // With the floating map available, the embedded fragment area is hidden. A bus
                    // event shows the floating map without popup, while a tap clears the
                    // hand-close flag and reopens it.
                    if (hasShow && AppUtils.isAppInstalled("com.autonavi.amapauto.chenmo")) {
                        binding.content.setInvisible()
                        if (!fromUserClick) {
                            FloatAmapController.instance.showMap(floatX, floatY, false)
                        } else {
                            fromUserClick = false
                            SPUtils.getInstance().put("hand_click_close_float_map", false)
                            FloatAmapController.instance.reopenMap(floatX, floatY)
                        }
                    }
                } else {
                    fragmentManager.addFragment(
                        container = binding.content,
                        fragment = AMapNormalPluginFragment(),
                        tag = mapTag,
                    )
                    updateSelector(rypeTag)
                    animateShow()
                    // Same floating-map choice as in the replace case, made after the fragment is
                    // added and faded in.
                    if (hasShow && AppUtils.isAppInstalled("com.autonavi.amapauto.chenmo")) {
                        binding.content.setInvisible()
                        if (!fromUserClick) {
                            FloatAmapController.instance.showMap(floatX, floatY, false)
                        } else {
                            fromUserClick = false
                            SPUtils.getInstance().put("hand_click_close_float_map", false)
                            FloatAmapController.instance.reopenMap(floatX, floatY)
                        }
                    }
                }
                // Every Map case returns here, so the Map branch never reaches the trailing
                // syncFloatAmap call.
                return
            }

            is PluginNotify.News -> {
                val news = "NewPlugin"
                val info = "InfoPlugin"
                val music = "MusicPlugin"
                val map = "MapPlugin"
                val ac = "AirConditionerPlugin"
                val rypeTag = arg
                // Same toggle, replace-or-add and popup sequence as the Info branch, with
                // NewPlugin as the tag.
                if (fragmentManager.hasFragment(news)) {
                    fragmentManager.clearPluginFragments()
                    updateSelector(PluginNotify.Dismiss.INSTANCE)
                } else {
                    if (fragmentManager.hasAnyFragment(arrayListOf(info, music, map, ac))) {
                        fragmentManager.replaceFragment(
                            container = binding.content,
                            fragment = NewsNormalPluginFragment(),
                            tag = news,
                        )
                        updateSelector(rypeTag)
                    } else {
                        fragmentManager.addFragment(
                            container = binding.content,
                            fragment = NewsNormalPluginFragment(),
                            tag = news,
                        )
                        updateSelector(rypeTag)
                        animateShow()
                    }
                    syncFloatAmap(needPopup = true)
                    return
                }
            }

            is PluginNotify.AIR_CONDITIONER -> {
                // Only a selector tap sets airClickPending. The activity is started only when
                // updateSelector last found the air feature enabled, and a failed start is logged
                // under type_air instead of propagating.
                if (airClickPending) {
                    airClickPending = false
                    if (airConditionerEnabled) {
                        try {
                            val intent = Intent("OPEN_AIR_CONDITIONING")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                            logEvent(
                                "打开BYD空调控制界面成功",
                                "type_air"
                            )
                        } catch (e: Exception) {
                            logEvent(
                                "打开BYD空调控制界面错误${e.message}",
                                "type_air"
                            )
                        }
                    }
                }
                // After any air event, the air entry becomes current and all plugin fragments are
                // removed. updateSelector runs before the clearing.
                updateSelector(arg)
                fragmentManager.clearPluginFragments()
                return
            }

            is PluginNotify.Voice -> {
                // Voice selects itself and clears the plugins. Its simple name Voice is saved, but
                // floatAmapObserver maps no such name, so currentNotify stays as set here.
                updateSelector(arg)
                fragmentManager.clearPluginFragments()
                return
            }

            is PluginNotify.Dismiss -> {
                updateSelector(arg)
                fragmentManager.clearPluginFragments()
            }

            is PluginNotify.Show -> {
                // Show only redraws the selector on the next frame with the current selection. It
                // is the one case excluded from the final sync below.
                post {
                    updateSelector(currentNotify)
                }
            }

            else -> return
        }

        // Reached only by Dismiss, Show and the closing half of the Info, Music and News toggles,
        // because every other path returned earlier. The floating map is shown without popup
        // unless it was closed by hand.
        if (arg !is PluginNotify.Show) {
            syncFloatAmap(false)
        }
    }

    /**
     * Restores the floating map from saved state. It acts only when the map is already reported
     * shown, the package is installed and the user has not closed it by hand.
     */
    @BusUtils.Bus(tag = "key_restore_float_amap_show_state")
    fun onResumeFloatAmapShowState() {
        val lastShowPluginString = SPUtils.getInstance().getString("home_plugin_last_show")
        val isFloatShow = FloatAmapController.instance.isMapShown()
        val isHandClickCloseFloatAmap =
            SPUtils.getInstance().getBoolean("hand_click_close_float_map")
        Log.i(
            "yy",
            "onResumeFloatAmapShowState-->lastShowPlugin=${lastShowPluginString},floatAmapUiState=${isFloatShow},isHandleClickCloseFloatAmap=${isHandClickCloseFloatAmap}"
        )
        if (isFloatShow && AppUtils.isAppInstalled("com.autonavi.amapauto.chenmo")) {
            if (!isHandClickCloseFloatAmap) {
                //检测设置界面是否弹出，如果弹出则不弹出地图
                val navController: NavController =
                    Navigation.findNavController(binding.root)
                val navCurrentDestination: NavDestination? = navController.currentDestination
                // No map popup while the wallpaper preview destination is current in the
                // navigation graph that owns this view.
                if (navCurrentDestination != null && navCurrentDestination.id == R.id.wallpaperPreviewFragment) {
                    Log.i("yy", "设置墙纸界面已弹出，地图无需弹出.")
                    return
                }

                if (lastShowPluginString == null) {
                    //未曾启动过地图 需要弹出
                    FloatAmapController.instance.showMap(floatX, floatY, true)
                    return
                }
                //已经启动过地图 不需要弹出
                if (lastShowPluginString == "Dismiss" || lastShowPluginString == "Map" || lastShowPluginString == "AIR_CONDITIONER") {
                    binding.content.setInvisible()
                    FloatAmapController.instance.showMap(floatX, floatY, false)
                } else {
                    FloatAmapController.instance.showMap(floatX, floatY, true)
                }
            }
        }
    }

    /**
     * Last event passed to updateSelector. It starts as Dismiss and is overwritten from the saved
     * name in floatAmapObserver.
     */
    private var currentNotify: PluginNotify = PluginNotify.Dismiss.INSTANCE

    override fun onViewCreated() {
        // Both observers are bound to this view as their lifecycle owner.
        AiService.instance.stateView.observe(this) { aiObserver(it) }
        val liveData = FloatAmapController.instance.visibleStateLive
        liveData.observe(this) { floatAmapObserver(it) }
    }


    /**
     * Uses the reported visibility only in the log. It maps the saved simple name back to a
     * PluginNotify and redraws the selector, which also swaps the map icon between its two forms.
     * An empty name returns early, and a name with no match leaves currentNotify as it was.
     */
    private fun floatAmapObserver(uiState: Boolean) {
        //地图悬浮窗 检测到当前首页所处的模块 进行状态监听
        val lastShowPlugin = SPUtils.getInstance().getString("home_plugin_last_show")
        if (lastShowPlugin.isEmpty()) return
        when (lastShowPlugin) {
            "Dismiss" -> currentNotify = PluginNotify.Dismiss.INSTANCE
            "Map" -> currentNotify = PluginNotify.Map.INSTANCE
            "Info" -> currentNotify = PluginNotify.Info.INSTANCE
            "News" -> currentNotify = PluginNotify.News.INSTANCE
            "Music" -> currentNotify = PluginNotify.Music.INSTANCE
            "AIR_CONDITIONER" -> currentNotify =
                PluginNotify.AIR_CONDITIONER.INSTANCE
        }
        Log.i(
            "yy",
            "observe floatamap uistate=" + uiState + ",lastShowPlugin=" + lastShowPlugin + ",curType=" + currentNotify
        )
        updateSelector(currentNotify)
    }

    private fun aiObserver(uiState: AiState) {
    }

    /**
     * Each call stores the selection, re-broadcasts it sticky on plugin_selector and saves the
     * class simple name under home_plugin_last_show (PluginNotify.Map gives Map). It then rebuilds
     * all selector icons from scratch.
     */
    private fun updateSelector(type: PluginNotify) {
        this.currentNotify = type
        //更新小组件选择栏的UI状态
        BusUtils.postSticky("plugin_selector", type)
        SPUtils.getInstance().put("home_plugin_last_show", type::class.java.simpleName)
        binding.selector.removeAllViews()
        //是否根据系统过滤出空调功能
        airConditionerEnabled = CarOsUtils.isBydCarOs(binding.selector.context)
        // Worked example with five notify types: the bottom margin goes on index 4 when the air
        // entry is shown. When the air entry is skipped, filterCount is 1, so the margin goes on
        // index 3 (News).
        val filterCount = if (airConditionerEnabled) 0 else 1
        notifyTypes.forEachIndexed { index, notifyType ->
            //不同车载系统隐藏空调布局
            if (!airConditionerEnabled && notifyType == PluginNotify.AIR_CONDITIONER.INSTANCE) {
                AppLogService.instance.logger.log("type_air", "skip add air action")
                return@forEachIndexed
            }
            val child = AppCompatImageView(binding.selector.context, null).apply {
                setPadding(11.resolveDimen(this))
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener {
                    // ClickGuard.isFastClick drops rapid repeated taps before any state is
                    // changed.
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // Both flags are set for any entry while the event is handled synchronously,
                    // then cleared.
                    airClickPending = true
                    fromUserClick = true
                    onPluginEventChange(notifyType)
                    airClickPending = false
                    fromUserClick = false
                }

                // The selected entry gets colorId 0 and all others get SF_Color11. When
                // AIR_CONDITIONER is current, no entry gets 0, so the air entry is never drawn as
                // selected.
                val colorId =
                    if (currentNotify != PluginNotify.AIR_CONDITIONER.INSTANCE && currentNotify == notifyType)
                        0
                    else R.color.SF_Color11
                applyTintFromColorRes(colorId)
                setImageResource(
                    if (notifyType == PluginNotify.Info.INSTANCE) R.drawable.icon_home_selector_info
                    else if (notifyType == PluginNotify.Music.INSTANCE) R.drawable.icon_home_selector_music
                    else if (notifyType == PluginNotify.Map.INSTANCE) {
                        // The map icon reflects the floating map state at rebuild time, which is
                        // why floatAmapObserver redraws the selector when that state changes.
                        val isFloatShow = FloatAmapController.instance.isMapShown()
                        if (isFloatShow) R.drawable.icon_home_selector_map_pip else R.drawable.icon_home_selector_map
                    } else if (notifyType == PluginNotify.News.INSTANCE) R.drawable.icon_home_selector_news
                    else if (notifyType == PluginNotify.AIR_CONDITIONER.INSTANCE) R.drawable.icon_home_selector_air
                    else R.drawable.icon_home_selector_music
                )
            }
            val params = LinearLayout.LayoutParams(
                46.resolveDimen(binding.selector),
                46.resolveDimen(binding.selector),
            )
            // The first icon gets a top margin, and the bottom margin goes to the last icon
            // actually added.
            if (index == 0) {
                val margin = 11.resolveDimen(binding.selector)
                params.topMargin = margin
            }
            if (index == notifyTypes.size - 1 - filterCount) {
                val margin = 11.resolveDimen(binding.selector)
                params.bottomMargin = margin
            }
            binding.selector.addView(child, params)
        }
    }


    /**
     * Removes every plugin tag, including AirConditionerPlugin, and hides the area. Callers then
     * decide whether the floating map is shown.
     */
    private fun FragmentManager.clearPluginFragments() {
        removeFragments(
            arrayListOf(
                "InfoPlugin",
                "MapPlugin",
                "MusicPlugin",
                "NewPlugin",
                "AirConditionerPlugin"
            )
        )
        binding.content.setInvisible()
    }

    /**
     * Clears any listener and cancels a running fade before starting from alpha 0, so a quick
     * second open restarts the fade instead of stacking animations.
     */
    private fun animateShow() {
        val container = binding.content
        container.setVisible()
        container.alpha = 0f
        container.animate().setListener(null).cancel()
        container.animate()
            .alpha(1f)
            .start()
    }

    /**
     * needPopup is true when a plugin panel was just opened and false on closing or dismissal. The
     * hand-close flag set by the Map toggle suppresses the call entirely.
     */
    private fun syncFloatAmap(needPopup: Boolean) {
        val isFloatShow = FloatAmapController.instance.isMapShown()
        val isHandClickCloseFloatAmap =
            SPUtils.getInstance().getBoolean("hand_click_close_float_map")
        if (isFloatShow && AppUtils.isAppInstalled("com.autonavi.amapauto.chenmo")) {
            if (isHandClickCloseFloatAmap) return
            FloatAmapController.instance.showMap(floatX, floatY, needPopup)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
