/*
 * Holds a news row whose item view is the binding's field cast to RelativeLayout. togglePlayback
 * reads the shared InfoPlaybackState: when auto play is on and this bean is the one playing, it
 * posts a stop event; otherwise it posts a start event with this holder's position.
 */
package app.infonews.ui;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.drarotia.launcher.service.plugin.builtin.info.InfoPlaybackState;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import java.util.Objects;

public final class NewsViewHolder extends RecyclerView.ViewHolder {

    public final app.ui.binding.LetteredViews binding;

    // Stops the item if it is the one playing, otherwise starts playback at this position
    public static final void togglePlayback(NewsViewHolder newsViewHolder, InfoNewsBean infoNewsBean) {
        if (InfoPlaybackState.autoPlaying) {
            if (Objects.equals(InfoPlaybackState.playingKey, infoNewsBean.getId())) {
                BusUtils.post("key_pressed_stop");
                return;
            }
        }
        // Posts -1 (RecyclerView.NO_POSITION) if the holder is no longer bound to an adapter
        // position.
        BusUtils.post("key_pressed_start", Integer.valueOf(newsViewHolder.getAdapterPosition()));
    }

    public NewsViewHolder(app.ui.binding.LetteredViews binding) {
        super((RelativeLayout) binding.a);
        this.binding = binding;
    }
}
