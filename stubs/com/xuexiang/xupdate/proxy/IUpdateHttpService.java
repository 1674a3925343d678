// Stand-in for XUpdate (com.xuexiang.xupdate): the app's HTTP client for the update check and the APK download.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.TreeMap;

public interface IUpdateHttpService {

    void asyncGet(String url, TreeMap<String, Object> params, Callback callBack);

    void asyncPost(String url, TreeMap<String, Object> params, Callback callBack);

    /** Downloads url into the file path/fileName, reporting to callback. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        /** The server's answer, as the configured IUpdateParser reads it. */
        void onSuccess(String result);

        void onError(Throwable error);
    }

    interface DownloadCallback {
        void onStart();

        /** progress is a fraction from 0 to 1 of total bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
