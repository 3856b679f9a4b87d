// Stand-in for the sticky-headers RecyclerView library (com.sticky.headers, not served): what the
// header provider asks of the list's adapter: the header id of a position, and a header view holder
// created and bound for it.
package com.sticky.headers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyAdapter {
    long getItemId(int position);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(RecyclerView.ViewHolder holder, int position);
}
