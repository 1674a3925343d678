/*
 * Plain holder for two views and a switch, with no lookup code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

public final class SwitchRowBinding {

    @NonNull
    public final View first;

    @NonNull
    public final View second;

    @NonNull
    public final SwitchCompat toggle;

    /**
     * The TextView argument isn't kept. first and second take the two views in argument order.
     */
    public SwitchRowBinding(@NonNull View view, @NonNull View view2, @Nullable TextView textView, @NonNull SwitchCompat switchCompat) {
        this.first = view;
        this.second = view2;
        this.toggle = switchCompat;
    }
}
