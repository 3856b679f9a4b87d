package com.selmenix.sportsbook.clicks;

import android.view.View;

/**
 * Binds one fixed adapter position to a click handler, so each row needs its own instance created
 * with its position.
 */
public final class ClickListener implements View.OnClickListener {
    final ItemClickHandler handler;
    final int position;

    public interface ItemClickHandler {
        void handleClick(int position, View view);
    }

    public ClickListener(ItemClickHandler handler, int position){
        this.handler = handler;
        this.position = position;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // Passes the position captured at construction, not the view's current position, so a
        // reused view must get a new listener.
        handler.handleClick(position, v);
    }
}
