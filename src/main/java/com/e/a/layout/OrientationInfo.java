package com.e.a.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads layout properties of a RecyclerView.
 */
public interface OrientationInfo {
    /**
     * The result is compared with LinearLayoutManager.VERTICAL by callers.
     */
    int getOrientation(RecyclerView parent);

    boolean isReversed(RecyclerView parent);
}
