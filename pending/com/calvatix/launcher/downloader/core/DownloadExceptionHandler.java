package com.calvatix.launcher.downloader.core;

import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl;

import app.coroutine.AbstractCoroutineElement;
import app.dispatch.ExceptionHandler;

import common.ViewFinder;

import kotlin.coroutines.CoroutineContext;

import logging.LogConfig;

import tasks.ClickGuard;

/**
 * Coroutine exception handler for one download task. Failures are logged and then passed back to
 * that task through its manager.
 */
public final class DownloadExceptionHandler extends AbstractCoroutineElement implements ExceptionHandler {
    public final DownloadTaskManager taskManager;
    public final DownloadTaskImpl downloadTask;

    public DownloadExceptionHandler(DownloadTaskManager taskManager, DownloadTaskImpl downloadTask) {
        // Registering under ExceptionHandler.Key is what lets the coroutine machinery find this
        // element in a context.
        super(ExceptionHandler.Key.INSTANCE);
        this.taskManager = taskManager;
        this.downloadTask = downloadTask;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        LogConfig log = ViewFinder.config;
        log.logger.invoke("CoroutineExceptionHandler " + context + " " + throwable.getClass().getName(), throwable);
        // Hand the failure back to the task on the manager's scope
        ClickGuard.launch(taskManager.scope, null, new DownloadTaskManager$startDownloadTask$2$1(downloadTask, throwable, null), 3);
    }
}
