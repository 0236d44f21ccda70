/*
 * Builds the one-parameter SMS code request at version "V2.0"; results go to the callback handed
 * to the superclass.
 */
package app.ui;

import android.content.Context;

import java.util.TreeMap;

/** Sends an SMS code to the mobile (kingdom.kfat.set_send_msgcode); TitleRequest answers the callback. */
final class RequestTask extends TitleRequest {

    RequestTask(Context context, String mobile, AdvLoader.SimpleCallback callback) {
        super(context, mobile, callback);
    }

    final void execute() {
        TreeMap<String, String> map = new TreeMap<>();
        // The "mobile" parameter is read from the inherited title field.
        map.put("mobile", title);
        request("kingdom.kfat.set_send_msgcode", "V2.0", map);
    }
}
