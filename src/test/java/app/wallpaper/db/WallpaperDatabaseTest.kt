/*
 * Writes wallpaper rows through the DAO of a Room database built on the Robolectric application,
 * reads them back by id and in full, then deletes them. The database is closed in finally, so a
 * failing assertion does not leave it open.
 */
package app.wallpaper.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WallpaperDatabaseTest {

    /** "My wallpapers" give back what was written through the DAO, and delete and deleteAll remove rows. */
    @Test
    fun mineWallpapersReadBack() = runBlocking(Dispatchers.IO) {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WallpaperDatabase::class.java, "wallpaper_db").build()
        try {
            val dao = db.wallpaperDao()
            dao.insert(WallpaperMineEntity("w1", "https://host/1.jpg", true))
            dao.insertAll(listOf(WallpaperMineEntity("w2", "https://host/2.mp4", false), WallpaperMineEntity("w3", "https://host/3.jpg", false)))
            // assertEquals compares with equals, so this holds only if getById returns an entity
            // equal to one built from the same three values.
            assertEquals(WallpaperMineEntity("w2", "https://host/2.mp4", false), dao.getById("w2"))
            // The expected order w1, w2, w3 is both the insertion order and the id order, so this
            // check does not tell which of the two getAll follows.
            assertEquals(listOf("w1", "w2", "w3"), dao.getAll().map { it.id })

            dao.delete(WallpaperMineEntity("w1", "https://host/1.jpg", true))
            assertNull(dao.getById("w1"))
            // After w1's delete, deleteAll must clear the remaining w2 and w3.
            dao.deleteAll()
            assertTrue(dao.getAll().isEmpty())
        } finally {
            db.close()
        }
    }
}
