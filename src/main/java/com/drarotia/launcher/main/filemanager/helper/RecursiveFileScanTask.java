/*
 * Collects, on a background thread, a FileInfo for every visible file with a dot in its name
 * anywhere under a root, descending depth first through visible subdirectories. Results gather in
 * fileInfos in directory listing order, unsorted, and go to the listener on the main thread with
 * append false and isDir false.
 */
package com.drarotia.launcher.main.filemanager.helper;

import android.os.AsyncTask;

import app.fileinfo.FileInfoResolver;

import model.FileInfo;

import java.io.File;
import java.util.ArrayList;

public final class RecursiveFileScanTask extends AsyncTask {
    public ArrayList<FileInfo> fileInfos = new ArrayList<FileInfo>();
    // 文件信息解析器
    public FileInfoResolver<FileInfo> fileInfoFactory;

    public FileCategoryHelper.OnFilesLoadedListener listener;
    public boolean append;

    public RecursiveFileScanTask(FileInfoResolver fileInfoFactory, FileCategoryHelper.OnFilesLoadedListener listener) {
        this.fileInfoFactory = fileInfoFactory;
        this.listener = listener;
        append = false;
    }

    /**
     * Adds to result in place, and a root that is itself a file is resolved on its own. An
     * exception caught by the outer try ends the scan of this level only, because each recursive
     * call has its own try; items already added stay.
     */
    public final void scanRecursively(File dir, ArrayList<FileInfo> result) {
        try {
            // Hidden roots and hidden subtrees are skipped entirely.
            if (dir.isHidden()) return;

            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];
                        if (!file.isHidden()) {
                            if (file.isFile()) {
                                // A dot anywhere in the name counts: "a.b" and "archive.tar.gz"
                                // pass, while "README" does not.
                                if (file.getName().indexOf(".") >= 0) {
                                    try {
                                        FileInfo fileInfo = fileInfoFactory.resolve(file, true);
                                        if (fileInfo != null) {
                                            result.add(fileInfo);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Anything that is not a plain file is recursed into; if it is not
                                // a directory either, the call returns without adding anything.
                                scanRecursively(file, result);
                            }
                        }
                    }
                }
            } else if (dir.isFile()) {
                if (dir.getName().indexOf(".") >= 0) {
                    FileInfo fileInfo = fileInfoFactory.resolve(dir, true);
                    if (fileInfo != null) {
                        result.add(fileInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Kotlin's execute(path) on this raw AsyncTask hands an Object[] holding the path.
        scanRecursively(new File((String) params[0]), fileInfos);

        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Unlike the flat task, the listener is called here without a null check.
        listener.onFilesLoaded(fileInfos, append, false);
    }
}
