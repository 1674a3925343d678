/*
 * Saves a task, two files and two blocks through the Room DAO, saves the task and one file again
 * with changed fields, then checks the reads and the deletes. The second saves must replace rows
 * rather than add them, since queryTasks is expected to return one task and queryFiles two files.
 */
package com.calvatix.launcher.downloader.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.calvatix.launcher.downloader.db.entity.DownloadBlockEntity
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadDatabaseTest {

    /** A task, its files and their blocks read back as saved; deleting the task drops it and its files. */
    @Test
    fun taskFilesAndBlocksReadBack() = runBlocking(Dispatchers.IO) {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DownloadDatabase::class.java, "download_db").build()
        try {
            val dao = db.downloadDao()
            val task = DownloadTaskEntity("game", DownloadTaskEntity.STATE_NOT_COMPLETED, "{}")
            dao.saveTask(task)
            val apk = DownloadFileEntity("game.apk", "game", "http://127.0.0.1/game.apk", 100, 40, "md5", "")
            // copy keeps the task name and URL, so both files belong to game and differ in
            // fileName, size and progress.
            dao.saveFiles(listOf(apk, apk.copy(fileName = "icon.png", fileSize = 10, currentProgress = 10)))
            // Saved index 1 first; the check below expects queryBlocks to return the reverse of
            // the save order, which here is index 0 then 1.
            val blocks = listOf(DownloadBlockEntity("/d/game/game.apk", 1, 50, 99, 60), DownloadBlockEntity("/d/game/game.apk", 0, 0, 49, 20))
            dao.saveBlocks(blocks)

            task.state = DownloadTaskEntity.STATE_SUCCEED
            dao.saveTask(task)
            // apk is changed in place, so the expected lists built from it below carry
            // currentProgress 100.
            apk.currentProgress = 100
            dao.saveFiles(listOf(apk))

            assertEquals(listOf(task), dao.queryTasks())
            assertEquals(DownloadTaskEntity.STATE_SUCCEED, dao.queryTask("game")!!.state)
            // Both sides are sorted by fileName, so the order queryFiles returns is not part of
            // the check.
            assertEquals(listOf(apk, apk.copy(fileName = "icon.png", fileSize = 10, currentProgress = 10)).sortedBy { it.fileName },
                dao.queryFiles("game").sortedBy { it.fileName })
            assertEquals(blocks.reversed(), dao.queryBlocks("/d/game/game.apk"))

            dao.delete(task)
            assertNull(dao.queryTask("game"))
            // Deleting only the task also empties its files, while blocks are removed separately
            // by path.
            assertEquals(emptyList<DownloadFileEntity>(), dao.queryFiles("game"))
            dao.deleteBlocks("/d/game/game.apk")
            assertEquals(emptyList<DownloadBlockEntity>(), dao.queryBlocks("/d/game/game.apk"))
        } finally {
            db.close()
        }
    }
}
