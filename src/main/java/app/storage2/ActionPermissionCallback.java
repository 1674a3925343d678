/*
 * Adapts two Kotlin lambdas to PermissionUtils.SimpleCallback, running one when the permission
 * request is granted and the other when it is denied.
 */
package app.storage2;

import com.blankj.utilcode.util.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionPermissionCallback implements PermissionUtils.SimpleCallback {
    public final Function0<Unit> deniedAction;
    public final Function0<Unit> grantedAction;

    /**
     * Argument order is granted first and denied second, the reverse of the field order above.
     */
    public ActionPermissionCallback(Function0<Unit> function0, Function0<Unit> function02) {
        this.grantedAction = function0;
        this.deniedAction = function02;
    }

    @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
    public void onGranted() {
        this.grantedAction.invoke();
    }

    @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
    public void onDenied() {
        this.deniedAction.invoke();
    }
}
