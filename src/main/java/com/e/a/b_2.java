// Stand-in for the sticky-headers RecyclerView library (obfuscated com.e.a, not served; its header
// provider and layout pieces are beside this file): the adapter of a list with sticky headers.
// a(position) is the header id of a position (negative for none; positions with one id share one
// header), a(parent) creates a header view holder and b(holder, position) binds it.
package com.e.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface b_2<VH extends RecyclerView.ViewHolder> {
    long a(int position);

    VH a(ViewGroup parent);

    void b(VH holder, int position);

    int getItemCount();
}
