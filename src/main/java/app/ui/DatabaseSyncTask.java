/*
 * Syncs stats by comparing the last stored date with today's formatted date and handing StatsDao a
 * MergeResultCallback that merges into the session's store. It then resets the session, reloads
 * its stats list and tells the listener "success".
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * 数据库同步任务
 */
public final class DatabaseSyncTask extends BaseTask {
    final SessionState session;
    private ResultListener listener;

    public DatabaseSyncTask(SessionState databaseState, ResultListener resultListener) {
        this.session = databaseState;
        this.listener = resultListener;
    }

    @Override
    public final void execute() {
        try {
            MergeResultCallback h = new MergeResultCallback(this);
            try {
                SQLiteDatabase db = DatabaseManager.getHelper(StatsDatabase.context).openReadable();
                String lastDate = StatsDao.getLastDate(db);
                String currDate = TimeUtils.formatDate(System.currentTimeMillis());
                // A last date of "0" skips any query; the callback gets a String, which it does
                // not merge, and only marks the session ready.
                if (lastDate.equals("0")) {
                    h.onResult("faild");
                } else if (!lastDate.equals(currDate)) {
                    StatsDao.syncAll(db, h);
                } else {
                    StatsDao.syncToday(db, h);
                }
            } catch (Exception e) {
                // A Boolean is not a Map, so this only sets the session's ready flag.
                h.onResult(false);
            } finally {
                DatabaseManager.getHelper(StatsDatabase.context).close();
            }
            session.reset();
            ArrayList list = StatsDatabase.loadList();
            // If loadList failed and returned null, the previous statsList is kept.
            if (list != null) {
                session.statsList = list;
            }
            listener.onResult("success");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
