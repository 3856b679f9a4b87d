package com.selmenix.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * A custom RelativeLayout which makes it easy to animate the view using property animation.
 */
public class SlidingRelativeLayout extends RelativeLayout {

    /**
     * Fraction of the width or height, so 0.5 moves the view by half its own size on that axis. It
     * is stored even before layout so the next draw can apply it.
     */
    private float xFraction = 0;
    private float yFraction = 0;
    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;

    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the view's x translation as a fraction of its width
     */
    public float getXFraction() {
        return xFraction;
    }

    /**
     * Returns the view's y translation as a fraction of its height
     */
    public float getYFraction() {
        return yFraction;
    }

    /**
     * Sets translationX to width × fraction, for example width 400 and fraction 0.5 give 200 px.
     * This lets an ObjectAnimator on "xFraction" slide the view without knowing its size.
     */
    public void setXFraction(float xFraction) {
        this.xFraction = xFraction;

        if (getWidth() == 0) {
            // The width is 0 until the view has been laid out,
            // so the fraction is applied again before the next draw.
            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is removed before the setters run again, so it fires once
                        // per registration. It is shared by both axes, so both are applied.
                        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                        setXFraction(SlidingRelativeLayout.this.xFraction);
                        setYFraction(SlidingRelativeLayout.this.yFraction);
                        // Returning true lets the pending draw go ahead with the new translation.
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        } else {
            setTranslationX(getWidth() * xFraction);
        }
    }

    /**
     * Sets translationY to height × fraction, for example height 300 and fraction -1 give -300 px.
     * Before layout the value is applied on the next pre-draw instead.
     */
    public void setYFraction(float yFraction) {
        this.yFraction = yFraction;

        if (getHeight() == 0) {
            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                        setXFraction(SlidingRelativeLayout.this.xFraction);
                        setYFraction(SlidingRelativeLayout.this.yFraction);
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        } else {
            setTranslationY(getHeight() * yFraction);
        }
    }
}
