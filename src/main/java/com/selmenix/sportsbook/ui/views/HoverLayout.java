package com.selmenix.sportsbook.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.selmenix.Wynn.R;

/**
 * Layout that reveals the bet amount slider after a held touch and lets the user drag it.
 */
public class HoverLayout extends FrameLayout {
    private View sliderLayout;

    private View boxLayout;

    private boolean touchHeld;
    /**
     * True if dragging is allowed, false otherwise.
     */
    private boolean dragging;

    private float downX;
    private int startProgress;
    private int boxLayoutId;
    private int sliderLayoutId;

    private Handler handler;

    /**
     * Creates a hover layout.
     * @param context The context.
     */
    public HoverLayout(Context context) {
        super(context);
        this.initViewIds();
    }

    /**
     * Creates a hover layout.
     * @param context The context in which the layout should run.
     * @param attrs The attributes.
     */
    public HoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViewIds();
    }

    /**
     * Creates a hover layout.
     * @param context The context in which the layout should run.
     * @param attrs The attributes.
     * @param defStyleAttr Style attributes.
     */
    public HoverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViewIds();
    }

    private void initViewIds() {
        this.boxLayoutId = R.id.betslip_boxLayout_amount;
        this.sliderLayoutId = R.id.betslip_sliderLayout_amount;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.boxLayout = this.findViewById(boxLayoutId);
        this.sliderLayout = this.findViewById(sliderLayoutId);

        // The handler runs on the main looper, so the hold callback may touch views; message 0 is
        // the only message used.
        this.handler = new Handler(Looper.getMainLooper(), message -> handleHoldMessage(message));
    }

    /**
     * Shows the slider and moves the box up when the touch is still held.
     * @param message The delayed hold message.
     * @return Always true.
     */
    private boolean handleHoldMessage(Message message) {
        // touchHeld is cleared on up or cancel, so a release before the 500 ms delay stops the
        // slider from appearing.
        if(this.touchHeld) {
            // The parent must stop intercepting, otherwise a scrolling parent would take the
            // horizontal drag.
            this.getParent().requestDisallowInterceptTouchEvent(true);
            this.sliderLayout.animate().cancel();
            this.sliderLayout.setAlpha(1);
            this.boxLayout.animate().cancel();
            // Dragging is enabled only after the box has moved up, so moves made during the
            // animation are ignored.
            this.boxLayout.animate().translationY(-this.sliderLayout.getMeasuredHeight()).withEndAction(() -> enableDrag());
        }
        return true;
    }

    private void enableDrag() {
        this.dragging = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!isEnabled())
        {
            return false;
        }

        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                ObservableProgressBar sliderControl = sliderLayout.findViewById(R.id.betslip_betSlider);
                startProgress = sliderControl.getProgress();
                touchHeld = true;
                handler.removeMessages(0);
                // 500 ms hold before the slider shows; removeMessages first drops any hold still
                // pending from an earlier touch.
                handler.sendEmptyMessageDelayed(0, 500);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging)
                {
                    ObservableProgressBar slider = sliderLayout.findViewById(R.id.betslip_betSlider);
                    float pixels = slider.getMeasuredWidth();
                    // With a 300 px wide slider and max 100, each point is 3 px, so a 30 px drag
                    // adds 10 points.
                    float pixelsPerPoint = pixels / (float) slider.getMax();
                    float offset  = event.getRawX() - downX;
                    int progress = startProgress + (int) ((offset) / pixelsPerPoint);
                    if (progress < 0)
                    {
                        // Moving downX by the overshoot makes a drag back start moving the slider
                        // at once instead of first working off the dead distance; for example,
                        // progress -5 at 3 px per point shifts downX by -15 px.
                        downX += (progress * pixelsPerPoint);
                        progress = 0;
                    }

                    if (progress > slider.getMax())
                    {
                        downX += ((progress - slider.getMax()) * pixelsPerPoint);
                        progress = slider.getMax();
                    }

                    // Keeps the value in 0..max.
                    progress = Math.min(Math.max(progress, 0), slider.getMax());
                    slider.setUserProgress(progress);
                }

                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchHeld = false;
                dragging = false;
                // Hands touch interception back to the parent and hides the slider, whether the
                // drag completed or was cancelled.
                this.getParent().requestDisallowInterceptTouchEvent(false);
                this.boxLayout.animate().cancel();
                this.boxLayout.animate().translationY(0);
                this.sliderLayout.animate().cancel();
                this.sliderLayout.animate().alpha(0);
                this.handler.removeMessages(0);
                return true;
            default:
                return false;
        }
    }
}
