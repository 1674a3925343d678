/*
 * Shows a card for a LAN file-sharing server. While the flag is off it shows a fetch icon and a
 * prompt; once the user taps the icon or label it shows a QR code and the server address. The
 * server and a network-status listener are started on attach and stopped on detach, and the
 * address arrives by local broadcast only between those two calls. Every render reattaches the
 * click handlers so they hold the latest address, and only the on/off flag survives a state save.
 */
package com.drarotia.launcher.main.carservice.utilities.item.http

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import bindings.ViewUtilitiesHttpBinding
import util.ClickGuard
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.service.http.server.HttpCloudService
import app.ui2.loadResourceRounded
import app.ui2.resolveDimen
import app.filemanager.ui.FileManagerHelper
import app.util.QrCodeUtils.createQrCode
import app.storage4.StoragePaths

class UtilitiesHttpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's children; it must stay
     * declared above init, which reads it.
     */
    private val binding = ViewUtilitiesHttpBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set to true only by the icon or label taps and by state restore; nothing here sets it back
     * to false.
     */
    private var serverEnabled = false

    private val ipReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or extra passes null, which renders the current mode without an
            // address.
            updateContent(intent?.getStringExtra("com.calvatix.market.lan.server.ip"))
        }
    }

    init {
        // The flag is still false here, so the first render is always the fetch layout.
        updateContent(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        HttpCloudService.instance.apply {
            try {
                // The listener is registered before the server starts; if either call throws, the
                // exception is printed and the receiver below is still registered.
                NetworkUtils.registerNetworkStatusChangedListener(networkListener)
                startServer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(ipReceiver, IntentFilter("com.calvatix.market.lan.server"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        HttpCloudService.instance.apply {
            try {
                NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
                stopServer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        LocalBroadcastManager.getInstance(context)
            .unregisterReceiver(ipReceiver)
    }

    private fun updateContent(ip: String?) {
        binding.apply {
            if (serverEnabled) {
                // The QR bitmap and the icon bounds use the same size, so the code fills the icon;
                // the fetch state shrinks it to resolveDimen(84).
                icon.setImageBitmap(
                    createQrCode(
                        context, ip,
                        resolveDimen(94),
                        resolveDimen(94),
                    )
                )
                icon.layoutParams = icon.layoutParams.apply {
                    width = resolveDimen(94)
                    height = resolveDimen(94)
                }
                website.text = ip?.removePrefix("http://")
            } else {
                icon.loadResourceRounded(R.drawable.icon_uitities_http_fetch)
                icon.layoutParams = icon.layoutParams.apply {
                    width = resolveDimen(84)
                    height = resolveDimen(84)
                }
                website.text = context.getString(R.string.utilities_http_file_fetch)
            }
            // Listeners are replaced on each call, so each lambda holds the address from the most
            // recent render.
            file.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                FileManagerHelper.openFileManager(
                    context,
                    FileCategoryHelper.FileCategory.All,
                    context.getString(R.string.utilities_http_file_title),
                    StoragePaths.lclDir
                )
            }
            icon.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Only the first tap switches modes; later taps do nothing because the flag never
                // returns to false.
                if (!serverEnabled) {
                    serverEnabled = true
                    updateContent(ip)
                }
            }
            website.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                if (serverEnabled) {
                    // The address is copied as received, including any scheme the label text
                    // hides.
                    ClipboardUtils.copyText(ip)
                    ToastUtils.showLong(R.string.login_tip_card_logout_tip_title_copy_success)
                } else {
                    serverEnabled = true
                    updateContent(ip)
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            serverEnabled = state.enabled
            super.onRestoreInstanceState(state.superState)
            // Redrawn for the restored flag; the address comes with the server's next broadcast.
            updateContent(null)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState: Parcelable? = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.enabled = serverEnabled
        return savedState
    }

    class SavedState : BaseSavedState {

        var enabled: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            enabled = parcel.readInt() == 1
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // Written after the superclass data and read back in the same order by the Parcel
            // constructor; 1 means enabled, anything else reads as off.
            parcel.writeInt(if (enabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
