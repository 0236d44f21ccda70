/*
 * Static front for StatsDao: each method opens the stats database through DatabaseManager's helper
 * for the shared context, makes one DAO call, and closes the helper in finally. Read methods
 * return null on any exception; write methods swallow it, so the success notices in
 * reportSystemStats and queryRange are skipped on failure.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class StatsDatabase {
    /**
     * Must be assigned before any method runs, since every helper lookup uses it.
     */
    static Context context;

    /**
     * Builds an instance on first access to Holder; all methods are static, so the instance
     * carries no state.
     */
    static final class Holder {
        static final StatsDatabase INSTANCE = new StatsDatabase((byte) 0);
    }

    StatsDatabase(byte b) {
        this();
    }

    private StatsDatabase() {
    }

    public static HashMap loadStats() {
        try {
            return StatsDao.loadStats(DatabaseManager.getHelper(context).openReadable());
        } catch (Exception e) {
            return null;
        } finally {
            DatabaseManager.getHelper(context).close();
        }
    }

    public static HashMap loadStatsMap(BaseCallback baseCallback) {
        try {
            return StatsDao.loadStatsMap(baseCallback, DatabaseManager.getHelper(context).openReadable());
        } catch (Exception e) {
            // Unlike loadStats and loadList, this prints the error before returning null.
            e.printStackTrace();
            return null;
        } finally {
            DatabaseManager.getHelper(context).close();
        }
    }

    public static void reportSystemStats(MergeCallback mergeCallback, boolean b) {
        try {
            SQLiteDatabase db = DatabaseManager.getHelper(context).openWritable();
            StatsDao.deleteByType(db, "system");
            StatsDao.deleteByType(db, "aggregated");
            // When b is true, only system and aggregated rows are deleted and mergeCallback is not
            // called; false also deletes limitedck rows and reports success.
            if (!b) {
                StatsDao.deleteByType(db, "limitedck");
                mergeCallback.onResult("success");
            }
        } catch (Exception e) {
        } finally {
            DatabaseManager.getHelper(context).close();
        }
    }

    public static void queryRange(SuccessCheckCallback successCheckCallback, String d, long startT, long endT) {
        try {
            StatsDao.queryRange(DatabaseManager.getHelper(context).openWritable(), d, startT, endT);
            // Reached only if StatsDao.queryRange returns without throwing.
            successCheckCallback.onResult("success");
        } catch (Exception e) {
        } finally {
            DatabaseManager.getHelper(context).close();
        }
    }

    public static void saveList(BaseCallback baseCallback, ArrayList saveList) {
        try {
            StatsDao.saveList(baseCallback, DatabaseManager.getHelper(context).openWritable(), saveList);
        } catch (Exception e) {
        } finally {
            DatabaseManager.getHelper(context).close();
        }
    }

    public static void saveMap(BaseCallback baseCallback, HashMap entries) {
        try {
            StatsDao.saveMap(DatabaseManager.getHelper(context).openWritable(), entries, baseCallback);
        } catch (Exception e) {
        } finally {
            DatabaseManager.getHelper(context).close();
        }
    }

    public static ArrayList loadList() {
        try {
            return StatsDao.loadList(DatabaseManager.getHelper(context).openReadable());
        } catch (Exception e) {
            return null;
        } finally {
            DatabaseManager.getHelper(context).close();
        }
    }
}
