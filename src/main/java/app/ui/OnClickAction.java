/*
 * Click listener that runs a no-argument callback unless ClickGuard reports the click as too fast,
 * which drops repeated taps.
 */
package app.ui;

import android.view.View;

import util.ClickGuard;

import kotlin.jvm.functions.Function0;

public final class OnClickAction implements View.OnClickListener {
    // 无参的函数回调
    public final Function0 action;

    public OnClickAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        if(ClickGuard.isFastClick()){
            return ;
        }
        action.invoke();
    }
}
