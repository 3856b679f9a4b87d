/*
 * A FrameLayout that acts as the ViewHost onto which the list screens push new screens. attachView
 * appends the view as the last child, so it is drawn above the screens added before it.
 * minimalChildCount is only stored here.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.selmenix.exchange.ui.ViewHost;

public class ScreenContainerView extends FrameLayout implements ViewHost
{
	public int minimalChildCount;

	public ScreenContainerView( Context context )
	{
		super( context );
	}


	public ScreenContainerView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}


	public ScreenContainerView( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
	}


	public void setMinimalChildCount( int minimalChildCount )
	{
		this.minimalChildCount = minimalChildCount;
	}


	@Override
	public final void attachView( View view )
	{
		addView( view );
	}
}
