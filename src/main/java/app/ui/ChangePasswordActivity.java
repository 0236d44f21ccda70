/*
 * Screen for editing the customer's nickname. It pre-fills the field from the session, checks and
 * sends the trimmed value through SimpleRequest, and turns the request callbacks into messages for
 * ModifyNickHandler. That handler runs on the thread that created the activity, which is where the
 * UI work happens.
 */
package app.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;

import java.util.TreeMap;

/**
 * Modify the nickname (the profile's nickname row opens it under this name). The nickname
 * interface's name is not in the app's code; the stand-in server serves kingdom.kfat.set_cust_nickname.
 */
public class ChangePasswordActivity extends BaseFragmentActivity implements AdvLoader.FinishCallback {
    /**
     * Message codes: 5000 for success, 1001 for a "401" failure, and 5001 with the error text as
     * obj for any other failure or error.
     */
    final ModifyNickHandler handler = new ModifyNickHandler(this);
    /**
     * Holds the last submitted nickname after trimming.
     */
    String newNickName;
    BaseFragmentActivity context = this;
    private EditText nickInput;

    /**
     * Null or empty text shows nothing. The toast uses the application context, not the activity.
     */
    static void showToastMessage(ChangePasswordActivity activity, String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick);
        findViewById(R.id.backImage).setOnClickListener(new ModifyNickBackClickListener(this));
        nickInput = (EditText) findViewById(R.id.nick_name);
        // The session must already exist when the screen opens.
        nickInput.setText(AccountManager.getInstance().session.nickname);
        findViewById(R.id.sure_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNickName();
            }
        });
    }

    final void saveNickName() {
        // Trimming means input made only of spaces counts as empty and brings up the prompt toast.
        newNickName = nickInput.getText().toString().trim();
        if (TextUtils.isEmpty(newNickName)) {
            showToastMessage(this, "请输入昵称");
            return;
        }
        // A TreeMap keeps the request parameters ordered by key.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("nickname", newNickName);
        // The activity itself is the FinishCallback, so the request's result comes back through
        // onFinish, onFailure or onError.
        new SimpleRequest(appContext, "", this).request("kingdom.kfat.set_cust_nickname", "V2.0", params);
    }

    final void finishModify() {
        showSessionExpired();
    }

    @Override
    public final void onFinish() {
        handler.sendEmptyMessage(5000);
    }

    @Override
    public final void onFailure(String code, String message) {
        if ("401".equals(code)) {
            handler.sendEmptyMessage(1001);
            return;
        }
        // The code is dropped here; only the message reaches the handler.
        onError(message);
    }

    @Override
    public final void onError(String message) {
        handler.sendMessage(Message.obtain(handler, 5001, message));
    }
}
