package com.selmenix.sportsbook.data;

import org.a.a.b;

public interface BonusListener {
	
	void onSuccess(b custom);
	
	void onFailure(String errorMessage);

}
