package x1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of layout_fragment_privacy: the cancel and ok buttons and the content text. */
public final class PrivacyViews implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    public final View cancel;
    public final TextView content;
    public final View ok;

    /** kind is the holder number the caller passes; it selects nothing here. */
    public PrivacyViews(@NonNull FrameLayout root, View cancel, TextView content, View ok, int kind) {
        this.root = root;
        this.cancel = cancel;
        this.content = content;
        this.ok = ok;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
