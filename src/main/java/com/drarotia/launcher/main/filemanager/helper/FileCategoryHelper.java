/*
 * Starts a FlatFileScanTask on one directory, and its listener receives the sorted listing on the
 * main thread. Also declares the file category names and the callback shape that
 * RecursiveFileScanTask uses too.
 */
package com.drarotia.launcher.main.filemanager.helper;

import app.fileinfo.CompositeFileResolver;

import java.util.ArrayList;

import model.FileInfo;

public final class FileCategoryHelper {
    public static void scanDirectory(final String path, final CompositeFileResolver fileResolver, final boolean flag, final boolean sortAlpha, final OnFilesLoadedListener listener) {
        new FlatFileScanTask(fileResolver, flag, sortAlpha, listener).execute(new String[]{path});
    }

    public enum FileCategory {
        Music, Video, Image, Apk, All
    }

    public interface OnFilesLoadedListener {
        void onFilesLoaded(final ArrayList<FileInfo> fileList, final boolean append, final boolean isDir);
    }
}
