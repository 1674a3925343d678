/*
 * Click handler for a NewsListViewHolder row and its bean. It filters fast repeat clicks with
 * ClickGuard, then delegates the stop-or-start choice to togglePlayback.
 */
package app.infonews.ui;

import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import util.ClickGuard;

public final class NewsListTapListener implements View.OnClickListener {

    /**
     * This holder's current adapter position is what a start event will carry.
     */
    public final NewsListViewHolder holder;
    public final InfoNewsBean bean;

    public NewsListTapListener(NewsListViewHolder newsListViewHolder, InfoNewsBean infoNewsBean) {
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
