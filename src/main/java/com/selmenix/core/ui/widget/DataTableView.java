/*
 * Shows one child per adapter item in a vertical LinearLayout. populate rebuilds the rows whenever
 * the adapter is set or reports a change or an invalidation. Each existing child is offered to
 * getView as the view to reuse, so an adapter that returns it keeps the row in place. Children
 * beyond the new count are then trimmed.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Vertical list that lays out every row of its adapter at once, without scrolling or recycling,
 * so it can sit inside a scroll view. Rows are rebuilt whenever the adapter's data changes.
 */
public class DataTableView extends LinearLayout {
    private ListAdapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            // An invalidation is treated like a change: the rows are rebuilt from the adapter's
            // current count.
            populate();
        }
    };

    public DataTableView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public DataTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public DataTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * A null adapter empties the table and lets go of the previous adapter.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    private void populate() {
        final int oldCount = getChildCount();
        final int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Existing rows are handed back to the adapter to rebind.
            View old = i < oldCount ? getChildAt(i) : null;
            View row = adapter.getView(i, old, this);
            // Only a different view replaces the child at i; a reused view stays where it is and
            // is not added again.
            if (row != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(row, i);
            }
        }
        // Example: with 5 old rows and a count of 3, the last 2 are removed; with a null adapter
        // the count is 0 and every row goes.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
    }
}
