/*
 * Bridge to native code. The static block loads the drarotia library when the class initializes,
 * before init or getNativeUrl can run, and Keep stops shrinking from removing or renaming the
 * class.
 */
package com.drarotia.launcher.utils;

import android.content.Context;
import androidx.annotation.Keep;

@Keep
public final class SFNative {
    public static final Companion Companion = new Companion();

    // Implemented in libsfcar.
    public static native void init(Context context);

    public static native String getNativeUrl(String key);

    public static final class Companion {
    }

    static {
        System.loadLibrary("drarotia");
    }
}
