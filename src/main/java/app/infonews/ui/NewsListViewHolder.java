/*
 * Holds a news list row built from a DownloadStateViews binding, whose linear layout becomes the
 * item view. togglePlayback compares the bean's id with InfoPlaybackState.playingKey while auto
 * play is on, posting a stop event on a match. Otherwise it posts a start event with the adapter
 * position.
 */
package app.infonews.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.drarotia.launcher.service.plugin.builtin.info.InfoPlaybackState;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import java.util.Objects;

import app.ui.binding.DownloadStateViews;

public final class NewsListViewHolder extends RecyclerView.ViewHolder {

    public final DownloadStateViews binding;

    // Stops the item if it is the one playing, otherwise starts playback at this position
    public static final void togglePlayback(NewsListViewHolder newsListViewHolder, InfoNewsBean infoNewsBean) {
        if (InfoPlaybackState.autoPlaying) {
            if (Objects.equals(InfoPlaybackState.playingKey, infoNewsBean.getId())) {
                BusUtils.post("key_pressed_stop");
                return;
            }
        }
        // Objects.equals treats two nulls as equal, so a null id matches a null playing key; an
        // unbound holder posts position -1.
        BusUtils.post("key_pressed_start", Integer.valueOf(newsListViewHolder.getAdapterPosition()));
    }

    public NewsListViewHolder(DownloadStateViews downloadStateViews) {
        super(downloadStateViews.getLinearLayout());
        this.binding = downloadStateViews;
    }
}
