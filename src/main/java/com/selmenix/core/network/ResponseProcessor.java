/*
 * BaseApiClient calls parseResponse with the raw bytes of every response. For non-200 statuses it
 * builds an ErrorResponse from two helpers: one gives a headline message, the other maps known API
 * error codes to user-facing sentences. Both fall back to app string resources when the text is
 * empty.
 */
package com.selmenix.core.network;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns raw response bytes into a JSONObject, a JSONArray, or an ErrorResponse. The decision is based on the status
 * and the first character.
 */
public abstract class ResponseProcessor {
	/**
	 * Returns the ErrorMessage field, or "" when the JSON lacks it. Empty or non-JSON text gets
	 * the generic error title.
	 */
	private static String parseErrorMessage(String text) {
		if (CoreUtils.isEmpty(text)) {
			return SportsbookApp.getAppString(R.string.dialog_error_title);
		}
		try {
			return new JSONObject(text).optString("ErrorMessage");
		} catch (Exception e) {
		}
		return SportsbookApp.getAppString(R.string.dialog_error_title);
	}

	/**
	 * Only the first apiErrors entry is checked, and a known code yields a fixed sentence; for
	 * example, code 103 gives the contest-fee message. Unknown or missing codes fall back to
	 * ErrorMessage. Text that is not a JSON object, arrays included, is logged and returned
	 * unchanged.
	 */
	private static String parseApiErrors(String text) {
		String str = text;
		if (CoreUtils.isEmpty(text)) {
			return SportsbookApp.getAppString(R.string.data_error_connection);
		}
		try {
			JSONObject json = new JSONObject(text);
			if (json.has("apiErrors")) {
				JSONArray errArray = json.optJSONArray("apiErrors");
				if (errArray != null && errArray.length() != 0) {
					JSONObject err = errArray.optJSONObject(0);
					if (err != null && err.has("code")) {
						// A code that cannot be read as an integer becomes 0, which matches no
						// case.
						switch (err.optInt("code", 0)) {
							case 100:
								return "Sorry, your account is not set up to enter cash games.";
							case 101:
								return "Sorry, your account is cooling off - it should be available later.";
							case 102:
							case 103:
								return "Sorry, your account lacked the fee to enter that contest.";
							case 104:
								return "Sorry, the server did not accept that ticket.";
							case 105:
								return "Sorry, that ticket has expired.";
							case 106:
								return "Sorry, that ticket has been used already.";
							case 206:
								return "Sorry, you have joined the maximum number of contests allowed.";
							case 207:
								return "Sorry, that contest has closed.";
							case 208:
							case 209:
								return "Sorry, you already entered that contest as many times as you are allowed to.";
						}
					}
				}
			}
			return json.optString("ErrorMessage");
		} catch (JSONException jsonException) {
			LogDispatcher.warn("ResponseProcessor Can not parse the String: " + str, jsonException);
			str = text;
			return str;
		}
	}

	public Object parseResponse(String url, int statusCode, HashMap<String, String> headers, byte[] body) {
		// Always decoded as UTF-8; the headers are passed in but never read.
		String bodyString = new String(body, StandardCharsets.UTF_8);

		if (CoreUtils.isEmpty(bodyString)) {
			String error = SportsbookApp.getAppString(R.string.data_error_connection);
			return new ErrorResponse(url, statusCode, error);
		}

		// Only exactly 200 counts as success; a 201 or 204 body goes through the error helpers
		// instead.
		if (statusCode == 200) {
			// The first character alone picks the type, so leading whitespace or a bare value like
			// "true" ends in the raw-text ErrorResponse below.
			if (bodyString.charAt(0) == '{') {
				try {
					return new JSONObject(bodyString);
				} catch (JSONException jsonException) {
					String error = SportsbookApp.getAppString(R.string.error_parsing_json);
					return new ErrorResponse(url, statusCode, error);
				}
			} else if (bodyString.charAt(0) == '[') {
				try {
					return new JSONArray(bodyString);
				} catch (JSONException jsonException) {
					String error = SportsbookApp.getAppString(R.string.error_parsing_json);
					return new ErrorResponse(url, statusCode, error);
				}
			} else {
				return new ErrorResponse(url, statusCode, bodyString);
			}
		} else {
			// Message and details are parsed separately from the same text, so one body can yield
			// both an ErrorMessage and a sentence for a known apiErrors code.
			String message = parseErrorMessage(bodyString);
			String details = parseApiErrors(bodyString);
			return new ErrorResponse(url, statusCode, message, details);
		}
	}
}
