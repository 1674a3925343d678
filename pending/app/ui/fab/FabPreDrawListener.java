/*
 * Before each draw, compares q's rotation with the stored j; on a change it stores the new
 * rotation and calls m(), and it always returns true so drawing goes ahead.
 */
package app.ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;

    public FabPreDrawListener(d_2 fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        float rotation = fab.q.getRotation();
        if (fab.j != rotation) {
            fab.j = rotation;
            fab.m();
        }
        return true;
    }
}
