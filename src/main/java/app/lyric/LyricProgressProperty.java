/*
 * Animatable progressValue property of a LyricViewX that also derives progressFraction from where
 * the value sits between progressStart and progressEnd, redrawing on every set.
 */
package app.lyric;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;

import kotlin.jvm.internal.Intrinsics;

public final class LyricProgressProperty extends FloatPropertyCompat {
    public final LyricViewX lyricView;

    public LyricProgressProperty(LyricViewX lyricView) {
        super("progressValue");
        this.lyricView = lyricView;
    }

    @Override
    public final float getValue(Object obj) {
        Intrinsics.checkNotNullParameter((LyricViewX) obj, "obj");
        return ((LyricViewX) obj).progressValue;
    }

    @Override
    public final void setValue(Object obj, float value) {
        Intrinsics.checkNotNullParameter((LyricViewX) obj, "obj");
        // The fraction is linear: start 100, end 300 and value 250 give 0.75; equal start and end
        // would divide by zero, so the fraction is pinned at 1.
        lyricView.progressFraction = lyricView.progressStart == lyricView.progressEnd ? 1.0f : (value - lyricView.progressStart) / (lyricView.progressEnd - lyricView.progressStart);
        ((LyricViewX) obj).progressValue = value;
        // Outside user interaction, each set retargets springAnimation to progressEnd.
        if (!lyricView.isScrolling && !lyricView.isTouching && !lyricView.isFlinging) {
            lyricView.springAnimation.animateTo(lyricView.progressEnd);
        }
        lyricView.invalidate();
    }
}
