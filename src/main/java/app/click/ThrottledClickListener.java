/*
 * Click listener that runs its action only when ClickGuard.isFastClick returns false, so clicks
 * that call flags are dropped.
 */
package app.click;

import android.view.View;

import kotlin.jvm.functions.Function0;
import util.ClickGuard;

public final class ThrottledClickListener implements View.OnClickListener {
    public final Function0 action;

    public ThrottledClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            this.action.invoke();
        }
    }
}
