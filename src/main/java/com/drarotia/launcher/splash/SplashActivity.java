/*
 * Entry screen that only forwards: initView starts MainActivity and finishes itself so Back does
 * not return here, and its content is a blank View.
 */
package com.drarotia.launcher.splash;

import android.content.Intent;
import android.view.View;

import com.drarotia.launcher.main.MainActivity;

import base.SettingsHost;

public final class SplashActivity extends SettingsHost {

    @Override
    public void initView() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public View createContentView() {
        return new View(this);
    }
}
