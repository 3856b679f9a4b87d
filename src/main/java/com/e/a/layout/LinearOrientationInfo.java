/*
 * Answers orientation and reverse-layout queries by reading the RecyclerView's current
 * LinearLayoutManager on every call, so a manager set later is picked up. Both methods check the
 * manager type before casting.
 */
package com.e.a.layout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Returns the properties of the LinearLayoutManager.
 */
public final class LinearOrientationInfo implements OrientationInfo {

    @Override
    public final int getOrientation(RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        ensureLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    @Override
    public final boolean isReversed(RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        ensureLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    /**
     * Throws IllegalStateException for any other manager type. This includes a RecyclerView with
     * no manager, because instanceof is false for null.
     */
    private static void ensureLinearLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
    }
}
