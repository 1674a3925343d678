/*
 * Signs a request parameter map in place. Each key and value is URL-encoded as UTF-8, the pairs
 * are sorted and joined with &, and the MD5 hex of that string is stored under "sign". md5 appends
 * the signing key before hashing and can also be called on its own.
 */
package com.drarotia.launcher.main.utils;

import android.text.TextUtils;

import app.melrarex.FunctionComparator;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class HttpSignUtils {

    /**
     * This changes the caller's map. Any exception, such as a non-String entry or a null value
     * reaching URLEncoder, is caught and printed, and no new sign entry is added. An existing
     * "sign" entry is signed along with the rest, then overwritten.
     */
    public static void signParams(HashMap hashMap) {
        ArrayList arrayList = new ArrayList();
        StringBuffer stringBuffer = new StringBuffer();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // URLEncoder turns a space into + and & into %26, so key "a b" with value "x&y"
                // becomes "a+b=x%26y", and the & separator added below never appears inside a
                // pair.
                arrayList.add(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"));
            }
            IgnoreCaseStringOrder sortFunction = IgnoreCaseStringOrder.INSTANCE;
            FunctionComparator comparator = new FunctionComparator(sortFunction);
            if (arrayList.size() > 1) {
                Collections.sort(arrayList, comparator);
            }
            int index = 0;
            for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
                String pair = (String) it.next();
                int nextIndex = index + 1;
                // The first pair gets no separator, so ["a=1", "b=2"] joins to "a=1&b=2".
                if (index > 0) {
                    stringBuffer.append("&");
                }
                stringBuffer.append(pair);
                index = nextIndex;
            }
            if (!TextUtils.isEmpty("SIGN_KEY_PLACEHOLDER")) {
                String signSource = stringBuffer.toString();
                hashMap.put("sign", md5(signSource));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String md5(String str) {
        String salted = str + "SIGN_KEY_PLACEHOLDER";
        StringBuffer stringBuffer = new StringBuffer();
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Charset charset = Charset.forName("UTF-8");
            byte[] bytes = salted.getBytes(charset);
            instance.update(bytes);
            byte[] digest = instance.digest();
            for (byte b : digest) {
                // Masking with 0xff maps a negative byte into 0–255, and %02x zero-pads it: byte
                // -1 gives "ff" and byte 10 gives "0a", so the 16-byte digest yields 32 hex
                // characters.
                int unsigned = b & 0xff;
                Object[] copyOf = Arrays.copyOf(new Object[]{Integer.valueOf(unsigned)}, 1);
                String format = String.format("%02x", copyOf);
                stringBuffer.append(format);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If hashing throws, the partial and possibly empty buffer is returned instead of an
        // exception.
        String result = stringBuffer.toString();
        return result;
    }
}
