/*
 * Screen for entering a trade password. show starts it for a result with a title and an amount.
 * onCreate fills those two views, attaches a PasswordTextWatcher to the secure keyboard field, and
 * makes the close button finish the screen. The dots view and keyboard field are kept in
 * package-private fields so the watcher can reach them through the activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

import cmb.pb.ui.cmbwidget.CmbEditText;

/**
 * 交易密码输入框：输满六位后返回 password_value 和 length
 */
public class PasswordInputActivity extends Activity {
    int lastLength;
    PasswordDotsView dotsView;
    CmbEditText keyboard;

    /**
     * requestCode comes back in the caller's onActivityResult. The two extras are read back by the
     * same names in onCreate.
     */
    public static void show(Activity activity, String title, String money, int requestCode) {
        Intent intent = new Intent(activity, PasswordInputActivity.class);
        intent.putExtra("password_title", title);
        intent.putExtra("password_money_amount", money);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_input);
        String title = getIntent().getStringExtra("password_title");
        // An empty or missing title keeps the layout's default text. The amount is set even when
        // it is null, and a null amount leaves its view empty.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.password_title)).setText(title);
        }
        ((TextView) findViewById(R.id.password_money_amount)).setText(getIntent().getStringExtra("password_money_amount"));
        dotsView = (PasswordDotsView) findViewById(R.id.password_dots);
        keyboard = (CmbEditText) findViewById(R.id.password_input);
        keyboard.addTextChangedListener(new PasswordTextWatcher(this));
        findViewById(R.id.close).setOnClickListener(new PasswordInputCloseClickListener(this));
    }
}
