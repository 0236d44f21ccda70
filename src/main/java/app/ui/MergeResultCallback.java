/*
 * Merges a Map result from StatsDao into the session store's ˋ map, keyed by lists of strings, and
 * marks the session ready whatever the result type. An empty store adopts the incoming map
 * outright; otherwise each stored entry is compared against every incoming entry.
 */
package app.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class MergeResultCallback extends BaseCallback {
    private DatabaseSyncTask task;

    MergeResultCallback(DatabaseSyncTask databaseSyncTask) {
        this.task = databaseSyncTask;
    }

    @Override
    public final void onResult(Serializable serializable) {
        if (serializable instanceof Map) {
            Map tmpEntries = (Map) serializable;
            u.aly.h store = task.session.store;
            // The incoming map object itself becomes the store, with no copy made.
            if (store.ˋ.size() <= 0) {
                store.ˋ = tmpEntries;
            } else {
                List targetEntryList = new ArrayList<>();
                List mergeEntryList = new ArrayList<>();
                // Iterating a snapshot of the entries lets the loop put into and remove from
                // store.ˋ without a ConcurrentModificationException.
                Iterator<Map.Entry<List<String>, u.aly.i>> targetIterator = new ArrayList<>(store.ˋ.entrySet()).iterator();
                while (targetIterator.hasNext()) {
                    Map.Entry<List<String>, u.aly.i> targetKey = targetIterator.next();
                    List<String> targetStringList = targetKey.getKey();
                    Iterator<Map.Entry<List<String>, u.aly.i>> mergeIterator = ((Map<List<String>, u.aly.i>) tmpEntries).entrySet().iterator();
                    while (mergeIterator.hasNext()) {
                        Map.Entry mergeKey = mergeIterator.next();
                        List mergeStringList = (List) mergeKey.getKey();
                        // Any incoming key unequal to the current stored key is put with its
                        // incoming value; only an equal key falls through to the merge below.
                        if (!targetStringList.equals(mergeStringList)) {
                            ((Map) store.ˋ).put(mergeStringList, mergeKey.getValue());
                            continue;
                        }
                        u.aly.i mergedEntry = targetKey.getValue();
                        u.aly.i sourceEntry = (u.aly.i) mergeKey.getValue();
                        // 合并
                        u.aly.h.ˏ(mergedEntry, sourceEntry);
                        store.ˋ.remove(targetStringList);
                        store.ˋ.put(targetStringList, sourceEntry);
                    }
                }
            }
        }
        // Set after every call, including the String and Boolean results DatabaseSyncTask passes
        // when it has nothing to merge.
        this.task.session.ready = true;
    }
}
