/*
 * Shows a three-row wheel selector under a title and a Done label, inside a vertical panel whose
 * height is animated between 0 and 135dp. Both animators feed onAnimationUpdate, which writes each
 * animated value into the view's layout params height. The panel must therefore already have
 * layout params from a parent. Tapping Done starts the collapse from whatever height the panel has
 * at that moment. Callers supply the wheel's items through setWheelAdapter and can tag the wheel
 * for later lookup.
 */
package com.selmenix.core.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelAdapter;

public class WheelPicker extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {

    public interface VisibilityListener {
    }

    /**
     * Runs from 0 to expandedHeight over 220 ms. Like the collapse animator, it reports to this
     * view's onAnimationUpdate.
     */
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;
    private WheelView wheel;
    /**
     * Full open height in pixels, converted from 135dp for the screen density. At density 2.0 this
     * is 270 px.
     */
    private int expandedHeight;
    private boolean measured;
    private VisibilityListener visibilityListener;

    public WheelPicker(Context context) {
        super(context);
        init(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_wheel_picker, this);
        // Calls super directly because this class's setOrientation override ignores its argument.
        super.setOrientation(VERTICAL);
        expandedHeight = CoreUtils.dpToPx(getContext(), 135);
        setBackgroundColor(ContentManager.getOpenPointsBg());

        expandAnimator = ValueAnimator.ofInt(0, expandedHeight);
        expandAnimator.addUpdateListener(this);
        expandAnimator.setDuration(220);
        expandAnimator.setTarget(this);

        collapseAnimator = ValueAnimator.ofInt(expandedHeight, 0);
        collapseAnimator.addUpdateListener(this);
        collapseAnimator.setDuration(220);
        collapseAnimator.setTarget(this);

        expandAnimator.setIntValues(0, expandedHeight);
        collapseAnimator.setIntValues(expandedHeight, 0);

        ((TextView) findViewById(R.id.title)).setTextColor(ContentManager.getOpenPointsHeadingText());
        ((TextView) findViewById(R.id.title)).setTypeface(TypefaceManager.quaternaryTypeface);
        ((TextView) findViewById(R.id.done)).setTextColor(ContentManager.getOpenPointsHeadingText());
        ((TextView) findViewById(R.id.done)).setTypeface(TypefaceManager.quaternaryTypeface);
        ((TextView) findViewById(R.id.done)).setOnClickListener(this::onDoneClick);

        wheel = (WheelView) findViewById(R.id.selector);
        // Three rows are visible and the wheel is not cyclic, so scrolling stops at the first and
        // last items.
        wheel.setVisibleItems(3);
        wheel.setDrawShadows(false);
        wheel.setCyclic(false);
        wheel.setInterpolator(new DecelerateInterpolator());
        wheel.setWheelBackground(R.drawable.transparent);
        wheel.setWheelForeground(R.drawable.transparent);
    }

    public void setOnVisibilityChangedListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setWheelAdapter(AbstractWheelAdapter adapter) {
        wheel.setViewAdapter(adapter);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The value is the current height in pixels. Setting the params again triggers a new
        // layout, so the panel grows or shrinks on each frame.
        layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
        setLayoutParams(layoutParams);
    }

    public void setWheelViewTag(int viewId, Object tag) {
        wheel.setTag(viewId, tag);
    }

    @Override
    public void setOrientation(int orientation) {
        // the orientation is always vertical
    }

    private void onDoneClick(View view) {
        measured = false;
        // Starts from the current height rather than expandedHeight. If Done is pressed
        // mid-expansion at, say, 90 px, the panel collapses from 90 without jumping.
        collapseAnimator.setIntValues(getLayoutParams().height, 0);
        collapseAnimator.start();
    }
}
