/*
 * Click handler for the register screen's checkbox. It validates the inputs, logs a tracking
 * event, toggles the checkbox by hand and then refreshes the submit button.
 */
package app.ui;

import android.view.View;

final class CheckBoxClickListener implements View.OnClickListener {

        private RegisterFragment panel;

        CheckBoxClickListener(RegisterFragment panel) {
            this.panel = panel;
        }

        @Override
        public final void onClick(View view) {
            panel.checkInputs();
            panel.trackEvent("action","checkBox");
            panel.checkBox.setChecked(!panel.checkBox.isChecked());
            // This runs after the toggle, so the submit state sees the new checked value.
            panel.updateSubmitState();
        }

    }
