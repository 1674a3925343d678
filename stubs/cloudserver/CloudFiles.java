package cloudserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the app's cloud API server (see CloudServer): the files that the data's
 * URLs name, served at GET/HEAD /files/{path} (a Range "bytes=N-" answers 206 with the rest).
 * Made from code, no file kept: a .png or .jpg is one solid colour picked from its name (.png
 * 96x96 for icons, .jpg 320x180 for pictures and wallpapers); a .wav registered by the data (info
 * news, AI answers) is a tone of its length in seconds; an .apk registered by the data (store,
 * upgrades, PiP presets) is a minimal installable package: a zip holding only a binary
 * AndroidManifest.xml with its package, versionCode, versionName and label. Any .mp4 is the short
 * clip data/clip.mp4 (1 s, H.264).
 */
final class CloudFiles {

    /** a file: its content type and bytes */
    static final class Served {
        final String type;
        final byte[] bytes;

        Served(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final File dataDir;
    /** path under files/ -> bytes of a registered .apk or .wav */
    private final Map<String, byte[]> registered = new HashMap<>();

    CloudFiles(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Registers the .apk at path (under files/) for the package; gives its bytes (for size and md5). */
    synchronized byte[] apk(String path, String pkg, long versionCode, String versionName, String label) throws IOException {
        byte[] bytes = zip("AndroidManifest.xml", manifest(pkg, (int) versionCode, versionName, label));
        registered.put(path, bytes);
        return bytes;
    }

    /** Registers the .wav at path (under files/): a tone of the given seconds. */
    synchronized void audio(String path, int seconds) {
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * seconds).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * seconds).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * seconds);
        for (int i = 0; i < rate * seconds; i++) wav.put((byte) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / rate)));
        registered.put(path, wav.array());
    }

    /** The file at path (under files/), or null when there is none. */
    synchronized Served get(String path) throws IOException {
        if (registered.containsKey(path)) {
            return new Served(path.endsWith(".apk") ? "application/vnd.android.package-archive" : "audio/wav", registered.get(path));
        }
        if (path.endsWith(".mp4")) return new Served("video/mp4", Files.readAllBytes(new File(dataDir, "clip.mp4").toPath()));
        boolean png = path.endsWith(".png");
        if (!png && !path.endsWith(".jpg")) return null;
        BufferedImage image = png ? new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB) : new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        // the name picks the hue, so two files tell apart; mid brightness keeps text on them readable
        int rgb = Color.HSBtoRGB(((path.hashCode() * 0x9E3779B9) >>> 16) / 65536f, 0.5f, 0.7f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, png ? "png" : "jpg", out);
        return new Served(png ? "image/png" : "image/jpeg", out.toByteArray());
    }

    private static byte[] zip(String name, byte[] content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry(name);
            // a fixed time keeps the same package the same bytes (and md5) from run to run
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(content);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ---- binary XML (the compiled AndroidManifest.xml that Android's package parser reads)

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** <manifest package versionCode versionName><application label/></manifest>, compiled. */
    private static byte[] manifest(String pkg, int versionCode, String versionName, String label) {
        // the attribute names with a resource id come first, in the order of the resource map
        List<String> strings = new ArrayList<>(Arrays.asList("versionCode", "versionName", "label", "android", ANDROID,
                "package", "manifest", "application", pkg, versionName, label));
        int[] resourceIds = {0x0101021b, 0x0101021c, 0x01010001};
        ByteBuffer body = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        body.put(stringPool(strings));
        body.putShort((short) 0x0180).putShort((short) 8).putInt(8 + 4 * resourceIds.length);
        for (int id : resourceIds) body.putInt(id);
        node(body, 0x0100, 3, 4);
        element(body, 6, new int[][]{{4, 0, -1, 0x10, versionCode}, {4, 1, 9, 0x03, 9}, {-1, 5, 8, 0x03, 8}});
        element(body, 7, new int[][]{{4, 2, 10, 0x03, 10}});
        node(body, 0x0103, -1, 7);
        node(body, 0x0103, -1, 6);
        node(body, 0x0101, 3, 4);
        ByteBuffer xml = ByteBuffer.allocate(8 + body.position()).order(ByteOrder.LITTLE_ENDIAN);
        xml.putShort((short) 0x0003).putShort((short) 8).putInt(8 + body.position());
        xml.put(body.array(), 0, body.position());
        return xml.array();
    }

    /** A UTF-8 string pool chunk. */
    private static byte[] stringPool(List<String> strings) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int[] offsets = new int[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            offsets[i] = data.size();
            byte[] utf8 = strings.get(i).getBytes(StandardCharsets.UTF_8);
            data.write(strings.get(i).length());
            data.write(utf8.length);
            data.write(utf8, 0, utf8.length);
            data.write(0);
        }
        while (data.size() % 4 != 0) data.write(0);
        int start = 28 + 4 * strings.size();
        ByteBuffer pool = ByteBuffer.allocate(start + data.size()).order(ByteOrder.LITTLE_ENDIAN);
        pool.putShort((short) 0x0001).putShort((short) 28).putInt(start + data.size())
                .putInt(strings.size()).putInt(0).putInt(1 << 8).putInt(start).putInt(0);
        for (int offset : offsets) pool.putInt(offset);
        pool.put(data.toByteArray());
        return pool.array();
    }

    /** A namespace start/end or element end node: its two string references. */
    private static void node(ByteBuffer out, int type, int first, int second) {
        out.putShort((short) type).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(first).putInt(second);
    }

    /** An element start node; each attribute is {namespace, name, raw value, value type, value}. */
    private static void element(ByteBuffer out, int name, int[][] attributes) {
        out.putShort((short) 0x0102).putShort((short) 16).putInt(36 + 20 * attributes.length).putInt(1).putInt(-1)
                .putInt(-1).putInt(name).putShort((short) 20).putShort((short) 20).putShort((short) attributes.length)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        for (int[] a : attributes) out.putInt(a[0]).putInt(a[1]).putInt(a[2]).putShort((short) 8).put((byte) 0).put((byte) a[3]).putInt(a[4]);
    }
}
