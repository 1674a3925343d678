/*
 * Adapts a DeleteConfirmAction into a View long-click listener that throttles repeated presses.
 */
package app.ui2;

import android.view.View;

import app.filemanager.DeleteConfirmAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.ClickGuard;

public final class LongClickListenerWrapper implements View.OnLongClickListener {

    public final Function1<View, Unit> action;

    public LongClickListenerWrapper(DeleteConfirmAction confirmAction) {
        this.action = confirmAction;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returns true even when throttled, so the long press is always consumed and the action
        // runs only for presses that are not too fast.
        if (ClickGuard.isFastClick()) {
            return true;
        }
        Function1<View, Unit> clickCallback = action;
        clickCallback.invoke(v);
        return true;
    }
}
