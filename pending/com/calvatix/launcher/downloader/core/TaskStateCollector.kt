package com.calvatix.launcher.downloader.core

import kotlinx.coroutines.flow.FlowCollector
import state.TaskState

internal class TaskStateCollector<T>(
    private val service: DownloadService,
    private val taskName: String
) : FlowCollector<TaskState> {

    /**
     * Terminal states are reported, then the task's name, job and notification mappings are
     * dropped; progress is only reported; other states are ignored.
     */
    override suspend fun emit(state: TaskState) {
        when (state) {
            is TaskState.Success,
            is TaskState.Failure,
            is TaskState.Cancelled,
            is TaskState.Removed -> {

                DownloadService.reportState(service, taskName, state)

                // cleanup mapping
                service.names.remove(taskName)
                service.continuations.remove(taskName)?.cancel(null)  // cancel the task's job
                val id = service.ids.remove(taskName)

                // No stored id means no notification to cancel.
                if (id != null) {
                    service.cancelNotification(id)
                }
            }

            is TaskState.Progress -> {
                DownloadService.reportState(service, taskName, state)
            }

            else -> Unit
        }
    }
}
