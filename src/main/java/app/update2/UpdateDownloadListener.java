/*
 * Download events the update dialog reacts to; the dialog scales progress by 100.
 */
package app.update2;

public interface UpdateDownloadListener {

    void onDownloadStart();

    void onDownloadError();

    void onDownloadComplete();

    void onProgress(float progress);
}
