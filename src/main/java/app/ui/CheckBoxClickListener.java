package app.ui;

import android.view.View;

final class CheckBoxClickListener implements View.OnClickListener {

        private DialogPanel panel;

        CheckBoxClickListener(DialogPanel panel) {
            this.panel = panel;
        }

        @Override
        public final void onClick(View view) {
            panel.clearState();
            panel.logEvent("action","checkBox");
            panel.checkBox.setChecked(!panel.checkBox.isChecked());
            panel.refresh();
        }

    }
