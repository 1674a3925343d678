/*
 * Turns the update-check response text into an UpdateEntity with the controller's parser, copies
 * the controller's cache dir, auto mode and HTTP service onto it, and passes it with the raw text
 * to UpdateHelper.processUpdate.
 */
package app.update;

import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;

import app.resources.UpdateCenter;
import app.resources.UpdateController;

import helpers.UpdateHelper;

import com.xuexiang.xupdate.logs.UpdateLog;

import proxy.UpdateProxy;

public final class UpdateResponseHandler {

    public static void handleResponse(UpdateResponseHandler handler, String tag, String response, UpdateProxy proxy) {
        handler.getClass();
        // The checking flag is cleared first, so every outcome below, including errors, leaves it
        // false.
        UpdateCenter.setChecking(tag, false);
        UpdateController controller = (UpdateController) proxy;
        controller.checker.getClass();
        // Null or empty text reports 2005 without parsing.
        if (!TextUtils.isEmpty(response)) {
            try {
                controller.parser.prepare();
                UpdateLog.d("服务端返回的最新版本信息:" + response);
                UpdateEntity entity = controller.parser.parse(response);
                controller.entity = entity;
                // A null entity skips the copying but is still passed to processUpdate.
                if (entity != null) {
                    entity.setApkCacheDir(controller.apkCacheDir);
                    entity.setIsAutoMode(controller.autoMode);
                    entity.setIUpdateHttpService(controller.httpService);
                }
                controller.entity = entity;
                UpdateHelper.processUpdate(entity, response, controller);
            } catch (Exception e) {
                e.printStackTrace();
                UpdateCenter.reportError(2006, e.getMessage());
            }
        } else {
            UpdateCenter.reportErrorCode(2005);
        }
    }
}
