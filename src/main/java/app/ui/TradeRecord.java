/*
 * Holder for one trade record parsed from JSON, with a nested builder that formats name-value
 * pairs as a string of the form SimpleName{a=1, b=2}.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TradeRecord {
    public String amount;
    public String specification;
    private String curDate;
    private String fundCode;
    private String monthDate;
    public String fundName;
    private String rowNum;
    public int rowsCount;
    public String appSheetSerialNo;
    private String weekDate;
    private String rowCount;
    public String actionDate;

    /**
     * Each key is read only when it is present and not JSON null. ROWSCOUNT is read as an int, so
     * a non-numeric value throws and leaves rowsCount at 0. Because the catch then ends parsing,
     * every later field in the list stays null as well.
     */
    public TradeRecord(JSONObject item) {
        try {
            if (!item.isNull("APPSHEETSERIALNO")) this.appSheetSerialNo = item.getString("APPSHEETSERIALNO");
            if (!item.isNull("amount")) this.amount = item.getString("amount");
            if (!item.isNull("FUNDNAME")) this.fundName = item.getString("FUNDNAME");
            if (!item.isNull("monthdate")) this.monthDate = item.getString("monthdate");
            if (!item.isNull("ROWSCOUNT")) this.rowsCount = item.getInt("ROWSCOUNT");
            if (!item.isNull("ROWNUM_")) this.rowNum = item.getString("ROWNUM_");
            if (!item.isNull("specification")) this.specification = item.getString("specification");
            if (!item.isNull("actiondate")) this.actionDate = item.getString("actiondate");
            if (!item.isNull("row_count")) this.rowCount = item.getString("row_count");
            if (!item.isNull("weekdate")) this.weekDate = item.getString("weekdate");
            if (!item.isNull("FUNDCODE")) this.fundCode = item.getString("FUNDCODE");
            if (!item.isNull("curdate")) this.curDate = item.getString("curdate");
        } catch (JSONException e) {
        }
    }

    public static final class ToStringHelper {
        private final List<String> fields;
        private final Object instance;

        /**
         * A null target is refused at once, because toString needs its class name.
         */
        private ToStringHelper(Object p) {
            if (p == null) {
                throw new NullPointerException("null reference");
            }
            this.instance = p;
            this.fields = new ArrayList();
        }

        /**
         * Entries keep the order of the calls, and duplicate names are not merged; a null value
         * prints as "null".
         */
        public final ToStringHelper add(String name, Object value) {
            this.fields.add(name + "=" + value);
            return this;
        }

        /**
         * The byte argument is ignored; this public constructor only forwards to the private one.
         */
        public ToStringHelper(Object p, byte b) {
            this(p);
        }

        @Override
        public final String toString() {
            // For example, add("amount", 10).add("fundName", null) on a TradeRecord gives
            // TradeRecord{amount=10, fundName=null}, and with no entries the result is
            // TradeRecord{}.
            final StringBuilder append = new StringBuilder(100).append(this.instance.getClass().getSimpleName()).append('{');
            final int size = this.fields.size();
            for (int i = 0; i < size; ++i) {
                append.append(this.fields.get(i));
                // The separator goes only between entries, never after the last one.
                if (i < size - 1) {
                    append.append(", ");
                }
            }
            return append.append('}').toString();
        }
    }
}
