/*
 * Shrinks a view's layout height from the given value toward zero, then marks the view GONE on the
 * final frame instead of setting its height.
 */
package com.selmenix.core.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {


	final View	view;
	final int	height;

	public CollapseAnimation( View view, int height ) {
		this.view = view;
		this.height = height;
	}

	@Override
	protected void applyTransformation( float interpolatedTime, Transformation t ) {
		if ( interpolatedTime == 1 ) {
			view.setVisibility( View.GONE );
		} else {
			// With height 200 at time 0.25, the view is laid out at 200 - 50 = 150.
			view.getLayoutParams().height = height - (int) ( height * interpolatedTime );
			view.requestLayout();
		}
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
