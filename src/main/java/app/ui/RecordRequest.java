/*
 * Requests one page of balance-change records through ApiClient.request and turns the "items"
 * array into TradeRecord objects for a RecordRequestCallback. Callers construct the request and
 * then call send(), after which ApiClient answers through one of the hooks. Each hook does nothing
 * when the callback is null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecordRequest extends ApiClient {
    private RecordRequestCallback callback;
    private String pageSize;
    private String pageNumber;

    public RecordRequest(TradeRecordActivity context, String pageSize, String pageNumber, RecordRequestCallback callback) {
        this.context = context;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.callback = callback;
    }

    /**
     * Page number and size are passed on as the strings given, under the method name
     * "kingdom.kfat.get_fms_bal_chg" and version "V2.0".
     */
    public final void send() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("pageNumber", this.pageNumber);
        params.put("pageSize", this.pageSize);
        request("kingdom.kfat.get_fms_bal_chg", "V2.0", params);
    }

    @Override // app.ui.ApiClient
    protected final void onSuccess(String code, String msg, JSONObject result) {
        if (this.callback != null) {
            // If building any record throws, the exception is swallowed and the callback gets no
            // call at all.
            try {
                // Only code "1" counts as success; any other code goes to onFailure with the
                // server's message.
                if ("1".equals(code)) {
                    ArrayList<TradeRecord> recordList = null;
                    // The callback receives null, not an empty list, when "items" is missing, null
                    // or an empty array.
                    if (!result.isNull("items")) {
                        recordList = new ArrayList<>();
                        JSONArray itemArray = result.getJSONArray("items");
                        if (itemArray.length() <= 0) {
                            recordList = null;
                        } else {
                            for (int i = 0; i < itemArray.length(); i++) {
                                recordList.add(new TradeRecord(itemArray.getJSONObject(i)));
                            }
                        }
                    }
                    this.callback.onRecords(recordList);
                } else {
                    this.callback.onFailure(code, msg);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override // app.ui.ApiClient
    protected final void onFailure(String code, String msg) {
        if (this.callback != null) {
            this.callback.onFailure(code, msg);
        }
    }

    @Override // app.ui.ApiClient
    protected final void onError(String msg) {
        if (this.callback != null) {
            this.callback.onError(msg);
        }
    }
}
