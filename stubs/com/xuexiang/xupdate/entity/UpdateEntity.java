// Stand-in for XUpdate (com.xuexiang.xupdate): one version offered by the update server, as the parser builds it.
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * The download side (URL, cache dir, MD5, size, notification) is held in a DownloadEntity; the
 * HTTP service that downloads it stays in this process (it is not parcelled).
 */
public class UpdateEntity implements Parcelable {
    private boolean hasUpdate;
    private boolean isForce;
    private boolean isIgnorable;
    private boolean isSilent;
    private boolean isAutoMode;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private DownloadEntity downloadEntity = new DownloadEntity();
    private IUpdateHttpService updateHttpService;

    public UpdateEntity() {
    }

    protected UpdateEntity(Parcel in) {
        hasUpdate = in.readByte() != 0;
        isForce = in.readByte() != 0;
        isIgnorable = in.readByte() != 0;
        isSilent = in.readByte() != 0;
        isAutoMode = in.readByte() != 0;
        versionCode = in.readInt();
        versionName = in.readString();
        updateContent = in.readString();
        downloadEntity = in.readParcelable(DownloadEntity.class.getClassLoader());
        if (downloadEntity == null) {
            downloadEntity = new DownloadEntity();
        }
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    /**
     * In this stub the setters return void; XUpdate's UpdateEntity setters return the entity, so
     * that a parser can chain them.
     */
    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    /** A forced update cannot be ignored or closed. */
    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public boolean isIgnorable() {
        return isIgnorable && !isForce;
    }

    public void setIgnorable(boolean ignorable) {
        isIgnorable = ignorable;
    }

    /** Silent: downloaded at once, without a prompt. */
    public boolean isSilent() {
        return isSilent;
    }

    public void setIsSilent(boolean silent) {
        isSilent = silent;
    }

    /** Auto mode: downloaded and installed without a prompt. */
    public boolean isAutoMode() {
        return isAutoMode;
    }

    public void setIsAutoMode(boolean autoMode) {
        isAutoMode = autoMode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public DownloadEntity getDownLoadEntity() {
        return downloadEntity;
    }

    public String getDownloadUrl() {
        return downloadEntity.getDownloadUrl();
    }

    public void setDownloadUrl(String downloadUrl) {
        downloadEntity.setDownloadUrl(downloadUrl);
    }

    public String getApkCacheDir() {
        return downloadEntity.getCacheDir();
    }

    public void setApkCacheDir(String apkCacheDir) {
        downloadEntity.setCacheDir(apkCacheDir);
    }

    public String getMd5() {
        return downloadEntity.getMd5();
    }

    public void setMd5(String md5) {
        downloadEntity.setMd5(md5);
    }

    public long getSize() {
        return downloadEntity.getSize();
    }

    public void setSize(long size) {
        downloadEntity.setSize(size);
    }

    /** Download progress shown in a notification. */
    public boolean isShowNotification() {
        return downloadEntity.isShowNotification();
    }

    public void setShowNotification(boolean showNotification) {
        downloadEntity.setShowNotification(showNotification);
    }

    public IUpdateHttpService getIUpdateHttpService() {
        return updateHttpService;
    }

    public void setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        this.updateHttpService = updateHttpService;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasUpdate ? 1 : 0));
        dest.writeByte((byte) (isForce ? 1 : 0));
        dest.writeByte((byte) (isIgnorable ? 1 : 0));
        dest.writeByte((byte) (isSilent ? 1 : 0));
        dest.writeByte((byte) (isAutoMode ? 1 : 0));
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(updateContent);
        dest.writeParcelable(downloadEntity, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateEntity> CREATOR = new Creator<UpdateEntity>() {
        @Override
        public UpdateEntity createFromParcel(Parcel in) {
            return new UpdateEntity(in);
        }

        @Override
        public UpdateEntity[] newArray(int size) {
            return new UpdateEntity[size];
        }
    };

    @Override
    public String toString() {
        return "UpdateEntity{hasUpdate=" + hasUpdate + ", force=" + isForce + ", ignorable=" + isIgnorable
                + ", silent=" + isSilent + ", autoMode=" + isAutoMode + ", versionCode=" + versionCode
                + ", versionName=" + versionName + ", updateContent=" + updateContent + ", " + downloadEntity + "}";
    }
}
