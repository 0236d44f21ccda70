package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import org.json.JSONObject;

/**
 * Holds the validation values read from a JSON response. Each field stays null when its key is
 * absent or JSON null.
 */
public final class ServiceErrorHelper {
	public String validateFlag;
	public String validateTime;
	public String validateField;

	/**
	 * Fields are read in order, so an exception leaves the fields already read set and the rest
	 * null.
	 */
	public ServiceErrorHelper(JSONObject json) {
		try {
			if (!json.isNull("validateflag"))
				validateFlag = json.getString("validateflag");
			if (!json.isNull("validatetime"))
				validateTime = json.getString("validatetime");
			if (!json.isNull("vField"))
				this.validateField = json.getString("vField").replace("\\/",
						"/");
		} catch (Exception e) {
		}
	}

	/**
	 * Maps a Play services status code to a dialog title. Null means no title. Codes 4 and 6
	 * return null without logging. Codes 8, 10, 11 and 16 log and return null. Unknown codes are
	 * logged and also give null.
	 */
	public static final String getErrorTitle(Context context, int errorCode) {
		Resources resources = context.getResources();
		switch (errorCode) {
		case 1:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_install_title);
		case 2:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_update_title);
		case 3:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_enable_title);
		// Codes 5, 7, 9 and 17 log the problem and still return a title.
		case 5:
			Log.e("GoogleApiAvailability",
					"An invalid account was specified when connecting. Please provide a valid account.");
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_invalid_account_title);
		case 7:
			Log.e("GoogleApiAvailability",
					"Network error occurred. Please retry request later.");
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_network_error_title);
		case 8:
			Log.e("GoogleApiAvailability",
					"Internal error occurred. Please see logs for detailed information");
			return null;
		case 10:
			Log.e("GoogleApiAvailability",
					"Developer error occurred. Please see logs for detailed information");
			return null;
		case 11:
			Log.e("GoogleApiAvailability",
					"The application is not licensed to the user.");
			return null;
		case 16:
			Log.e("GoogleApiAvailability",
					"One of the API components you attempted to connect to is not available.");
			return null;
		case 17:
			Log.e("GoogleApiAvailability",
					"The specified account could not be signed in.");
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_sign_in_failed_title);
		case 18:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_updating_title);
		case 42:
			return resources
					.getString(com.google.android.gms.R.string.common_android_wear_update_title);
		case 9:
			Log.e("GoogleApiAvailability",
					"Google Play services is invalid. Cannot recover.");
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_unsupported_title);
		case 4:
		case 6:
			return null;
		default:
			Log.e("GoogleApiAvailability",
					"Unexpected error code " + errorCode);
		}

		return null;
	}

	/**
	 * Same mapping as getErrorTitle, resolved through the activity's resources. Change both
	 * together or the two entry points will disagree.
	 */
	public static final String getErrorTitleForActivity(Activity activity,
			int errorCode) {
		Resources resources = activity.getResources();
		switch (errorCode) {
		case 1:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_install_title);
		case 2:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_update_title);
		case 3:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_enable_title);
		case 5:
			Log.e("GoogleApiAvailability",
					"An invalid account was specified when connecting. Please provide a valid account.");
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_invalid_account_title);
		case 7:
			Log.e("GoogleApiAvailability",
					"Network error occurred. Please retry request later.");
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_network_error_title);
		case 8:
			Log.e("GoogleApiAvailability",
					"Internal error occurred. Please see logs for detailed information");
			return null;
		case 10:
			Log.e("GoogleApiAvailability",
					"Developer error occurred. Please see logs for detailed information");
			return null;
		case 11:
			Log.e("GoogleApiAvailability",
					"The application is not licensed to the user.");
			return null;
		case 16:
			Log.e("GoogleApiAvailability",
					"One of the API components you attempted to connect to is not available.");
			return null;
		case 17:
			Log.e("GoogleApiAvailability",
					"The specified account could not be signed in.");
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_sign_in_failed_title);
		case 18:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_updating_title);
		case 42:
			return resources
					.getString(com.google.android.gms.R.string.common_android_wear_update_title);
		case 9:
			Log.e("GoogleApiAvailability",
					"Google Play services is invalid. Cannot recover.");
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_unsupported_title);
		case 4:
		case 6:
			return null;
		default:
			Log.e("GoogleApiAvailability",
					"Unexpected error code " + errorCode);
		}

		return null;
	}

	/**
	 * Never returns null: any code missing from the switch, including 0, falls through to the
	 * unknown-issue text.
	 */
	public static String getErrorMessage(Activity activity, int errorCode,
			String packageName) {
		Resources resources = activity.getResources();
		switch (errorCode) {
		case 1:
			// Picks the tablet wording when R.ॱ(resources) returns true, otherwise the phone
			// wording. Both take packageName as a format argument.
			if (android.support.design.R.ॱ(resources)) {
				return resources
						.getString(
								com.google.android.gms.R.string.common_google_play_services_install_text_tablet,
								packageName);
			}
			return resources
					.getString(
							com.google.android.gms.R.string.common_google_play_services_install_text_phone,
							packageName);
		// Codes 17, 5 and 7 use texts with no format argument, so packageName is ignored for them.
		case 17:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_sign_in_failed_text);
		case 3:
			return resources.getString(
					com.google.android.gms.R.string.common_google_play_services_enable_text,
					packageName);
		case 2:
			return resources.getString(
					com.google.android.gms.R.string.common_google_play_services_update_text,
					packageName);
		case 42:
			return resources.getString(
					com.google.android.gms.R.string.common_android_wear_update_text,
					packageName);
		case 18:
			return resources.getString(
					com.google.android.gms.R.string.common_google_play_services_updating_text,
					packageName);
		case 16:
			return resources
					.getString(
							com.google.android.gms.R.string.common_google_play_services_api_unavailable_text,
							packageName);
		case 9:
			return resources.getString(
					com.google.android.gms.R.string.common_google_play_services_unsupported_text,
					packageName);
		case 5:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_invalid_account_text);
		case 7:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_network_error_text);
		}
		return resources
				.getString(com.google.android.gms.R.string.common_google_play_services_unknown_issue);
	}

	/**
	 * Same as getErrorMessage except for code 42, which uses the notification variant of the
	 * update text.
	 */
	public static String getErrorMessageForContext(Context context,
			int errorCode, String packageName) {
		Resources resources = context.getResources();
		switch (errorCode) {
		case 1:
			if (android.support.design.R.ॱ(resources)) {
				return resources
						.getString(
								com.google.android.gms.R.string.common_google_play_services_install_text_tablet,
								packageName);
			}
			return resources
					.getString(
							com.google.android.gms.R.string.common_google_play_services_install_text_phone,
							packageName);
		case 17:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_sign_in_failed_text);
		case 3:
			return resources.getString(
					com.google.android.gms.R.string.common_google_play_services_enable_text,
					packageName);
		case 2:
			return resources.getString(
					com.google.android.gms.R.string.common_google_play_services_update_text,
					packageName);
		case 42:
			// This resource is the one place where this method differs from getErrorMessage.
			return resources.getString(
					com.google.android.gms.R.string.common_android_wear_notification_needs_update_text,
					packageName);
		case 18:
			return resources.getString(
					com.google.android.gms.R.string.common_google_play_services_updating_text,
					packageName);
		case 16:
			return resources
					.getString(
							com.google.android.gms.R.string.common_google_play_services_api_unavailable_text,
							packageName);
		case 9:
			return resources.getString(
					com.google.android.gms.R.string.common_google_play_services_unsupported_text,
					packageName);
		case 5:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_invalid_account_text);
		case 7:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_network_error_text);
		}
		return resources
				.getString(com.google.android.gms.R.string.common_google_play_services_unknown_issue);
	}

	/**
	 * Codes 42 and 2 share the update button. Every other code, including unknown ones, gets the
	 * platform OK label.
	 */
	public static String getErrorButtonText(Activity activity,
			int connectionStatusCode) {
		Resources resources = activity.getResources();
		switch (connectionStatusCode) {
		case 1:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_install_button);
		case 42:
		case 2:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_update_button);
		case 3:
			return resources
					.getString(com.google.android.gms.R.string.common_google_play_services_enable_button);
		default:
			return resources.getString(android.R.string.ok);
		}
	}
}
