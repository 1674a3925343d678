/*
 * Listener pairing a NewsViewHolder with its bean. Clicks that pass ClickGuard's fast-click check
 * are handed to togglePlayback to stop or start playback.
 */
package app.infonews.ui;

import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import util.ClickGuard;

public final class NewsTitleClickListener implements View.OnClickListener {

    /**
     * Kept so the adapter position is read when the click happens.
     */
    public final NewsViewHolder holder;
    public final InfoNewsBean bean;

    public NewsTitleClickListener(NewsViewHolder newsViewHolder, InfoNewsBean infoNewsBean) {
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
