/*
 * Checkbox listener for the register fragment. Each change is first tracked as an event, then the
 * fragment rechecks its inputs and updates its submit state, in that order.
 */
package app.ui;

import android.widget.CompoundButton;

final class CheckBoxListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    private RegisterFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        owner.trackEvent("action", "checkBox");
        RegisterFragment inputactivity = owner;
        inputactivity.checkInputs();
        inputactivity.updateSubmitState();
    }

    CheckBoxListener(RegisterFragment inputactivity)
    {
        owner = inputactivity;
    }
}
