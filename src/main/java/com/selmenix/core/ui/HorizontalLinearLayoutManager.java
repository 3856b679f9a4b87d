/*
 * LinearLayoutManager fixed to horizontal; RecyclerView uses this four-argument constructor when
 * set from XML, and the orientation set here overrides any XML value.
 */
package com.selmenix.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class HorizontalLinearLayoutManager extends LinearLayoutManager {


	public HorizontalLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setOrientation(HORIZONTAL);
	}
}
