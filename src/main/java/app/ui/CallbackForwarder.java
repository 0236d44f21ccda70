package app.ui;

public final class CallbackForwarder implements ItemSelector.OnItemSelectedListener {

    private SettingsActivity host;

    CallbackForwarder(SettingsActivity settingsActivity) {
        host = settingsActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        SettingsActivity.access$4100(host, position);
    }
}
