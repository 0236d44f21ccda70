/*
 * Footer for loading more items that inflates its own layout into itself and starts fully hidden.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

/**
 * 加载更多的脚布局
 */
public final class LoadMoreFooterView extends FrameLayout {

	View footerView;
	ProgressBar progressBar;
	TextView statusText;

	/**
	 * Construct a new footer view.
	 */
	public LoadMoreFooterView(Context context) {
		super(context);
		initViews();
	}

	public LoadMoreFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		// With this view as root, inflate attaches the layout and returns this view, so footerView
		// is the footer itself.
		footerView = LayoutInflater.from(getContext()).inflate(
				R.layout.custom_load_more, this);
		statusText = (TextView) footerView
				.findViewById(R.id.refresh_footer_status);
		progressBar = (ProgressBar) footerView
				.findViewById(R.id.refresh_footer_rotate_view);

		// All three start GONE and take no space until code shows them through these package
		// fields.
		footerView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		statusText.setVisibility(View.GONE);
	}
}
