/*
 * Grows a view's layout height from zero toward the given value. On the final frame it switches to
 * WRAP_CONTENT, so the view ends at its natural size.
 */
package com.selmenix.core.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {

	final View	view;
	final int	height;

	public ExpandAnimation( View view, int height ) {
		this.view = view;
		this.height = height;
	}

	@Override
	protected void applyTransformation( float interpolatedTime, Transformation t ) {
		// With height 300 at time 0.5, the view is laid out at 150.
		view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) ( height * interpolatedTime );
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
