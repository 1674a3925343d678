/*
 * Holds the mutable per-session state for a QQMusicCarController: a timer, the latest update state
 * and a refresh job, plus a fixed interval and an ObserverDispatcher created around this session.
 */
package app.plugin.qqmusic;

import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState;
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController;

import app.ui.observers.ObserverDispatcher;

import java.util.Timer;

import kotlinx.coroutines.Job;

public final class QQMusicSession {
    public final QQMusicCarController host;
    public final ObserverDispatcher retryHandler;
    public Timer timer;
    public QQMusicUpdateState updateState;
    public Job refreshJob;
    public final long intervalMs = 1000;

    public QQMusicSession(QQMusicCarController qqMusicCarController) {
        this.host = qqMusicCarController;
        // This session is handed out during construction; host is already set, but timer,
        // updateState and refreshJob are still null.
        this.retryHandler = new ObserverDispatcher(this, 10);
    }
}
