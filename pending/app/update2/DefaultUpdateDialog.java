/*
 * Drives the update prompt. onClick routes by view id to install, start download, background
 * download, close or ignore. The UpdateDownloadListener callbacks switch the panel between the
 * update button, the progress bar and the install button; they reach the dialog through a
 * DownloadProgressCallback that wraps it and is passed to the manager held in prompterProxy. show
 * and onAttachedToWindow mark the prompt as showing under the proxy URL, while dismiss and
 * onDetachedFromWindow mark it hidden, recycle the proxy and null it. promptEntity and
 * updateEntity are read without null checks, so they must be set before bindUpdateState, a click
 * or a callback.
 */
package app.update2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.DownloadService;
import com.xuexiang.xupdate.widget.NumberProgressBar;

import updatecore.DefaultUpdateManager;
import app.resources.IdRes;
import updatecore.LayoutRes;
import updatecore.StringRes;
import updatecore.UpdateStatistics;

import com.xuexiang.xupdate.logs.UpdateLog;

import updateutils.UpdateUtils;

import app.update.DownloadState;

import updateproxy.UpdateManager;

import prompter.UploadItemBinding;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

/**
 * Update prompt dialog with update, background update, ignore and close actions and a download progress bar.
 */
public final class DefaultUpdateDialog extends BaseUpdateDialog implements View.OnClickListener, UpdateDownloadListener {
    public PromptEntity promptEntity;
    public UpdateEntity updateEntity;
    /**
     * Shared by show, dismiss, the attach callbacks and onClick. It is null after the first
     * dismiss or detach, and from then on the showing state is recorded under an empty URL.
     */
    public UploadItemBinding prompterProxy;
    public ImageView topImage;
    public TextView titleText;
    public TextView updateInfoText;
    public Button updateButton;
    public Button backgroundUpdateButton;
    public TextView ignoreText;
    public NumberProgressBar progressBar;
    public LinearLayout closeLayout;
    public ImageView closeImage;

    /**
     * Sets the idle state: the install button when the APK is already downloaded, otherwise the
     * update button with the progress bar and background button hidden. The ignore link appears
     * only for ignorable updates.
     */
    public final void bindUpdateState() {
        if (UpdateUtils.isApkDownloaded(this.updateEntity)) {
            showInstallButton();
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.backgroundUpdateButton.setVisibility(View.GONE);
            this.updateButton.setText(StringRes.xupdate_lab_update);
            this.updateButton.setVisibility(View.VISIBLE);
            this.updateButton.setOnClickListener(this);
        }
        this.ignoreText.setVisibility(this.updateEntity.isIgnorable() ? View.VISIBLE : View.GONE);
    }

