package com.drarotia.launcher.service.update.impl;

import com.drarotia.launcher.base.tools.CommonScope;
import com.xuexiang.xupdate.service.DownloadService;

import java.util.TreeMap;

import kotlinx.coroutines.Job;

/**
 * 升级更新网络请求接口的实现
 */
public final class OKHttpUpdateHttpService implements m8.a_2 {

    /**
     * Holds the latest download job; b replaces it and d acts on it.
     */
    public Job downloadJob;

    @Override
    public void b(String url, String path, String fileName, DownloadService.b_2 callback) {
        // The previous job is cancelled before a new download is stored, so only one download job
        // is referenced.
        Job job = this.downloadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.downloadJob = r3.a_2.J(CommonScope.getScope(), null, new OKHttpUpdateHttpService$download$1(this, url, path, fileName, callback, null), 3);
    }

    @Override
    public void a(String url, TreeMap params, n8.a_2 callback) {
        r3.a_2.J(CommonScope.getScope(), null, new OKHttpUpdateHttpService$asyncGet$1(url, callback, null), 3);
    }

    @Override
    public void c(String url, TreeMap params, n8.b_2 callback) {
        callback.onError(null);
    }

    @Override
    public void d(String url) {
        // Acts only on the download job; a null job means there is nothing to do.
        Job job = this.downloadJob;
        if (job != null) {
            job.cancel(null);
        }
    }
}
