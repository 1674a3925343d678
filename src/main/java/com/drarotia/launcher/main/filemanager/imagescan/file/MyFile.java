/*
 * Wraps a java.io.File so it can be passed in a Parcel, carrying only its path string, which
 * CREATOR turns back into a File. listVisibleFiles returns the wrapped directory's non-hidden
 * children as new wrappers.
 */
package com.drarotia.launcher.main.filemanager.imagescan.file;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyFile implements Parcelable {
    public File file;

    public MyFile(File file) {
        super();
        this.file = file;
    }

    public MyFile(String file) {
        super();
        this.file = new File(file);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The path is the only value written, and createFromParcel reads back exactly one string,
        // so both sides must stay in step.
        parcel.writeString(file.getPath());
    }

    public static final Parcelable.Creator<MyFile> CREATOR = new Parcelable.Creator() {
        public MyFile createFromParcel(Parcel parcel) {
            return new MyFile(parcel.readString());
        }

        public MyFile[] newArray(int size) {
            return new MyFile[size];
        }
    };

    // 自定义的方法
    public MyFile[] listVisibleFiles() {
        if (file == null) {
            // Null here and below, rather than an empty array, signals that nothing could be
            // listed; an empty directory yields a zero-length array.
            return null;
        }

        // listFiles returns null when the path is not a directory or cannot be read.
        File[] tmp1 = file.listFiles();
        if (tmp1 == null) {
            return null;
        }

        List<MyFile> list = new ArrayList<MyFile>();
        for (int i = 0; i < tmp1.length; i++) {
            // Hidden is decided by File.isHidden, so on Android this means names starting with a
            // dot.
            if (!tmp1[i].isHidden()) {
                list.add(new MyFile(tmp1[i]));
            }
        }

        MyFile[] re = new MyFile[list.size()];
        for (int i = 0; i < list.size(); i++) {
            re[i] = list.get(i);
        }

        return re;
    }
}
