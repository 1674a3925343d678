/*
 * Declares what a database handle must offer: compiling statements, running queries that return an
 * Android Cursor (with or without a CancellationSignal), executing raw SQL, controlling
 * transactions, and closing through Closeable.
 */
package db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {

    SupportStatement compileStatement(String sql);

    void endTransaction();

    void setTransactionSuccessful();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(SupportQuery query);

    Cursor queryWithCancel(SupportQuery query, CancellationSignal cancellationSignal);
    void beginTransaction();
    void beginTransactionNonExclusive();
    void execSQL(String sql);

    boolean isOpen();
    boolean inTransaction();
}
