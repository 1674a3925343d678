package com.calvatix.launcher.downloader.core

import task.Task

internal suspend fun collectTaskStates(
    task: Task,
    service: DownloadService,
    taskName: String
) {

    // Suspends while collecting; every emitted state passes through one TaskStateCollector.
    task.state.collect(
        TaskStateCollector<Any>(service, taskName)
    )

}
