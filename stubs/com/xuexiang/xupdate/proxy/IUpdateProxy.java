// Stand-in for XUpdate (com.xuexiang.xupdate): what a prompt can do with the update it shows (implemented by UpdateManager).
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {
    /** The context the update was started from; null once recycled or collected. */
    Context getContext();

    /** The update check URL. */
    String getUrl();

    /** Downloads the APK through DownloadService, then installs it unless the listener's onFileDownloaded says false. */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    /** Leaves a running download to the notification. */
    void backgroundDownload();

    void cancelDownload();

    /** Drops the context once the prompt is gone. */
    void recycle();
}
