/*
 * Lists the immediate children of one directory on a background thread and resolves each visible
 * one to a FileInfo. The results are sorted by FileInfo's natural order and handed to the listener
 * on the main thread with isDir true. The append flag passes through unchanged.
 */
package com.drarotia.launcher.main.filemanager.helper;

import android.os.AsyncTask;

import app.fileinfo.CompositeFileResolver;
import app.fileinfo.FileInfoResolver;

import model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class FlatFileScanTask extends AsyncTask {
    public ArrayList<FileInfo> fileInfos = new ArrayList<FileInfo>();
    // 文件信息解析器
    public FileInfoResolver<FileInfo> fileInfoFactory;
    public boolean append;
    public FileCategoryHelper.OnFilesLoadedListener listener;

    public FlatFileScanTask(CompositeFileResolver fileInfoFactory, final boolean init, final boolean append, FileCategoryHelper.OnFilesLoadedListener listener) {
        this.fileInfoFactory = fileInfoFactory;
        this.append = append;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(final Object[] params) {
        // execute passes the paths as an array, and only the first entry is scanned.
        String[] paths = (String[]) params;
        File dir = new File(paths[0]);
        // listFiles returns null when the path is not a readable directory; the listener then
        // receives an empty list.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isHidden()) {
                    try {
                        FileInfo fileInfo = fileInfoFactory.resolve(file, false);
                        if (fileInfo != null) {
                            fileInfos.add(fileInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (fileInfos != null && fileInfos.size() > 0) {
                Collections.sort(fileInfos);
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(final Object result) {
        if (listener != null) {
            listener.onFilesLoaded(fileInfos, append, true);
        }
    }
}
