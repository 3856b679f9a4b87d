/*
 * An image view that can carry a payload for drag and drop. Its picture may come from a layout
 * attribute, and any data object is stored in the view's tags under tag_draggable_data, so the
 * image and its data move together.
 */
package com.selmenix.race.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ViewIds;

public class DraggableView extends ImageView {
    public DraggableView(final Context ctx) {
        super(ctx);
        applyAttributes(ctx, null);
    }

    public DraggableView(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        applyAttributes(ctx, attrs);
    }

    public DraggableView(final Context ctx, final AttributeSet attrs, final int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        applyAttributes(ctx, attrs);
    }

    private void applyAttributes(final Context ctx, final AttributeSet attrs) {
        if( attrs != null ) {
            final TypedArray ta = ctx.obtainStyledAttributes(attrs, ViewIds.Styleables.DraggableView);
            // Reads the first entry of the styleable, defaulting to 0 when the attribute is
            // absent, and recycles the array before the image is set. Views built in code skip
            // this and start with no image.
            final int draggableSrc = ta.getResourceId(0, 0);
            ta.recycle();

            setImageResource(draggableSrc);
        }
    }

    public Drawable getDraggableImage() {
        return getDrawable();
    }

    public void setDraggableImage(final Drawable image) {
        setImageDrawable(image);
    }

    public void setDraggableImage(final int resId) {
        setImageResource(resId);
    }

    public Object getDraggableData() {
        return getTag(R.id.tag_draggable_data);
    }

    public void setDraggableData(final Object data) {
        setTag(R.id.tag_draggable_data, data);
    }
}
