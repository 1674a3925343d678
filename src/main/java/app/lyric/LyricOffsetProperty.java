/*
 * Lets a dynamic animation drive a LyricViewX's scrollOffset. Reads always pass through, but
 * writes are dropped while the view in the field is being scrolled, touched or flung, so the
 * animation never overrides a position the user is controlling.
 */
package app.lyric;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;

import kotlin.jvm.internal.Intrinsics;

public final class LyricOffsetProperty extends FloatPropertyCompat {
    public final LyricViewX lyricView;

    public LyricOffsetProperty(LyricViewX lyricView) {
        super("scrollOffset");
        this.lyricView = lyricView;
    }

    @Override
    public final float getValue(Object obj) {
        Intrinsics.checkNotNullParameter((LyricViewX) obj, "obj");
        return ((LyricViewX) obj).scrollOffset;
    }

    @Override
    public final void setValue(Object obj, float value) {
        Intrinsics.checkNotNullParameter((LyricViewX) obj, "obj");
        if (!lyricView.isScrolling && !lyricView.isTouching && !lyricView.isFlinging) {
            ((LyricViewX) obj).scrollOffset = value;
            // A redraw is only requested when the offset was actually written.
            lyricView.invalidate();
        }
    }
}
