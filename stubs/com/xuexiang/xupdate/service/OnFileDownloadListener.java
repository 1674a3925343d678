// Stand-in for XUpdate (com.xuexiang.xupdate): follows one APK download.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /** progress is a fraction from 0 to 1 of total bytes. */
    void onDownloadProgress(float progress, long total);

    /** Returns true to have the APK installed. */
    boolean onFileDownloaded(File file);

    void onError(Throwable throwable);
}
