package com.drarotia.launcher.service.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.Callback
import com.xuexiang.xupdate.entity.UpdateEntity
import download.DownloadCallback
import listener.UpdateListener
import java.io.File

/**
 * Relays each download callback to every registered UpdateListener, in registration order.
 */
class UpgradeService : DownloadCallback {

    companion object {
        val instance by lazy { UpgradeService() }
    }

    private val updateEntityData = MutableLiveData<UpdateEntity?>()

    /**
     * Read-only view of updateEntityData for observers.
     */
    val latestUpdate: LiveData<UpdateEntity?> = updateEntityData
    val pendingUpdate = MutableLiveData<UpdateEntity>()
    val callbacks = ArrayList<Callback>()
    val listeners = ArrayList<UpdateListener>()

    override fun onDownloadProgress(progress: Float, total: Long) {
        listeners.forEach {
            it.onProgress(progress)
        }
    }

    /**
     * Every listener is told of completion before true is returned.
     */
    override fun onFileDownloaded(file: File?): Boolean {
        listeners.forEach {
            it.onCompleted()
        }
        return true
    }

    override fun onError(throwable: Throwable?) {
        listeners.forEach {
            it.onError(throwable)
        }
    }

    override fun onStart() {
        listeners.forEach {
            it.onUpgradeStart()
        }
    }
}
