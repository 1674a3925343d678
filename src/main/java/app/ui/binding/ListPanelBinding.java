/*
 * Plain holder for a panel's root, title, subtitle and list views, with no lookup code of its own.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotia.launcher.main.widgets.CommonToolBar;

public final class ListPanelBinding {

    @NonNull
    public final LinearLayout root;

    @Nullable
    public final RecyclerView listView;

    @Nullable
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Of the four text views, only the second becomes titleView and the fourth becomes
     * subtitleView. The first and third text views and the toolbar aren't kept.
     */
    public ListPanelBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull RecyclerView recyclerView, @NonNull CommonToolBar commonToolBar) {
        this.root = linearLayout;
        this.titleView = textView2;
        this.subtitleView = textView4;
        this.listView = recyclerView;
    }
}
