// Stand-in for the sticky-headers RecyclerView library (obfuscated com.e.a; the served 0.4.3 is built
// on the support library's RecyclerView; its header provider and layout pieces are beside this file):
// the adapter of a list with sticky headers. getHeaderId(position) is the header id of a position
// (negative for none; positions with one id share one header), onCreateHeaderViewHolder(parent)
// creates a header view holder and onBindHeaderViewHolder(holder, position) binds it.
package com.e.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    /**
     * The decoration compares this id only with the neighbouring position's id, so a header begins
     * wherever the id changes. A negative id means the item never draws a header.
     */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    /**
     * Limits the neighbour lookup. The first position, or the last one in a reversed layout,
     * always counts as starting a header.
     */
    int getItemCount();
}
