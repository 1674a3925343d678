package listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tap on a page's background: leaves edit mode when the page was bound in edit mode, and does
 * nothing otherwise.
 */
public final class ContainerClickListener implements View.OnClickListener {
    public final Function0<Unit> toggleEditMode;
    public final boolean editMode;

    public ContainerClickListener(Function0<Unit> toggleEditMode, boolean editMode) {
        this.toggleEditMode = toggleEditMode;
        this.editMode = editMode;
    }

    @Override
    public void onClick(View view) {
        if (editMode) {
            toggleEditMode.invoke();
        }
    }
}
