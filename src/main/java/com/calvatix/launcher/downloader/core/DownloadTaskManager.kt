/*
 * Queues download tasks by name and runs them on a fixed pool of coroutine workers, fetching each
 * task's files over HTTP with resumable byte ranges. add() publishes Start, sets up resume
 * offsets, and sends the task through a rendezvous channel to a worker that ensurePollJobStart
 * launched. Each worker runs startDownloadTask and keeps that job in downloadJobMapping until it
 * ends. startDownloadTask checks file sizes with HEAD requests and checks free space, then
 * downloads files two at a time via downloadFile and publishes progress until all bytes have
 * arrived. add, cancel and the workers all read the two name-keyed job maps, and failures reach
 * failTask through DownloadExceptionHandler.
 */
package com.calvatix.launcher.downloader.core

import android.content.Intent
import android.os.Build
import android.os.StatFs
import androidx.core.content.ContextCompat
import com.calvatix.launcher.downloader.exception.DownloadError
import com.calvatix.launcher.downloader.exception.DownloadException
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import download.DownloadOption
import download.DownloadProgress
import downloader.DownloadState
import global.config
import item.FileItem
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * workerCount is the number of coroutines reading the task channel. Each worker joins its task's
 * job before taking another, so at most that many tasks download at once.
 */
class DownloadTaskManager(private val workerCount: Int) {
    /**
     * The SupervisorJob means a failed task job does not cancel sibling tasks or the workers.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var pollJob: Job? = null
    /**
     * With a rendezvous channel, send suspends until a worker receives, so a queued task waits
     * inside its startTaskJobMapping coroutine and cancelling that job withdraws it. Workers read
     * only the task and the option from the Triple.
     */
    private val channel = Channel<Triple<DownloadTaskImpl, Boolean, DownloadOption>>(capacity = Channel.RENDEZVOUS).apply {
        invokeOnClose {
            config.logger("on channel close", it)
        }
    }
    /**
     * Running download jobs. A worker removes its job's entry when the job ends, so a finished
     * task can be added again.
     */
    private val downloadJobMapping = ConcurrentHashMap<String, Job>()
    /**
     * Holds the coroutines that hand tasks to workers. Entries stay after the send completes, so
     * add tests isActive rather than presence.
     */
    private val startTaskJobMapping = ConcurrentHashMap<String, Job>()

