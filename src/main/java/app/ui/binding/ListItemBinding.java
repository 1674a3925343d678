package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list with its icon and text. The RecyclerView comes first in the constructor, ahead of
 * the image and text.
 */
public final class ListItemBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView text;

    public ListItemBinding(@NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.list = recyclerView;
        this.icon = imageView;
        this.text = textView;
    }
}
