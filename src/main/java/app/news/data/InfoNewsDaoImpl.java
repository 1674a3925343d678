/*
 * Stores and reads news beans in the info_news table through Room. insert and update each wrap one
 * adapter call in a write transaction run by CoroutinesRoom. getNewsByReleaseTime runs a
 * cancellable read and turns each row back into a bean. The lightApp and wallpaper columns hold
 * JSON made and parsed by the Gson instances in the two converter fields. Both adapters bind the
 * same thirteen columns in the same order, and the update adapter binds the id again for its WHERE
 * clause.
 */
package app.news.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sf.base.InfoNewsOuterClass;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InfoNewsDaoImpl implements InfoNewsDao {

    /**
     * Every operation uses this one database for its transaction calls and for the Room helpers it
     * passes to.
     */
    public final RoomDatabase database;
    /**
     * Binds a bean into the INSERT OR REPLACE statement; insert() is its caller here.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Binds a bean into the UPDATE statement, and update() runs it through handle().
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Builds the insertion and update adapters around the given database. The converter fields
     * they use are already set at this point, because field initializers run before the
     * constructor body.
     */
    public InfoNewsDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            // With OR REPLACE, a new row that clashes with an existing one on a unique key
            // replaces that row instead of failing, so insert doubles as an upsert.
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `info_news` (`id`,`title`,`cover`,`content`,`toType`,`packageName`,`lightApp`,`wallpaper`,`audio`,`seconds`,`releaseTime`,`type`,`isPlayEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The bean arrives as Object and is cast, so any other type throws ClassCastException.
            @Override
            public final void bind(SupportSQLiteStatement db, Object obj) {
                InfoNewsBean entity = (InfoNewsBean) obj;

                // Every nullable string column takes one of two branches, and both use the same
                // parameter index. That index must stay in step with the column list in createQuery().
                if (entity.getId() == null) {
                    db.bindNull(1);
                } else {
                    db.bindString(1, entity.getId());
                }

                if (entity.getTitle() == null) {
                    db.bindNull(2);
                } else {
                    db.bindString(2, entity.getTitle());
                }

                if (entity.getCover() == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, entity.getCover());
                }

                if (entity.getContent() == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, entity.getContent());
                }

                if (entity.getToType() == null) {
                    db.bindNull(5);
                } else {
                    db.bindString(5, entity.getToType());
                }
                if (entity.getPackageName() == null) {
                    db.bindNull(6);
                } else {
                    db.bindString(6, entity.getPackageName());
                }

                // lightApp is stored as JSON text. A null object binds SQL NULL, which
                // getNewsByReleaseTime turns back into null.
                InfoNewsOuterClass.InfoNewsLightApp lightApp = entity.getLightApp();
                String _tmpLightApp;
                if (lightApp == null) {
                    _tmpLightApp = null;
                } else {
                    _tmpLightApp = lightAppConverter.gson.toJson(lightApp);
                }

                if (_tmpLightApp == null) {
                    db.bindNull(7);
                } else {
                    db.bindString(7, _tmpLightApp);
                }

                // Same scheme as lightApp, using wallpaperConverter's Gson for column 8.
                InfoNewsOuterClass.InfoNewsWallpaper wallpaper = entity.getWallpaper();
                String _tmpWallpaper;
                if (wallpaper == null) {
                    _tmpWallpaper = null;
                } else {
                    _tmpWallpaper = wallpaperConverter.gson.toJson(wallpaper);
                }

                if (_tmpWallpaper == null) {
                    db.bindNull(8);
                } else {
                    db.bindString(8, _tmpWallpaper);
                }

                // Column 9 is the last nullable string, and the remaining four values are
                // primitives.
                if (entity.getAudio() == null) {
                    db.bindNull(9);
                } else {
                    db.bindString(9, entity.getAudio());
                }

                // Primitive values are bound with bindLong, so these columns always get a number
                // and never NULL; int values widen to long.
                db.bindLong(10, entity.getSeconds());
                db.bindLong(11, entity.getReleaseTime());
                db.bindLong(12, entity.getType());
                db.bindLong(13, entity.isPlayEnd());
            }
        };

        new InfoNewsDeletionAdapter(database);

        // The statement has fourteen parameters: thirteen for the SET list and one for the WHERE
        // clause.
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            // Rewrites the row whose id matches, including its id column. If the new values clash
            // with another row on a unique key, OR REPLACE removes that other row instead of
            // failing the update.
            @Override
            public final String createQuery() {
                return "UPDATE OR REPLACE `info_news` SET `id` = ?,`title` = ?,`cover` = ?,`content` = ?,`toType` = ?,`packageName` = ?,`lightApp` = ?,`wallpaper` = ?,`audio` = ?,`seconds` = ?,`releaseTime` = ?,`type` = ?,`isPlayEnd` = ? WHERE `id` = ?";
            }

            // Binds parameters 1 to 13 exactly as the insertion adapter does, then binds the id
            // again as parameter 14.
            @Override
            public final void bind(SupportSQLiteStatement db, Object obj) {
                InfoNewsBean entity = (InfoNewsBean) obj;

                if (entity.getId() == null) {
                    db.bindNull(1);
                } else {
                    db.bindString(1, entity.getId());
                }

                if (entity.getTitle() == null) {
                    db.bindNull(2);
                } else {
                    db.bindString(2, entity.getTitle());
                }

                if (entity.getCover() == null) {
                    db.bindNull(3);
                } else {
                    db.bindString(3, entity.getCover());
                }

                if (entity.getContent() == null) {
                    db.bindNull(4);
                } else {
                    db.bindString(4, entity.getContent());
                }

                if (entity.getToType() == null) {
                    db.bindNull(5);
                } else {
                    db.bindString(5, entity.getToType());
                }

                if (entity.getPackageName() == null) {
                    db.bindNull(6);
                } else {
                    db.bindString(6, entity.getPackageName());
                }

                InfoNewsOuterClass.InfoNewsLightApp lightApp = entity.getLightApp();
                String _tmpLightApp;
                if (lightApp == null) {
                    _tmpLightApp = null;
                } else {
                    _tmpLightApp = lightAppConverter.gson.toJson(lightApp);
                }

                if (_tmpLightApp == null) {
                    db.bindNull(7);
                } else {
                    db.bindString(7, _tmpLightApp);
                }

                InfoNewsOuterClass.InfoNewsWallpaper wallpaper = entity.getWallpaper();
                String _tmpWallpaper;
                if (wallpaper == null) {
                    _tmpWallpaper = null;
                } else {
                    _tmpWallpaper = wallpaperConverter.gson.toJson(wallpaper);
                }

                if (_tmpWallpaper == null) {
                    db.bindNull(8);
                } else {
                    db.bindString(8, _tmpWallpaper);
                }

                if (entity.getAudio() == null) {
                    db.bindNull(9);
                } else {
                    db.bindString(9, entity.getAudio());
                }

                db.bindLong(10, entity.getSeconds());
                db.bindLong(11, entity.getReleaseTime());
                db.bindLong(12, entity.getType());
                db.bindLong(13, entity.isPlayEnd());

                // Parameter 14 picks the row to change from the bean's own id, so a bean can only
                // update the row carrying that id. A null id binds NULL, and id = NULL matches no
                // row, so nothing changes.
                if (entity.getId() == null) {
                    db.bindNull(14);
                } else {
                    db.bindString(14, entity.getId());
                }

            }
        };

        new DeleteAllInfoNewsStatement(database);

    }

    /**
     * Suspends until the insert transaction finishes and then completes with Unit. If the insert
     * throws, endTransaction rolls the transaction back because it was never marked successful,
     * and the exception reaches the caller.
     */
    @Override
    public final Object insert(
            InfoNewsBean entity,
            Continuation<? super Unit> cont) {

        // true tells CoroutinesRoom that the callable runs as a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // endTransaction() sits in finally, so it runs even if insert(entity) throws.
                // setTransactionSuccessful() is reached only when the insert returns normally.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, cont);
    }

    @Override
    public final Object update(InfoNewsBean infoNewsBean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // Same ordering as insert: setTransactionSuccessful() only on success,
                // endTransaction() always.
                database.beginTransaction();
                try {
                    updateAdapter.handle(infoNewsBean);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Selects rows whose releaseTime lies in the half-open window from date to date + 86400. With
     * date 1000, rows at 1000 through 87399 match and a row at 87400 does not.
     */
    @Override
    public final Object getNewsByReleaseTime(
            long date,
            Continuation<? super List<InfoNewsBean>> cont) {
        // The 2 is the placeholder count. Both placeholders take date, and the SQL itself adds
        // 86400 to the second.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM info_news where releaseTime >= ? and releaseTime < ? + 86400", 2);
        statement.bindLong(1, date);
        statement.bindLong(2, date);

        // The same signal goes to CoroutinesRoom and to the query, so cancelling the calling
        // coroutine can abort a query that is still running.
        CancellationSignal cancellationSignal = new CancellationSignal();

        // false: the read runs without a transaction of its own.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() {

                // The cursor is opened and closed inside this one call(), on the same thread that
                // walks it.
                Cursor query = DBUtil.query(database, statement, false, cancellationSignal);
                try {
                    // Columns are found by name, so the order in which SELECT * returns them does
                    // not matter. A missing column throws before any row is read.
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(query, "cover");
                    int cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int cursorIndexOfToType = CursorUtil.getColumnIndexOrThrow(query, "toType");
                    int cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(query, "packageName");
                    int cursorIndexOfLightApp = CursorUtil.getColumnIndexOrThrow(query, "lightApp");
                    int cursorIndexOfWallpaper = CursorUtil.getColumnIndexOrThrow(query, "wallpaper");
                    int cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(query, "audio");
                    int cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(query, "seconds");
                    int cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(query, "releaseTime");
                    int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int cursorIndexOfIsPlayEnd = CursorUtil.getColumnIndexOrThrow(query, "isPlayEnd");

                    // Sized to the row count up front. With no matching rows the loop never runs
                    // and an empty list is returned.
                    ArrayList arr = new ArrayList<>(query.getCount());

                    while (query.moveToNext()) {

                        // Each nullable column is checked with isNull first, so SQL NULL becomes a
                        // Java null.
                        String tmpId;
                        if (query.isNull(cursorIndexOfId)) {
                            tmpId = null;
                        } else {
                            tmpId = query.getString(cursorIndexOfId);
                        }

                        String tmpTitle;
                        if (query.isNull(cursorIndexOfTitle)) {
                            tmpTitle = null;
                        } else {
                            tmpTitle = query.getString(cursorIndexOfTitle);
                        }

                        String tmpCover;
                        if (query.isNull(cursorIndexOfCover)) {
                            tmpCover = null;
                        } else {
                            tmpCover = query.getString(cursorIndexOfCover);
                        }

                        String tmpContent;
                        if (query.isNull(cursorIndexOfContent)) {
                            tmpContent = null;
                        } else {
                            tmpContent = query.getString(cursorIndexOfContent);
                        }

                        String tmpToType;
                        if (query.isNull(cursorIndexOfToType)) {
                            tmpToType = null;
                        } else {
                            tmpToType = query.getString(cursorIndexOfToType);
                        }

                        String tmpPackageName;
                        if (query.isNull(cursorIndexOfPackageName)) {
                            tmpPackageName = null;
                        } else {
                            tmpPackageName = query.getString(cursorIndexOfPackageName);
                        }

                        String _tmp;
                        if (query.isNull(cursorIndexOfLightApp)) {
                            _tmp = null;
                        } else {
                            _tmp = query.getString(cursorIndexOfLightApp);
                        }

                        // JSON text is parsed back with the same converter's Gson used in bind,
                        // and a stored NULL stays null without parsing.
                        InfoNewsOuterClass.InfoNewsLightApp tmpLightApp;
                        if (_tmp == null) {
                            tmpLightApp = null;
                        } else {
                            tmpLightApp = lightAppConverter.gson.fromJson(_tmp, InfoNewsOuterClass.InfoNewsLightApp.class);
                        }

                        String _tmp_1;
                        if (query.isNull(cursorIndexOfWallpaper)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = query.getString(cursorIndexOfWallpaper);
                        }

                        InfoNewsOuterClass.InfoNewsWallpaper tmpWallpaper;
                        if (_tmp_1 == null) {
                            tmpWallpaper = null;
                        } else {
                            tmpWallpaper = wallpaperConverter.gson.fromJson(_tmp_1, InfoNewsOuterClass.InfoNewsWallpaper.class);
                        }

                        String tmpAudio;
                        if (query.isNull(cursorIndexOfAudio)) {
                            tmpAudio = null;
                        } else {
                            tmpAudio = query.getString(cursorIndexOfAudio);
                        }

                        // Primitive columns are read directly without a null check.
                        int tmpSeconds = query.getInt(cursorIndexOfSeconds);
                        long tmpReleaseTime = query.getLong(cursorIndexOfReleaseTime);
                        int tmpType = query.getInt(cursorIndexOfType);
                        int tmpIsPlayEnd = query.getInt(cursorIndexOfIsPlayEnd);

                        // Arguments follow InfoNewsBean's constructor order. Swapping two values
                        // of the same type would still compile but fill the wrong fields.
                        arr.add(
                                new InfoNewsBean(
                                        tmpId,
                                        tmpTitle,
                                        tmpCover,
                                        tmpContent,
                                        tmpToType,
                                        tmpPackageName,
                                        tmpLightApp,
                                        tmpWallpaper,
                                        tmpAudio,
                                        tmpSeconds,
                                        tmpReleaseTime,
                                        tmpType,
                                        tmpIsPlayEnd
                                ));
                    }
                    return arr;
                } finally {
                    // The cursor is closed and the statement released whether the rows convert or an
                    // exception escapes.
                    query.close();
                    statement.release();
                }
            }
        }, cont);
    }

    /**
     * Set at declaration, which runs before the constructor body, so both adapters can reach this
     * Gson whenever they bind.
     */
    public final InfoNewsLightAppConverter lightAppConverter = new InfoNewsLightAppConverter();
    /**
     * Serves the wallpaper column on the write and read paths alike.
     */
    public final InfoNewsWallpaperConverter wallpaperConverter = new InfoNewsWallpaperConverter();
}
