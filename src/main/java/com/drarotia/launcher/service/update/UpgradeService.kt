/*
 * Holds the app-wide update state and relays XUpdate download events to registered listeners. The
 * single lazy instance keeps the last update found in LiveData, a proxy for starting downloads,
 * and lists of callbacks and listeners. It passes itself as the OnFileDownloadListener, so start,
 * progress, finish and error events are forwarded to each UpdateListener in the list.
 * startDownload needs an entity in latestUpdate first.
 */
package com.drarotia.launcher.service.update

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.proxy.IUpdateProxy
import com.xuexiang.xupdate.service.OnFileDownloadListener
import java.io.File

class UpgradeService : OnFileDownloadListener {

    companion object {
        val instance by lazy { UpgradeService() }
    }

    val updateEntityData = MutableLiveData<UpdateEntity?>()

    /**
     * This is a read-only view of updateEntityData for observers, and writers post through
     * updateEntityData.
     */
    val latestUpdate: LiveData<UpdateEntity?> = updateEntityData
    val pendingUpdate = MutableLiveData<UpdateEntity>()
    val callbacks = ArrayList<Callback>()
    val listeners = ArrayList<UpdateListener>()

    /** The proxy of the update UpgradePrompter was last shown; startDownload goes through it. */
    var updateProxy: IUpdateProxy? = null

    /** Asks the update server (base URL + "upgrade") for a newer launcher; the answer reaches latestUpdate. */
    fun updateApp(context: Context) {
        XUpdate.newBuild(context).updateUrl(ApiClient.getBaseUrl() + "upgrade").update()
    }

    /**
     * Duplicates are ignored, so each callback is held once.
     */
    fun addCallback(callback: Callback) {
        if (callback !in callbacks) callbacks += callback
    }

    fun removeCallback(callback: Callback) {
        callbacks -= callback
    }

    /**
     * Duplicates are ignored, so each listener gets each event once.
     */
    fun addListener(listener: UpdateListener) {
        if (listener !in listeners) listeners += listener
    }

    fun removeListener(listener: UpdateListener) {
        listeners -= listener
    }

    /** Downloads the update last found, reporting to the listeners; nothing when none was found. */
    fun startDownload(context: Context) {
        val entity = latestUpdate.value ?: return
        // When no proxy was stored, it falls back to a newly built proxy for the launcher update
        // URL.
        val proxy = updateProxy ?: XUpdate.newBuild(context).updateUrl(ApiClient.getBaseUrl() + "upgrade").build()
        proxy.startDownload(entity, this)
    }

    override fun onDownloadProgress(progress: Float, total: Long) {
        listeners.forEach {
            it.onProgress(progress)
        }
    }

    override fun onFileDownloaded(file: File?): Boolean {
        // The loop runs over a copy because listeners remove themselves in onCompleted, which
        // would otherwise change the list mid-loop.
        listeners.toList().forEach {
            it.onCompleted()
        }
        return true
    }

    override fun onError(throwable: Throwable?) {
        // The loop runs over a copy for the same reason, since listeners unregister in onError.
        listeners.toList().forEach {
            it.onError(throwable)
        }
    }

    override fun onStart() {
        listeners.forEach {
            it.onUpgradeStart()
        }
    }
}
