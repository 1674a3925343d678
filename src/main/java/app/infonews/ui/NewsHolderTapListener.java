/*
 * Tap handler pairing a NewsCardViewHolder with its bean. Fast repeat clicks are dropped, then
 * togglePlayback stops the item if it is playing or starts playback here.
 */
package app.infonews.ui;

import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import util.ClickGuard;

public final class NewsHolderTapListener implements View.OnClickListener {

    /**
     * The holder's adapter position is looked up only when a click arrives.
     */
    public final NewsCardViewHolder holder;
    public final InfoNewsBean bean;

    public NewsHolderTapListener(NewsCardViewHolder newsCardViewHolder, InfoNewsBean infoNewsBean) {
        this.holder = newsCardViewHolder;
        this.bean = infoNewsBean;
    }

    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        NewsCardViewHolder.togglePlayback(this.holder, this.bean);
    }
}
