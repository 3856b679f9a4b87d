/*
 * Lets a RecyclerView wrap its content along the scroll axis by measuring items itself when a
 * dimension is not fixed. onMeasure measures children one at a time through measureChild. It sums
 * their sizes along the orientation and takes the cross size from the first item, stopping once
 * they fill the bounded space. If they fill it, normal LinearLayoutManager measuring takes over;
 * otherwise the summed size plus padding becomes the measured size. The childSize array carries
 * the last measured item size between iterations and calls, and setOrientation resets it.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapLayoutManager extends LinearLayoutManager {

    /**
     * Width, then height, of the last measured item, with margins and decorations included. All
     * zero means onMeasure must seed it.
     */
    private final int[] childSize = new int[2];
    private boolean frozen;
    private int defaultSize;

    {
        // Estimated item extent along the scroll axis, used until a real item is measured.
        defaultSize = 100;
    }

    public WrapLayoutManager() {
        super(null, VERTICAL, false);
    }

    public WrapLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        final boolean isWidthExact = widthMode == View.MeasureSpec.EXACTLY;
        final boolean isHeightExact = heightMode == View.MeasureSpec.EXACTLY;
        int width = 0;
        int height = 0;
        final int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // With both sizes fixed there is nothing to wrap, so standard measuring applies.
        if (isWidthExact && isHeightExact) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final boolean vertical = getOrientation() == VERTICAL;

        // Seeding example: vertical with width 1080 gives childSize 1080 by 100, so any item that
        // is not measured counts as 100 px tall.
        if(childSize[0] == 0 && childSize[1] == 0) {
            if (vertical) {
                childSize[0] = widthSize;
                childSize[1] = defaultSize;
            } else {
                childSize[0] = defaultSize;
                childSize[1] = heightSize;
            }
        }

        recycler.clear();
        int itemCount = state.getItemCount();
        int aboveCount = getItemCount();
        for (int i = 0; i < aboveCount; i++) {
            if (vertical) {
                // Positions at or beyond the state's item count, and all positions while frozen,
                // are not measured and reuse the previous childSize.
                if(!frozen && i < itemCount){
                    // The height spec is unspecified, so each item reports its natural height.
                    measureChild(recycler, i, widthSpec, unspecified, childSize);
                }

                height += childSize[1];
                if (i == 0) {
                    width = childSize[0];
                }
                // Stops once the sum reaches a bounded height. With AT_MOST 500 and 120 px items,
                // the loop ends after the fifth item at 600.
                if (heightMode != View.MeasureSpec.UNSPECIFIED && height >= heightSize) {
                    break;
                }
            } else {
                if(!frozen && i < itemCount){
                    measureChild(recycler, i, unspecified, heightSpec, childSize);
                }

                width += childSize[0];
                if (i == 0) {
                    height = childSize[1];
                }
                if (widthMode != View.MeasureSpec.UNSPECIFIED && width >= widthSize) {
                    break;
                }
            }
        }
        // Passes only when the sum along the scroll axis reached a bounded limit. The list then
        // fills the space, and normal measuring with scrolling applies.
        if ((!vertical || (heightMode != View.MeasureSpec.UNSPECIFIED && height >= heightSize))
                && (vertical || (widthMode != View.MeasureSpec.UNSPECIFIED && width >= widthSize))) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        } else {
            // Otherwise the content is smaller than the space. With three 120 px items under
            // AT_MOST 500 and 16 px top and bottom padding, height is 360 + 32 = 392. An empty
            // list measures to its padding only.
            if (!isWidthExact) {
                width += getPaddingLeft() + getPaddingRight();
            } else {
                width = widthSize;
            }

            if (!isHeightExact) {
                height += getPaddingTop() + getPaddingBottom();
            } else {
                height = heightSize;
            }
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public final void setOrientation(int orientation) {
        // childSize can be null when the superclass constructor calls this override, because field
        // initializers run after that constructor. Zeroing the sizes makes onMeasure reseed them
        // for the new axis.
        if (childSize != null && getOrientation() != orientation) {
            childSize[0] = 0;
            childSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        View view = recycler.getViewForPosition(position);

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Padding, margins and item decorations are taken out of the parent spec.
        // getChildMeasureSpec lets the item size freely on the axis this manager scrolls.
        int childWidthSpec = getChildMeasureSpec(widthSpec,
                getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin +
                        getLeftDecorationWidth(view) + getRightDecorationWidth(view),
                p.width, canScrollHorizontally());
        int childHeightSpec = getChildMeasureSpec(heightSpec,
                getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin +
                        getBottomDecorationHeight(view) + getTopDecorationHeight(view),
                p.height, canScrollVertically());
        view.measure(childWidthSpec, childHeightSpec);

        // Stored sizes include decorations and margins, matching the space the item takes in the
        // list.
        size[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
        size[1] = getDecoratedMeasuredHeight(view) + p.topMargin + p.bottomMargin;

        // The view goes straight back to the recycler, since it was fetched only for measuring.
        recycler.recycleView(view);
    }
}
