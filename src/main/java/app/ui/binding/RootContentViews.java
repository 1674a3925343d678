package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A layout root and its one content child (c): the app-store top page (HorizontalScrollView +
 * content LinearLayout) and a car-service tab (ConstraintLayout + content grid).
 */
public final class RootContentViews implements ViewBinding {

    @NonNull
    public final View root;
    @NonNull
    public final View c;

    /** kind is the holder number the caller passes; it selects nothing here. */
    public RootContentViews(int kind, @NonNull View root, @NonNull View c) {
        this.root = root;
        this.c = c;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
