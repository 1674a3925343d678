/*
 * Runs the given action when PermissionUtils reports a grant, and on denial shows a short toast
 * instead of running anything.
 */
package app.storage2;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WriteGrantCallback implements PermissionUtils.SimpleCallback {
    public final boolean showToastOnDenied;
    public final Function0<Unit> onGranted;

    /**
     * The only constructor sets showToastOnDenied to true, so every instance shows the toast on
     * denial.
     */
    public WriteGrantCallback(Function0<Unit> function0) {
        this.onGranted = function0;
        this.showToastOnDenied = true;
    }

    @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
    public void onGranted() {
        this.onGranted.invoke();
    }

    @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
    public void onDenied() {
        if (this.showToastOnDenied) {
            ToastUtils.showShort("读写权限被拒绝,操作失败！！", new Object[0]);
        }
    }
}
