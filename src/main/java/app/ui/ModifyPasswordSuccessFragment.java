/*
 * Shows a page inflated from fragment_modify_password_success. The title and type given to
 * newInstance travel through the fragment arguments and are read back in onCreate. onCreateView
 * puts the title into the toolbar and wires the login button to a ReloginClickListener for this
 * fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public final class ModifyPasswordSuccessFragment extends BaseFragment {
	private String title;
	String type;

	@Override
	public final String getPageName() {
		return "com.selrania.zhaozhaolicai.fragment.ModifyPasswordSuccessFragment";
	}

	public static ModifyPasswordSuccessFragment newInstance(String param1, String param2) {
		ModifyPasswordSuccessFragment fragment = new ModifyPasswordSuccessFragment();
		// Fragment arguments are restored by the framework when the fragment is recreated, which
		// is why onCreate reads the values back from them rather than relying on fields.
		Bundle args = new Bundle();
		args.putString("title", param1);
		args.putString("type", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			title = getArguments().getString("title");
			type = getArguments().getString("type");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_modify_password_success, container, false);
		TextView tvTitle = (TextView) view.findViewById(R.id.toolbar_title);
		// Without a title argument, the toolbar keeps whatever text the layout gives it.
		if (title != null) {
			tvTitle.setText(title);
		}
		((Button) view.findViewById(R.id.immediately_login)).setOnClickListener(new ReloginClickListener(this));
		return view;
	}
}
