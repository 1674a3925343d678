/*
 * Stores a string in a file as XOR-masked bytes plus a two-byte checksum, and writes a gzipped
 * copy of a file. writeEncodedFile masks the string's bytes with keyA through encodeXor, and
 * readDecodedFile unmasks and checks them with the same key through decodeXor. compressFile works
 * on its own and returns the path the caller should use.
 */
package com.uc.crashsdk.crypto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

public final class FileCodec {
    // XOR keys (placeholders)
    private static final int[] keyA = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] keyB = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] keyC = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Returns path + newFileName once the gzipped bytes are written there, else the unchanged
     * path. Files that are missing, empty or over 3145728 bytes (3 MiB) are left alone.
     */
    public static String compressFile(String path, String newFileName, boolean zip) {
        String str;
        byte[] buffer;
        boolean bCompressed = false;
        if (!zip) {
            return path;
        }
        if (SdkUtils.isEmpty(path)) {
            return path;
        }
        File file = new File(path);
        if (!file.exists() || file.length() > 3145728) {
            return path;
        }
        byte[] originalBuf = SdkUtils.readBytes(file);
        if (originalBuf == null || originalBuf.length <= 0) {
            return path;
        }
        if (zip) {
            byte[] compressedBuff = null;
            ByteArrayOutputStream bao = null;
            GZIPOutputStream gos = null;
            boolean saveSuccess;
            try {
                bao = new ByteArrayOutputStream();
                gos = new GZIPOutputStream(bao);
                gos.write(originalBuf);
                bao.flush();
            } catch (Throwable e) {
                SdkUtils.handleThrowable(e);
            } finally {
                // Closing bao first is harmless because ByteArrayOutputStream.close does nothing,
                // so the gzip trailer written when gos closes still reaches toByteArray below.
                SdkUtils.closeQuietly(bao);
                SdkUtils.closeQuietly(gos);
            }
            try {
                compressedBuff = bao.toByteArray();
                saveSuccess = true;
            } catch (Throwable e2) {
                SdkUtils.handleThrowable(e2);
                saveSuccess = false;
            }
            if (!saveSuccess || compressedBuff == null || compressedBuff.length <= 0) {
                return path;
            }
            str = path + newFileName;
            buffer = compressedBuff;
            bCompressed = true;
        } else {
            buffer = originalBuf;
            str = path;
        }
        if (bCompressed) {
            String targetPath;
            boolean bReplaceOriginal;
            // When the output path equals the file's bare name, the data goes to a .tmp file
            // first. The original is deleted and the .tmp file is renamed over it.
            if (str.equals(file.getName())) {
                targetPath = str + ".tmp";
                bReplaceOriginal = true;
            } else {
                bReplaceOriginal = false;
                targetPath = str;
            }
            File targetFile = new File(targetPath);
            boolean written = SdkUtils.writeBytes(targetFile, buffer);
            if (written && bReplaceOriginal) {
                file.delete();
                targetFile.renameTo(file);
            }
            if (written) {
                return str;
            }
        }
        return path;
    }

    /**
     * Returns the decoded text, or null when the file is missing, reading fails, the checksum
     * fails or nothing remains. The whole file is read in one read call into a buffer of its
     * length.
     */
    public static String readDecodedFile(String filePath) {
        File keyFile = new File(filePath);
        if (!keyFile.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(keyFile);
            byte[] keyBytes = new byte[((int) keyFile.length())];
            fis.read(keyBytes);
            SdkUtils.closeQuietly(fis);
            fis = null;
            byte[] decodedBytes = decodeXor(keyBytes, keyA);
            if (decodedBytes == null || decodedBytes.length <= 0) {
                return null;
            }
            // Drop a trailing newline
            int offset = decodedBytes.length - 1;
            // For decoded bytes 'a', 'b', '\n', offset is 2 and the result is "ab"; only one
            // newline is removed.
            return decodedBytes[offset] == 10 ? new String(decodedBytes, 0, offset) : new String(decodedBytes);
        } catch (Exception e) {
            SdkUtils.handleThrowable(e);
            return null;
        } finally {
            SdkUtils.closeQuietly(fis);
        }
    }

    /**
     * Writes str in the format readDecodedFile reads. Any existing file is deleted first, so its
     * old content is gone even if writing then fails.
     */
    public static boolean writeEncodedFile(String filePath, String str) {
        FileOutputStream fos;
        try {
            File keyFile = new File(filePath);
            if (keyFile.exists()) {
                keyFile.delete();
            }
            fos = new FileOutputStream(keyFile);
        } catch (Throwable th) {
            SdkUtils.handleThrowable(th);
            fos = null;
        }
        boolean result = false;
        if (fos == null) {
            return false;
        }
        byte[] content = encodeXor(str.getBytes(), keyA);
        if (content == null) {
            SdkUtils.closeQuietly(fos);
            return false;
        }
        try {
            fos.write(content);
            result = true;
        } catch (Throwable th) {
            SdkUtils.handleThrowable(th);
        } finally {
            SdkUtils.closeQuietly(fos);
        }
        return result;
    }

    /**
     * Data is the masked payload followed by two check bytes, so it needs at least 2 bytes and the
     * key needs exactly 8 entries; otherwise the result is null.
     */
    private static byte[] decodeXor(byte[] data, int[] key) {
        if (data.length < 2 || key == null || key.length != 8) {
            return null;
        }
        int length = data.length - 2;
        byte[] decodedData;
        try {
            decodedData = new byte[length];
        } catch (Exception e) {
            SdkUtils.handleThrowable(e);
            return null;
        }
        byte check = 0;
        for (int i = 0; i < length; i++) {
            decodedData[i] = (byte) (data[i] ^ key[i % 8]);
            check ^= decodedData[i];
        }
        // The last two bytes hold the checksum
        if (data[length] == (byte) ((key[0] ^ check) & 255) && data[length + 1] == (byte) ((key[1] ^ check) & 255)) {
            return decodedData;
        }
        return null;
    }

    /**
     * Output is length + 2 bytes: byte i is XORed with key[i % 8], then key[0] and key[1] are each
     * XORed with the check. Empty data yields only the two check bytes.
     */
    private static byte[] encodeXor(byte[] data, int[] key) {
        int i = 0;
        if (data == null || key == null || key.length != 8) {
            return null;
        }
        int length = data.length;
        byte[] result;
        try {
            result = new byte[(length + 2)];
        } catch (Exception e) {
            SdkUtils.handleThrowable(e);
            return null;
        }
        byte check = 0;
        while (i < length) {
            byte b = data[i];
            result[i] = (byte) (key[i % 8] ^ b);
            // The check uses the plain byte b, which matches decodeXor, since that folds in the
            // unmasked bytes.
            check ^= b;
            i++;
        }
        result[length] = (byte) (key[0] ^ check);
        result[length + 1] = (byte) (key[1] ^ check);
        return result;
    }
}
