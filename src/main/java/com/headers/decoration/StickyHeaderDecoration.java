// Stand-in for the sticky-headers RecyclerView library (com.headers.decoration, not served): the
// sticky header item decoration under its real name; invalidateHeaders() = c_2.a().
package com.headers.decoration;

import com.e.a.StickyRecyclerHeadersAdapter;
import com.e.a.c_2;

public class StickyHeaderDecoration extends c_2 {
    public StickyHeaderDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }

    public void invalidateHeaders() {
        a();
    }
}
