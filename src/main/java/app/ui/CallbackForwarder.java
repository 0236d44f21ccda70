package app.ui;

public final class CallbackForwarder implements ItemSelector.OnItemSelectedListener {

    private PersonInfoActivity host;

    CallbackForwarder(PersonInfoActivity settingsActivity) {
        host = settingsActivity;
    }

    @Override
    public final void onItemSelected(int position) {
        PersonInfoActivity.access$4100(host, position);
    }
}
