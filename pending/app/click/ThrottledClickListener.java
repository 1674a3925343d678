package app.click;

import android.view.View;

import function.NoArgFunction;
import util.ClickGuard;

public final class ThrottledClickListener implements View.OnClickListener {
    public final NoArgFunction action;

    public ThrottledClickListener(NoArgFunction action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickGuard reports as repeated are dropped without running the action.
        if (!ClickGuard.isRepeatedClick()) {
            this.action.invoke();
        }
    }
}
