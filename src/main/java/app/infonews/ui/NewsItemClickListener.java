/*
 * Listener holding a NewsViewHolder and its news bean. Clicks that pass ClickGuard go to
 * NewsViewHolder.togglePlayback, which posts a stop or start bus event.
 */
package app.infonews.ui;

import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import util.ClickGuard;

public final class NewsItemClickListener implements View.OnClickListener {

    /**
     * Because the holder is kept, the adapter position used is its current one at click time.
     */
    public final NewsViewHolder holder;
    public final InfoNewsBean bean;

    public NewsItemClickListener(NewsViewHolder newsViewHolder, InfoNewsBean infoNewsBean) {
        this.holder = newsViewHolder;
        this.bean = infoNewsBean;
    }

    @Override
    public final void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        NewsViewHolder.togglePlayback(this.holder, this.bean);
    }
}
