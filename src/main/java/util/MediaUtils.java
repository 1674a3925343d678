package util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * File-name tests for media files, by the extension after the last dot (case ignored). A name
 * or path without a dot matches nothing.
 */
public final class MediaUtils {
    private static final Set<String> IMAGE_EXTENSIONS =
            new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"));
    private static final Set<String> VIDEO_EXTENSIONS =
            new HashSet<>(Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "rmvb", "rm", "ts",
                    "webm", "m4v", "mpg", "mpeg"));

    private MediaUtils() {
    }

    public static boolean isImageFile(String name) {
        return IMAGE_EXTENSIONS.contains(extension(name));
    }

    public static boolean isVideoFile(String name) {
        return VIDEO_EXTENSIONS.contains(extension(name));
    }

    private static String extension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
