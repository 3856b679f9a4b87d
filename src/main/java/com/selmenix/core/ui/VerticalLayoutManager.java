/*
 * Vertical LinearLayoutManager that reports it cannot scroll vertically, so the RecyclerView does
 * not scroll its items itself; the four-argument constructor is the one used from XML.
 */
package com.selmenix.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VerticalLayoutManager extends LinearLayoutManager {

    public VerticalLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
