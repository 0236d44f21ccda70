package app.ui;

import android.widget.CompoundButton;

final class CheckBoxListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    private InputActivity owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        owner.trackEvent("action", "checkBox");
        InputActivity inputactivity = owner;
        inputactivity.checkInputs();
        inputactivity.updateSubmitState();
    }

    CheckBoxListener(InputActivity inputactivity)
    {
        owner = inputactivity;
    }
}
