/*
 * A transition that crossfades a view's background from its start drawable to its end drawable.
 * captureValues records each scene's background, even a null one. createAnimator stacks the two
 * drawables in a temporary LayerDrawable and fades the alphas in opposite directions. When the
 * animation ends or is cancelled, the view's background is set to the end drawable alone.
 */
package com.selmenix.core.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class ChangeDrawable extends Transition {

    public ChangeDrawable() {

    }

    public ChangeDrawable(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    private static void captureValues(TransitionValues transitionValues) {

        View view = transitionValues.view;
        Drawable background = view.getBackground();

        // A null background is stored too; createAnimator then skips the view.
        transitionValues.values.put("android:drawablechange:background", background);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }

        final Drawable startDrawable = (Drawable) startValues.values.get("android:drawablechange:background");
        final Drawable endDrawable = (Drawable) endValues.values.get("android:drawablechange:background");
        // No crossfade runs when either scene has no background.
        if (startDrawable == null || endDrawable == null) {
            return null;
        }
        // The start drawable is opaque and the end drawable is invisible, so the layer first looks
        // like the old background.
        startDrawable.setAlpha(255);
        endDrawable.setAlpha(0);

        // The end drawable is the upper layer, so it covers the start drawable as its alpha rises.
        final LayerDrawable temp = new LayerDrawable(new Drawable[]{startDrawable, endDrawable});
        endValues.view.setBackground(temp);

        // "alpha" makes ObjectAnimator call setAlpha by reflection on each drawable, from 255 to 0
        // and from 0 to 255.
        Animator start = ObjectAnimator.ofInt(startDrawable, "alpha", new int[]{255, 0});
        Animator end = ObjectAnimator.ofInt(endDrawable, "alpha", new int[]{0, 255});

        Animator animator = start == null ? end : start;

        if (start != null && end != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(start, end);
            animator = animatorSet;
        }

        // The listener swaps the LayerDrawable out on both end and cancel, so the view does not
        // keep the two-layer background.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                endValues.view.setBackground(endDrawable);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                endValues.view.setBackground(endDrawable);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        return animator;
    }

}
