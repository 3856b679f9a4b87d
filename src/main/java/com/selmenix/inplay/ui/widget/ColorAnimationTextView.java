/*
 * Fades the view's text color to a target over 450 ms with ArgbEvaluator and allows only one fade
 * at a time. While a fade runs, setTextColor stores the requested color in pendingColor instead of
 * applying it. When the fade ends or is cancelled, a nonzero pending color is applied and the
 * optional callback runs. Animation frames call the superclass setter directly, so they are not
 * deferred. postColorAnimation schedules a fade five seconds later on the view's message queue.
 */
package com.selmenix.inplay.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.selmenix.core.ui.widget.AutoResizeTextView;

import java.util.concurrent.atomic.AtomicBoolean;

public class ColorAnimationTextView extends AutoResizeTextView {

    /**
     * Color requested through setTextColor during a fade. Zero means nothing is waiting.
     */
    private int pendingColor;
    /**
     * True from the start of a fade until its end or cancel listener runs. Every constructor
     * assigns it.
     */
    private AtomicBoolean animating;

    public ColorAnimationTextView(Context context) {
        super(context);
        initAnimating();
    }

    public ColorAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimating();
    }

    public ColorAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimating();
    }

    private void initAnimating() {
        animating = new AtomicBoolean();
    }

    public final synchronized void animateTextColor(final int targetColor) {
        animateTextColorWithCallback(targetColor, null);
    }

    /**
     * A call made while a fade is running returns at once: that target is dropped and its callback
     * never runs.
     */
    public final synchronized void animateTextColorWithCallback(final int targetColor, final Runnable callback) {
        if (animating.get()) {
            return;
        }

        animating.set(true);

        // Starts from the color currently shown. Each ARGB channel is interpolated on its own
        // between the two colors.
        final ValueAnimator colorAnimation = ValueAnimator.ofObject(
            new ArgbEvaluator(), getCurrentTextColor(), targetColor);

        // Each frame sets the interpolated color through the superclass, bypassing the deferral in
        // setTextColor.
        colorAnimation.addUpdateListener(this::applyAnimatedColor);

        colorAnimation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                animating.set(false);
                // The flag is cleared first, so a color requested from here on is applied at once
                // rather than stored.
                if (pendingColor != 0) {
                    ColorAnimationTextView.super.setTextColor(pendingColor);
                    pendingColor = 0;
                }
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade is finished the same way as a completed one, so the flag is
                // always released.
                onAnimationEnd(animation);
            }
        });

        colorAnimation.setDuration(450L);
        colorAnimation.start();
    }

    private void applyAnimatedColor(final ValueAnimator animator) {
        super.setTextColor((int) animator.getAnimatedValue());
    }

    @Override
    public synchronized void setTextColor(final int color) {
        // The null check lets this run before initAnimating has assigned the flag.
        if (animating != null && animating.get()) {
            pendingColor = color;
        } else {
            super.setTextColor(color);
        }
    }

    /**
     * The callback is handed on to animateTextColorWithCallback when the delayed task runs.
     */
    public final void postColorAnimation(final int color, final Runnable callback) {
        postDelayed(new ColorArgRunnable(color) {
            @Override
            public void run() {
                // Runs 5000 ms after posting. If a fade is still running at that moment, this
                // request is ignored like any other.
                animateTextColorWithCallback(getColor(), callback);
            }
        }, 5000L);
    }

    /*
     * Runnable that carries the color to animate to.
     */
    abstract static class ColorArgRunnable implements Runnable {

        /**
         * Target color captured when the task is created and read back in run().
         */
        private final int color;

        ColorArgRunnable(final int color) {
            this.color = color;
        }

        final int getColor() {
            return color;
        }
    }
}
