/*
 * Adapts a FileItemClickHandler into a View click listener that throttles repeated clicks.
 */
package app.ui2;

import android.view.View;

import app.filemanager.FileItemClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.ClickGuard;

public final class ClickListenerWrapper implements View.OnClickListener {

    public final Function1<View, Unit> action;

    public ClickListenerWrapper(FileItemClickHandler clickHandler) {
        this.action = clickHandler;
    }

    @Override
    public final void onClick(View v) {
        // When ClickGuard reports a fast click the action is skipped entirely, and no other
        // feedback is given.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Function1<View, Unit> clickCallback = action;
        clickCallback.invoke(v);
    }
}
