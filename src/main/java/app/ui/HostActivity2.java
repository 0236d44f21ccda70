/*
 * Shows the activity_help_feedback layout and wires its back image to a
 * HelpFeedbackBackClickListener built with this activity.
 */
package app.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;

public class HostActivity2 extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle bundle)
	{
	   super.onCreate(bundle);
	   setContentView(R.layout.activity_help_feedback);
	   ((ImageView)findViewById(R.id.backImage)).setOnClickListener(new HelpFeedbackBackClickListener(this));
	}
	
}
