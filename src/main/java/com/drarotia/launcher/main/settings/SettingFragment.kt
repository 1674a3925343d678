/*
 * Shows the settings screen as a RecyclerView of fixed rows, where each row pairs an icon, a title
 * string and a click action that opens a system settings page or an in-app route. The adapter
 * binds rows from its items list. The holder binds the icon, title and click action, and shows the
 * unread marker on the upgrade row when the latest update from UpgradeService reports one. Each
 * holder observes that update LiveData while its view is attached and stops when it is detached,
 * so the marker refreshes in place.
 */
package com.drarotia.launcher.main.settings

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.beta.databinding.LayoutFragmentSettingBinding
import com.drarotia.launcher.beta.databinding.LayoutFragmentSettingItemBinding
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.UpdateEntity
import app.ui2.ViewExtensions.resolveDimen
import app.ui2.setGone
import app.ui2.setVisible
import util.ClickGuard

class SettingFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.layout_fragment_setting

    override fun initViews() {
        // The binding wraps the view already inflated from getLayoutId, so rootView must be set
        // before initViews runs.
        val binding = LayoutFragmentSettingBinding.bind(rootView())
        binding.container.apply {
            adapter = SettingAdapter(binding.container.context)
            addItemDecoration(SettingItemDecoration(binding))
        }
        // Clearing the adapter removes the rows one by one, so each row's detach hook runs.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding.container.adapter = null
            }
        })
    }

    /**
     * One holder is reused for many rows, so every bind must reset all visible state and the click
     * listener.
     */
    class SettingItemHolder(val binding: LayoutFragmentSettingItemBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val viewType = 0
        }

        // 升级状态变化时刷新当前项
        val clickHelper = Observer<UpdateEntity?> { _ -> item?.let { bind(it) } }

        /**
         * Kept so the update observer can rebind the same row; while it is still null, an update
         * notification does nothing.
         */
        var item: Triple<Int, Int, () -> Any>? = null

        fun bind(item: Triple<Int, Int, () -> Any>) {
            this.item = item

            binding.icon.setImageResource(item.first)
            binding.title.text = binding.title.context.getString(item.second)

            // Only the upgrade row is matched, and it is found by its drawable id. A null update
            // value or isHasUpdate false hides the marker, and the else branch is required because
            // a recycled holder may still show it from another row.
            if (item.first == R.drawable.icon_setting_upgrade && UpgradeService.instance.latestUpdate.value?.isHasUpdate == true) {
                binding.unread.setVisible()
            } else {
                binding.unread.setGone()
            }

            // The listener is replaced on each bind so it calls the current item's action;
            // ClickGuard drops taps that come too soon after the previous one.
            binding.root.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                item.third.invoke()
            }
        }
    }

    class SettingAdapter(val context: Context) : RecyclerView.Adapter<SettingItemHolder>() {
        /**
         * List order is display order and fixes the decoration's left inset. The mobile and wifi
         * rows run the same action.
         */
        val items: ArrayList<Triple<Int, Int, () -> Any>> = arrayListOf(
            Triple(R.drawable.icon_setting_mobile, R.string.sf_setting_mobile) {
                // A failure to open the settings page is printed instead of crashing the tap
                // handler.
                runCatching { NetworkUtils.openWirelessSettings() }.onFailure { it.printStackTrace() }
            },
            Triple(R.drawable.icon_setting_ui, R.string.sf_setting_ui) {
                NavRouter.openRouter(context, "drarotia://launcher/setting/theme")
            },
            Triple(R.drawable.icon_setting_wifi, R.string.sf_setting_wifi) {
                runCatching { NetworkUtils.openWirelessSettings() }.onFailure { it.printStackTrace() }
            },
            Triple(R.drawable.icon_setting_launcher, R.string.sf_setting_launcher) {
                NavRouter.openRouter(context, "drarotia://launcher/setting/launcher")
            },
            Triple(R.drawable.icon_setting_bluetooth, R.string.sf_setting_bluetooth) {
                SystemService.instance.bluetoothService.openBluetoothSettings()
            },
            Triple(R.drawable.icon_setting_privacy, R.string.sf_setting_privacy) {
                val privacyUrl = "https://www.launcher-vendor.example/privacy/"
                // The privacy page is opened through the in-app url route, with the address passed
                // as the url query parameter and fullscreen set to 1.
                val url = Uri.parse("drarotia://launcher/url")
                    .buildUpon()
                    .appendQueryParameter("url", Uri.encode(privacyUrl))
                    .appendQueryParameter("fullscreen", "1")
                    .toString()
                NavRouter.openRouter(context, url)
            },
            Triple(R.drawable.icon_setting_hotpoint, R.string.sf_setting_hotpoint) {
                // If the tethering activity cannot be started, the exception is swallowed and the
                // tap does nothing.
                runCatching {
                    context.startActivity(IntentUtils.getComponentIntent("com.android.settings", "com.android.settings.Settings\$TetherSettingsActivity"))
                }
            },
            Triple(R.drawable.icon_setting_upgrade, R.string.sf_setting_upgrade) {
                NavRouter.openRouter(context, "drarotia://launcher/upgrade")
            },
            Triple(R.drawable.icon_setting_about, R.string.sf_setting_about) {
                NavRouter.openRouter(context, "drarotia://launcher/about")
            },
            Triple(R.drawable.icon_setting_laboratory, R.string.sf_setting_laboratory) {
                NavRouter.openRouter(context, "drarotia://launcher/laboratory")
            },
        )

        override fun onBindViewHolder(holder: SettingItemHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingItemHolder {
            return SettingItemHolder(
                LayoutFragmentSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onViewAttachedToWindow(holder: SettingItemHolder) {
            super.onViewAttachedToWindow(holder)
            // observeForever is not bound to any lifecycle, so only the matching removal on detach
            // stops the holder from staying registered and rebinding after it leaves the screen.
            UpgradeService.instance.latestUpdate.observeForever(holder.clickHelper)
        }

        override fun onViewDetachedFromWindow(holder: SettingItemHolder) {
            super.onViewDetachedFromWindow(holder)
            UpgradeService.instance.latestUpdate.removeObserver(holder.clickHelper)
        }
    }

    class SettingItemDecoration(private val binding: LayoutFragmentSettingBinding) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Gives NO_POSITION (-1) when the view has no adapter position.
            val position = parent.getChildAdapterPosition(view)
            // 前两项额外加左边距
            if ((position / 2) == 0) {
                outRect.left = resolveDimen(32, binding.container)
            }

            // Every row, including the first two, gets the same right inset.
            outRect.right = resolveDimen(16, binding.container)
        }

    }
}
