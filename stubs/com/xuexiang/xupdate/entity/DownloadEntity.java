// Stand-in for XUpdate (com.xuexiang.xupdate): where an update's APK comes from and goes to, and how to check it.
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadEntity implements Parcelable {
    private String downloadUrl;
    private String cacheDir;
    private String md5;
    private long size;
    private boolean showNotification;

    public DownloadEntity() {
    }

    protected DownloadEntity(Parcel in) {
        downloadUrl = in.readString();
        cacheDir = in.readString();
        md5 = in.readString();
        size = in.readLong();
        showNotification = in.readByte() != 0;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** Hex MD5 of the APK; empty or null means unchecked. */
    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeString(cacheDir);
        dest.writeString(md5);
        dest.writeLong(size);
        dest.writeByte((byte) (showNotification ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadEntity> CREATOR = new Creator<DownloadEntity>() {
        @Override
        public DownloadEntity createFromParcel(Parcel in) {
            return new DownloadEntity(in);
        }

        @Override
        public DownloadEntity[] newArray(int size) {
            return new DownloadEntity[size];
        }
    };

    @Override
    public String toString() {
        return "DownloadEntity{url=" + downloadUrl + ", cacheDir=" + cacheDir + ", md5=" + md5 + ", size=" + size
                + ", showNotification=" + showNotification + "}";
    }
}
