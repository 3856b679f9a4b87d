package com.selmenix.sportsbook.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar that draws a thumb and reports progress changes to a listener.
 */
public class ObservableProgressBar extends ProgressBar {
    /**
     * Represents a progress change listener.
     */
    public interface OnProgressChangeListener {
        /**
         * The progress has changed.
         * @param progressBar the progress bar that is associated with the notification
         * @param progress the new progress
         * @param fromUser true if the change was caused by the user and false otherwise
         */
        void onProgressChanged(ProgressBar progressBar, int progress, boolean fromUser);
    }

    /**
     * Half the thumb's intrinsic width; drawing is shifted left by this amount so the thumb's
     * centre sits on the progress point.
     */
    private float thumbHalfWidth;

    /**
     * Gets a progress bar listener.
     * @return The progress bar listener.
     */
    public OnProgressChangeListener getOnProgressBarChangeListener() {
        return this.progressListener;
    }

    private OnProgressChangeListener progressListener;

    /**
     * Creates a progress bar.
     * @param context The context.
     */
    public ObservableProgressBar(Context context) {
        super(context);
    }

    /**
     * Creates a progress bar.
     * @param context The context.
     * @param attrs The attributes.
     */
    public ObservableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a progress bar.
     * @param context The context.
     * @param attrs The attributes.
     * @param defStyle The default style attributes to apply.
     */
    public ObservableProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets a progress bar listener.
     * @param listener The progress bar listener.
     */
    public void setOnProgressBarChangeListener(OnProgressChangeListener listener) {
        this.progressListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        updateThumb(w);
    }

    private void updateThumb(int width) {
        if (thumb != null) {
            positionThumb(width, thumb, getScale(), 0);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        if (thumb != null) {
            // Integer.MIN_VALUE tells positionThumb to keep the thumb's current top and bottom and
            // move only horizontally.
            positionThumb(getWidth(), thumb, getScale(), Integer.MIN_VALUE);
        }

        if (progressListener != null) {
            // fromUser is false here and true in setUserProgress, so listeners can tell code
            // changes apart from drags.
            progressListener.onProgressChanged(this, progress, false);
        }
    }

    /**
     * Sets the progress from the progress bar for the user.
     * @param progress The progress to assign.
     */
    public synchronized void setUserProgress(int progress) {
        super.setProgress(progress);
        if (thumb != null) {
            positionThumb(getWidth(), thumb, getScale(), Integer.MIN_VALUE);
        }

        if (progressListener != null) {
            progressListener.onProgressChanged(this, progress, true);
        }
    }

    private Drawable thumb;

    /**
     * Sets a thumb.
     * @param thumb The thumb to assign.
     */
    public void setThumb(Drawable thumb) {
        boolean needUpdate;
        // Detaches the callback of the old thumb so it no longer asks this view to redraw.
        if (this.thumb != null && this.thumb != thumb) {
            this.thumb.setCallback(null);
            needUpdate = true;
        }
        else {
            needUpdate = false;
        }

        if (thumb != null) {
            thumb.setCallback(this);
            thumbHalfWidth = thumb.getIntrinsicWidth() / 2.0f;
            // A relayout is needed only when a replaced thumb changes its intrinsic size.
            if (needUpdate && (thumb.getIntrinsicWidth() != this.thumb.getIntrinsicWidth()
                    || thumb.getIntrinsicHeight() != this.thumb.getIntrinsicHeight())) {
                requestLayout();
            }
        }
        this.thumb = thumb;
        invalidate();

        if (needUpdate) {
            this.updateThumb(getWidth());
            // A new stateful thumb takes the view's current state, such as pressed or enabled.
            if (this.thumb != null && this.thumb.isStateful()) {
                int[] state = getDrawableState();
                this.thumb.setState(state);
            }
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumb != null) {
            canvas.save();
            // Moves the origin to the padding edge minus half the thumb, matching the bounds set
            // in positionThumb.
            canvas.translate(getPaddingLeft() - thumbHalfWidth, getPaddingTop());
            thumb.draw(canvas);
            canvas.restore();
        }
    }

    private void positionThumb(int w, Drawable thumb, float scale, int offset) {
        final int thumbWidth = thumb.getIntrinsicWidth();
        final int thumbHeight = thumb.getIntrinsicHeight();
        int available = w - getPaddingLeft() - getPaddingRight();
        // available - thumbWidth + 2 * half equals available for even thumb widths, so the thumb's
        // left edge runs 0..available and its centre is placed on the progress point after
        // translation; e.g. available 200 at scale 0.5 gives 100.
        int thumbPos = (int) (scale * (int) (available - thumbWidth + 2 * thumbHalfWidth) + 0.5f);

        int top, bottom;
        if (offset == Integer.MIN_VALUE) {
            Rect oldBounds = thumb.getBounds();
            top = oldBounds.top;
            bottom = oldBounds.bottom;
        } else {
            top = offset;
            bottom = offset + thumbHeight;
        }

        final int left = thumbPos;
        final int right = left + thumbWidth;

        // Canvas will be translated by the padding, so 0,0 is where we start drawing
        thumb.setBounds(left, top, right, bottom);

        // Hotspot bounds need API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Align the background hotspot with the thumb's bounds.
            Drawable background = getBackground();
            if (background != null) {
                final int offsetLeft = (int) (getPaddingLeft() - thumbHalfWidth);
                final int offsetTop = getPaddingBottom();
                background.setHotspotBounds(left + offsetLeft, top + offsetTop,
                        right + offsetLeft, bottom + offsetTop);
            }
        }
    }

    private float getScale() {
        int max = getMax();
        // max 0 gives scale 0, which avoids dividing by zero.
        float scale = max > 0 ? (float) getProgress() / (float) max : 0;
        return scale;
    }
}
