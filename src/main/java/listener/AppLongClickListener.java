package listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Long press on an app or folder tile: runs the page's edit-mode toggle and consumes the press.
 */
public final class AppLongClickListener implements View.OnLongClickListener {
    public final Function0<Unit> toggleEditMode;

    public AppLongClickListener(Function0<Unit> toggleEditMode) {
        this.toggleEditMode = toggleEditMode;
    }

    @Override
    public boolean onLongClick(View view) {
        toggleEditMode.invoke();
        return true;
    }
}
