/*
 * Shows the feedback layout and wires its back image to an ActivityFinishClickListener holding
 * this activity.
 */
package app.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;

public class FeedbackActivity extends BaseFragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before findViewById, or the back image lookup finds no view.
		setContentView(R.layout.activity_feedback);
		ImageView backImageView = (ImageView)findViewById(R.id.backImage);
		backImageView.setOnClickListener(new ActivityFinishClickListener(this));
	}
	
	
}
