/*
 * Timer task that refreshes a QQMusicSession on the main coroutine scope. Each run first cancels
 * the session's previous refreshJob. When the session has an updateState, it launches a coroutine
 * that calls processAdd with that state and stores the new job back in refreshJob.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core;

import com.drarotia.launcher.base.tools.CommonScope;
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState;

import java.util.TimerTask;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.plugin.qqmusic.QQMusicSession;

public final class QQMusicUpdateTask extends TimerTask {
    public final QQMusicSession processor;

    public QQMusicUpdateTask(QQMusicSession qQMusicSession) {
        this.processor = qQMusicSession;
    }

    @Override
    public final void run() {
        QQMusicSession processor2 = this.processor;
        Job job = processor2.refreshJob;
        // Asks the earlier refresh to stop before a new one starts, so successive timer runs do
        // not pile up work on the main scope.
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The state is read once here and captured by the coroutine, so a later change to the
        // field does not affect this launch.
        QQMusicUpdateState updateState = processor2.updateState;
        // When the state is null, nothing is launched, and refreshJob still holds the job that was
        // just cancelled.
        if (updateState != null) {
            processor2.refreshJob = BuildersKt.launch(CommonScope.INSTANCE.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                QQMusicProcessAddKt.processAdd(processor2, updateState);
                return Unit.INSTANCE;
            });
        }
    }
}
