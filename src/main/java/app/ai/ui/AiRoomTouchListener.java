/*
 * Sets the fragment's initialized flag whenever the watched view is touched;
 * CheckedChangeDispatcher kind 1 acts on a toggle only while that flag is set.
 */
package app.ai.ui;

import android.view.MotionEvent;
import android.view.View;

import com.drarotia.launcher.main.ai.AiRoomFragment;

public final class AiRoomTouchListener implements View.OnTouchListener {
    public final AiRoomFragment fragment;

    public AiRoomTouchListener(AiRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View __, MotionEvent ___) {
        final AiRoomFragment fragment = this.fragment;

        fragment.setInitialized(true);
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false;
    }
}
