/*
 * Describes an APK file found on local storage, with its package name, version, path, length,
 * label and icon, and classifies it against what PackageManager reports as installed. The fields
 * are plain getter and setter properties with no validation. doType returns an install-type code
 * without storing it, and installType changes only through setInstallType.
 */
package com.drarotia.launcher.main.rubbish.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.text.StringsKt;

public final class LocalApkFileInfo implements Serializable {
    public static final Companion Companion = new Companion();
    /**
     * These are the codes doType returns: 0 means not installed, 1 means the APK is newer than the
     * installed one, 2 means the same version, and 3 means the APK is older.
     */
    public static final int INSTALLED = 2;
    public static final int INSTALLED_BEFORE = 3;
    public static final int INSTALLED_UPDATE = 1;
    public static final int UNINSTALLED = 0;
    /**
     * Pins the serialization identity; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 7903012570333761682L;
    private String apkDownUrl;
    private Drawable apkIcon;
    private String apkLabel;
    private long fileLength;
    private String functionText;
    private int installType;
    private String mIconUrl;
    private String versionName;
    private String packageName;
    private int versionCode;
    private String path;

    public static final class Companion {
    }

    public LocalApkFileInfo() {
    }

    public final String getApkDownUrl() {
        return this.apkDownUrl;
    }

    public final Drawable getApkIcon() {
        return this.apkIcon;
    }

    public final String getApkLabel() {
        return this.apkLabel;
    }

    public final long getFileLength() {
        return this.fileLength;
    }

    public final String getFunctionText() {
        return this.functionText;
    }

    public final int getInstallType() {
        return this.installType;
    }

    public final String getMIconUrl() {
        return this.mIconUrl;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final void setApkDownUrl(String apkDownUrl) {
        this.apkDownUrl = apkDownUrl;
    }

    public final void setApkIcon(Drawable apkIcon) {
        this.apkIcon = apkIcon;
    }

    public final void setApkLabel(String apkLabel) {
        this.apkLabel = apkLabel;
    }

    public final void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public final void setFunctionText(String functionText) {
        this.functionText = functionText;
    }

    public final void setInstallType(int installType) {
        this.installType = installType;
    }

    public final void setMIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return " apk_label " + this.apkLabel + " packageName " + this.packageName + " versionName " + this.versionName + " path " + this.path + " versionCode " + this.versionCode + " apkDownUrl " + this.apkDownUrl + " installType " + this.installType + " functionText " + this.functionText + " fileLength " + this.fileLength;
    }

    /**
     * Looks up the installed package by apkPackageName and compares version codes. If the
     * installed versionCode is 10, an APK with 12 returns 1, one with 10 returns 2, and one with 8
     * returns 3.
     */
    public final int doType(PackageManager packageManager, String apkPackageName, int apkVersionCode) {
        Intrinsics.checkNotNullParameter(packageManager, "pm");
        try {
            // A null name throws here and is caught below, which gives 0.
            Intrinsics.checkNotNull(apkPackageName);
            // Throws PackageManager.NameNotFoundException when the package is not installed; that
            // is caught too and gives 0.
            PackageInfo packageInfo = packageManager.getPackageInfo(apkPackageName, 0);
            int installedVersionCode = packageInfo.versionCode;
            String installedPackageName = packageInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(installedPackageName, "pi.packageName");
            // This comparison is case-sensitive because the third argument is ignoreCase=false. A
            // mismatch falls through to 0.
            if (StringsKt.equals(apkPackageName, installedPackageName, false)) {
                if (apkVersionCode == installedVersionCode) {
                    return 2;
                }
                if (apkVersionCode > installedVersionCode) {
                    return 1;
                }
                if (apkVersionCode < installedVersionCode) {
                    return 3;
                }
            }
            return 0;
        } catch (Error unused) {
            return 0;
        } catch (Exception unused2) {
            return 0;
        }
    }

    /**
     * Sets only the three identity fields. The others keep their defaults of null or 0, so
     * installType starts as UNINSTALLED.
     */
    public LocalApkFileInfo(String packageName, int versionCode, String path) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.path = path;
    }
}
