package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout_fragment_utilties_memory_clear: the clear button (firstView), the memory gauge
 * (gearView, a CircleGearView2) and the title.
 */
public final class AppCustomBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    public final TextView firstView;
    public final View gearView;
    public final TextView title;

    /** kind is the holder number the caller passes; it selects nothing here. */
    public AppCustomBinding(@NonNull ConstraintLayout root, TextView clear, View process, TextView title, int kind) {
        this.root = root;
        this.firstView = clear;
        this.gearView = process;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
