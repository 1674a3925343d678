/*
 * Holds a music card's views in six shared fields, filled by two constructors for two layouts: one
 * under a FrameLayout and one under a CardView. Fields whose type differs between the two shapes
 * are declared View, and the root argument itself is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;

public final class MusicMarqueeViews {
    public final View titleLayout;
    public final View artistView;
    public final View albumView;
    public final TextView marqueeText;
    public final ImageView coverImage;
    public final View moreButton;

    /**
     * In this shape marqueeText holds an EditText, and in the other shape a MarqueeTextView; both
     * fit the TextView field.
     */
    public MusicMarqueeViews(FrameLayout frameLayout, TextView titleLayout, TextView artistView, TextView albumView, EditText marqueeText, ImageView coverImage, TextView moreButton) {
        this.titleLayout = titleLayout;
        this.artistView = artistView;
        this.albumView = albumView;
        this.marqueeText = marqueeText;
        this.coverImage = coverImage;
        this.moreButton = moreButton;
    }

    /**
     * Here artistView, albumView and moreButton are ImageViews and titleLayout is a
     * ConstraintLayout, where the first shape has TextViews.
     */
    public MusicMarqueeViews(CardView cardView, ConstraintLayout titleLayout, ImageView coverImage, ImageView artistView, ImageView albumView, ImageView moreButton, MarqueeTextView marqueeText) {
        this.titleLayout = titleLayout;
        this.coverImage = coverImage;
        this.artistView = artistView;
        this.albumView = albumView;
        this.moreButton = moreButton;
        this.marqueeText = marqueeText;
    }

}
