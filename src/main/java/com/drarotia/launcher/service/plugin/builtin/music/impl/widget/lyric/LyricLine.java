/*
 * One timed lyric line holding its text and start time, plus slots for cached StaticLayouts and a
 * measured width. Lines order by time through compareTo. LyricLayoutFactory builds the
 * StaticLayout that draws a line's text, or returns null when there is no text.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import kotlin.jvm.internal.Intrinsics;

public final class LyricLine implements Comparable {
    public StaticLayout altLayout;
    public StaticLayout layout;
    public float measuredWidth;
    public final String text;
    public final long time;

    public LyricLine(long time, String text) {
        this.time = time;
        this.text = text;
        // The width starts at Float.MIN_VALUE, the smallest positive float, not a negative number.
        this.measuredWidth = Float.MIN_VALUE;
    }

    @Override
    public final int compareTo(Object obj) {
        LyricLine lyricLine = (LyricLine) obj;
        Intrinsics.checkNotNullParameter(lyricLine, "other");
        // Sorts by ascending time: a line at 62500 against one at 30000 gives a positive result,
        // so the later line comes second.
        return (int) (this.time - lyricLine.time);
    }

    public static final class LyricLayoutFactory {
        /**
         * Returns null for null or empty text. Otherwise it lays the text out at number.intValue()
         * pixels wide (300.7 becomes 300), with spacing multiplier 1, no added spacing and no font
         * padding.
         */
        public static StaticLayout createLayout(String str, TextPaint textPaint, Number number, Layout.Alignment alignment) {
            boolean isEmpty;
            Intrinsics.checkNotNullParameter(textPaint, "paint");
            Intrinsics.checkNotNullParameter(number, "width");
            Intrinsics.checkNotNullParameter(alignment, "align");
            StaticLayout staticLayout = null;
            if (str != null) {
                if (str.length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // StaticLayout.Builder exists from API 23; older devices use the constructor
                    // with the same spacing and padding settings, so both paths give the same
                    // layout.
                    if (sdkInt >= 23) {
                        staticLayout = StaticLayout.Builder.obtain(str, 0, str.length(), textPaint, number.intValue()).setAlignment(alignment).setLineSpacing(0.0f, 1.0f).setIncludePad(false).build();
                    } else {
                        staticLayout = new StaticLayout(str, textPaint, number.intValue(), alignment, 1.0f, 0.0f, false);
                    }
                }
            }
            return staticLayout;
        }
    }
}
