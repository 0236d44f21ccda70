/*
 * Keeps the ShareDialogActivity passed at construction in a final field, so the reference cannot
 * change afterwards.
 */
package app.ui;

import com.tencent.tauth.IUiListener;

/** The listener ShareDialogActivity hands the QQ SDK with each QQ or Qzone share. */
final class ShareUiListener implements IUiListener {
    private final ShareDialogActivity activity;

    ShareUiListener(ShareDialogActivity activity) {
        this.activity = activity;
    }
}
