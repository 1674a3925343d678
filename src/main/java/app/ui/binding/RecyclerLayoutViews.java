package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The frame layout, image view and both text views are accepted but not stored. Only the three
 * layouts and the list are kept.
 */
public final class RecyclerLayoutViews {
    public final LinearLayout leftLayout;
    public final RecyclerView listView;
    public final LinearLayout centerLayout;
    public final LinearLayout rightLayout;

    public RecyclerLayoutViews(FrameLayout frameLayout, LinearLayout leftLayout, RecyclerView listView, ImageView imageView, LinearLayout centerLayout, TextView firstText, LinearLayout rightLayout, TextView secondText) {
        this.leftLayout = leftLayout;
        this.listView = listView;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
    }

}
