// Stand-in for XUpdate (com.xuexiang.xupdate.UpdateManager): one update run: check (HTTP GET/POST -> parser) -> prompt or direct download -> install.
package com.xuexiang.xupdate;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.logs.UpdateLog;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.DownloadService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xupdate.widget.UpdateDialogActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.TreeMap;

/**
 * update() asks the HTTP service for the check URL, has the parser read the answer and goes on
 * with update(entity): no new version, an ignored version or a prompt already showing end the run
 * with a failure report; a silent or auto-mode entity is downloaded at once; otherwise the
 * prompter (or, without one, UpdateDialogActivity) shows it. Every failure reaches the global
 * OnUpdateFailureListener.
 */
public class UpdateManager implements IUpdateProxy {
    public final WeakReference<Context> contextRef;
    public final String url;
    public final IUpdateHttpService httpService;
    public final IUpdateParser parser;
    public final IUpdatePrompter prompter;
    public final OnFileDownloadListener downloadListener;
    /**
     * This prompt entity is never changed here, because this stub's Builder has no prompt setters;
     * XUpdate's own Builder fills it through calls such as promptThemeColor().
     */
    public final PromptEntity promptEntity = new PromptEntity();
    public final String apkCacheDir;
    public final boolean autoMode;
    public final boolean wifiOnly;
    public final boolean isGet;
    /** The entity of the last check or update(entity). */
    public UpdateEntity entity;

    private ServiceConnection connection;
    private DownloadService.DownloadBinder binder;

    UpdateManager(Builder builder) {
        contextRef = new WeakReference<>(builder.context);
        url = builder.url;
        httpService = builder.httpService;
        parser = builder.parser;
        prompter = builder.prompter;
        downloadListener = builder.downloadListener;
        // The APK cache directory is always the default in this stub; XUpdate's Builder also
        // accepts apkCacheDir() for one run.
        apkCacheDir = UpdateUtils.getDefaultCacheDir();
        autoMode = builder.autoMode;
        wifiOnly = builder.wifiOnly;
        isGet = builder.isGet;
    }

