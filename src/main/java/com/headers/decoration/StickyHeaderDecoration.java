// Stand-in for the sticky-headers RecyclerView library (com.headers.decoration, not served): the
// sticky header item decoration under another name its callers use.
package com.headers.decoration;

import com.e.a.StickyRecyclerHeadersAdapter;
import com.e.a.StickyRecyclerHeadersDecoration;

public class StickyHeaderDecoration extends StickyRecyclerHeadersDecoration {
    public StickyHeaderDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }
}
