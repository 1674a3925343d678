// Stand-in for XUpdate (com.xuexiang.xupdate.widget.UpdateDialogActivity): the update prompt as an activity, for prompts started outside an activity.
package com.xuexiang.xupdate.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

/**
 * Shows the version, the update notes and the actions: update (download, then install), install
 * (when the APK is already downloaded), background update (when the prompt allows it), ignore this
 * version (ignorable updates) and close (not for a forced update). The entity and prompt come as
 * the extras "key_update_entity" and "key_update_prompt_entity"; the proxy through
 * {@link #updateProxy}, set just before the start (see {@link #show}).
 */
public class UpdateDialogActivity extends Activity implements View.OnClickListener {
    public static final String KEY_UPDATE_ENTITY = "key_update_entity";
    public static final String KEY_UPDATE_PROMPT_ENTITY = "key_update_prompt_entity";
    private static final int DEFAULT_THEME_COLOR = 0xFF3294FF;

    /** The proxy for the next start; taken (and cleared) in onCreate. */
    public static IUpdateProxy updateProxy;

    private UpdateEntity entity;
    private PromptEntity prompt;
    private IUpdateProxy proxy;
    private boolean downloading;

    private NumberProgressBar progressBar;
    private Button updateButton;
    private Button backgroundButton;
    private TextView ignoreText;

    public static void show(Context context, UpdateEntity entity, PromptEntity prompt, IUpdateProxy proxy) {
        Intent intent = new Intent(context, UpdateDialogActivity.class)
                .putExtra(KEY_UPDATE_ENTITY, entity)
                .putExtra(KEY_UPDATE_PROMPT_ENTITY, prompt);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        updateProxy = proxy;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = getIntent().getParcelableExtra(KEY_UPDATE_ENTITY);
        prompt = getIntent().getParcelableExtra(KEY_UPDATE_PROMPT_ENTITY);
        proxy = updateProxy;
        updateProxy = null;
        if (entity == null || proxy == null) {
            finish();
            return;
        }
        if (prompt == null) {
            prompt = new PromptEntity();
        }
        if (entity.isForce()) {
            prompt.setIgnoreDownloadError(true);
        }
        setFinishOnTouchOutside(false);
        setContentView(buildContent());
        bindIdleState();
        XUpdate.setPromptShowing(proxy.getUrl(), true);
    }

    private View buildContent() {
        int themeColor = prompt.getThemeColor() != -1 ? prompt.getThemeColor() : DEFAULT_THEME_COLOR;
        int buttonTextColor = prompt.getButtonTextColor() != 0 ? prompt.getButtonTextColor() : Color.WHITE;
        int pad = dp(16);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setMinimumWidth(dp(280));

        TextView title = new TextView(this);
        // The dialog's texts are fixed Chinese strings in this stub. The library takes them from
        // its string resources, so there they can be translated or overridden by the app.
        title.setText("发现新版本：" + entity.getVersionName());
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(title);

        ScrollView scroll = new ScrollView(this);
        TextView content = new TextView(this);
        content.setText(entity.getUpdateContent());
        content.setTextColor(Color.DKGRAY);
        content.setPadding(0, pad / 2, 0, pad / 2);
        scroll.addView(content);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        progressBar = new NumberProgressBar(this);
        progressBar.setReachedBarColor(themeColor);
        progressBar.setProgressTextColor(themeColor);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        updateButton = button(themeColor, buttonTextColor);
        root.addView(updateButton);
        backgroundButton = button(themeColor, buttonTextColor);
        backgroundButton.setText("后台更新");
        root.addView(backgroundButton);

        ignoreText = new TextView(this);
        ignoreText.setText("忽略此版本");
        ignoreText.setGravity(Gravity.CENTER);
        ignoreText.setPadding(0, pad / 2, 0, 0);
        ignoreText.setOnClickListener(this);
        root.addView(ignoreText);

        TextView close = new TextView(this);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, pad / 2, 0, 0);
        close.setTag("close");
        close.setOnClickListener(this);
        close.setVisibility(entity.isForce() ? View.GONE : View.VISIBLE);
        root.addView(close);
        return root;
    }

    private Button button(int color, int textColor) {
        Button button = new Button(this);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(4));
        button.setBackground(bg);
        button.setTextColor(textColor);
        button.setOnClickListener(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        button.setLayoutParams(lp);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Not downloading: "install" when the APK is already there, else "update". */
    private void bindIdleState() {
        downloading = false;
        progressBar.setVisibility(View.GONE);
        backgroundButton.setVisibility(View.GONE);
        updateButton.setVisibility(View.VISIBLE);
        updateButton.setText(UpdateUtils.isApkDownloaded(entity) ? "安装" : "立即更新");
        ignoreText.setVisibility(entity.isIgnorable() ? View.VISIBLE : View.GONE);
    }

    private void bindDownloadingState() {
        downloading = true;
        progressBar.setVisibility(View.VISIBLE);
        updateButton.setVisibility(View.GONE);
        ignoreText.setVisibility(View.GONE);
        backgroundButton.setVisibility(prompt.isSupportBackgroundUpdate() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == updateButton) {
            if (UpdateUtils.isApkDownloaded(entity)) {
                File apk = UpdateUtils.getApkFile(entity);
                XUpdate.startInstallApk(this, apk, entity.getDownLoadEntity());
                if (!entity.isForce()) {
                    finish();
                }
            } else {
                bindDownloadingState();
                progressBar.setProgress(0);
                proxy.startDownload(entity, downloadListener);
            }
        } else if (view == backgroundButton) {
            proxy.backgroundDownload();
            downloading = false;
            finish();
        } else if (view == ignoreText) {
            UpdateUtils.saveIgnoreVersion(this, entity.getVersionName());
            finish();
        } else if ("close".equals(view.getTag())) {
            close();
        }
    }

    private void close() {
        if (downloading) {
            proxy.cancelDownload();
            downloading = false;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!entity.isForce()) {
            close();
        }
    }

    @Override
    protected void onDestroy() {
        if (proxy != null) {
            XUpdate.setPromptShowing(proxy.getUrl(), false);
            if (!downloading) {
                proxy.recycle();
            }
        }
        super.onDestroy();
    }

    /** Follows the download started from this prompt; the APK is always installed when it is complete. */
    private final OnFileDownloadListener downloadListener = new OnFileDownloadListener() {
        @Override
        public void onStart() {
            if (!isFinishing()) {
                bindDownloadingState();
            }
        }

        @Override
        public void onDownloadProgress(float progress, long total) {
            if (!isFinishing()) {
                progressBar.setProgress(Math.round(progress * 100));
            }
        }

        @Override
        public boolean onFileDownloaded(File file) {
            downloading = false;
            if (!isFinishing()) {
                if (entity.isForce()) {
                    bindIdleState();
                } else {
                    finish();
                }
            }
            return true;
        }

        @Override
        public void onError(Throwable throwable) {
            downloading = false;
            if (!isFinishing()) {
                if (prompt.isIgnoreDownloadError()) {
                    bindIdleState();
                } else {
                    finish();
                }
            }
        }
    };
}
