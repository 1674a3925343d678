/*
 * Starts an APK download once the download service is bound. On connection it marks the shared
 * DownloadState as connected and stores the binder there, attaches the entity and a new listener
 * built from the entity and prompt callback to the binder, then resolves a cache directory and
 * hands URL, save path and file name to the entity's HTTP service. Disconnection only clears the
 * connected flag.
 */
package app.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.DownloadService;

import app.resources.StringRes;

import download.DownloadCallback;

import helpers.FileHelper;
import helpers.UpdateHelper;

import com.xuexiang.xupdate.logs.UpdateLog;

import java.io.File;

public final class DownloadServiceConnection implements ServiceConnection {
    public final UpdateEntity entity;
    public final DownloadCallback promptCallback;
    public final DownloadState owner;

    public DownloadServiceConnection(DownloadState downloadState, UpdateEntity updateEntity, DownloadCallback downloadCallback) {
        this.owner = downloadState;
        this.entity = updateEntity;
        this.promptCallback = downloadCallback;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        owner.connected = true;
        // The binder must be this service's own binder type; any other IBinder fails the cast.
        DownloadService.a_2 binder = (DownloadService.a_2) iBinder;
        UpdateEntity updateEntity = entity;
        DownloadCallback promptCallback = this.promptCallback;
        owner.service = binder;
        binder.b = updateEntity;
        DownloadService downloadService = binder.this$0;
        DownloadService.b_2 downloadListener = binder.a = downloadService.new b_2(updateEntity, promptCallback);
        boolean running = DownloadService.c;
        downloadService.getClass();
        String downloadUrl = updateEntity.getDownloadUrl();
        // A null or empty URL stops here: the error text goes to the service's d and no download
        // starts.
        if (TextUtils.isEmpty(downloadUrl)) {
            downloadService.d(downloadService.getString(StringRes.xupdate_tip_download_url_error));
            return;
        }
        String fileName = UpdateHelper.getApkFileName(downloadUrl);
        // When the entity's cache dir resolves to null, the default cache dir is used instead.
        File file = FileHelper.getFile(updateEntity.getApkCacheDir());
        if (file == null) {
            file = FileHelper.getFile(UpdateHelper.getDefaultCacheDir());
        }
        // A failure creating the directory is only printed; the download is still attempted.
        try {
            if (!FileHelper.exists(file)) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version name becomes a subdirectory: a cache dir /c/update and version 2.1.0 give
        // /c/update/2.1.0, with the file name taken separately from the URL.
        String savePath = file + File.separator + updateEntity.getVersionName();
        StringBuilder sb = new StringBuilder();
        sb.append("开始下载更新文件, 下载地址:");
        sb.append(downloadUrl);
        sb.append(", 保存路径:");
        sb.append(savePath);
        sb.append(", 文件名:");
        sb.append(fileName);
        UpdateLog.d(sb.toString());
        if (updateEntity.getIUpdateHttpService() != null) {
            updateEntity.getIUpdateHttpService().download(downloadUrl, savePath, fileName, downloadListener);
        } else {
            UpdateLog.e("startDownload failed, updateEntity.getIUpdateHttpService() is null!");
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only the flag is cleared; the binder stored in owner.service stays.
        owner.connected = false;
    }
}
