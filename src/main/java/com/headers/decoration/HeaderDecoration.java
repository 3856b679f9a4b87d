// Stand-in for the sticky-headers RecyclerView library (com.headers.decoration, not served): the same
// sticky header item decoration under the other name its callers use.
package com.headers.decoration;

import com.e.a.b_2;

public class HeaderDecoration extends StickyHeaderDecoration {
    public HeaderDecoration(b_2 adapter) {
        super(adapter);
    }
}
