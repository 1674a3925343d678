/*
 * Runs real downloads through DownloadTaskManager against the HttpServer set up before each test:
 * a full download, a restart of a finished task, pause and resume by byte range, a server that
 * ignores ranges, and a 404. serveApk records each GET's Range header in ranges and sends the
 * payload from the requested offset in 8 KiB writes, sleeping 50 ms per write while slow is set,
 * so a download can be stopped part way. The flags are volatile because the server's threads read
 * them while the test thread writes them. Each test waits on the task's state flow for at most 30
 * s.
 */
package com.calvatix.launcher.downloader.core

import android.app.Application
import android.content.Context
import androidx.core.app.NotificationCompat
import com.calvatix.launcher.downloader.exception.DownloadError
import com.calvatix.launcher.downloader.exception.DownloadException
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import downloader.DownloadConfig
import downloader.DownloadState
import downloader.NotificationHandler
import downloads.DownloadFile
import downloads.DownloadRequest
import global.downloadConfig
import global.downloadManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import taskloader.createTask
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * Downloads from a local HTTP server (loopback, any free port) that answers HEAD with the size and
 * GET with the requested byte range, the way the app store's APK downloads go.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadTaskManagerTest {
    /**
     * A fixed seed gives the same 262144 bytes in every run, so a failure repeats the same way.
     */
    private val apk = Random(5).nextBytes(256 * 1024)
    /**
     * Thread-safe because handler threads append while the test thread clears and reads it; a GET
     * with no Range header is stored as an empty string.
     */
    private val ranges = CopyOnWriteArrayList<String>()
    @Volatile
    private var slow = false
    @Volatile
    private var ignoreRange = false
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free loopback port; url() reads the chosen port back
        // from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/app.apk") { serveApk(it) }
        // A length of -1 sends the 404 with no body.
        server.createContext("/missing.apk") { it.sendResponseHeaders(404, -1); it.close() }
        server.executor = Executors.newCachedThreadPool()
        server.start()

        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.cacheDir, "Download")
        // Registers block counts for the download directory with ShadowStatFs, so StatFs queries
        // on that path report 100000 blocks.
        ShadowStatFs.registerStats(dir, 100_000, 100_000, 100_000)
        // Progress every 200 ms: an interval under one second.
        downloadConfig = DownloadConfig(app, dir.absolutePath, { _, _ -> }, SilentNotifications(), progressInterval = 200L)
        downloadManager = DownloadTaskManager(2)
    }

    @After
    fun tearDown() {
        server.stop(0)
        // the next App installs its own
        downloadConfig = null
        downloadManager = null
    }

    @Test
    fun downloadReachesSucceedWithTheServedBytes() = runBlocking {
        val task = createTask(DownloadRequest("com.example.full", "info", listOf(DownloadFile(url("/app.apk"), "full.apk"))))

        task.start(false)
        // first suspends until the flow emits a terminal state; withTimeout turns a hang into a
        // failure after 30 s.
        val state = withTimeout(30_000) { task.state.first { it is DownloadState.Succeed || it is DownloadState.Failed } }

        assertTrue("state $state", state is DownloadState.Succeed)
        // The final progress must be the full 262144 bytes.
        assertEquals(apk.size.toLong(), state.progress.current)
        assertArrayEquals(apk, File(task.fileItems[0].filePath).readBytes())
        // The repository keeps the finished task, with succeed as its stored state.
        assertEquals("succeed", DownloadTaskRepo.find("com.example.full")!!.entity.state)
    }

    @Test
    fun finishedTaskStartsAgainOnRestart() = runBlocking {
        val task = createTask(DownloadRequest("com.example.again", "", listOf(DownloadFile(url("/app.apk"), "again.apk"))))
        task.start(false)
        withTimeout(30_000) { task.state.first { it is DownloadState.Succeed } }

        // Clearing drops the first run's GET, so only the restart's requests remain to be checked.
        ranges.clear()
        task.start(true)

        // Only a download that really ran again asks for the file from byte 0.
        val state = withTimeout(30_000) { task.state.first { it is DownloadState.Succeed || it is DownloadState.Failed } }
        assertTrue("state $state", state is DownloadState.Succeed)
        assertEquals(listOf("bytes=0-"), ranges.toList())
        assertArrayEquals(apk, File(task.fileItems[0].filePath).readBytes())
    }

    @Test
    fun pausedDownloadResumesFromItsOffset() = runBlocking {
        // With slow set, each 8 KiB write is followed by 50 ms, so the 32 writes take about 1.6 s
        // and the stop lands mid-file.
        slow = true
        val task = createTask(DownloadRequest("com.example.paused", "", listOf(DownloadFile(url("/app.apk"), "paused.apk"))))
        task.start(false)
        // Waits for progress above zero so some bytes are on disk before stopping.
        withTimeout(30_000) { task.state.first { it is DownloadState.Downloading && it.progress.current > 0 } }

        task.stop()
        val offset = task.downloadedBytes()
        val file = File(task.fileItems[0].filePath)
        assertTrue("state ${task.state.value}", task.state.value is DownloadState.Cancelled)
        // Strictly between 0 and the size: the stop came after some bytes and before the end.
        assertTrue("offset $offset", offset > 0 && offset < apk.size)
        assertEquals(offset, file.length())
        // The file length, the task and the saved record agree on the offset that the resume
        // depends on.
        assertEquals(offset, DownloadTaskRepo.find("com.example.paused")!!.downloadedBytes())

        slow = false
        ranges.clear()
        task.start(false)
        val state = withTimeout(30_000) { task.state.first { it is DownloadState.Succeed || it is DownloadState.Failed } }

        assertTrue("state $state", state is DownloadState.Succeed)
        // The resume sends exactly one GET starting at the saved offset; for example, 24576 saved
        // bytes give bytes=24576-.
        assertEquals(listOf("bytes=$offset-"), ranges.toList())
        assertArrayEquals(apk, file.readBytes())
    }

    /** A server that ignores the range sends the whole file again: it is written from byte 0, not after the part. */
    @Test
    fun resumeFromAServerWithoutRangesStartsTheFileAgain() = runBlocking {
        slow = true
        val task = createTask(DownloadRequest("com.example.norange", "", listOf(DownloadFile(url("/app.apk"), "norange.apk"))))
        task.start(false)
        withTimeout(30_000) { task.state.first { it is DownloadState.Downloading && it.progress.current > 0 } }
        task.stop()

        slow = false
        // ignoreRange makes serveApk answer 200 with all bytes from 0 even though a Range header
        // is present.
        ignoreRange = true
        task.start(false)
        val state = withTimeout(30_000) { task.state.first { it is DownloadState.Succeed || it is DownloadState.Failed } }

        assertTrue("state $state", state is DownloadState.Succeed)
        // Equal bytes mean the client wrote the 200 body from the file's start; appending it after
        // the saved part would make the file longer than the payload.
        assertArrayEquals(apk, File(task.fileItems[0].filePath).readBytes())
    }

    @Test
    fun failedDownloadReportsItsError() = runBlocking {
        val task = createTask(DownloadRequest("com.example.missing", "", listOf(DownloadFile(url("/missing.apk"), "missing.apk"))))

        task.start(false)
        val state = withTimeout(30_000) { task.state.first { it is DownloadState.Failed } } as DownloadState.Failed

        val error = state.error as DownloadException
        // The 404 surfaces while fetching metadata, as GET_META_DATA_FAILED.
        assertEquals(DownloadError.GET_META_DATA_FAILED, error.error)
        // generateSequence walks the error, its cause, the cause's cause and so on until null,
        // looking for the status message at any depth.
        assertTrue(generateSequence(error as Throwable) { it.cause }.any { it.message == "Http status 404" })
        // Nothing was saved, so the task is not kept.
        assertNull(DownloadTaskRepo.find("com.example.missing"))
    }

    /**
     * hostString returns the bound address as text without a reverse lookup.
     */
    private fun url(path: String) = "http://${server.address.hostString}:${server.address.port}$path"

    private fun serveApk(exchange: HttpExchange) {
        try {
            // HEAD gets only Content-Length; -1 tells HttpServer there is no body.
            if (exchange.requestMethod == "HEAD") {
                exchange.responseHeaders.add("Content-Length", apk.size.toString())
                exchange.sendResponseHeaders(200, -1)
                return
            }
            val range = exchange.requestHeaders.getFirst("Range")
            ranges += range ?: ""
            // The open form bytes=N- becomes N; no header, or ignoreRange, means 0.
            val from = if (ignoreRange) 0 else range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            exchange.responseHeaders.add("Content-Range", "bytes $from-${apk.size - 1}/${apk.size}")
            // 206 answers an honoured range and 200 a full body; the length is the bytes left, for
            // example 162144 from offset 100000.
            exchange.sendResponseHeaders(if (range == null || ignoreRange) 200 else 206, (apk.size - from).toLong())
            var pos = from
            while (pos < apk.size) {
                val n = minOf(8 * 1024, apk.size - pos)
                exchange.responseBody.write(apk, pos, n)
                exchange.responseBody.flush()
                pos += n
                // The sleep keeps the body flowing slowly, so a stop arrives while bytes are still
                // being sent.
                if (slow) Thread.sleep(50)
            }
        } catch (e: IOException) {
            // the client went away (a paused download)
        } finally {
            exchange.close()
        }
    }

    /**
     * Every notification call does nothing, so downloads run with no recorder.
     */
    private class SilentNotifications : NotificationHandler {
        override fun createNotificationChannel(context: Context) = Unit

        override fun createNotificationBuilder(context: Context) = NotificationCompat.Builder(context, "downloads")

        override fun updateNotification(context: Context, taskName: String, builder: NotificationCompat.Builder, state: DownloadState) = Unit
    }
}
