/*
 * Measures a RelativeLayout as a square whose side is taken from the width or height of a normal
 * first measure pass, or leaves measuring alone when the mode is none. The mode starts as width
 * and can be read from the first styled attribute when the view is inflated from XML. It can also
 * be changed later with setFixedAlong, which asks for a new layout so that onMeasure applies the
 * new mode.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmenix.sportsbook.ViewIds;

/**
 * A square version of RelativeLayout based on either its width or height.
 */
public class SquareRelativeLayout extends RelativeLayout {

    private FixedAlong fixedAlong = FixedAlong.width;

    public SquareRelativeLayout(@NonNull Context context) {
        super(context);
        readAttributes(context, null);
    }

    public SquareRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public SquareRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ViewIds.Styleables.SquareRelativeLayout, 0, 0);
            // A missing attribute reads as 0, which picks the first FixedAlong constant; an index
            // outside the enum range keeps the current field value.
            int index = ta.getInt(0, 0);
            if (index >= 0 && index < FixedAlong.values().length) {
                fixedAlong = FixedAlong.values()[index];
            }
            if (fixedAlong == null) {
                // Set default
                fixedAlong = FixedAlong.width;
            }
            ta.recycle();
        }
    }

    /**
     * A null mode is neither none nor width, so onMeasure takes the height branch for it.
     */
    public void setFixedAlong(FixedAlong fixedAlong) {
        this.fixedAlong = fixedAlong;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.fixedAlong != FixedAlong.none) {
            int requiredSize;
            if (this.fixedAlong == FixedAlong.width) {
                requiredSize = getMeasuredWidth();
            } else {
                requiredSize = getMeasuredHeight();
            }
            // The second pass positions the children inside an exact square, e.g. a first result
            // of 120x300 in height mode gives exact 300x300 specs.
            super.onMeasure(MeasureSpec.makeMeasureSpec(requiredSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(requiredSize, MeasureSpec.EXACTLY));
            // Records the square side as the final measured size of this layout.
            setMeasuredDimension(requiredSize, requiredSize);
        }
    }
}
