/*
 * Builds and drives the navigation bar: bindViews looks up the bar's child views, wires click and
 * long-click handlers on the fixed items, and observes the update and custom-app LiveData streams.
 * Short clicks on fixed items route to destinations through NavRouter unless NavigatorState.active
 * is set, and long clicks set that flag through enterEditMode. refreshCustomApps rebuilds the row
 * of custom-app slots from the bar's measured width, with one of two layouts chosen by that same
 * flag. Bus registration and the destination listener are added in bindViews and removed in
 * onDestroyView, so bindViews must run first.
 */
package com.drarotia.launcher.main.navigator

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.update.UpgradeService
import app.listeners.AppCustomClickListener
import app.listeners.AppCustomItemClickListener
import app.listeners.HomeIconListener
import app.listeners.LocalAppClickListener
import app.listeners.NavigatorBarLongClickListener
import app.listeners.NavigatorFragmentLongClickListener
import app.listeners.NavigatorListRefresher
import app.listeners.NavigatorLongClickListener
import app.ui.binding.MainLayoutViews
import app.ui2.loadDrawableRounded
import app.ui2.loadResourceRounded
import app.ui2.resolveDimen
import app.ui2.setGone
import app.ui2.setVisible
import androidx.viewbinding.ViewBindings
import util.ClickGuard
import base.BaseFragment
import kotlin.math.max

class NavigatorBarFragment : BaseFragment() {

    /**
     * Kept as one instance so that onDestroyView removes exactly the object that bindViews added
     * as a destination listener.
     */
    val listener = HomeIconListener(this)

    /**
     * Bus subscriber, reachable only after register(this) in bindViews. If the nav controller is
     * on any destination other than homeFragment, it pops back to it and keeps homeFragment itself
     * because inclusive is false. It does nothing when the fragment has no context.
     */
    @BusUtils.Bus(tag = "key_back_home")
    fun onHomeChange() {
        context?.let {
            NavRouter.findNavController(it, null)?.apply {
                if (currentDestination?.id != R.id.homeFragment) {
                    popBackStack(R.id.homeFragment, false)
                }
            }
        }
    }

    @BusUtils.Bus(tag = "key_edit_mode_state_change")
    fun onAppCustomEditModeStatusChange() {
        enterEditMode()
    }

    override fun onDestroyView() {
        // Reads binding.layout, so it relies on bindViews having assigned binding; if bindViews
        // threw on a missing view, this access fails as an uninitialized property.
        super.onDestroyView()
        BusUtils.unregister(this)
        NavRouter.findNavController(binding.layout.context, null)?.apply {
            removeOnDestinationChangedListener(listener)
        }
    }

    fun enterEditMode() {
        // The flag is set before the edit route opens and the refresh is requested, so the
        // fixed-item click listeners ignore taps from then on and anything that reads the flag
        // during the refresh sees edit mode.
        NavigatorState.active = true
        NavRouter.openRouter(context, "drarotia://launcher/app/custom/edit")
        AppCustomService.instance.notifyRefreshUI()
    }

    /**
     * Assigned only inside bindViews, and only once every required child view has been found.
     */
    lateinit var binding: MainLayoutViews

    override fun getLayoutId() = R.layout.layout_fragment_navigator_bar

