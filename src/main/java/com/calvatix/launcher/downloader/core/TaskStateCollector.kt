/*
 * Reports each terminal or downloading state of one named task to the service; on a terminal state
 * it also drops the task's name, continuation and id entries and cancels its notification.
 */
package com.calvatix.launcher.downloader.core

import kotlinx.coroutines.flow.FlowCollector
import downloader.DownloadState

internal class TaskStateCollector<T>(
    private val service: DownloadService,
    private val taskName: String
) : FlowCollector<DownloadState> {

    override suspend fun emit(state: DownloadState) {
        when (state) {
            is DownloadState.Succeed,
            is DownloadState.Failed,
            is DownloadState.Cancelled,
            is DownloadState.Removed -> {

                DownloadService.reportState(service, taskName, state)

                // cleanup mapping
                service.names.remove(taskName)
                service.continuations.remove(taskName)?.cancel(null)  // cancel the task's job
                // Removing the id means a repeated terminal state finds none and skips
                // cancelNotification.
                val id = service.ids.remove(taskName)

                if (id != null) {
                    service.cancelNotification(id)
                }
            }

            is DownloadState.Downloading -> {
                // Non-terminal, so the task's map entries stay in place.
                DownloadService.reportState(service, taskName, state)
            }

            else -> Unit
        }
    }
}
