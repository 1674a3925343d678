package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A layout root (a) and seven child views (b..h) in the order the caller looked them up; callers
 * cast each field. Used for the traffic card (down speed, its unit, the two icons, title, upload
 * speed, its unit) and the local-recognize news row.
 */
public final class LetteredViews implements ViewBinding {

    @NonNull
    public final ViewGroup a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public LetteredViews(@NonNull ViewGroup a, View b, View c, View d, View e, View f, View g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @NonNull
    @Override
    public ViewGroup getRoot() {
        return a;
    }
}
