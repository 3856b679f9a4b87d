/*
 * Callback for a bonus fetch: the JSON array on success, otherwise an error message.
 */
package com.selmenix.sportsbook.data;

import org.json.JSONArray;

public interface BonusListener {
	
	void onSuccess(JSONArray custom);
	
	void onFailure(String errorMessage);

}
