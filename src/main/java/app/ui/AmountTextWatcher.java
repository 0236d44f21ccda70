/*
 * Watches the amount field: every text change makes the owning fragment re-run onInit, and after
 * each change the text is trimmed so no more than two digits follow the decimal point.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {

    private WithdrawDepositFragment owner;

    AmountTextWatcher(WithdrawDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.onInit();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String string = editable.toString();
        int index = string.indexOf(".");
        if (index < 0) return;
        // 小数点后最多保留两位
        if (string.length() - index - 1 > 2) {
            // Deletes the single character after the second decimal digit, e.g. "1.234" has the
            // point at index 1 and three decimals, so index 4 ('4') goes, leaving "1.23".
            editable.delete(index + 3, index + 4);
        }
    }
}
