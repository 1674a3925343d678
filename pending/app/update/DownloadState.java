/*
 * Mutable binding state that DownloadServiceConnection sets on connect and disconnect.
 */
package app.update;

import com.xuexiang.xupdate.service.DownloadService;

public final class DownloadState {
    public boolean connected;
    public DownloadService.a_2 service;
    public DownloadServiceConnection connection;
}
