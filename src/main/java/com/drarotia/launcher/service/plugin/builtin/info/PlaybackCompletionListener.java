/*
 * Runs when a news audio clip finishes: it stops the player, clears the auto-play flag, sets the
 * AI service to idle, and records a first full listen of a type 1 item through InfoNewsService. It
 * then moves the fragment on to the next unplayed item when the fragment's auto-play is on, and
 * finally refreshes the list.
 */
package com.drarotia.launcher.service.plugin.builtin.info;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.service.ai.AiService;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import ai.AiState;


public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final InfoPluginFragment fragment;
    public final MediaPlayer player;
    public final InfoNewsBean infoNewsBean;

    public PlaybackCompletionListener(InfoPluginFragment infoPluginFragment, MediaPlayer mediaPlayer, InfoNewsBean infoNewsBean) {
        this.fragment = infoPluginFragment;
        this.player = mediaPlayer;
        this.infoNewsBean = infoNewsBean;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        InfoPluginFragment fragment = this.fragment;
        MediaPlayer player = this.player;
        InfoNewsBean infoNewsBean = this.infoNewsBean;
        LogUtils.i("onCompletion,isAutoPlay=" + fragment.getAutoPlay());
        player.stop();
        // Cleared before any next clip is started by playNextUnplayed below.
        InfoPlaybackState.autoPlaying = false;
        AiService.Companion.getInstance().setState(AiState.Idle.INSTANCE);
        // Mark an unplayed item as played once it has been heard to the end
        if (infoNewsBean.getType() == 1 && infoNewsBean.isPlayEnd() == 0) {
            infoNewsBean.setPlayEnd(1);
            InfoNewsService.Companion.getInstance().updateInfoNewsBean(infoNewsBean);
        }
        // The fragment's own auto-play setting, not the static flag just cleared, decides whether
        // playback continues.
        if (fragment.getAutoPlay()) {
            fragment.playNextUnplayed();
        }
        // Redraws every row so a changed played mark shows.
        fragment.getAdapter().notifyDataSetChanged();
    }
}
