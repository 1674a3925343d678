/*
 * Shows an update prompt for a parsed update entity, choosing the UI from the kind of Context the
 * controller holds: an UpdatePromptFragment for a FragmentActivity, a DefaultUpdateDialog built
 * and styled inline for any other Activity, and UpdateDialogActivity started by intent for any
 * other context. Each path wraps the controller in a new PrompterProxy so the UI can call back
 * into the update flow. In the fragment and intent paths the entities travel as parcelables under
 * the same two keys, while the proxy goes through a static field that has to be set before the UI
 * is shown.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.widget.UpdateDialogActivity;

import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.StringRes;
import app.resources.UpdateCenter;
import app.resources.UpdateController;

import app.update2.DefaultUpdateDialog;
import app.update2.UpdatePromptFragment;

import helpers.ColorHelper;
import helpers.DrawableHelper;
import helpers.UpdateHelper;

import com.xuexiang.xupdate.logs.UpdateLog;

import prompt.PrompterProxy;

import proxy.UpdatePrompter;
import proxy.UpdateProxy;

public class DefaultUpdatePrompter implements UpdatePrompter {
    @Override
    public void showPrompt(UpdateEntity updateEntity, UpdateProxy updateProxy, PromptEntity promptEntity) {
        // The proxy must be an UpdateController; any other UpdateProxy fails this cast with
        // ClassCastException.
        UpdateController controller = (UpdateController) updateProxy;
        Context context = controller.contextRef.get();
        // When the controller's context reference yields null there is nowhere to show the prompt,
        // so the call only logs and returns.
        if (context == null) {
            UpdateLog.e("showPrompt failed, context is null!");
            return;
        }
        // Set before the branch so every UI path receives the flag inside the same PromptEntity.
        if (updateEntity.isForce()) {
            promptEntity.setIgnoreDownloadError(true);
        }
        UpdateLog.d("[DefaultUpdatePrompter] showPrompt, " + promptEntity);
        if (context instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            PrompterProxy prompterProxy = new PrompterProxy(controller);
            UpdatePromptFragment promptFragment = new UpdatePromptFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_update_entity", updateEntity);
            bundle.putParcelable("key_update_prompt_entity", promptEntity);
            promptFragment.setArguments(bundle);
            // The proxy is not put in the Bundle; it goes through this static field, so it is
            // assigned before p is called with the fragment manager and tag, and a later prompt
            // overwrites it.
            UpdatePromptFragment.prompterProxy = prompterProxy;
            promptFragment.p(supportFragmentManager, "update_dialog");
        } else if (context instanceof Activity) {
            PrompterProxy prompterProxy = new PrompterProxy(controller);
            DefaultUpdateDialog defaultUpdateDialog = new DefaultUpdateDialog(context);
            defaultUpdateDialog.updateManager = prompterProxy;
            defaultUpdateDialog.updateEntity = updateEntity;
            String versionName = updateEntity.getVersionName();
            String updateInfo = UpdateHelper.getDisplayUpdateInfo(defaultUpdateDialog.getContext(), updateEntity);
            defaultUpdateDialog.updateInfoText.setText(updateInfo);
            defaultUpdateDialog.titleText.setText(String.format(defaultUpdateDialog.getContext().getResources().getString(StringRes.xupdate_lab_ready_update), versionName));
            defaultUpdateDialog.bindUpdateState();
            if (updateEntity.isForce()) {
                // 8 is View.GONE: a forced update removes the close area, so the dialog offers no
                // way out through it.
                defaultUpdateDialog.closeLayout.setVisibility(8);
            }
            defaultUpdateDialog.promptEntity = promptEntity;
            int themeColor = defaultUpdateDialog.promptEntity.getThemeColor();
            int topResId = defaultUpdateDialog.promptEntity.getTopResId();
            int buttonTextColor = defaultUpdateDialog.promptEntity.getButtonTextColor();
            float widthRatio = defaultUpdateDialog.promptEntity.getWidthRatio();
            float heightRatio = defaultUpdateDialog.promptEntity.getHeightRatio();
            // -1 marks an unset theme color and falls back to the library's default color
            // resource; topResId uses the same sentinel below.
            if (themeColor == -1) {
                themeColor = defaultUpdateDialog.getContext().getResources().getColor(ColorRes.xupdate_default_theme_color);
            }
            if (topResId == -1) {
                topResId = DrawableRes.xupdate_bg_app_top;
            }
            // 0 marks an unset text color; a dark theme gets -1 (opaque white) and a light one
            // -16777216 (opaque black) for contrast.
            if (buttonTextColor == 0) {
                buttonTextColor = ColorHelper.isDark(themeColor) ? -1 : -16777216;
            }
            // A drawable registered under the prompt's tag takes priority over topResId.
            Drawable topDrawable = UpdateCenter.getTopDrawable(defaultUpdateDialog.promptEntity.getTopDrawableTag());
            if (topDrawable != null) {
                defaultUpdateDialog.topImage.setImageDrawable(topDrawable);
            } else {
                defaultUpdateDialog.topImage.setImageResource(topResId);
            }
            defaultUpdateDialog.updateButton.setBackground(DrawableHelper.createButtonBackground(UpdateHelper.getButtonCornerRadius(defaultUpdateDialog.getContext()), themeColor));
            defaultUpdateDialog.backgroundUpdateButton.setBackground(DrawableHelper.createButtonBackground(UpdateHelper.getButtonCornerRadius(defaultUpdateDialog.getContext()), themeColor));
            defaultUpdateDialog.progressBar.setProgressTextColor(themeColor);
            defaultUpdateDialog.progressBar.setReachedBarColor(themeColor);
            defaultUpdateDialog.updateButton.setTextColor(buttonTextColor);
            defaultUpdateDialog.backgroundUpdateButton.setTextColor(buttonTextColor);
            Window window = defaultUpdateDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                DisplayMetrics displayMetrics = defaultUpdateDialog.getContext().getResources().getDisplayMetrics();
                // Ratios apply only strictly between 0 and 1; for example 0.8 on a 1080 px wide
                // screen gives (int)(1080 * 0.8) = 864 px, while 0 or 1 keeps the window's own
                // size.
                if (widthRatio > 0.0f && widthRatio < 1.0f) {
                    attributes.width = (int) (displayMetrics.widthPixels * widthRatio);
                }
                if (heightRatio > 0.0f && heightRatio < 1.0f) {
                    attributes.height = (int) (displayMetrics.heightPixels * heightRatio);
                }
                window.setAttributes(attributes);
            }
            defaultUpdateDialog.show();
        } else {
            PrompterProxy prompterProxy = new PrompterProxy(controller);
            PrompterProxy previousProxy = UpdateDialogActivity.l;
            Intent intent = new Intent(context, UpdateDialogActivity.class);
            intent.putExtra("key_update_entity", updateEntity);
            intent.putExtra("key_update_prompt_entity", promptEntity);
            // Starting an activity from a context that is not an Activity needs 268435456, which
            // is Intent.FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // As in the fragment path, the proxy reaches the new activity through the static field
            // l, which must be set before startActivity.
            UpdateDialogActivity.l = prompterProxy;
            context.startActivity(intent);
        }
    }
}