    /** Checks the URL for a new version. */
    public void update() {
        if (TextUtils.isEmpty(url)) {
            XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, "no update url");
            return;
        }
        if (wifiOnly && !NetworkUtils.isWifiConnected()) {
            XUpdate.onUpdateError(UpdateError.CHECK_NO_WIFI, "wifi only, and no wifi");
            return;
        }
        if (XUpdate.isChecking(url)) {
            XUpdate.onUpdateError(UpdateError.CHECK_UPDATING, url);
            return;
        }
        if (httpService == null) {
            XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, "no IUpdateHttpService");
            return;
        }
        XUpdate.setChecking(url, true);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                XUpdate.setChecking(url, false);
                onCheckResult(result);
            }

            @Override
            public void onError(Throwable error) {
                XUpdate.setChecking(url, false);
                XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, error != null ? error.getMessage() : null);
            }
        };
        UpdateLog.d("checking " + url);
        if (isGet) {
            // Every check in this stub sends an empty parameter map; XUpdate sends the parameters
            // given through param() on the builder and on XUpdate.get().
            httpService.asyncGet(url, new TreeMap<String, Object>(), callback);
        } else {
            httpService.asyncPost(url, new TreeMap<String, Object>(), callback);
        }
    }

    private void onCheckResult(String result) {
        if (TextUtils.isEmpty(result)) {
            XUpdate.onUpdateError(UpdateError.CHECK_JSON_EMPTY);
            return;
        }
        UpdateLog.d("check result: " + result);
        UpdateEntity parsed;
        try {
            parsed = parser.parseJson(result);
        } catch (Exception e) {
            XUpdate.onUpdateError(UpdateError.CHECK_PARSE, e.getMessage());
            return;
        }
        if (parsed == null) {
            XUpdate.onUpdateError(UpdateError.CHECK_PARSE, "the parser returned no entity");
            return;
        }
        update(parsed);
    }

    /** Goes on with an entity already in hand (from a check, or built by the caller). */
    public void update(UpdateEntity updateEntity) {
        entity = updateEntity;
        if (TextUtils.isEmpty(updateEntity.getApkCacheDir())) {
            updateEntity.setApkCacheDir(apkCacheDir);
        }
        if (autoMode) {
            updateEntity.setIsAutoMode(true);
        }
        if (updateEntity.getIUpdateHttpService() == null) {
            updateEntity.setIUpdateHttpService(httpService);
        }
        if (!updateEntity.isHasUpdate()) {
            XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION, updateEntity.getVersionName());
            return;
        }
        Context context = getContext();
        if (!updateEntity.isForce() && context != null
                && UpdateUtils.isIgnoreVersion(context, updateEntity.getVersionName())) {
            XUpdate.onUpdateError(UpdateError.CHECK_IGNORED_VERSION, updateEntity.getVersionName());
            return;
        }
        if (updateEntity.isSilent() || updateEntity.isAutoMode()) {
            startDownload(updateEntity, downloadListener);
            return;
        }
        if (XUpdate.isPromptShowing(getUrl())) {
            XUpdate.onUpdateError(UpdateError.PROMPT_SHOWING, getUrl());
            return;
        }
        if (prompter != null) {
            prompter.showPrompt(updateEntity, this, promptEntity);
        } else if (context != null) {
            UpdateDialogActivity.show(context, updateEntity, promptEntity, this);
        } else {
            XUpdate.onUpdateError(UpdateError.PROMPT_SHOWING, "no context to prompt in");
        }
    }

    @Override
    public Context getContext() {
        return contextRef.get();
    }

    @Override
    public String getUrl() {
        return url != null ? url : "";
    }

    /** Binds DownloadService and hands it the entity; unbinds when the download ends. */
    @Override
    public void startDownload(final UpdateEntity updateEntity, final OnFileDownloadListener listener) {
        if (updateEntity.getIUpdateHttpService() == null) {
            updateEntity.setIUpdateHttpService(httpService);
        }
        if (TextUtils.isEmpty(updateEntity.getApkCacheDir())) {
            updateEntity.setApkCacheDir(apkCacheDir);
        }
        final OnFileDownloadListener ending = new OnFileDownloadListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onDownloadProgress(float progress, long total) {
                if (listener != null) {
                    listener.onDownloadProgress(progress, total);
                }
            }

            @Override
            public boolean onFileDownloaded(File file) {
                unbind();
                return listener == null || listener.onFileDownloaded(file);
            }

            @Override
            public void onError(Throwable throwable) {
                unbind();
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        };
        unbind();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (DownloadService.DownloadBinder) service;
                if (binder != null) {
                    binder.start(updateEntity, ending);
                } else {
                    XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, "DownloadService gave no binder");
                    ending.onError(new IllegalStateException("DownloadService gave no binder"));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                binder = null;
            }
        };
        DownloadService.bindService(connection);
    }

    @Override
    public void backgroundDownload() {
        if (binder != null) {
            binder.showNotification();
        }
    }

    @Override
    public void cancelDownload() {
        if (binder != null) {
            binder.stop();
        }
        unbind();
    }

    @Override
    public void recycle() {
        contextRef.clear();
    }

    private void unbind() {
        if (connection != null) {
            try {
                XUpdate.getContext().unbindService(connection);
            } catch (IllegalArgumentException e) {
                // already unbound
            }
            connection = null;
            binder = null;
        }
    }

    /** Collects one run's settings; unset ones come from XUpdate.get(). */
    public static class Builder {
        final Context context;
        String url;
        IUpdateHttpService httpService;
        IUpdateParser parser;
        IUpdatePrompter prompter;
        OnFileDownloadListener downloadListener;
        boolean autoMode;
        boolean wifiOnly;
        boolean isGet;

        /**
         * The parser, prompter, autoMode, wifiOnly and isGet settings can come only from
         * XUpdate.get() in this stub; XUpdate's Builder also lets a single run set each of them.
         */
        public Builder(Context context) {
            this.context = context;
            XUpdate config = XUpdate.get();
            httpService = config.httpService;
            parser = config.parser;
            prompter = config.prompter;
            autoMode = config.autoMode;
            wifiOnly = config.wifiOnly;
            isGet = config.isGet;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder updateHttpService(IUpdateHttpService httpService) {
            this.httpService = httpService;
            return this;
        }

        public Builder setOnFileDownloadListener(OnFileDownloadListener listener) {
            this.downloadListener = listener;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        /** build().update(). */
        public void update() {
            build().update();
        }
    }
}
