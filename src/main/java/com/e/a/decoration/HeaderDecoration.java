/*
 * Holds an orientation reader, a DecorationHelper and one mutable Rect for each instance. Callers
 * supply only the orientation, because the public constructor creates its own helper. The final
 * modifier fixes only the Rect reference, so its bounds can still change.
 */
package com.e.a.decoration;

import android.graphics.Rect;

import com.sticky.headers.helper.DecorationHelper;
import com.e.a.layout.OrientationInfo;

public final class HeaderDecoration {

    public final OrientationInfo orientation;
    public final DecorationHelper helper;
    public final Rect rect = new Rect();

    private HeaderDecoration(final OrientationInfo orientation, final DecorationHelper helper) {
        this.orientation = orientation;
        this.helper = helper;
    }

    public HeaderDecoration(final OrientationInfo orientation) {
        this(orientation, new DecorationHelper());
    }
}
