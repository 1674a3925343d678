/*
 * Coroutine exception handler bound to one download task. An uncaught failure is logged through
 * the configured logger, then passed to the task manager's failTask in a new coroutine on the
 * manager's scope.
 */
package com.calvatix.launcher.downloader.core;

import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

import global.DownloadGlobalsKt;

import kotlin.coroutines.CoroutineContext;

import downloader.DownloadConfig;

public final class DownloadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DownloadTaskManager taskManager;
    /**
     * The task that receives the failure for every exception this handler gets; each handler
     * instance is bound to one task.
     */
    public final DownloadTaskImpl downloadTask;

    public DownloadExceptionHandler(DownloadTaskManager taskManager, DownloadTaskImpl downloadTask) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery find
        // this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.taskManager = taskManager;
        this.downloadTask = downloadTask;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        DownloadConfig log = DownloadGlobalsKt.getConfig();
        // The message carries the coroutine context and the exception class name, and the
        // throwable itself is passed along for its stack trace.
        log.logger.invoke("CoroutineExceptionHandler " + context + " " + throwable.getClass().getName(), throwable);
        // Hand the failure back to the task on the manager's scope
        BuildersKt.launch(taskManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> taskManager.failTask(downloadTask, throwable, continuation));
    }
}
