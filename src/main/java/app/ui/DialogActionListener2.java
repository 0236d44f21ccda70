/*
 * Callback pair for a two-button dialog: one method for cancel and one for confirm.
 */
package app.ui;

public interface DialogActionListener2 {
    void onCancel();

    void onConfirm();
}
