/*
 * Makes a view visible and starts a 450 ms animation that grows its layout height from zero to the
 * given total. It returns the animation, which is already running.
 */
package com.selmenix.core.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ViewAnimator {

	public static Animation expandView( final View view, final int totalHeight ) {
		view.setVisibility( View.VISIBLE );

		final int durationMilliseconds = 450;

		final Animation endAnimation = new Animation() {

			@Override
			protected void applyTransformation( float interpolatedTime, Transformation t ) {
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				// The final frame leaves the height fixed at totalHeight rather than switching to
				// wrap content. For example, 400 at time 0.5 gives 200.
				layoutParams.height = (int) ( totalHeight * interpolatedTime );
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		endAnimation.setDuration( durationMilliseconds );
		view.startAnimation( endAnimation );
		return endAnimation;
	}

}
