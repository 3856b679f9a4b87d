/*
 * An ImageView that tints its image with one color through a SRC_IN color filter, which keeps the
 * image's alpha shape and fills it with the tint. The color comes from the first styled attribute
 * when the view is inflated, or from setImageTintColor at runtime.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selmenix.sportsbook.ViewIds;

public class TintableImageView extends AppCompatImageView {

    private int tintColor;

    /**
     * This constructor reads no attributes, so tintColor stays 0 and no filter is set until
     * setImageTintColor runs.
     */
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, ViewIds.Styleables.TintableImageView, defStyle, 0);
        // A missing attribute gives 0, a fully transparent color, and with SRC_IN that makes every
        // pixel transparent.
        tintColor = ta.getColor(0, 0);
        ta.recycle();

        // Apply tint
        applyTint();
    }

    public void setImageTintColor(int color) {
        this.tintColor = color;
        applyTint();
    }

    private void applyTint() {
        // Clears the old filter before the new one is set, so each call leaves only the current
        // tint.
        clearColorFilter();
        setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
    }
}
