/*
 * A LinearLayout that also sends touch events to its OnTouchListener during interception, so the
 * listener sees touches aimed at child views and can claim them.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SwipeableLinearLayout extends LinearLayout {

    private View.OnTouchListener touchListener;

    public SwipeableLinearLayout(Context context) {
        super(context);
    }

    public SwipeableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchListener == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning true takes the gesture away from the children, and the later events go to this
        // view's own touch handling.
        return touchListener.onTouch(this, ev);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
        // Kept here because View offers no getter for its listener; passing null brings back
        // default interception.
        this.touchListener = l;
    }
}
