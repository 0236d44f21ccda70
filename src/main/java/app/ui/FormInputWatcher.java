/*
 * TextWatcher for BaseInputFragment's fields. Every text change calls the fragment's onInit, so
 * the form state is re-evaluated on each edit. The before and after hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class FormInputWatcher implements TextWatcher {

    private BaseInputFragment presenter;

    FormInputWatcher(BaseInputFragment dialogState) {
        super();
        presenter = dialogState;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // This also fires for programmatic setText calls, not only for typing.
        presenter.onInit();
    }
}