    private val httpClient = OkHttpClient
        .Builder()
        .addInterceptor(
            // HTTP headers are logged through the download config's logger, like the rest of this class.
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    config.logger(message, null)
                }
            }).apply {
                // HEADERS logs request and response lines with their headers, but not bodies.
                level = HttpLoggingInterceptor.Level.HEADERS
            }
        )
        .build()


    fun add(task: DownloadTaskImpl, restart: Boolean, option: DownloadOption) {
        ensurePollJobStart()
        val taskName = task.name
        config.logger("add ${startTaskJobMapping[taskName]?.isActive} ${downloadJobMapping.containsKey(taskName)}", null)

        // The task is ignored while it is still queued or still downloading. This keeps one run
        // per name.
        if (!(startTaskJobMapping[taskName]?.isActive ?: false) && !downloadJobMapping.containsKey(taskName)) {
            task.state
                .value = DownloadState.Start().also {
                    it.progress = DownloadProgress(task.downloadedBytes(), task.totalBytes())
                }
            // A restart deletes the task's directory and zeroes and saves every file's progress.
            // Otherwise each offset is taken from the length of the file on disk, so a 4096-byte
            // partial file resumes at byte 4096.
            if (restart) {
                File(config.downloadDir, taskName).deleteRecursively()
                task.entity.files.forEach { it.currentProgress = 0L}
                DownloadTaskRepo.update(task)
            } else {
                task.fileItems.forEach {
                    it.entity.currentProgress = File(it.filePath).length()
                }
            }
            // The send runs in its own coroutine because add does not suspend and a rendezvous
            // send waits for a free worker.
            startTaskJobMapping[taskName] = scope.launch {
                channel.send(Triple(task, restart, option))
            }
        }
    }

    /**
     * The queued start job is cancelled first so it cannot reach a worker afterwards. The function
     * returns the running download job, or null if none is running, and cancels and joins it in
     * the scope so the caller is not blocked.
     */
    fun cancel(task: DownloadTaskImpl): Job? {
        startTaskJobMapping.remove(task.name)?.cancel()
        return downloadJobMapping.remove(task.name)?.also { job ->
            scope.launch {
                job.cancel()
                job.join()
            }
        }
    }

    private fun ensurePollJobStart() {
        config.logger("ensurePollJobStart closeForSend[${channel.isClosedForSend}] ${pollJob ?: ""}", null)
        // The poll job is relaunched when it is absent or has ended, for example after the watcher
        // below cancelled it.
        if (pollJob == null || pollJob?.isActive == false) {
            pollJob = scope.launch {
                config.logger("ensurePollJobStart ${coroutineContext.job}", null)
                // workers are children of the poll job, so cancelling it stops them too
                repeat(workerCount) {
                    launch {
                        for (pb in channel) {
                            val taskName = pb.first.name
                            // startDownloadTask returns right after launching, so the job is
                            // recorded while it runs and the worker then waits on it.
                            val job = startDownloadTask(pb.first, pb.third)
                            downloadJobMapping[taskName] = job
                            job.join()
                            // Only this job's entry: cancel() may have let a new one in already.
                            downloadJobMapping.remove(taskName, job)
                        }
                    }
                }
            }
            // stops the poll job once every known job has completed
            scope.launch {
                // The watcher checks first after 10 s and then every 10 s. Empty maps count as all
                // completed, so the pool stops once nothing is queued or running. The next add
                // starts it again.
                delay(10_000L)
                while (!(downloadJobMapping.all { it.value.isCompleted } && startTaskJobMapping.all { it.value.isCompleted })) {
                    delay(10_000L)
                }
                pollJob?.cancel()
            }
        }
    }

    private suspend fun startDownloadTask(task: DownloadTaskImpl, option: DownloadOption): Job {
        val handler = DownloadExceptionHandler(this, task)
        // The job is launched in the manager scope with the handler, so an exception goes to
        // DownloadExceptionHandler instead of the worker that joins it.
        return scope.launch(handler) {
            val context = config
            config.logger("startDownloadTask ${coroutineContext.job}", null)

            File(context.downloadDir, task.name)
                .also {
                    it.mkdirs()
                }

            // Asks DownloadService to show the notification for this task name.
            val intent = Intent(context.application, DownloadService::class.java)
                .setAction("action.showNotification")
                .putExtra("extra.taskName", task.name)
            // Android 8.0 and later go through startForegroundService instead of startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context.application, intent)
            } else {
                context.application.startService(intent)
            }

            task.state.emit(DownloadState.Downloading().also {
                it.progress = DownloadProgress(task.downloadedBytes(), task.totalBytes(), 0L)
            })

            // reads each file's size; a changed size restarts that file from zero
            suspendCoroutine<Unit> { cont ->
                runCatching {
                    task.fileItems.forEach { fi ->
                        if (cont.context[Job]?.isActive == true) {
                            val headers = okhttp3.Headers.Builder()
                            option.headers.onEach { h ->
                                h.value.forEach { v ->
                                    headers.add(h.key, v)
                                }
                            }

                            // newBuilder shares httpClient's connection pool and logger but adds a
                            // 10-second limit for the whole call.
                            val client = httpClient
                                .newBuilder()
                                .callTimeout(10, TimeUnit.SECONDS)
                                .build()
                            val req = Request.Builder().head().headers(headers.build()).url(fi.entity.url).build()
                            val resp = client.newCall(req).execute()
                            if (!resp.isSuccessful)
                                throw DownloadException(
                                    DownloadError.GET_META_DATA_FAILED,
                                    IllegalStateException("Http status ${resp.code}")
                                )

                            // Without a usable Content-Length, the stored size is kept. If the
                            // stored size is 1000 and the server reports 1200, the size becomes
                            // 1200, progress drops to 0 and the partial file is deleted.
                            val len = resp.header("Content-Length")?.toLongOrNull() ?: fi.entity.fileSize
                            if (fi.entity.fileSize != len) {
                                fi.entity.fileSize = len
                                fi.entity.currentProgress = 0L

                                File(fi.filePath).delete()
                            }
                        }
                    }
                    cont.resume(Unit)
                }.onFailure {
                    cont.resumeWithException(DownloadException(DownloadError.GET_META_DATA_FAILED, it))
                }
            }

            // This is the full total, not the remaining bytes. Three 100 MB files need 300 MB free
            // even when 200 MB are already on disk.
            val totalSize =
                task.fileItems.fold(0L) { i, j -> (i + (j.entity.fileSize)) }
            val file = File(context.downloadDir, task.name)
            val stat = StatFs(file.absolutePath)
            // Free bytes on the directory's filesystem are block size times available blocks.
            val availableSize = stat.blockSizeLong * stat.availableBlocksLong
            if (totalSize > availableSize) {
                throw DownloadException(DownloadError.STORAGE_NOT_ENOUGH, null)
            }

            val fileChannel = Channel<FileItem>(capacity = Channel.RENDEZVOUS)
            // Two consumers let at most two of the task's files download at once. The producer
            // closes the channel after the last file so both consumeEach loops end.
            repeat(2) {
                launch {
                    fileChannel.consumeEach {
                        downloadFile(it, option)
                    }
                }
            }
            launch {
                for (fi in task.fileItems) {
                    fileChannel.send(fi)
                }
                fileChannel.close()
            }

            // Completion is judged by the summed byte count, not by the file coroutines ending.
            // Each tick saves the task and emits Downloading. The loop ends when downloaded equals
            // total.
            val progressJob = launch {
                var currentSize = task.downloadedBytes()
                var prevSize = currentSize
                while (currentSize <= task.totalBytes()) {
                        currentSize = task.downloadedBytes()
                        val speed =
                            ((currentSize - prevSize) * 1000 / context.progressInterval)
                        val progress = DownloadProgress(task.downloadedBytes(), task.totalBytes(), speed)
                        DownloadTaskRepo.update(task)
                        task.state.emit(
                            DownloadState.Downloading().also {
                                it.progress = progress
                            }
                        )

                        if (currentSize != task.totalBytes()) {
                            delay(context.progressInterval)
                            prevSize = currentSize
                        } else {
                            break
                        }
                    }
            }
            progressJob.join()
            task.entity.state = "succeed"
            DownloadTaskRepo.update(task)
            // Off the running list before Succeed is seen, so a restart right after it is taken.
            downloadJobMapping.remove(task.name, coroutineContext.job)

            task.state.emit(
                DownloadState.Succeed().also {
                    it.progress = DownloadProgress(task.downloadedBytes(), task.totalBytes())
                }
            )
        }
    }

    /**
     * The failure handling of startDownloadTask, run by the task's DownloadExceptionHandler.
     * Failed is published last, so the Removed of delete() does not hide it.
     */
    suspend fun failTask(task: DownloadTaskImpl, throwable: Throwable) {
        // A task with some downloaded bytes is saved as failed so it can resume, while one with
        // none is deleted.
        task.entity.state = "failed"
        if (task.downloadedBytes() > 0) {
            DownloadTaskRepo.update(task)
        } else {
            task.delete(true)
        }
        // update carries over the last state's current and total bytes and reports zero speed.
        task.state.update { state ->
            DownloadState.Failed(throwable).also {
                it.progress = DownloadProgress(state.progress.current, state.progress.total, 0L)
            }
        }
    }

    private suspend fun downloadFile(file: FileItem, option: DownloadOption) {
        // A file already complete is not asked for again: its range would be empty (HTTP 416).
        if (file.entity.fileSize > 0 && file.entity.currentProgress >= file.entity.fileSize) return
        suspendCoroutine<Unit> { cont ->
            runCatching {
                // "rw" creates the file if it is missing, so a first download and a resume share
                // this path.
                RandomAccessFile(file.filePath, "rw").use { output ->
                    val headers = okhttp3.Headers.Builder()
                    option.headers.onEach { h ->
                        h.value.forEach { v ->
                            headers.add(h.key, v)
                        }
                    }
                    val req = Request.Builder().get()
                        .headers(headers.build())
                        .addHeader("Range", "bytes=${file.entity.currentProgress}-")
                        .url(file.entity.url).build()
                    val resp = httpClient.newCall(req).execute()
                    if (!resp.isSuccessful) {
                        resp.close()
                        throw DownloadException(
                            DownloadError.GET_FILE_DATA_FAILED,
                            IllegalStateException("Http status ${resp.code}")
                        )
                    }

                    // Any success other than 206 means the server ignored the range and is sending
                    // the whole file. The local file is therefore truncated and writing restarts
                    // at byte 0.
                    if (resp.code != 206) {
                        file.entity.currentProgress = 0L
                        output.setLength(0L)
                    }
                    output.seek(file.entity.currentProgress)
                    resp.body?.use { body ->
                        val buf = ByteArray(1024)
                        // The job is checked before each read of up to 1024 bytes, so a cancel
                        // stops the loop after the current chunk. currentProgress grows per chunk,
                        // which the progress loop sums.
                        while (cont.context[Job]?.isActive == true) {
                            val read = body.byteStream().read(buf)
                            if (read < 0) break

                            output.write(buf, 0, read)
                            file.entity.currentProgress += read
                        }
                    }
                }

                // The log marks whether the file stopped because of cancellation or finished.
                // Either way, the coroutine resumes normally.
                val isCancel = cont.context[Job]?.isCancelled == true
                config.logger("${file.filePath} ${if (isCancel) "已取消" else "下载成功"}", null)
                cont.resume(Unit)
            }.onFailure { t ->
                cont.resumeWithException(DownloadException(DownloadError.GET_FILE_DATA_FAILED, t))
            }
        }

    }
}
