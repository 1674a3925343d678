/*
 * Stores a ConstraintLayout, a TextView and an int state from the constructor. getLayout returns
 * the layout for every state value, and the text view is read directly from its field.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StateLayoutViews {
    public final int state;
    public final ConstraintLayout layout;
    public final TextView textView;

    public StateLayoutViews(ConstraintLayout constraintLayout, TextView textView, int i) {
        state = i;
        layout = constraintLayout;
        this.textView = textView;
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
