/*
 * Click listener tied to one NewsCardViewHolder and its news bean. After ClickGuard filters rapid
 * repeats, it delegates to togglePlayback, which decides between stopping and starting.
 */
package app.infonews.ui;

import android.view.View;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import util.ClickGuard;

public final class NewsHolderClickListener implements View.OnClickListener {

    /**
     * The position is read from this holder at click time, not when the listener was built.
     */
    public final NewsCardViewHolder holder;
    public final InfoNewsBean bean;

    public NewsHolderClickListener(NewsCardViewHolder newsCardViewHolder, InfoNewsBean infoNewsBean) {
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
