// Stand-in for XUpdate (com.xuexiang.xupdate.XUpdate): the global update configuration, the entry to an update check, failure reports and APK install.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ShellUtils;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.logs.UpdateLog;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * XUpdate.get() keeps the defaults every UpdateManager starts from: the HTTP service, parser and
 * prompter, GET or POST, Wi-Fi only, auto mode (download and install without a prompt) and silent
 * install (pm install on a rooted device before the system installer is asked).
 */
public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    private Application context;
    boolean wifiOnly;
    boolean isGet = true;
    boolean autoMode;
    boolean silentInstall;
    IUpdateHttpService httpService;
    IUpdateParser parser;
    IUpdatePrompter prompter;
    private OnUpdateFailureListener failureListener;

    private final Set<String> checking = new HashSet<>();
    private final Set<String> promptShowing = new HashSet<>();

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        UpdateLog.debug(debug);
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public XUpdate setIUpdatePrompter(IUpdatePrompter prompter) {
        this.prompter = prompter;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public void init(Application application) {
        this.context = application;
        UpdateLog.d("XUpdate initialised");
    }

    /** The application given to init(). */
    public static Context getContext() {
        if (INSTANCE.context == null) {
            throw new IllegalStateException("XUpdate.get().init(application) has not been called");
        }
        return INSTANCE.context;
    }

    /** Starts building an update check from context, with the global configuration. */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public static void setChecking(String url, boolean isChecking) {
        synchronized (INSTANCE.checking) {
            if (isChecking) {
                INSTANCE.checking.add(String.valueOf(url));
            } else {
                INSTANCE.checking.remove(String.valueOf(url));
            }
        }
    }

    public static boolean isChecking(String url) {
        synchronized (INSTANCE.checking) {
            return INSTANCE.checking.contains(String.valueOf(url));
        }
    }

    public static void setPromptShowing(String url, boolean isShowing) {
        synchronized (INSTANCE.promptShowing) {
            if (isShowing) {
                INSTANCE.promptShowing.add(String.valueOf(url));
            } else {
                INSTANCE.promptShowing.remove(String.valueOf(url));
            }
        }
    }

    public static boolean isPromptShowing(String url) {
        synchronized (INSTANCE.promptShowing) {
            return INSTANCE.promptShowing.contains(String.valueOf(url));
        }
    }

    public static void onUpdateError(int code) {
        onUpdateError(code, null);
    }

    /** Hands the failure to the OnUpdateFailureListener, or logs it when there is none. */
    public static void onUpdateError(int code, String message) {
        UpdateError error = new UpdateError(code, message);
        OnUpdateFailureListener listener = INSTANCE.failureListener;
        if (listener != null) {
            listener.onFailure(error);
        } else {
            UpdateLog.e(error.toString());
        }
    }

    /**
     * Installs the downloaded APK: a file that is missing or does not match the entity's MD5 is
     * reported as INSTALL_FAILED; with silent install on a rooted device "pm install -r" is tried
     * first, else the system installer is started.
     */
    public static boolean startInstallApk(Context context, File apk, DownloadEntity downloadEntity) {
        if (apk == null || !apk.isFile()) {
            onUpdateError(UpdateError.INSTALL_FAILED, "apk not found: " + apk);
            return false;
        }
        if (downloadEntity != null && !UpdateUtils.md5Matches(apk, downloadEntity.getMd5())) {
            onUpdateError(UpdateError.INSTALL_FAILED, "md5 of " + apk + " does not match " + downloadEntity.getMd5());
            return false;
        }
        if (INSTANCE.silentInstall && AppUtils.isAppRoot()) {
            ShellUtils.CommandResult result = ShellUtils.execCmd("pm install -r \"" + apk.getAbsolutePath() + "\"", true);
            if (result.result == 0) {
                UpdateLog.d("silently installed " + apk);
                return true;
            }
            UpdateLog.e("silent install failed: " + result.errorMsg);
        }
        try {
            AppUtils.installApp(apk);
            return true;
        } catch (RuntimeException e) {
            onUpdateError(UpdateError.INSTALL_FAILED, e.getMessage());
            return false;
        }
    }
}
