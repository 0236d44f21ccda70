/*
 * Collects four text inputs and keeps the next button enabled only while none is blank. On next it
 * either hands over to the host activity or sends a bind request. The FormInputWatcher helper
 * inherited from BaseInputFragment is attached to every input, and onInit holds the enabling rule.
 * The bind outcome comes back through bindCallback, which closes the loading dialog that
 * showDialog opened and then moves on or shows the error.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;

import java.util.TreeMap;

/**
 * 绑定银行卡第一步：填写姓名、身份证号、银行卡号和预留手机号。
 * AddBankCardActivity hands the four inputs on to SettingPayPasswordFragment, whose request sends
 * them as certificateno, bankaccount, certificatename and mobileno in that order, so each field
 * holds the view of the value sent in its slot. A customer who has the account binds the card here.
 */
public final class AddBankcardFragment extends BaseInputFragment implements View.OnClickListener {
    EditText bankAccountInput;
    ActionListenerHost cardNumberInput;
    EditText certificateNoInput;
    EditText certificateNameInput;
    private Button nextButton;

    @Override
    public final String getPageName() {
        return "com.selrania.zhaozhaolicai.fragment.AddBankcardFragment";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bankcard, container, false);
        // Each field is bound by id, not by its name. For example, certificateNameInput holds the
        // phone input, which is why the phone check and mobileno below read it.
        bankAccountInput = (EditText) view.findViewById(R.id.input_identity_card);
        cardNumberInput = (ActionListenerHost) view.findViewById(R.id.input_bank_card);
        certificateNoInput = (EditText) view.findViewById(R.id.input_name);
        certificateNameInput = (EditText) view.findViewById(R.id.input_phone_num);
        // All four inputs share the one helper watcher, so an edit in any of them reaches the same
        // logic. cardNumberInput also runs its own grouping watcher.
        bankAccountInput.addTextChangedListener(helper);
        cardNumberInput.addTextChangedListener(helper);
        certificateNoInput.addTextChangedListener(helper);
        certificateNameInput.addTextChangedListener(helper);
        nextButton = (Button) view.findViewById(R.id.next_step_button);
        nextButton.setOnClickListener(this);
        view.findViewById(R.id.backImage).setOnClickListener(this);
        return view;
    }

    @Override
    protected final void onInit() {
        // Because of trim, an input made only of spaces counts as empty, and so does a card field
        // that holds nothing but grouping spaces.
        nextButton.setEnabled(!TextUtils.isEmpty(bankAccountInput.getText().toString().trim())
                && !TextUtils.isEmpty(cardNumberInput.getText().toString().trim())
                && !TextUtils.isEmpty(certificateNoInput.getText().toString().trim())
                && !TextUtils.isEmpty(certificateNameInput.getText().toString().trim()));
    }

    @Override
    public final void onClick(View view) {
        // context is cast to HostActivity, so this fragment must sit in a HostActivity or the
        // click throws ClassCastException.
        HostActivity host = (HostActivity) context;
        if (view.getId() == R.id.backImage) {
            host.onPageHidden();
            return;
        }
        // The keyboard is hidden on every next click, before the phone check, so it closes even
        // when validation fails.
        hideKeyboard(certificateNameInput);
        // matches needs the whole trimmed text to be a 1 followed by exactly ten digits. Example:
        // "12345678901" passes, while "1234567890" (ten digits) or "+12345678901" fails.
        if (!certificateNameInput.getText().toString().trim().matches("1\\d{10}")) {
            Toast.makeText(context.getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // userId is dereferenced with equals, so AccountManager must hold a non-null userId when
        // this runs.
        if (AccountManager.getInstance().userId.equals("1")) {
            host.onPageShown();   // a visitor opens the account with the pay password next
            return;
        }
        // A customer with an account binds the card here; the success page then finds it.
        showDialog();
        // The card number is sent without the display spaces that ActionListenerHost inserts, so
        // "6222 0000 1234" becomes "622200001234". It enters through TitleRequest, and the map
        // reads it back as request.title.
        TitleRequest request = new TitleRequest(context, cardNumberInput.getText().toString().replace(" ", ""), bindCallback);
        TreeMap<String, String> parameters = new TreeMap<>();
        parameters.put("bankaccount", request.title);
        parameters.put("mobileno", certificateNameInput.getText().toString().trim());
        // bindCallback is the only place that closes the dialog shown above, and it does so on
        // every outcome.
        request.request("kingdom.kfat.set_bex_bankaccount_bind_zy", "V2.0", parameters);
    }

    /**
     * This is a field initialiser, so it exists before any click. It reads loadingDialog, which
     * onClick has created through showDialog before sending the request.
     */
    final AdvLoader.SimpleCallback bindCallback = new AdvLoader.SimpleCallback() {
        @Override
        public void onSuccess() {
            // After a successful bind, the host moves on through onPageShown, the same call a
            // visitor reaches directly.
            loadingDialog.dismiss();
            ((HostActivity) context).onPageShown();
        }

        @Override
        public void onFailure(String code, String message) {
            // Failure and error are handled alike: the code is dropped and only the message is
            // toasted.
            onError(message);
        }

        @Override
        public void onError(String message) {
            loadingDialog.dismiss();
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    };
}
