package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Bank cards, recharge, withdrawal and the pay password (issue 8).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Test
    public void keypadReturnsSixDigitPassword() {
        Intent intent = new Intent().putExtra("password_title", "提现").putExtra("password_money_amount", "￥10.00");
        PasswordInputActivity keypad = Robolectric.buildActivity(PasswordInputActivity.class, intent).setup().get();
        for (char c : "12345".toCharArray()) {
            keypad.keyboard.append(String.valueOf(c));
        }
        assertEquals("*****", keypad.dotsView.getText().toString());
        keypad.keyboard.append("6");
        ShadowActivity shadow = shadowOf(keypad);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(6, shadow.getResultIntent().getIntExtra("length", 0));
        assertEquals("123456", new String(Base64.decode(shadow.getResultIntent().getStringExtra("password_value"), 0)));
    }
}
