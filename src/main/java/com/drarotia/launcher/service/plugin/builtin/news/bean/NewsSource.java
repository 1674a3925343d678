/*
 * Three news sources, each carrying a lowercase key string that getSource returns.
 */
package com.drarotia.launcher.service.plugin.builtin.news.bean;

public enum NewsSource {
    Weibo("weibo"),
    Baidu("baidu"),
    TouTiao("toutiao");

    private final String source;

    private NewsSource(String str) {
        this.source = str;
    }

    public final String getSource() {
        return this.source;
    }
}
