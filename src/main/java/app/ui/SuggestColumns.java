/*
 * Fixed table of nine suggestion column names, where each column's number is its position in the
 * array. A static block fills a name-to-index map from that array.
 */
package app.ui;

import java.util.HashMap;

public final class SuggestColumns {
    private static final HashMap columnIndexMap = new HashMap(9);
    private static final String[] columnNames = new String[]{"text1", "text2", "icon", "intent_action", "intent_data", "intent_data_id", "intent_extra_data", "suggest_large_icon", "intent_activity"};

    static {
        for (int i = 0; i < 9; i++) {
            columnIndexMap.put(columnNames[i], Integer.valueOf(i));
        }
    }

    /**
     * Maps a position back to its name, for example 2 gives "icon", and returns null for any index
     * outside 0 to 8.
     */
    public static String getColumnName(int i) {
        return (i < 0 || i >= 9) ? null : columnNames[i];
    }
}
