/*
 * Holds a view and resolves string resource ids through that view's context.
 */
package com.selmenix.race.ui;

import android.view.View;

public class ViewResources {
	public View view;
	
	public ViewResources(View view) {
		this.view = view;
	}
	
	public final String getStringResource(int id) {
		return view.getContext().getString(id);
	}
}
