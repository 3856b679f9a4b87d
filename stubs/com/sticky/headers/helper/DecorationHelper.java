// Stand-in for the sticky-headers RecyclerView library (com.sticky.headers, not served): reads the
// margins of a header view.
package com.sticky.headers.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class DecorationHelper {
    public DecorationHelper() {
    }

    /** Puts the view's layout margins in margins (all 0 when it has none). */
    public void initMargins(Rect margins, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            margins.set(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin,
                    marginParams.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }
}
