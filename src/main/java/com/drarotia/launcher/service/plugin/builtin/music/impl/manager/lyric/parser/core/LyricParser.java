/*
 * Parses lyric text read from a BufferedReader. parseTag turns one bracketed line into a pair of
 * strings. A time stamp gives the millisecond offset and the lyric text; any other tag gives its
 * key and value. Malformed lines raise LyricParseException, whose message is the offending text.
 * The shared digitPattern is compiled once in the constructor and decides which kind of tag a line
 * holds.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LyricParser {
    public final Pattern digitPattern;
    public final BufferedReader reader;
    public final ArrayList<Sentence> sentences;
    public final Hashtable<String, String> tags;

    public LyricParser(BufferedReader bufferedReader) {
        this.reader = bufferedReader;
        this.sentences = new ArrayList<>(25);
        this.tags = new Hashtable<>(0);
        // Used with matches(), so the whole field must be digits; "01" passes, while "ar" and "1a"
        // do not.
        Pattern compile = Pattern.compile("[0-9]+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(\"[0-9]+\")");
        this.digitPattern = compile;
    }

    /*
     * Splits a bracketed line: "[mm:ss.xx]text" gives the time in milliseconds and the text,
     * any other "[key:value]" gives its parts as they are.
     */
    public final String[] parseTag(String line) throws LyricParseException {
        Intrinsics.checkNotNull(line);
        // Lines shorter than three characters, or not starting with "[", skip this block and reach
        // the throw at the end.
        if (line.length() >= 3) {
            String first = line.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(first, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            if (Intrinsics.areEqual("[", first)) {
                int closeIndex = StringsKt.indexOf(line, "]", 0, false);
                // indexOf gives -1 when there is no "]", and 1 for "[]"; both are rejected, so the
                // brackets must hold at least one character.
                if (closeIndex < 2) {
                    throw new LyricParseException(line);
                }
                String content = line.substring(1, closeIndex);
                Intrinsics.checkNotNullExpressionValue(content, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // The split limit of 2 splits only at the first colon, so "01:02.50" gives
                // ["01","02.50"] and "ti:a:b" gives ["ti","a:b"].
                String[] parts = new Regex("\\:").split(content, 2).toArray(new String[0]);
                // Content with no colon yields a single part and is rejected.
                if (parts.length < 2) {
                    throw new LyricParseException(line);
                }
                String[] result = new String[2];
                String minutesPart = parts[0];
                if (digitPattern.matcher(minutesPart).matches()) {
                    StringBuilder builder = new StringBuilder();
                    double seconds;
                    try {
                        String secondsText = parts[1];
                        Intrinsics.checkNotNull(secondsText);
                        seconds = Double.parseDouble(secondsText);
                    } catch (NumberFormatException e) {
                        // The exception message here is only the seconds text, not the whole line.
                        throw new LyricParseException(parts[1]);
                    }
                    String minutesText = parts[0];
                    Intrinsics.checkNotNull(minutesText);
                    // Example: "[01:02.5]Hello" gives (1*60 + 2.5)*1000 = 62500, so the result is
                    // ["62500","Hello"]. Math.round on a double yields a long, so fractional
                    // milliseconds round to the nearest one.
                    result[0] = builder.append(Math.round((Integer.parseInt(minutesText) * 60 + seconds) * 1000)).append("")
                            .toString();
                    String text = line.substring(closeIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String).substring(startIndex)");
                    result[1] = text;
                } else {
                    String key = parts[0];
                    if (!digitPattern.matcher(key).matches()) {
                        return parts;
                    }
                }
                // Reached only after the time branch has filled both slots of result.
                parts = result;
                return parts;
            }
        }
        throw new LyricParseException(line);
    }

    /**
     * Thrown by parseTag for any line it cannot split; the constructor passes its text straight to
     * Exception as the message.
     */
    public static final class LyricParseException extends Exception {
        public static final Companion Companion = new Companion();
        private static final long serialVersionUID = -4668849369948178657L;

        public static final class Companion {
            public Companion() {
            }
        }

        public LyricParseException(String str) {
            super(str);
        }
    }
}
