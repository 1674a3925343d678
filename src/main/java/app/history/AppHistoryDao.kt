/*
 * Declares Room access to the app_history table. Insert replaces any row it conflicts with, and
 * getAll reads the package name and update time of every row.
 */
package app.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean

@Dao
interface AppHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: AppHistoryBean)

    @Query("SELECT `app_history`.`pkgName` AS `pkgName`, `app_history`.`updateTime` AS `updateTime` FROM app_history")
    suspend fun getAll(): List<AppHistoryBean>
}