    override fun bindViews() {
        val rootView = getContentView()
        // The labelled run block returns the id of the first required child that is missing, or
        // null once binding is built. local_app and plugin are checked for presence but are not
        // kept in the binding.
        val missingId: Int? = run bind@{
            val carService = ViewBindings.findChildViewById<ImageView>(rootView, R.id.car_service)
                ?: return@bind R.id.car_service
            val customApp = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.custom_app)
                ?: return@bind R.id.custom_app
            val home = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.home)
                ?: return@bind R.id.home
            ViewBindings.findChildViewById<HomeLocalAppIconView>(rootView, R.id.local_app)
                ?: return@bind R.id.local_app
            val persistentApp = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.persistent_app)
                ?: return@bind R.id.persistent_app
            val pipApp = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pip_app)
                ?: return@bind R.id.pip_app
            ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.plugin)
                ?: return@bind R.id.plugin
            val wallpaper = ViewBindings.findChildViewById<ImageView>(rootView, R.id.sf_wallpaper)
                ?: return@bind R.id.sf_wallpaper
            val unread = ViewBindings.findChildViewById<TextView>(rootView, R.id.unread)
                ?: return@bind R.id.unread
            binding = MainLayoutViews(rootView as LinearLayout, carService, customApp, home, persistentApp, pipApp, wallpaper, unread)
            null
        }
        // Fails fast with the resource name of the missing id, so a layout that lacks a required
        // view is reported by name.
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        }
        // Registration and the destination listener come only after binding is set, because
        // onDestroyView reads binding to undo them.
        BusUtils.register(this)
        NavRouter.findNavController(binding.layout.context, null)?.apply {
            addOnDestinationChangedListener(listener)
        }
        binding.bodyView.setOnClickListener(HomeClickListener())
        // Each of the four long-click handlers returns true even when ClickGuard rejects a fast
        // repeat. The rejected long press is still consumed, so no short click follows it.
        binding.footerGroup.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (ClickGuard.isFastClick())
                    return true
                enterEditMode()
                return true
            }
        })
        binding.header.setOnClickListener(CarServiceClickListener())
        binding.header.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (ClickGuard.isFastClick())
                    return true
                enterEditMode()
                return true
            }
        })
        binding.badgeView.setOnClickListener(WallpaperClickListener())
        binding.badgeView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (ClickGuard.isFastClick())
                    return true
                enterEditMode()
                return true
            }
        })
        binding.footerView.setOnClickListener(PipClickListener())
        binding.footerView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (ClickGuard.isFastClick())
                    return true
                enterEditMode()
                return true
            }
        })
        // Reads the current value instead of the lambda argument. A null value or no pending
        // update hides the extra view; otherwise the view is shown with the text "1". extraView
        // must be a TextView or the cast throws.
        UpgradeService.instance.latestUpdate.observe(viewLifecycleOwner) {
            val latestUpdate = UpgradeService.instance.latestUpdate.value
            if (latestUpdate == null || latestUpdate.isHasUpdate.not()) {
                binding.extraView.setGone()
            } else {
                binding.extraView.setVisible()
                (binding.extraView as TextView).text = "1"
            }
        }
        // Each emission makes the slot container visible, rebuilds its slots either now or after a
        // post, and attaches the long-click handler again.
        AppCustomService.instance.apps.observe(viewLifecycleOwner) {
            binding.bodyGroup.setVisible()
            // The bar may not be laid out yet, so wait for its width before filling the slots
            if (binding.layout.width == 0) binding.bodyGroup.post(NavigatorListRefresher(this@NavigatorBarFragment, it))
            else refreshCustomApps(this@NavigatorBarFragment, it)
            binding.bodyGroup.setOnLongClickListener(NavigatorLongClickListener(this))
        }
    }

    /**
     * On the home destination a tap posts a sticky Show notification under the plugin tag, so a
     * subscriber that registers later still receives it. Anywhere else the tap pops back to home.
     * Fast repeats and edit mode both make the tap a no-op.
     */
    class HomeClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) return
            if (NavigatorState.active) return
            NavRouter.findNavController(v.context, null)?.apply {
                if (currentDestination?.id == R.id.homeFragment) {
                    BusUtils.postSticky("plugin", PluginNotify.Show.INSTANCE)
                } else {
                    popBackStack(R.id.homeFragment, false)
                }
            }
        }
    }

    /**
     * The pip, car-service and wallpaper listeners share the same two guards and differ only in
     * the route they pass to NavRouter.popOrOpen.
     */
    class PipClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) return
            if (NavigatorState.active) return
            NavRouter.popOrOpen(v, "drarotia://launcher/app/pip")
        }
    }

    class CarServiceClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) return
            if (NavigatorState.active) return
            NavRouter.popOrOpen(v, "drarotia://launcher/car_service")
        }
    }

    class WallpaperClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) return
            if (NavigatorState.active) return
            NavRouter.popOrOpen(v, "drarotia://launcher/wallpaper")
        }
    }


    companion object {
        const val initialState: Int = 0

        /**
         * Clears the slot container and fills it again. count is the number of whole unit widths
         * left after the fixed width, floored at 1 by max. If the two dimensions resolve to 694
         * and 88 pixels and rootWidth is 1920, space is 1226 and count is 13. With rootWidth 0,
         * space is -694, integer division gives -7 and count becomes 1.
         */
        @JvmStatic
        fun refreshCustomApps(
            fragment: NavigatorBarFragment,
            list: List<AppCustomBean>?
        ) {
            fragment.binding.bodyGroup.removeAllViews()
            val rootWidth = fragment.binding.layout.width
            val otherWidth = 694.resolveDimen(fragment.binding.bodyGroup)
            val unitWidth = 88.resolveDimen(fragment.binding.bodyGroup)
            // As many slots as fit into the width left over by the fixed bar items, at least one
            val space = rootWidth - otherWidth
            val count = max(space / unitWidth, 1)
            // The computed count overwrites AppCustomService.maxCount on every refresh.
            AppCustomService.instance.maxCount = count
            AppLogService.instance.secondaryLog.log("type_custom_app", "自定义应用rootWidth=$rootWidth,otherWidth=$otherWidth,unitWidth=$unitWidth,space=$space,count=$count")
            // The slot index is used as the list index. An index past the end of the list, or a
            // null list, gives a null bean.
            for (index in 0 until count) {
                val bean: AppCustomBean? = list?.getOrNull(index)
                // Edit mode: apps get a delete badge and empty slots show an add placeholder
                if (NavigatorState.active) {
                    if (bean != null) {
                        // A bean whose package is not among the local apps, or a null app list,
                        // skips the slot through continue. Fewer than count views can then be
                        // added.
                        val localApp  = LocalAppService.instance.allApps.value?.firstOrNull {
                            it.pkg == bean.pkgName
                        }?: continue
                        // Each filled slot is an 88 by 68 frame holding a 52-square rounded icon,
                        // placed with start, end and top margins. In edit mode a 16-square delete
                        // badge is added at the end edge.
                        val itemFrame = FrameLayout(fragment.binding.bodyGroup.context)
                        val iconView = AppCompatImageView(itemFrame.context)
                        iconView.loadDrawableRounded(localApp.icon, 8)
                        // In edit mode a tap goes to AppCustomClickListener for the bean and does
                        // not launch the app.
                        iconView.setOnClickListener(AppCustomClickListener(bean))
                        iconView.setOnLongClickListener(NavigatorFragmentLongClickListener(fragment))
                        itemFrame.addView(iconView, FrameLayout.LayoutParams(52.resolveDimen(itemFrame), 52.resolveDimen(itemFrame)).also {
                            it.marginStart = 30.resolveDimen(itemFrame)
                            it.marginEnd = 6.resolveDimen(itemFrame)
                            it.topMargin = 8.resolveDimen(itemFrame)
                        })
                        val removeIcon = AppCompatImageView(itemFrame.context, null)
                        removeIcon.setImageResource(R.drawable.icon_app_local_delete)
                        // Tapping the badge hands this bean to AppCustomItemClickListener.
                        removeIcon.setOnClickListener(AppCustomItemClickListener(bean))
                        itemFrame.addView(removeIcon, FrameLayout.LayoutParams(16.resolveDimen(itemFrame), 16.resolveDimen(itemFrame)).also {
                            it.gravity = Gravity.END
                        })
                        fragment.binding.bodyGroup.addView(itemFrame, FrameLayout.LayoutParams(88.resolveDimen(fragment.binding.bodyGroup), 68.resolveDimen(fragment.binding.bodyGroup)))
                    } else {
                        // Empty slots get an add placeholder only in edit mode. In the normal
                        // layout they add nothing, so the row shrinks to the apps that are
                        // available.
                        val itemFrame = FrameLayout(fragment.binding.bodyGroup.context)
                        val iconView = AppCompatImageView(itemFrame.context)
                        iconView.loadResourceRounded(R.drawable.shape_icon_add, 0)
                        itemFrame.addView(iconView, FrameLayout.LayoutParams(52.resolveDimen(itemFrame), 52.resolveDimen(itemFrame)).also {
                            it.marginStart = 30.resolveDimen(itemFrame)
                            it.marginEnd = 6.resolveDimen(itemFrame)
                            it.topMargin = 8.resolveDimen(itemFrame)
                        })
                        fragment.binding.bodyGroup.addView(itemFrame, FrameLayout.LayoutParams(88.resolveDimen(fragment.binding.bodyGroup), 68.resolveDimen(fragment.binding.bodyGroup)))
                    }
                } else {
                    if (bean != null) {
                        val localApp  = LocalAppService.instance.allApps.value?.firstOrNull {
                            it.pkg == bean.pkgName
                        }?: continue
                        val itemFrame = FrameLayout(fragment.binding.bodyGroup.context)
                        val iconView = AppCompatImageView(itemFrame.context)
                        iconView.loadDrawableRounded(localApp.icon, 8)
                        // Outside edit mode a tap goes to LocalAppClickListener with the matched
                        // local app, and a long press goes to NavigatorBarLongClickListener.
                        iconView.setOnClickListener(LocalAppClickListener(localApp))
                        iconView.setOnLongClickListener(NavigatorBarLongClickListener(fragment))
                        itemFrame.addView(iconView, FrameLayout.LayoutParams(52.resolveDimen(itemFrame), 52.resolveDimen(itemFrame)).also {
                            it.marginStart = 30.resolveDimen(itemFrame)
                            it.marginEnd = 6.resolveDimen(itemFrame)
                            it.topMargin = 8.resolveDimen(itemFrame)
                        })
                        fragment.binding.bodyGroup.addView(itemFrame, FrameLayout.LayoutParams(88.resolveDimen(fragment.binding.bodyGroup), 68.resolveDimen(fragment.binding.bodyGroup)))
                    }
                }
            }
        }
    }

}
