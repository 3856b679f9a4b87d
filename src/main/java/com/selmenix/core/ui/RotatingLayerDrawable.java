/*
 * LayerDrawable drawn turned by the public rotation field, in degrees, around half its bounds'
 * width and height.
 */
package com.selmenix.core.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class RotatingLayerDrawable extends LayerDrawable {
    /**
     * The rotation of the drawable, in degrees.
     */
    public int rotation;


    public RotatingLayerDrawable(Drawable[] imageDrawables) {
        super(imageDrawables);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        // The pivot ignores the bounds' left and top offset, and changing rotation does not redraw
        // by itself.
        canvas.rotate(rotation, getBounds().width() / 2, getBounds().height() / 2);
        super.draw(canvas);
        canvas.restore();
    }
}
