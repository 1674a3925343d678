package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

/**
 * Keeps only the root and three text views. The title comes from the second text argument, and the
 * summary and subtitle from the third and fourth.
 */
public final class InfoPanelBinding {

    @NonNull
    public final LinearLayout root;

    @Nullable
    public final TextView summaryView;

    @Nullable
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public InfoPanelBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull AutofitGridRecyclerView autofitGridRecyclerView) {
        this.root = linearLayout;
        this.titleView = textView2;
        this.summaryView = textView3;
        this.subtitleView = textView4;
    }
}
