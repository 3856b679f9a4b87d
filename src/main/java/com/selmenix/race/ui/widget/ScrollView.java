/*
 * An android ScrollView that reports each scroll position change to one optional listener before
 * the superclass handles it, passing itself and the new and old offsets.
 */
package com.selmenix.race.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollView extends android.widget.ScrollView {
    private ScrollListener listener;

    public ScrollView(final Context context) {
        super(context);
    }

    public ScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        if( listener != null ) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }

        super.onScrollChanged(x, y, oldX, oldY);
    }

    public ScrollListener getOnScrollChangedListener() {
        return listener;
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops reporting.
     */
    public void setOnScrollChangedListener(final ScrollListener listener) {
        this.listener = listener;
    }

    public interface ScrollListener {
        void onScrollChanged(final ScrollView view, final int x, final int y, final int oldX, final int oldY);
    }
}