    public final void showDownloadProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
        // Resets to zero each time, so when onProgress calls this after the bar was hidden, the
        // bar starts from 0 before the new value is set.
        this.progressBar.setProgress(0);
        this.updateButton.setVisibility(View.GONE);
        if (this.promptEntity.isSupportBackgroundUpdate()) {
            this.backgroundUpdateButton.setVisibility(View.VISIBLE);
        } else {
            this.backgroundUpdateButton.setVisibility(View.GONE);
        }
    }

    public final void showInstallButton() {
        this.progressBar.setVisibility(View.GONE);
        this.backgroundUpdateButton.setVisibility(View.GONE);
        this.updateButton.setText(StringRes.xupdate_lab_install);
        this.updateButton.setVisibility(View.VISIBLE);
        this.updateButton.setOnClickListener(this);
    }

    @Override
    public final void dismiss() {
        UploadItemBinding proxy = this.prompterProxy;
        // Recorded before the proxy is recycled and nulled, since the URL comes from the proxy.
        UpdateStatistics.setPromptShowing(proxy != null ? proxy.getUrl() : "", false);
        UploadItemBinding proxy2 = this.prompterProxy;
        if (proxy2 != null) {
            // Nulling after recycle means a later detach, or a dismiss after a detach, skips
            // recycle.
            proxy2.recycle();
            this.prompterProxy = null;
        }
        super.dismiss();
    }

    @Override
    public final void show() {
        UploadItemBinding proxy = this.prompterProxy;
        UpdateStatistics.setPromptShowing(proxy != null ? proxy.getUrl() : "", true);
        super.show();
    }

    public DefaultUpdateDialog(Context context) {
        super(context, LayoutRes.xupdate_dialog_update);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == IdRes.btn_update) {
            int permission = ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            // When there is no storage-permission exemption and the permission is not granted,
            // permission is requested and the click ends with the dialog still open; the user must
            // press again.
            if (!UpdateUtils.canSkipStoragePermission(this.updateEntity) && permission != 0) {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 111);
            } else if (UpdateUtils.isApkDownloaded(this.updateEntity)) {
                UpdateStatistics.installApk(getContext(), UpdateUtils.getApkFile(this.updateEntity), this.updateEntity.getDownLoadEntity());
                // A forced update keeps the dialog up with the install button; any other update
                // closes the dialog once the install starts.
                if (!this.updateEntity.isForce()) {
                    dismiss();
                } else {
                    showInstallButton();
                }
            } else {
                // The download starts only when a proxy and its manager exist, and progress
                // reaches this dialog through the callback.
                UploadItemBinding proxy = this.prompterProxy;
                if (proxy != null) {
                    UpdateEntity entity = this.updateEntity;
                    DownloadProgressCallback callback = new DownloadProgressCallback(this);
                    UpdateManager updateManager = (UpdateManager) proxy.updateProxy;
                    if (updateManager != null) {
                        ((DefaultUpdateManager) updateManager).startDownload(entity, callback);
                    }
                }
                // The ignore link is hidden once a download starts.
                if (this.updateEntity.isIgnorable()) {
                    this.ignoreText.setVisibility(View.GONE);
                }
            }
            // The update button never dismisses from here; the download callbacks decide.
            return;
        } else if (id == IdRes.btn_background_update) {
            UpdateManager updateManager = (UpdateManager) this.prompterProxy.updateProxy;
            if (updateManager != null) {
                DefaultUpdateManager defaultUpdateManager = (DefaultUpdateManager) updateManager;
                UpdateLog.d("\u70b9\u51fb\u4e86\u540e\u53f0\u66f4\u65b0\u6309\u94ae, \u5728\u901a\u77e5\u680f\u4e2d\u663e\u793a\u4e0b\u8f7d\u8fdb\u5ea6...");
                DownloadState state = defaultUpdateManager.downloadState;
                if (state != null) {
                    DownloadService.a_2 serviceConnection = state.service;
                    if (serviceConnection != null) {
                        DownloadService service = serviceConnection.this$0;
                        // Whether or not this branch runs, the dialog is dismissed below.
                        if (service.b == null && DownloadService.c) {
                            service.c();
                        }
                    }
                }
            }
        } else if (id == IdRes.iv_close) {
            // Cancels through the proxy before the dismiss below recycles it.
            this.prompterProxy.cancel();
        } else if (id == IdRes.tv_ignore) {
            // Stores this update's version name through saveIgnoreVersion, then falls through to
            // dismiss.
            UpdateUtils.saveIgnoreVersion(getContext(), this.updateEntity.getVersionName());
        } else {
            // Clicks from any other view change nothing.
            return;
        }
        // Every handled id other than the update button reaches this dismiss();
        // nulling prompterProxy keeps recycle() to one call.
        dismiss();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Does the same bookkeeping as dismiss() for a window removed without dismiss(); the null
        // check keeps recycle to a single call.
        UploadItemBinding proxy = this.prompterProxy;
        UpdateStatistics.setPromptShowing(proxy != null ? proxy.getUrl() : "", false);
        UploadItemBinding proxy2 = this.prompterProxy;
        if (proxy2 != null) {
            proxy2.recycle();
            this.prompterProxy = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        UploadItemBinding proxy = this.prompterProxy;
        UpdateStatistics.setPromptShowing(proxy != null ? proxy.getUrl() : "", true);
    }

    @Override
    public final void onDownloadStart() {
        // Each download callback does nothing once the dialog is no longer showing.
        if (isShowing()) {
            showDownloadProgress();
        }
    }

    @Override
    public final void onDownloadError() {
        if (isShowing()) {
            // When download errors are ignored, the panel returns to the idle state so the update
            // can be retried; otherwise the dialog closes.
            if (this.promptEntity.isIgnoreDownloadError()) {
                bindUpdateState();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public final void onDownloadComplete() {
        if (isShowing()) {
            this.backgroundUpdateButton.setVisibility(View.GONE);
            // A forced update keeps the dialog with the install button; any other update closes it
            // on completion.
            if (this.updateEntity.isForce()) {
                showInstallButton();
                return;
            }
            dismiss();
        }
    }

    @Override
    public final void onProgress(float progress) {
        if (isShowing()) {
            // If the bar is hidden, for example after bindUpdateState, the progress layout is
            // restored first.
            if (this.progressBar.getVisibility() == View.GONE) {
                showDownloadProgress();
            }
            // Scales the value by 100 and rounds it: 0.456 becomes 46 out of a maximum of 100.
            this.progressBar.setProgress(Math.round(progress * 100.0f));
            this.progressBar.setMax(100);
        }
    }
}
