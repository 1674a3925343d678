package main.click;

import android.view.View;

import i9.f_2;

public final class GuardClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Apart from the view argument check, a click has no effect.
        if (!r3.a_2.H()) {
            f_2.e(view, "it");
        }
    }

    public GuardClickListener() {
        super();
    }
}
