/*
 * Exercises the app database through AppDatabaseProvider on Robolectric. One test writes and reads
 * back through each DAO, and two build an older sf_db file with raw SQLite at a chosen version,
 * then check that opening it migrates the schema and keeps the rows. The provider caches its
 * database in a static field named database. The test clears that field by reflection before and
 * after each case, so every test opens the file afresh.
 */
package app.db

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the launcher's own, so nothing but these tests opens the database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDataBaseTest {

    private val context = RuntimeEnvironment.getApplication()

    /** A test with the launcher's App may have opened the shared database before: start from none (its holders keep it). */
    @Before
    fun forgetEarlierDatabase() {
        // Nulling the cached field makes the next provideDatabase build a new instance instead of
        // returning one opened earlier.
        AppDatabaseProvider::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun closeDatabase() {
        // Closes the instance the test used, or opens and closes one if none was cached. Then the
        // field is cleared so the closed instance is never handed out again.
        AppDatabaseProvider.provideDatabase(context).close()
        AppDatabaseProvider::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, null)
    }

    private fun light(id: String, time: Long) = LightAppHistoryBean(id, "name$id", "desc", "icon", "h5", "https://app/$id", "full", time)

    private fun news(id: String, releaseTime: Long) =
        InfoNewsBean(id, "title", "cover", "content", "1", "com.pkg", null, null, "https://audio", 30, releaseTime, 1, 0)

    /** Each DAO of "sf_db" gives back what was written through it, and every service shares one database. */
    @Test
    fun rowsWrittenThroughEachDaoReadBack() = runBlocking(Dispatchers.IO) {
        val db = AppDatabaseProvider.provideDatabase(context)
        // A second call must return the very same object, which proves the provider caches one
        // instance.
        assertSame(db, AppDatabaseProvider.provideDatabase(context))

        db.appHistoryDao.insert(AppHistoryBean("com.a", 1))
        // Inserting the same package again replaces its row instead of adding one, so only
        // updateTime 5 remains.
        db.appHistoryDao.insert(AppHistoryBean("com.a", 5))
        assertEquals(listOf(AppHistoryBean("com.a", 5)), db.appHistoryDao.getAll())

        db.lightAppHistoryDao.insert(light("1", 10))
        db.lightAppHistoryDao.insertAll(arrayListOf(light("2", 20), light("3", 30)))
        // Compared as a set because the order of getAll is not what is tested here.
        assertEquals(setOf("1", "2", "3"), db.lightAppHistoryDao.getAll().map { it.id }.toSet())
        db.lightAppHistoryDao.clear()
        assertTrue(db.lightAppHistoryDao.getAll().isEmpty())

        db.appCustomDao.insert(AppCustomBean("com.b", 7))
        db.appCustomDao.insert(AppCustomBean("com.c", 8))
        db.appCustomDao.delete(AppCustomBean("com.b", 7))
        assertEquals(listOf(AppCustomBean("com.c", 8)), db.appCustomDao.getAll())

        // getNewsByReleaseTime(day) returns n1 at day + 60 but not n2 at day + 86,400, so the
        // query covers a bounded range from day that n2 falls outside.
        val day = 1_700_000_000L
        db.infoNewsDao.insert(news("n1", day + 60))
        db.infoNewsDao.insert(news("n2", day + 86_400))
        // The read-back equals the changed copy with isPlayEnd 1, which shows update wrote to n1's
        // existing row.
        db.infoNewsDao.update(news("n1", day + 60).apply { isPlayEnd = 1 })
        assertEquals(listOf(news("n1", day + 60).apply { isPlayEnd = 1 }), db.infoNewsDao.getNewsByReleaseTime(day))

        val rule = RubbishFileConfigCache(pkg = "com.d", fileName = "cache", fileType = "1", fileDeletePath = "a/b,c/d", updateTime = "2024")
        // The two rules differ only in pkg, and neither sets id, so the database assigns both.
        db.fileCacheDao.insertAll(listOf(rule, rule.copy(pkg = "com.e")))
        val rules = db.fileCacheDao.all
        assertEquals(listOf("com.d", "com.e"), rules.map { it.pkg })
        // Apart from the generated id every field round-trips; fileDeletePath, for example, stays
        // "a/b,c/d" as one text.
        assertEquals(rule.copy(id = rules[0].id), rules[0])
        assertTrue(rules[0].id > 0)
        db.fileCacheDao.clear()
        assertTrue(db.fileCacheDao.all.isEmpty())
    }

    /**
     * Writes sf_db directly with platform SQLite: the file_cache, app_history and
     * light_app_history tables, one app_history row (com.old, 42), then the extra statements in
     * sql. It must run while no database is cached, so the next provideDatabase opens this file
     * and migrates it from version.
     */
    private fun createOldDatabase(version: Int, vararg sql: String) {
        val file = context.getDatabasePath("sf_db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `file_cache` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `file_package` TEXT NOT NULL DEFAULT '', `file_name` TEXT NOT NULL DEFAULT '', `file_type` TEXT NOT NULL DEFAULT '', `file_parent_path` TEXT NOT NULL DEFAULT '', `file_delete_path` TEXT NOT NULL DEFAULT '', `file_keep_path` TEXT NOT NULL DEFAULT '', `update_time` TEXT NOT NULL DEFAULT '')")
            db.execSQL("CREATE TABLE `app_history` (`pkgName` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))")
            db.execSQL("CREATE TABLE `light_app_history` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `showMode` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("INSERT INTO app_history (pkgName, updateTime) VALUES (?, ?)", arrayOf<Any>("com.old", 42L))
            sql.forEach { db.execSQL(it) }
            // Setting the version last stamps the file with the schema version the migrations
            // start from. use then closes the handle before the provider opens the file.
            db.version = version
        }
    }

    /** A version 1 database keeps its history and gains the custom-app and news tables when opened. */
    @Test
    fun versionOneDatabaseIsMigratedOnOpen() = runBlocking(Dispatchers.IO) {
        createOldDatabase(1)

        // Opening a version 1 file runs the migrations. The com.old row must survive, and the
        // app_custom and news tables must exist for the inserts below to work.
        val db = AppDatabaseProvider.provideDatabase(context)

        assertEquals(listOf(AppHistoryBean("com.old", 42)), db.appHistoryDao.getAll())
        db.appCustomDao.insert(AppCustomBean("com.b", 7))
        assertEquals(listOf(AppCustomBean("com.b", 7)), db.appCustomDao.getAll())
        db.infoNewsDao.insert(news("n1", 100))
        // A query from 0 finds the row released at 100, which shows the news table is usable after
        // migration.
        assertEquals(1, db.infoNewsDao.getNewsByReleaseTime(0).size)
    }

    /** Going from version 2 to 3 rebuilds app_custom by package name, and old rows get insertTime 0. */
    @Test
    fun versionTwoCustomAppsKeepTheirPackages() = runBlocking(Dispatchers.IO) {
        // In this version app_custom is keyed by index, with package name as a plain column; the
        // one row has index 0 and package com.kept.
        createOldDatabase(
            2,
            "CREATE TABLE `app_custom` (`index` INTEGER NOT NULL, `pkgName` TEXT NOT NULL, PRIMARY KEY(`index`))",
            "INSERT INTO app_custom (`index`, pkgName) VALUES (0, 'com.kept')",
        )

        val db = AppDatabaseProvider.provideDatabase(context)

        assertEquals(listOf(AppCustomBean("com.kept", 0)), db.appCustomDao.getAll())
        assertEquals(listOf(AppHistoryBean("com.old", 42)), db.appHistoryDao.getAll())
    }
}
