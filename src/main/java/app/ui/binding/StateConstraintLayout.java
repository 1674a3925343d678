/*
 * Stores a ConstraintLayout with an int state. getLayout returns that layout for every state
 * value, so state is kept but never changes the result.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StateConstraintLayout {
    public final int state;
    public final ConstraintLayout layout;

    public StateConstraintLayout(ConstraintLayout constraintLayout, int i) {
        state = i;
        layout = constraintLayout;
    }

    public ConstraintLayout getLayout() {
        switch (state) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }

}
