/*
 * Handles taps on the screen-brightness item: rapid repeat taps are dropped, then it checks
 * whether the app may write system settings and either runs a ScreenBrightnessEnabler built around
 * the controller views straight away or asks for that permission, handing the same block to a
 * PermissionGrantedCallback.
 */
package com.drarotia.launcher.main.controller.item;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.drarotia.launcher.service.system.SystemService;

import app.ui.binding.SlideViews;

import app.brightness.BrightnessObserver;
import app.brightness.PermissionGrantedCallback;

import util.ClickGuard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 点击时：已有修改系统设置的权限则直接执行，否则先申请权限
public final class ScreenBrightnessClickListener implements View.OnClickListener {
    public final SlideViews controller;

    public ScreenBrightnessClickListener(SlideViews controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // Taps rejected by ClickGuard stop here, before any service lookup or permission request.
        if (ClickGuard.isFastClick()) return;

        BrightnessObserver brightnessObserver = SystemService.Companion.getInstance().getBrightnessService();
        Function0<Unit> block = new ScreenBrightnessEnabler(controller);
        // Below API 23 this stays false and the permission branch is skipped as well, so a tap
        // there does nothing.
        final boolean canWriteSetting;
        if (Build.VERSION.SDK_INT >= 23) {
            Context context = brightnessObserver.context;
            canWriteSetting = Settings.System.canWrite(context);
        } else {
            canWriteSetting = false;
        }
        if (canWriteSetting) {
            block.invoke();
        } else if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.requestWriteSettings(new PermissionGrantedCallback(block));
        }
    }
}
