/*
 * Turns touch gestures on a LyricViewX into lyric scrolling: drags shift scrollOffset directly and
 * flings hand the motion to the view's Scroller, both bounded by the last and first lines'
 * offsets. Each handler acts only when the view has lyrics and otherwise falls back to default
 * behaviour.
 */
package app.lyric;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricLine;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class LyricGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LyricViewX lyricView;

    public LyricGestureListener(LyricViewX lyricView) {
        super();
        this.lyricView = lyricView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        lyricView.hasLyrics();
        return super.onDown(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        if (lyricView.hasLyrics()) {
            final Scroller scroller = lyricView.scroller;
            Intrinsics.checkNotNull(scroller);
            // Flings vertically from the current offset, truncated to int, between the last line's
            // offset as minimum and the first line's as maximum, the same range the drag clamp
            // uses.
            scroller.fling(0, (int) lyricView.scrollOffset, 0, (int) velocityY, 0, 0, (int) lyricView.getLineOffset(lyricView.lyricLines.size() - 1), (int) lyricView.getLineOffset(0));
            lyricView.isFlinging = true;
            return true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        if (lyricView.hasLyrics()) {
            // distanceY must reach 10 in a single event to enter scroll mode: a 4-pixel step still
            // moves the offset but leaves isScrolling false.
            if (!lyricView.isScrolling && Math.abs(distanceY) >= 10.0f) {
                lyricView.isScrolling = true;
            }
            LyricViewX lyricView = LyricGestureListener.this.lyricView;
            // distanceY is previous minus current position, so dragging down raises the offset:
            // -200 with distanceY -15 becomes -185.
            lyricView.scrollOffset = lyricView.scrollOffset + (-distanceY);
            // coerceIn needs the last line's offset to be no greater than the first's; with those
            // at -800 and 0, an offset of 30 is clamped to 0.
            lyricView.scrollOffset = RangesKt.coerceIn(lyricView.scrollOffset, lyricView.getLineOffset(lyricView.lyricLines.size() - 1), lyricView.getLineOffset(0));
            lyricView.invalidate();
            return true;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A tap is only examined once a drag has set isScrolling; the tap point, truncated to
        // ints, is then tested against the play drawable's bounds.
        if (lyricView.hasLyrics() && lyricView.isScrolling) {
            boolean contains = false;
            if (lyricView.playDrawable != null) {
                Rect bounds = lyricView.playDrawable.getBounds();
                if (bounds != null) {
                    contains = bounds.contains((int) e.getX(), (int) e.getY());
                }
            }
            if (contains) {
                LyricViewX lyricView = this.lyricView;
                long time = ((LyricLine) lyricView.lyricLines.get(LyricViewX.getCenterLine(lyricView))).time;
                return super.onSingleTapConfirmed(e);
            }
        }
        return super.onSingleTapConfirmed(e);
    }
}
