/*
 * Confirm button of the pay-password page. It hides the keyboard, checks that both entries match
 * and are six characters long, shows the loading dialog and encrypts the password. It then either
 * opens the account with the encrypted value or resets the capital password, depending on the
 * fragment's passwordType. Replies go to the fragment's requestCallback or resetCallback
 * respectively.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.TreeMap;

final class PayPasswordSureClickListener implements View.OnClickListener {
    private SettingPayPasswordFragment owner;

    PayPasswordSureClickListener(SettingPayPasswordFragment settingPayPasswordFragment) {
        owner = settingPayPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        owner.reportPageView();
        SettingPayPasswordFragment fragment = owner;
        // The keyboard is hidden using the confirm field's window token. The literal
        // "input_method" is Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.confirmPassword.getContext().getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(fragment.confirmPassword.getWindowToken(), 0);
        // Both entries are trimmed, so surrounding spaces are ignored. The length check counts
        // characters, not digits, so "12345a" passes it.
        String password = owner.inputPassword.getText().toString().trim();
        // The match is checked before the length. Differing inputs show the mismatch message even
        // if their length is also wrong.
        if (!password.equals(owner.confirmPassword.getText().toString().trim())) {
            owner.showToast("两次输入密码不一致");
        } else if (password.length() != 6) {
            owner.showToast("请输入长度为六位的数字密码");
        } else {
            // The dialog is shown before the request goes out.
            owner.showDialog();
            // Only this encrypted value is passed on, never the plain password.
            String decrypt = StringCipher.instance.encrypt(password, "", "", "");
            if ("set_pay_password".equals(owner.passwordType)) {
                // The parameter values are read back from fields of the request object, not from
                // the fragment. certificatetype is always "0" for this call.
                AccountOpenRequest handler = new AccountOpenRequest(owner.context, owner.bankAccount, owner.mobileNo, owner.certificateNo, owner.certificateName, decrypt, owner.requestCallback);
                TreeMap<String, String> parameters = new TreeMap<>();
                parameters.put("certificateno", handler.title);
                parameters.put("bankaccount", handler.summary);
                parameters.put("certificatename", handler.targetUrl);
                parameters.put("mobileno", handler.imageUrl);
                parameters.put("password", handler.appName);
                parameters.put("certificatetype", "0");
                handler.request("kingdom.kfat.set_custaccountopen_zy", "V2.0", parameters);
                // Stops the reset request below from also being sent. Any other passwordType, null
                // included, takes the reset path.
                return;
            }
            TitleRequest request = new TitleRequest(owner.context, decrypt, owner.resetCallback);
            TreeMap<String, String> parameters2 = new TreeMap<>();
            parameters2.put("newcapitalpassword", request.title);
            request.request("kingdom.kfat.set_bex_capitalpsw_reset", "V2.0", parameters2);
        }
    }
}
