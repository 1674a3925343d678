package app.news.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.sf.base.InfoNewsOuterClass;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import f1.d_2;
import f1.l_2;

import db.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InfoNewsDaoImpl implements InfoNewsDao {

    public final RoomDatabase database;
    public final d_2 insertionAdapter;
    public final d_2 updateAdapter;

    public InfoNewsDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE replaces a row that has the same key instead of failing. Parameters 1
        // to 13 follow the column order written here.
        insertionAdapter = new d_2(database, 1) {
            @Override
            public final String c() {
                return "INSERT OR REPLACE INTO `info_news` (`id`,`title`,`cover`,`content`,`toType`,`packageName`,`lightApp`,`wallpaper`,`audio`,`seconds`,`releaseTime`,`type`,`isPlayEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(e_2 db, Object obj) {
                InfoNewsBean entity = (InfoNewsBean) obj;

                // Every nullable string column takes one of two branches, and both use the same
                // parameter index. That index must stay in step with the column list in c().
                if (entity.getId() == null) {
                    db.Q(1);
                } else {
                    db.j(1, entity.getId());
                }

                if (entity.getTitle() == null) {
                    db.Q(2);
                } else {
                    db.j(2, entity.getTitle());
                }

                if (entity.getCover() == null) {
                    db.Q(3);
                } else {
                    db.j(3, entity.getCover());
                }

                if (entity.getContent() == null) {
                    db.Q(4);
                } else {
                    db.j(4, entity.getContent());
                }

                if (entity.getToType() == null) {
                    db.Q(5);
                } else {
                    db.j(5, entity.getToType());
                }
                if (entity.getPackageName() == null) {
                    db.Q(6);
                } else {
                    db.j(6, entity.getPackageName());
                }

                InfoNewsOuterClass.InfoNewsLightApp lightApp = entity.getLightApp();
                String _tmpLightApp;
                if (lightApp == null) {
                    _tmpLightApp = null;
                } else {
                    // lightApp is stored as Gson JSON text and read back with fromJson into the
                    // same class, so its shape must stay Gson-readable.
                    _tmpLightApp = lightAppConverter.gson.toJson(lightApp);
                }

                if (_tmpLightApp == null) {
                    db.Q(7);
                } else {
                    db.j(7, _tmpLightApp);
                }

                InfoNewsOuterClass.InfoNewsWallpaper wallpaper = entity.getWallpaper();
                String _tmpWallpaper;
                if (wallpaper == null) {
                    _tmpWallpaper = null;
                } else {
                    // wallpaper follows the same JSON rule as lightApp, in column 8.
                    _tmpWallpaper = wallpaperConverter.gson.toJson(wallpaper);
                }

                if (_tmpWallpaper == null) {
                    db.Q(8);
                } else {
                    db.j(8, _tmpWallpaper);
                }

                if (entity.getAudio() == null) {
                    db.Q(9);
                } else {
                    db.j(9, entity.getAudio());
                }

                // These four columns have no null branch and are always bound.
                db.v(10, entity.getSeconds());
                db.v(11, entity.getReleaseTime());
                db.v(12, entity.getType());
                db.v(13, entity.isPlayEnd());
            }
        };

        new InfoNewsDeletionAdapter(database);

        updateAdapter = new d_2(database, 0) {
            @Override
            public final String c() {
                // The statement has 14 placeholders. The first 13 set every column, and the 14th
                // is the id used by WHERE.
                return "UPDATE OR REPLACE `info_news` SET `id` = ?,`title` = ?,`cover` = ?,`content` = ?,`toType` = ?,`packageName` = ?,`lightApp` = ?,`wallpaper` = ?,`audio` = ?,`seconds` = ?,`releaseTime` = ?,`type` = ?,`isPlayEnd` = ? WHERE `id` = ?";
            }

            @Override
            public final void e(e_2 db, Object obj) {
                InfoNewsBean entity = (InfoNewsBean) obj;

                if (entity.getId() == null) {
                    db.Q(1);
                } else {
                    db.j(1, entity.getId());
                }

                if (entity.getTitle() == null) {
                    db.Q(2);
                } else {
                    db.j(2, entity.getTitle());
                }

                if (entity.getCover() == null) {
                    db.Q(3);
                } else {
                    db.j(3, entity.getCover());
                }

                if (entity.getContent() == null) {
                    db.Q(4);
                } else {
                    db.j(4, entity.getContent());
                }

                if (entity.getToType() == null) {
                    db.Q(5);
                } else {
                    db.j(5, entity.getToType());
                }

                if (entity.getPackageName() == null) {
                    db.Q(6);
                } else {
                    db.j(6, entity.getPackageName());
                }

                InfoNewsOuterClass.InfoNewsLightApp lightApp = entity.getLightApp();
                String _tmpLightApp;
                if (lightApp == null) {
                    _tmpLightApp = null;
                } else {
                    _tmpLightApp = lightAppConverter.gson.toJson(lightApp);
                }

                if (_tmpLightApp == null) {
                    db.Q(7);
                } else {
                    db.j(7, _tmpLightApp);
                }

                InfoNewsOuterClass.InfoNewsWallpaper wallpaper = entity.getWallpaper();
                String _tmpWallpaper;
                if (wallpaper == null) {
                    _tmpWallpaper = null;
                } else {
                    _tmpWallpaper = wallpaperConverter.gson.toJson(wallpaper);
                }

                if (_tmpWallpaper == null) {
                    db.Q(8);
                } else {
                    db.j(8, _tmpWallpaper);
                }

                if (entity.getAudio() == null) {
                    db.Q(9);
                } else {
                    db.j(9, entity.getAudio());
                }

                db.v(10, entity.getSeconds());
                db.v(11, entity.getReleaseTime());
                db.v(12, entity.getType());
                db.v(13, entity.isPlayEnd());

                // The WHERE id comes from the same bean. If it is null, `id` = NULL is never true
                // in SQL, so no row is updated.
                if (entity.getId() == null) {
                    db.Q(14);
                } else {
                    db.j(14, entity.getId());
                }

            }
        };

        new DeleteAllInfoNewsStatement(database);

    }

    @Override
    public final Object insert(
            InfoNewsBean entity,
            b9.c_2<? super x8.c_2> cont) {

        return androidx.room.a_2.b(this.database, new Callable() {
            @Override
            public final Object call() {
                // l() sits in finally, so it runs even if i(entity) throws. p() is reached only
                // when the insert returns normally.
                database.c();
                try {
                    insertionAdapter.i(entity);
                    database.p();
                    return x8.c_2.a;
                } finally {
                    database.l();
                }
            }
        }, cont);
    }

    @Override
    public final Object update(InfoNewsBean infoNewsBean, b9.c_2<? super x8.c_2> continuation) {
        return androidx.room.a_2.b(this.database, new Callable() {
            @Override
            public final Object call() {
                // Same ordering as insert: p() only on success, l() always.
                database.c();
                try {
                    updateAdapter.f(infoNewsBean);
                    database.p();
                    return x8.c_2.a;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getNewsByReleaseTime(
            long date,
            b9.c_2<? super List<InfoNewsBean>> cont) {
        // The upper bound is exclusive. For example, date 1000 selects releaseTime 1000 through
        // 87399, and 87400 belongs to the next day.
        l_2 statement = l_2.a(2, "SELECT * FROM info_news where releaseTime >= ? and releaseTime < ? + 86400");
        statement.v(1, date);
        // Both placeholders take the same date, and the SQL adds the day length to the second one.
        statement.v(2, date);

        CancellationSignal cancellationSignal = new CancellationSignal();

        return androidx.room.a_2.a(database, cancellationSignal, new Callable() {
            @Override
            public final Object call() {

                Cursor query = a2.b_2.H0(database, statement);
                try {
                    // Column indexes are looked up by name, so the column order of SELECT * does
                    // not matter.
                    int cursorIndexOfId = a2.b_2.X(query, "id");
                    int cursorIndexOfTitle = a2.b_2.X(query, "title");
                    int cursorIndexOfCover = a2.b_2.X(query, "cover");
                    int cursorIndexOfContent = a2.b_2.X(query, "content");
                    int cursorIndexOfToType = a2.b_2.X(query, "toType");
                    int cursorIndexOfPackageName = a2.b_2.X(query, "packageName");
                    int cursorIndexOfLightApp = a2.b_2.X(query, "lightApp");
                    int cursorIndexOfWallpaper = a2.b_2.X(query, "wallpaper");
                    int cursorIndexOfAudio = a2.b_2.X(query, "audio");
                    int cursorIndexOfSeconds = a2.b_2.X(query, "seconds");
                    int cursorIndexOfReleaseTime = a2.b_2.X(query, "releaseTime");
                    int cursorIndexOfType = a2.b_2.X(query, "type");
                    int cursorIndexOfIsPlayEnd = a2.b_2.X(query, "isPlayEnd");

                    // The list is presized to the row count.
                    ArrayList arr = new ArrayList<>(query.getCount());

                    while (query.moveToNext()) {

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

                        InfoNewsOuterClass.InfoNewsLightApp tmpLightApp;
                        if (_tmp == null) {
                            tmpLightApp = null;
                        } else {
                            // A NULL column stays a null object. Malformed JSON makes Gson throw,
                            // which aborts the whole read.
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
                            // Same conversion as lightApp, using the wallpaper converter's Gson.
                            tmpWallpaper = wallpaperConverter.gson.fromJson(_tmp_1, InfoNewsOuterClass.InfoNewsWallpaper.class);
                        }

                        String tmpAudio;
                        if (query.isNull(cursorIndexOfAudio)) {
                            tmpAudio = null;
                        } else {
                            tmpAudio = query.getString(cursorIndexOfAudio);
                        }

                        // The numeric columns are read without any isNull check.
                        int tmpSeconds = query.getInt(cursorIndexOfSeconds);
                        long tmpReleaseTime = query.getLong(cursorIndexOfReleaseTime);
                        int tmpType = query.getInt(cursorIndexOfType);
                        int tmpIsPlayEnd = query.getInt(cursorIndexOfIsPlayEnd);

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
                    // The cursor is closed and b() is called whether the rows convert or an
                    // exception escapes.
                    query.close();
                    statement.b();
                }
            }
        }, cont);
    }

    /**
     * Field initializers run before the constructor body wherever they appear in the file, so both
     * converters exist before the adapters are built.
     */
    public final InfoNewsLightAppConverter lightAppConverter = new InfoNewsLightAppConverter();
    public final InfoNewsWallpaperConverter wallpaperConverter = new InfoNewsWallpaperConverter();
}
