/*
 * Routes splash-screen messages to the activity: 2001 goes to the main screen with a transition,
 * 2002 refreshes the advertisement image, and any other code is ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.selrania.zhaozhaolicai.activity.SplashScreenActivity;

public final class SplashHandler extends Handler {
	private SplashScreenActivity activity;

	public SplashHandler(SplashScreenActivity paramSplashScreenActivity) {
		this.activity = paramSplashScreenActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 2001:
			SplashScreenActivity.goToMainWithTransition(this.activity);
			break;
		case 2002:
			SplashScreenActivity.refreshAdvImage(this.activity);
		}
	}
}
