// Stand-in for XUpdate (com.xuexiang.xupdate.service.DownloadService): downloads an update's APK through the configured IUpdateHttpService, with progress callbacks and an optional notification, then installs it.
package com.xuexiang.xupdate.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.logs.UpdateLog;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

/**
 * Bound service, one download at a time. The APK goes to UpdateUtils.getApkFile(entity)
 * (cacheDir/versionName/name-from-url). A downloaded file whose MD5 does not match the entity's is
 * a download error. When the listener's onFileDownloaded returns true (or there is no listener)
 * the APK is installed through XUpdate.startInstallApk.
 */
public class DownloadService extends Service {
    private static final String CHANNEL_ID = "xupdate_download";
    private static final int NOTIFICATION_ID = 0x7570;

    private static volatile boolean running;

    private final DownloadBinder binder = new DownloadBinder();
    /** The callback of the download in progress; callbacks of a stopped one are dropped. */
    private FileDownloadCallback current;
    /** Non-null while the progress notification is shown. */
    private NotificationCompat.Builder notification;

    /** Whether a download is in progress. */
    public static boolean isRunning() {
        return running;
    }

    /** Binds the service to the application given to XUpdate.init. */
    public static void bindService(ServiceConnection connection) {
        Context context = XUpdate.getContext();
        context.bindService(new Intent(context, DownloadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopDownload();
        super.onDestroy();
    }

    public class DownloadBinder extends Binder {
        /** Starts downloading the entity's APK, replacing a download in progress. */
        public void start(UpdateEntity entity, OnFileDownloadListener listener) {
            startDownload(entity, listener);
        }

        public void stop() {
            stopDownload();
        }

        /** Shows the download's progress in a notification from now on. */
        public void showNotification() {
            if (current != null) {
                DownloadService.this.showNotification(current.entity);
            }
        }
    }

    private void startDownload(UpdateEntity entity, OnFileDownloadListener listener) {
        stopDownload();
        String url = entity.getDownloadUrl();
        IUpdateHttpService http = entity.getIUpdateHttpService();
        if (TextUtils.isEmpty(url) || http == null) {
            String message = TextUtils.isEmpty(url) ? "download url is empty" : "no IUpdateHttpService";
            XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, message);
            if (listener != null) {
                listener.onError(new IllegalArgumentException(message));
            }
            return;
        }
        File apk = UpdateUtils.getApkFile(entity);
        File dir = apk.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            UpdateLog.e("cannot create " + dir);
        }
        running = true;
        current = new FileDownloadCallback(entity, listener, http);
        if (entity.isShowNotification()) {
            showNotification(entity);
        }
        UpdateLog.d("downloading " + url + " to " + apk);
        http.download(url, dir != null ? dir.getAbsolutePath() : "", apk.getName(), current);
    }

    private void stopDownload() {
        FileDownloadCallback stopped = current;
        current = null;
        running = false;
        cancelNotification();
        if (stopped != null) {
            stopped.http.cancelDownload(stopped.entity.getDownloadUrl());
        }
    }

    private void showNotification(UpdateEntity entity) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Update download", NotificationManager.IMPORTANCE_LOW));
        }
        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Downloading " + entity.getVersionName())
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFICATION_ID, notification.build());
    }

    private void updateNotification(float progress) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            int percent = Math.round(progress * 100);
            notification.setProgress(100, percent, false).setContentText(percent + "%");
            manager.notify(NOTIFICATION_ID, notification.build());
        }
    }

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
        notification = null;
    }

    private final class FileDownloadCallback implements IUpdateHttpService.DownloadCallback {
        final UpdateEntity entity;
        final OnFileDownloadListener listener;
        final IUpdateHttpService http;

        FileDownloadCallback(UpdateEntity entity, OnFileDownloadListener listener, IUpdateHttpService http) {
            this.entity = entity;
            this.listener = listener;
            this.http = http;
        }

        @Override
        public void onStart() {
            if (current != this) {
                return;
            }
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public void onProgress(float progress, long total) {
            if (current != this) {
                return;
            }
            updateNotification(progress);
            if (listener != null) {
                listener.onDownloadProgress(progress, total);
            }
        }

        @Override
        public void onSuccess(File file) {
            if (current != this) {
                return;
            }
            if (file == null || !file.isFile() || !UpdateUtils.md5Matches(file, entity.getMd5())) {
                onError(new IllegalStateException("downloaded file " + file + " is missing or does not match md5 " + entity.getMd5()));
                return;
            }
            current = null;
            running = false;
            cancelNotification();
            UpdateLog.d("downloaded " + file);
            boolean install = listener == null || listener.onFileDownloaded(file);
            if (install) {
                XUpdate.startInstallApk(DownloadService.this, file, entity.getDownLoadEntity());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (current != this) {
                return;
            }
            current = null;
            running = false;
            cancelNotification();
            XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, throwable != null ? throwable.getMessage() : null);
            if (listener != null) {
                listener.onError(throwable);
            }
        }
    }
}
