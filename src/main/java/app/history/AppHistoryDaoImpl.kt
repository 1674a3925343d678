/*
 * Implements the history DAO directly on Room's runtime classes. Insert runs the insertion adapter
 * inside a write transaction. getAll runs a fixed SELECT and maps each cursor row to an
 * AppHistoryBean. Both go through CoroutinesRoom.execute, so callers suspend rather than block.
 * Each nested class builds one SQL statement for app_history and binds entity fields to its
 * placeholders by position; only the insertion adapter is kept in a field.
 */
package app.history

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean
import java.util.concurrent.Callable

/**
 * AppHistoryDao 的 Room 实现
 *
 */
internal class AppHistoryDaoImpl(private val database: RoomDatabase) : AppHistoryDao {

    /**
     * Kept for reuse, since the adapter compiles its statement once and rebinds it on each insert.
     */
    private val insertAdapter = InsertAdapter(database)

    init {
        UpdateAdapter(database)
        DeleteAdapter(database)
        DeleteAllStatement(database)
    }

    /**
     * The true flag marks this as a write for CoroutinesRoom. setTransactionSuccessful is reached
     * only if the insert does not throw, so a failure rolls back when endTransaction runs in
     * finally.
     */
    override suspend fun insert(history: AppHistoryBean): Unit = CoroutinesRoom.execute(database, true, Callable { database.beginTransaction()
        try {
            insertAdapter.insert(history)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    })

    override suspend fun getAll(): List<AppHistoryBean> {
        val string = """SELECT `app_history`.`pkgName` AS `pkgName`, `app_history`.`updateTime` AS `updateTime` FROM app_history"""
        // Zero bind arguments, because the query has no placeholders.
        val sQLiteStatement = RoomSQLiteQuery.acquire(string, 0)
        // The signal lets cancelling the coroutine cancel the running query.
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, Callable<List<AppHistoryBean>> {
            val _cursor = database.query(sQLiteStatement, cancellationSignal)
            try {
                // Fixed indexes follow the SELECT's column order: pkgName is column 0 and
                // updateTime is column 1.
                val _cursorIndexOfPkgName = 0
                val _cursorIndexOfUpdateTime = 1
                val _result = mutableListOf<AppHistoryBean>()
                while (_cursor.moveToNext()) {
                    val _item: AppHistoryBean
                    val _tmpPkgName: String?
                    if (_cursor.isNull(_cursorIndexOfPkgName)) {
                        _tmpPkgName = null
                    } else {
                        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName)
                    }
                    val _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
                    _item = AppHistoryBean(_tmpPkgName!!,_tmpUpdateTime)
                    _result.add(_item)
                }
                // An empty table yields an empty list rather than null.
                _result
            } finally {
                // Closed in finally, so the cursor is released even if mapping a row throws.
                _cursor.close()
            }
        })
    }

    /**
     * Binds three values: the new pkgName and updateTime, then pkgName again for the WHERE clause.
     * Position 3 selects the row to change.
     */
    class UpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
        override fun createQuery(): String {
            return "UPDATE OR REPLACE `app_history` SET `pkgName` = ?,`updateTime` = ? WHERE `pkgName` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, item: Any) {
            val entity = item as AppHistoryBean
            if (entity.pkgName == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, entity.pkgName)
            }
            statement.bindLong(2, entity.updateTime)
            if (entity.pkgName == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.pkgName)
            }
        }
    }

    /**
     * INSERT OR REPLACE matches the DAO's REPLACE conflict rule: a row that clashes on a unique
     * column is removed and the new one is written.
     */
    class InsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `app_history` (`pkgName`,`updateTime`) VALUES (?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, item: Any) {
            val entity = item as AppHistoryBean
            if (entity.pkgName == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, entity.pkgName)
            }
            statement.bindLong(2, entity.updateTime)
        }
    }

    /**
     * Deletes by pkgName, binding only that one value at position 1.
     */
    class DeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
        override fun createQuery(): String {
            return "DELETE FROM `app_history` WHERE `pkgName` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, item: Any) {
            val entity = item as AppHistoryBean
            if (entity.pkgName == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, entity.pkgName)
            }
        }
    }

    /**
     * Needs no binding, since the statement has no placeholders.
     */
    class DeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

        override fun createQuery(): String {
            return "DELETE FROM app_history"
        }
    }

}
