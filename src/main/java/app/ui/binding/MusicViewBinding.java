/*
 * Inflates the music source selector layout straight into a given ConstraintLayout, then finds the
 * badge icon, source arrow, source icon and source title under that parent. It keeps all of them
 * except the arrow, and the parent itself becomes rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;

public final class MusicViewBinding {
    public final View rootView;
    public final ImageView badgeIcon;
    public final ImageView sourceIcon;
    public final TextView sourceTitle;

    public MusicViewBinding(ConstraintLayout rootView, ImageView badgeIcon, ImageView sourceIcon, TextView sourceTitle) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.sourceIcon = sourceIcon;
        this.sourceTitle = sourceTitle;
    }

    public static MusicViewBinding inflate(LayoutInflater layoutInflater, ConstraintLayout constraintLayout) {
        // Checked before inflating, so nothing is added to a null parent; the exception message is
        // just "parent".
        if (constraintLayout == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to constraintLayout, so the lookups below
        // search the parent rather than a separate item view.
        layoutInflater.inflate(R.layout.layout_selector_music_view, constraintLayout);
        int id = R.id.bage_icon;
        ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(constraintLayout, R.id.bage_icon);
        if (badgeIcon != null) {
            id = R.id.source_arrow;
            // The arrow must be present for the bind to succeed, even though it is not stored.
            AppCompatImageView sourceArrow = (AppCompatImageView) ViewBindings.findChildViewById(constraintLayout, R.id.source_arrow);
            if (sourceArrow != null) {
                id = R.id.source_icon;
                ImageView sourceIcon = (ImageView) ViewBindings.findChildViewById(constraintLayout, R.id.source_icon);
                if (sourceIcon != null) {
                    id = R.id.source_title;
                    TextView sourceTitle = (TextView) ViewBindings.findChildViewById(constraintLayout, R.id.source_title);
                    if (sourceTitle != null) {
                        return new MusicViewBinding(constraintLayout, badgeIcon, sourceIcon, sourceTitle);
                    }
                }
            }
        }
        // id names the first missing child, and the inflated children stay in the parent when this
        // throws.
        throw new NullPointerException("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(id)));
    }

}
