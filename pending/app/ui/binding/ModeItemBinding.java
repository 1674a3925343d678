package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binds an icon and a dark-mode label inside a LinearLayout. The mode is stored so that getRoot
 * can branch on it.
 */
public final class ModeItemBinding {

    public final int mode;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final DarkModeTextView label;

    public ModeItemBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull DarkModeTextView darkModeTextView, int mode) {
        this.mode = mode;
        this.container = linearLayout;
        this.icon = appCompatImageView;
        this.label = darkModeTextView;
    }

    /**
     * Every mode value, including ones with no case, yields the container.
     */
    @NonNull
    public final LinearLayout getRoot() {
        switch (this.mode) {
            case 1:
                return this.container;
            default:
                return this.container;
        }
    }
}
