// Stand-in for XUpdate (com.xuexiang.xupdate): how an update prompt looks and behaves; -1 / 0 / null mean "the prompt's own default".
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PromptEntity implements Parcelable {
    private int themeColor = -1;
    private int topResId = -1;
    private int buttonTextColor = 0;
    private String topDrawableTag;
    private float widthRatio = -1f;
    private float heightRatio = -1f;
    private boolean supportBackgroundUpdate;
    private boolean ignoreDownloadError;

    public PromptEntity() {
    }

    protected PromptEntity(Parcel in) {
        themeColor = in.readInt();
        topResId = in.readInt();
        buttonTextColor = in.readInt();
        topDrawableTag = in.readString();
        widthRatio = in.readFloat();
        heightRatio = in.readFloat();
        supportBackgroundUpdate = in.readByte() != 0;
        ignoreDownloadError = in.readByte() != 0;
    }

    /** ARGB; -1 = default. */
    public int getThemeColor() {
        return themeColor;
    }

    /** Drawable resource for the top picture; -1 = default. */
    public int getTopResId() {
        return topResId;
    }

    /** ARGB; 0 = chosen from the theme colour. */
    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public String getTopDrawableTag() {
        return topDrawableTag;
    }

    /** Share of the screen width, applied when strictly between 0 and 1. */
    public float getWidthRatio() {
        return widthRatio;
    }

    /** Share of the screen height, applied when strictly between 0 and 1. */
    public float getHeightRatio() {
        return heightRatio;
    }

    /** Whether the prompt offers to go on downloading in the background. */
    public boolean isSupportBackgroundUpdate() {
        return supportBackgroundUpdate;
    }

    /** true: after a download error the prompt stays open for another try. */
    public boolean isIgnoreDownloadError() {
        return ignoreDownloadError;
    }

    public void setIgnoreDownloadError(boolean ignoreDownloadError) {
        this.ignoreDownloadError = ignoreDownloadError;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(themeColor);
        dest.writeInt(topResId);
        dest.writeInt(buttonTextColor);
        dest.writeString(topDrawableTag);
        dest.writeFloat(widthRatio);
        dest.writeFloat(heightRatio);
        dest.writeByte((byte) (supportBackgroundUpdate ? 1 : 0));
        dest.writeByte((byte) (ignoreDownloadError ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromptEntity> CREATOR = new Creator<PromptEntity>() {
        @Override
        public PromptEntity createFromParcel(Parcel in) {
            return new PromptEntity(in);
        }

        @Override
        public PromptEntity[] newArray(int size) {
            return new PromptEntity[size];
        }
    };

    @Override
    public String toString() {
        return "PromptEntity{themeColor=" + themeColor + ", topResId=" + topResId + ", buttonTextColor=" + buttonTextColor
                + ", topDrawableTag=" + topDrawableTag + ", widthRatio=" + widthRatio + ", heightRatio=" + heightRatio
                + ", supportBackgroundUpdate=" + supportBackgroundUpdate + ", ignoreDownloadError=" + ignoreDownloadError + "}";
    }
}
