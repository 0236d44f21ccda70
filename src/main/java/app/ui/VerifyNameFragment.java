/*
 * Page that asks for a real name and an ID card number and submits them for verification. The next
 * button stays disabled until onInit finds both trimmed fields non-empty. submit hides the
 * keyboard, shows a dialog and sends a CheckNameRequest built with SessionErrorHandler as its
 * callback. ResultHandler receives coded messages: sendResultMessage posts 1002 with a string
 * payload, and onResume schedules 1000 after half a second.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.R;

import java.util.TreeMap;

public final class VerifyNameFragment extends BaseInputFragment {
	/**
	 * Both handlers are created once, each with a reference to this fragment, and the static
	 * helpers reach them through the fragment.
	 */
	final ResultHandler handler = new ResultHandler(this);
	final SessionErrorHandler callback = new SessionErrorHandler(this);
	EditText nameInput, idCardInput;
	private Button nextButton;

	// 居中显示提示
	static void showToast(VerifyNameFragment fragment, String message) {
		// Empty or null messages are dropped without showing a toast.
		if (!TextUtils.isEmpty(message)) {
			Toast toast = Toast.makeText(fragment.context.getApplicationContext(), message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	// 隐藏键盘后提交姓名与身份证号校验
	static void submit(VerifyNameFragment fragment) {
		// The keyboard is hidden for whichever window holds the name field.
		View view = fragment.nameInput;
		((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
		fragment.showDialog();
		// Both values are trimmed, so surrounding spaces never reach the request.
		String name = fragment.nameInput.getText().toString().trim();
		String idCard = fragment.idCardInput.getText().toString().trim();
		CheckNameRequest request = new CheckNameRequest(fragment.context, name, idCard, fragment.callback);
		// TreeMap keeps the parameters sorted by key, so they iterate as certificateno,
		// certificatetype, investorname.
		TreeMap<String, String> params = new TreeMap<>();
		// The two values are read from the request's tag and url fields, not from the local name
		// and idCard strings; certificatetype is fixed at "0".
		params.put("certificateno", request.tag);
		params.put("investorname", request.url);
		params.put("certificatetype", "0");
		// Sent under the method name kingdom.kfat.get_check_NameAndCert with version V2.0.
		request.request("kingdom.kfat.get_check_NameAndCert", "V2.0", params);
	}

	static void sendResultMessage(VerifyNameFragment fragment, String obj) {
		// Message.obtain takes a message from the pool instead of allocating a new one; code 1002
		// carries the string in obj.
		Message message = Message.obtain();
		message.what = 1002;
		message.obj = obj;
		fragment.handler.sendMessage(message);
	}

	@Override
	public String getPageName() {
		// The page name is a fixed string, so moving or renaming this class does not change the
		// value returned.
		return "com.selrania.zhaozhaolicai.fragment.VerifyNameFragment";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_verify_name, container, false);

		nextButton = (Button) view.findViewById(R.id.next_step_button);
		nextButton.setOnClickListener(new VerifyNameNextClickListener(this));

		nameInput = (EditText) view.findViewById(R.id.input_name);
		// Both fields register the same helper watcher, so edits in either field reach one
		// listener.
		nameInput.addTextChangedListener(helper);
		idCardInput = (EditText) view.findViewById(R.id.input_identity_card);
		idCardInput.addTextChangedListener(helper);

		ImageView backImage = (ImageView) view.findViewById(R.id.backImage);
		backImage.setOnClickListener(new BackImageClickListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Posts message 1000 500 ms after each resume, so it is sent again every time the page
		// returns to the foreground.
		handler.sendEmptyMessageDelayed(1000, 500);
	}


	@Override
	protected void onInit() {
		String name = nameInput.getText().toString().trim();
		String idCard = idCardInput.getText().toString().trim();

		// For example, a name of "  " trims to empty, so the button is disabled even when the ID
		// card field is filled.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
			nextButton.setEnabled(false);
		} else {
			nextButton.setEnabled(true);
		}
	}
}
