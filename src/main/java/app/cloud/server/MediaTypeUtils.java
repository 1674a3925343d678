/*
 * Guesses a file's MIME type by trying four sources in turn and stopping at the first that gives a
 * non-empty answer: the platform extension table, a parse of the file as an Android package, an
 * image header read, and media metadata. getFileExtension supplies the extension for the first
 * step. The later steps read the file itself, so they need a real path. Failures in those
 * file-reading steps are swallowed, and null is returned when every step comes up empty.
 */
package app.cloud.server;

import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.webkit.MimeTypeMap;

import com.drarotia.launcher.App;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaTypeUtils {
    public static String getMimeType(String filename) {
        String mimeType = null;
        String extension = getFileExtension(filename);
        String webMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (webMimeType != null && !webMimeType.isEmpty()) {
            mimeType = webMimeType;
        } else {
            try {
                PackageManager pm = App.app.getPackageManager();
                // A non-null archive info means the platform could parse the file as a package, so
                // the fixed package-archive type is used.
                if (pm.getPackageArchiveInfo(filename, 0) != null) {
                    mimeType = "application/vnd.android.package-archive";
                }
            } catch (Exception ignore) {
            }
        }

        if (mimeType == null || mimeType.isEmpty()) {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Bounds-only decoding reads just the header to fill outMimeType, without
                // allocating pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filename, opts);
                mimeType = opts.outMimeType;
            } catch (Exception ignore) {
            }
        }

        if (mimeType == null || mimeType.isEmpty()) {
            mimeType = null;

            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(filename);
                    mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                } finally {
                    mmr.release();
                }
            } catch (Exception ignore) {
            }
        }

        return mimeType;
    }

    public static String getFileExtension(String filename) {
        if (filename == null) {
            return null;
        }

        int lastSlashIndex;
        lastSlashIndex = filename.lastIndexOf('/');
        if (lastSlashIndex >= 0) {
            String filenameWithoutPath = filename.substring(lastSlashIndex + 1);
            filename = filenameWithoutPath;

            if (filenameWithoutPath.length() == 0) {
                return null;
            }
        }

        String typeTag = filename;
        // After URL-encoding, the name must consist only of these characters, and encoded output
        // can contain '*', so a name with '*' yields null. For example, "dir/photo.JPG" gives
        // "JPG" and "README" gives null.
        Pattern p = Pattern.compile("[a-zA-Z_0-9\\.\\+\\-\\(\\)\\%]+");

        Matcher m = p.matcher(URLEncoder.encode(typeTag));
        if (m.matches()) {
            lastSlashIndex = typeTag.lastIndexOf('.');
            if (lastSlashIndex >= 0) {
                String filenameExtension = typeTag.substring(lastSlashIndex + 1);
                return filenameExtension;
            }
        }

        return null;
    }
}
