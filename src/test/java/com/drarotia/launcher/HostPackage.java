package com.drarotia.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.util.Collections;

/**
 * The host's part that Robolectric leaves out: a real install always carries the signing certificate of its APK,
 * while Robolectric installs this package with none. The starter and the tests that start App give it one.
 */
public final class HostPackage {

    private HostPackage() {
    }

    public static void sign(Context context) {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        Signature certificate = new Signature("3082012a30820fd0a003020102".getBytes());
        info.signatures = new Signature[]{certificate};
        info.signingInfo = new SigningInfo(2, Collections.singletonList(certificate), Collections.emptyList(), null);
    }
}
