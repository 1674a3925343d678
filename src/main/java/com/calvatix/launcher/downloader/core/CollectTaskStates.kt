/*
 * Suspends, feeding each state emitted by the task's flow to a TaskStateCollector.
 */
package com.calvatix.launcher.downloader.core

import download.DownloadTask

internal suspend fun collectTaskStates(
    task: DownloadTask,
    service: DownloadService,
    taskName: String
) {

    task.state.collect(
        TaskStateCollector<Any>(service, taskName)
    )

}
