/*
 * Adapts a Kotlin no-argument function to a PermissionUtils callback: the function runs only when
 * the permissions are granted, and a denial is silently ignored.
 */
package app.brightness;

import com.blankj.utilcode.util.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionGrantedCallback implements PermissionUtils.SimpleCallback {
    public final Function0<Unit> action;
    public PermissionGrantedCallback(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onGranted() {
        action.invoke();
    }

    @Override
    public void onDenied() {
    }
}
