/*
 * Holds one screen's views under eleven fixed field names that three constructors fill from
 * different layouts: two music-player shapes and the app-detail page. Fields are typed as View or
 * TextView so each shape fits, and callers cast back to the type the matching constructor used.
 * bind() looks up eleven ids under a root in a set order, stops at the first missing one with a
 * NullPointerException, and passes the found views to the third constructor by array index.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.appdetail.widgets.AppDetailScoreView;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MusicSelectorView;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;

public final class AppDetailViews {
    public final ImageView coverImage;
    public final View playButton;
    public final View prevButton;
    public final View nextButton;
    public final View repeatButton;
    public final View shuffleButton;
    public final View favoriteButton;
    public final TextView titleText;
    public final View artistText;
    public final View selectorView;
    public final TextView marqueeText;

    /**
     * First shape: nextButton holds a FrameLayout and the three toggle fields hold SwitchCompat
     * views, which is why those fields are declared as View.
     */
    public AppDetailViews(ImageView coverImage, ImageView playButton, ImageView prevButton, FrameLayout nextButton, SwitchCompat repeatButton, SwitchCompat shuffleButton, SwitchCompat favoriteButton, TextView titleText, TextView artistText, TextView selectorView, TextView marqueeText) {
        this.coverImage = coverImage;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.favoriteButton = favoriteButton;
        this.titleText = titleText;
        this.artistText = artistText;
        this.selectorView = selectorView;
        this.marqueeText = marqueeText;
    }

    /**
     * Second shape: prevButton holds a LyricViewX and artistText a ProgressBar, so artistText is
     * declared View rather than TextView.
     */
    public AppDetailViews(AppCompatImageView playButton, ImageView coverImage, LyricViewX prevButton, AppCompatImageView nextButton, AppCompatImageView repeatButton, AppCompatImageView shuffleButton, AppCompatImageView favoriteButton, ProgressBar artistText, TextView titleText, MusicSelectorView selectorView, MarqueeTextView marqueeText) {
        this.playButton = playButton;
        this.coverImage = coverImage;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.favoriteButton = favoriteButton;
        this.artistText = artistText;
        this.titleText = titleText;
        this.selectorView = selectorView;
        this.marqueeText = marqueeText;
    }

    /**
     * Third shape, used by bind(). The field names do not describe the contents here: playButton
     * holds the ViewPager2, titleText the desc view, favoriteButton the toolbar and marqueeText
     * the uninstall view.
     */
    public AppDetailViews(ViewPager2 playButton, TextView titleText, AppDownloadButton prevButton, ImageView coverImage, CircularProgressIndicator nextButton, AppDetailScoreView repeatButton, TabLayout shuffleButton, TextView artistText, TextView selectorView, CommonToolBar favoriteButton, TextView marqueeText) {
        this.playButton = playButton;
        this.titleText = titleText;
        this.prevButton = prevButton;
        this.coverImage = coverImage;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.artistText = artistText;
        this.selectorView = selectorView;
        this.favoriteButton = favoriteButton;
        this.marqueeText = marqueeText;
    }

    /**
     * Binds layout_fragment_appdetail in the third constructor's shape: view_pager, desc (the
     * publisher), download, icon, loading, score, app_detail_tabs, version (the info line),
     * title, toolbar and uninstall.
     */
    public static AppDetailViews bind(View root) {
        // The position of each id must match the array index used in the constructor call below;
        // changing the order of one without the other puts views in the wrong fields or fails a
        // cast.
        int[] ids = {R.id.view_pager, R.id.desc, R.id.download, R.id.icon, R.id.loading, R.id.score,
                R.id.app_detail_tabs, R.id.version, R.id.title, R.id.toolbar, R.id.uninstall};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Example: if view_pager and desc exist but download does not, the loop throws at
                // i = 2 with download's resource name in the message, and the ids after it are
                // never checked.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if the view found for that id has another type.
        return new AppDetailViews((ViewPager2) views[0], (TextView) views[1], (AppDownloadButton) views[2], (ImageView) views[3],
                (CircularProgressIndicator) views[4], (AppDetailScoreView) views[5], (TabLayout) views[6], (TextView) views[7],
                (TextView) views[8], (CommonToolBar) views[9], (TextView) views[10]);
    }
}
