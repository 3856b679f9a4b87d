/*
 * A frame layout that acts as a drop target and belongs to a DraggableController group, which also
 * serves as its click listener. A static helper walks a view group's children and hands the group
 * to each child's drop targets.
 */
package com.selmenix.race.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selmenix.Wynn.R;
import com.selmenix.race.ui.DraggableController;

public class DropTargetLayout extends FrameLayout {
    private DraggableController dropGroup;

    /**
     * Only direct children are scanned. A child with drop_target uses that one; otherwise
     * drop_target_1 and drop_target_2 are each checked. A target that already has a group keeps
     * it, so repeated calls only fill targets without one. A null layout does nothing, and a found
     * view that is not a DropTargetLayout throws on the cast.
     */
    public static void attachDropGroup(final ViewGroup layout, final DraggableController dropGroup) {
        final int childCount = (layout == null) ? 0 : layout.getChildCount();
        for( int i = 0; i < childCount; i++ ) {
            final View item = layout.getChildAt(i);

            final View dropView = item.findViewById(R.id.drop_target);
            if( dropView == null ) {
                final View dropView1 = item.findViewById(R.id.drop_target_1);
                if( dropView1 != null ) {
                    DropTargetLayout dropTarget = (DropTargetLayout) dropView1;
                    if( dropTarget.dropGroup == null ) {
                        dropTarget.setDropGroup(dropGroup);
                    }
                }

                final View dropView2 = item.findViewById(R.id.drop_target_2);
                if( dropView2 != null ) {
                    DropTargetLayout dropTarget = (DropTargetLayout) dropView2;
                    if( dropTarget.dropGroup == null ) {
                        dropTarget.setDropGroup(dropGroup);
                    }
                }
            } else {
                DropTargetLayout dropTarget = (DropTargetLayout) dropView;
                if( dropTarget.dropGroup == null ) {
                    dropTarget.setDropGroup(dropGroup);
                }
            }
        }
    }

    public DropTargetLayout(final Context context) {
        super(context);
    }

    public DropTargetLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public DropTargetLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DraggableController getDropGroup() {
        return dropGroup;
    }

    public void setDropGroup(final DraggableController dropGroup) {
        this.dropGroup = dropGroup;
        super.setOnClickListener(dropGroup);
    }

    /**
     * Does not call the superclass, so the view's own enabled state stays as it was. Only the
     * parent's alpha changes: 1.0 when enabled and 0.95 when not.
     */
    @Override
    public void setEnabled(boolean enabled) {
        final View parent = (View) getParent();

        if (enabled) {
            parent.setAlpha(1.0f);
        } else {
            parent.setAlpha(0.95f);
        }
    }

}
