/*
 * Exposes xFraction and yFraction properties that translate the layout by a fraction of its own
 * size, for property animators. Each setter stores the fraction and, once the view has a size,
 * sets the translation from it. Before layout, the setter registers a one-shot pre-draw listener
 * that calls it again with the latest stored fraction. The getters return the stored fraction, not
 * one derived from the current translation.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A custom ConstraintLayout which makes it easy to animate the view using property animation.
 */
public class SlidingConstraintLayout extends ConstraintLayout {

    /**
     * Fraction of the width or height, so 0.5 moves the view by half its own size on that axis. It
     * is stored even before layout so the next draw can apply it.
     */
    private float xFraction = 0;
    /**
     * Same meaning as xFraction, on the vertical axis.
     */
    private float yFraction = 0;
    /**
     * The listeners are kept in fields so that a second setter call before layout finds one
     * already registered and adds no duplicate.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;
    private ViewTreeObserver.OnPreDrawListener yPreDrawListener = null;

    public SlidingConstraintLayout(Context context) {
        super(context);
    }

    public SlidingConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
                // When several calls arrive before layout, only the last fraction takes effect,
                // because the listener reads the field when it fires.
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is removed before the setter runs again, so it fires once
                        // per registration.
                        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                        setXFraction(SlidingConstraintLayout.this.xFraction);
                        // Returning true lets the pending draw go ahead with the new translation.
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        } else {
            // The translation is in pixels and is recomputed only when the setter runs, so a later
            // size change leaves it at the old pixel value.
            setTranslationX(getWidth() * xFraction);
        }
    }

    /**
     * Sets translationY to height × fraction, for example height 300 and fraction -1 give -300 px.
     * Before layout the value is applied on the next pre-draw instead.
     */
    public void setYFraction(float yFraction) {
        this.yFraction = yFraction;

        // This uses the same deferral as setXFraction but its own listener, so pending x and y
        // updates do not interfere.
        if (getHeight() == 0) {
            if (yPreDrawListener == null) {
                yPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getViewTreeObserver().removeOnPreDrawListener(yPreDrawListener);
                        setYFraction(SlidingConstraintLayout.this.yFraction);
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(yPreDrawListener);
            }
        } else {
            setTranslationY(getHeight() * yFraction);
        }
    }
}
