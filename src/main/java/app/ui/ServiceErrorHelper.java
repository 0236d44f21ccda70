/*
 * Reads the optional keys validateflag, validatetime and vField from a JSON object into public
 * string fields; a key that is absent or JSON null leaves its field null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import org.json.JSONObject;

public final class ServiceErrorHelper {
	public String validateFlag;
	public String validateTime;
	public String validateField;

	public ServiceErrorHelper(JSONObject json) {
		// Any exception ends reading silently, keeping the fields already set.
		try {
			if (!json.isNull("validateflag"))
				validateFlag = json.getString("validateflag");
			if (!json.isNull("validatetime"))
				validateTime = json.getString("validatetime");
			// The escaped sequence backslash-slash in vField is turned into a plain slash.
			if (!json.isNull("vField"))
				this.validateField = json.getString("vField").replace("\\/",
						"/");
		} catch (Exception e) {
		}
	}
}
