/*
 * Copies the four notice fields out of a JSON object. optString turns a missing key into an empty
 * string, so none of the fields is left null.
 */
package app.ui;

import org.json.JSONObject;

/**
 * The upgrade notice of kingdom.ifrs.get_upgrade_notice: what the upgrade dialog shows, the
 * download address, and flag "1" for an upgrade the user must take.
 */
public final class Payload {
    public String title;
    public String content;
    public String flag;
    public String target;

    public Payload(JSONObject json) {
        title = json.optString("title");
        content = json.optString("content");
        flag = json.optString("flag");
        target = json.optString("url");
    }
}
