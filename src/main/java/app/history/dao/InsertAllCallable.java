/*
 * Runs a batch insert inside one database transaction: each item in the list goes through the
 * DAO's shared insert adapter, and the batch commits only if every insert succeeds. If any insert
 * throws, endTransaction in the finally block rolls the whole batch back.
 */
package app.history.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable {
    public final LightAppHistoryDao_Impl dao;
    public final List list;

    @Override
    public final Object call() {
        dao.__db.beginTransaction();
        try {
            dao.__insertAdapterOfLightAppHistoryBean.insert(list);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }

    public InsertAllCallable(LightAppHistoryDao_Impl dao, ArrayList list) {
        this.dao = dao;
        this.list = list;
    }
}
