/*
 * Deferred step that marks the given line index as current on the LyricViewX and then scrolls to
 * that line, smoothly or instantly as set by the flag captured at construction.
 */
package app.lyric;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;

public final class ScrollToPositionTask implements Runnable {
    public final LyricViewX lyricView;
    public final int position;
    public final boolean smooth;

    public ScrollToPositionTask(LyricViewX lyricView, int position, boolean smooth) {
        this.lyricView = lyricView;
        this.position = position;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        LyricViewX.updateCurrentLine(lyricView, position);
        lyricView.scrollToLine(position, smooth);
    }
}
