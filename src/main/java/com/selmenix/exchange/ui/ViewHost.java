/*
 * Gives views a Context and a place to attach new views.
 */
package com.selmenix.exchange.ui;

import android.content.Context;
import android.view.View;

public interface ViewHost {
	Context getContext();
	void attachView(View view);
}
