/*
 * A transition that animates color changes. For a ColorDrawable background it animates the
 * drawable's color, and for a TextView it animates the text color. captureValues records both
 * colors under fixed keys for the start and end scenes. createAnimator compares them and builds an
 * ARGB-interpolated animator for each one that changed. When both changed, the two animators run
 * together in an AnimatorSet.
 */
package com.selmenix.core.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.IntProperty;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class ChangeColor extends Transition {

    /**
     * get always returns 0. It is not used here, because ofInt below receives both the start and
     * end values explicitly, so ObjectAnimator never reads the current value.
     */
    private static final Property<TextView, Integer> TEXT_COLOR_PROPERTY = new IntProperty<TextView>(null) {
        @Override
        public void setValue(TextView object, int value) {
            object.setTextColor(value);
        }

        @Override
        public Integer get(TextView object) {
            return 0;
        }
    };

    /**
     * Reads and writes a ColorDrawable's color as an int property.
     */
    private static final Property<ColorDrawable, Integer> BACKGROUND_COLOR_PROPERTY = new IntProperty<ColorDrawable>(null) {
        @Override
        public Integer get(ColorDrawable object) {
            return object.getColor();
        }

        @Override
        public void setValue(ColorDrawable object, int value) {
            object.setColor(value);
        }
    };

    public ChangeColor() {

    }

    /**
     * This constructor lets the transition be inflated from transition XML.
     */
    public ChangeColor(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Start and end capture share this method, so both scenes record the same keys. A background
     * that is not a ColorDrawable records nothing under the background key.
     */
    private static void captureValues(TransitionValues transitionValues) {

        View view = transitionValues.view;
        Drawable background = view.getBackground();

        if (background != null && background instanceof ColorDrawable) {
            ColorDrawable backgroundColor = (ColorDrawable) background;
            transitionValues.values.put("android:colorchange:background", backgroundColor.getColor());
        }

        if (view instanceof TextView) {
            TextView textView = ((TextView) view);
            transitionValues.values.put("android:colorchange:textColor", textView.getCurrentTextColor());
        }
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
        // A view that exists in only one scene has null values on one side, and gets no animation.
        if (startValues == null || endValues == null) {
            return null;
        }

        final View view = endValues.view;
        // An absent key counts as 0, fully transparent, so gaining a ColorDrawable fades from
        // transparent; losing one leaves the background unanimated.
        final int startBackground = startValues.values.containsKey("android:colorchange:background") ? (Integer) startValues.values.get("android:colorchange:background") : 0;
        final int endBackground = endValues.values.containsKey("android:colorchange:background") ? (Integer) endValues.values.get("android:colorchange:background") : 0;

        Animator backgroundAnimator = null;
        final Drawable endDrawable = endValues.view.getBackground();
        // An end background that is not a ColorDrawable skips the background animation even when
        // the recorded colors differ.
        if (startBackground != endBackground && endDrawable instanceof ColorDrawable) {
            ColorDrawable backgroundColor = (ColorDrawable) endDrawable;
            backgroundColor.setColor(endBackground);
            // The "color" name makes ObjectAnimator call setColor by reflection. ArgbEvaluator
            // blends each channel, so 0xFFFF0000 to 0xFF0000FF passes through 0xFF800080 at the
            // midpoint.
            backgroundAnimator = ObjectAnimator.ofObject(backgroundColor, "color", new ArgbEvaluator(), startBackground, endBackground);
        }

        ObjectAnimator colorAnimator = null;
        if (view instanceof TextView) {
            final TextView text = ((TextView) view);

            // The text color key is present for any TextView, so both maps hold it when the same
            // TextView appears in both scenes.
            final int startTextColor = (Integer) startValues.values.get("android:colorchange:textColor");
            final int endTextColor = (Integer) endValues.values.get("android:colorchange:textColor");

            if (startTextColor != endTextColor) {
                // The view is set to its end color first, then the animator drives it from the
                // start color to the end color.
                text.setTextColor(endTextColor);
                colorAnimator = ObjectAnimator.ofInt(text, TEXT_COLOR_PROPERTY, startTextColor, endTextColor);
                // Without ArgbEvaluator, ofInt would interpolate the packed int as one number and
                // produce unrelated intermediate colors.
                colorAnimator.setEvaluator(new ArgbEvaluator());
            }
        }

        // Both animators present gives an AnimatorSet, exactly one gives that animator, and none
        // gives null, which means no animation.
        Animator animator = null;
        if (backgroundAnimator != null) {
            if (colorAnimator == null) {
                animator = backgroundAnimator;
            } else {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(backgroundAnimator, colorAnimator);
                animator = animatorSet;
            }
        } else {
            if (colorAnimator != null) {
                animator = colorAnimator;
            }
        }

        return animator;
    }

}
