package app.ui;

/** Answer of the maintenance check (UpdateDialog). */
interface UpdateInfo {
    void showTips(String title, String tips);

    void onNoUpdate();
}
