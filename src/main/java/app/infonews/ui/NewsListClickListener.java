/*
 * Binds a NewsListViewHolder and its bean to a click. Rapid repeats are ignored, and other clicks
 * toggle playback through NewsListViewHolder.togglePlayback.
 */
package app.infonews.ui;

import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import util.ClickGuard;

public final class NewsListClickListener implements View.OnClickListener {

    /**
     * The position sent with a start event comes from this holder when clicked, not when created.
     */
    public final NewsListViewHolder holder;
    public final InfoNewsBean bean;

    public NewsListClickListener(NewsListViewHolder newsListViewHolder, InfoNewsBean infoNewsBean) {
        this.holder = newsListViewHolder;
        this.bean = infoNewsBean;
    }

    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        NewsListViewHolder.togglePlayback(this.holder, this.bean);
    }
}
