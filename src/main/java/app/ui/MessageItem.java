/*
 * Plain holder for one message parsed from a JSONObject, plus a static helper that turns a Bitmap
 * into PNG bytes.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public final class MessageItem {
    public String title;
    private String content;
    public String msgId;
    public String msgType;
    private String isActive;
    public String activeTime;
    private String createTime;
    private String customerNo;
    private String contentType;
    private String distributorCode;
    public String isRead;

    public MessageItem() {
    }

    /**
     * Returns null for a null bitmap. The bitmap is recycled here, so the caller must not draw or
     * reuse it afterwards. PNG is lossless, so the quality argument of 85 does not change the
     * output.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, output);
        bitmap.recycle();
        byte[] data = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Each key is copied only when it is present and not JSON null; a missing key leaves its field
     * null. Keys are read in the order shown, and any exception ends parsing silently, which
     * leaves every later field null too.
     */
    public MessageItem(JSONObject item) {
        try {
            if (!item.isNull("content")) this.content = item.getString("content");
            if (!item.isNull("isActive")) this.isActive = item.getString("isActive");
            if (!item.isNull("createTime")) this.createTime = item.getString("createTime");
            if (!item.isNull("title")) this.title = item.getString("title");
            if (!item.isNull("customerNo")) this.customerNo = item.getString("customerNo");
            if (!item.isNull("msgId")) this.msgId = item.getString("msgId");
            if (!item.isNull("msgType")) this.msgType = item.getString("msgType");
            if (!item.isNull("contentType")) this.contentType = item.getString("contentType");
            if (!item.isNull("distributorCode")) this.distributorCode = item.getString("distributorCode");
            if (!item.isNull("isRead")) this.isRead = item.getString("isRead");
            if (!item.isNull("activeTime")) this.activeTime = item.getString("activeTime");
        } catch (Exception e) {
        }
    }
}
