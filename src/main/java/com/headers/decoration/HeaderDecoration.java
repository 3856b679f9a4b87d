// Stand-in for the sticky-headers RecyclerView library (com.headers.decoration, not served): the same
// sticky header item decoration under the other name its callers use.
package com.headers.decoration;

import com.e.a.StickyRecyclerHeadersAdapter;

public class HeaderDecoration extends StickyHeaderDecoration {
    public HeaderDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }
}
