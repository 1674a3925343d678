/*
 * Builds the Room PipAppDatabase as a named database, sf_db_app_pip, on the Robolectric
 * application. It exercises both DAOs inside runBlocking on Dispatchers.IO, which keeps the DAO
 * calls off the main thread, where Room refuses queries unless allowMainThreadQueries is set. The
 * finally block closes the database even when an assertion fails.
 */
package pip.db

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.drarotia.launcher.service.pip.bean.AppPipBean
import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean
import com.drarotia.launcher.service.pip.db.PipAppDatabase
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
class PipAppDatabaseTest {

    /** The PiP app list and its history give back what was written, updated and deleted through their DAOs. */
    @Test
    fun pipAppsAndHistoryReadBack() = runBlocking(Dispatchers.IO) {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PipAppDatabase::class.java, "sf_db_app_pip").build()
        try {
            val apps = db.appPipDao
            apps.insert(AppPipBean("com.a"))
            apps.insert(AppPipBean("com.b"))
            apps.insert(AppPipBean("com.a"))
            // Comparing as a set ignores row order and any repeat of com.a from the second insert.
            assertEquals(setOf(AppPipBean("com.a"), AppPipBean("com.b")), apps.getAll().toSet())
            assertEquals(AppPipBean("com.b"), apps.getByPkgName("com.b"))
            apps.delete(AppPipBean("com.b"))
            // After the delete, getByPkgName gives null for the missing package rather than
            // throwing.
            assertNull(apps.getByPkgName("com.b"))

            val history = db.appPipHistoryDao
            history.insert(AppPipHistoryBean("com.a", 10, true))
            // update rewrites the com.a row: getAll afterwards holds only the (20, false) bean, so
            // no second row was added.
            history.update(AppPipHistoryBean("com.a", 20, false))
            assertEquals(AppPipHistoryBean("com.a", 20, false), history.getByPkgName("com.a"))
            assertEquals(listOf(AppPipHistoryBean("com.a", 20, false)), history.getAll())
            history.delete(AppPipHistoryBean("com.a", 20, false))
            assertEquals(emptyList<AppPipHistoryBean>(), history.getAll())
        } finally {
            db.close()
        }
    }
}
