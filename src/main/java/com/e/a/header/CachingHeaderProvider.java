/*
 * Produces header views for a RecyclerView from a sticky-headers adapter and keeps them by header
 * id. getHeaderView looks in the cache first. On a miss it creates and binds a holder for the
 * position, measures the item view against the parent's size along the list orientation, lays it
 * out at the origin and stores it. clear() empties the cache, so later calls rebuild every header.
 */
package com.e.a.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e.a.StickyRecyclerHeadersAdapter;
import com.e.a.layout.OrientationInfo;

/**
 * Inflates, Binds, Layouts, and caches Headers based on a dataset adapter.
 */
public final class CachingHeaderProvider implements HeaderProvider {

    /**
     * Keyed by the adapter's header id, not by position. Every position that shares an id gets the
     * same View, bound only for the first position requested, and it is never rebound until
     * clear() runs.
     */
    private final LongSparseArray<View> cache = new LongSparseArray<View>();

    private final StickyRecyclerHeadersAdapter adapter;
    private final OrientationInfo orientation;

    public CachingHeaderProvider(final StickyRecyclerHeadersAdapter adapter, final OrientationInfo orientation) {
        this.adapter = adapter;
        this.orientation = orientation;
    }

    @Override
    public final View getHeaderView(RecyclerView parent, int position) {
        final long headerId = adapter.getHeaderId(position);

        // A hit returns the stored view without measuring it again. A change in the parent's size
        // is therefore not applied to cached headers until clear().
        final View cachedView = cache.get(headerId, null);
        if (cachedView != null) {
            return cachedView;
        }

        final RecyclerView.ViewHolder viewHolder = adapter.onCreateHeaderViewHolder(parent);
        adapter.onBindHeaderViewHolder(viewHolder, position);

        final View headerView = viewHolder.itemView;
        // getChildMeasureSpec below reads width and height from the layout params, so params must
        // exist before that point. Missing ones default to wrap_content in both directions.
        if (headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        final int widthMeasureSpec, heightMeasureSpec;
        // Along a vertical list the header is as wide as the parent and free in height; horizontal
        // lists swap the two. For example, a vertical parent of width 1080 with 16 padding on each
        // side and a wrap_content header gives an AT_MOST 1048 width spec.
        if (orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        } else {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
        }

        final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
        final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

        headerView.measure(childWidthSpec, childHeightSpec);

        // Placed at 0,0 with its measured size, so the view's bounds match the measurement just
        // made.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

        cache.put(headerId, headerView);

        return headerView;
    }

    @Override
    public final void clear() {
        cache.clear();
    }
}
