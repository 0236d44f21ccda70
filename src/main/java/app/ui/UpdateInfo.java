/*
 * Gives the two outcomes of the check: tips to show under a title, or nothing to show.
 */
package app.ui;

/** Answer of the maintenance check (MaintenanceCheckRequest). */
interface UpdateInfo {
    void showTips(String title, String tips);

    void onNoUpdate();
}
