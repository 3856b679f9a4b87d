/*
 * Relies entirely on BasePlayerDetailView: initView is empty, so this view inflates no layout and
 * adds no child views of its own.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PlayerPostSeasonView extends BasePlayerDetailView {

	public PlayerPostSeasonView(Context context) {
		super(context);
	}

	public PlayerPostSeasonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlayerPostSeasonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected final void initView(Context context) {}

}
