/*
 * Subclasses the platform HorizontalScrollView under the same simple name and forwards every
 * onScrollChanged to one optional ScrollListener. The listener receives this view with the new and
 * old scroll offsets, and setting a new listener replaces the old one.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal scroll view that tells one listener about scroll changes.
 */
public class HorizontalScrollView extends android.widget.HorizontalScrollView {
    /**
     * Only one listener is kept; null turns the callback off.
     */
    private ScrollListener listener;

    public HorizontalScrollView(final Context context) {
        super(context);
    }

    public HorizontalScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The listener is called before super, so it runs ahead of the superclass's own scroll
        // handling.
        if( listener != null ) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }

        super.onScrollChanged(x, y, oldX, oldY);
    }

    public ScrollListener getOnHorizontalScrollChangedListener() {
        return listener;
    }

    public void setOnHorizontalScrollChangedListener(final ScrollListener listener) {
        this.listener = listener;
    }

    public interface ScrollListener {
        void onScrollChanged(final HorizontalScrollView view, final int x, final int y, final int oldX, final int oldY);
    }
}
