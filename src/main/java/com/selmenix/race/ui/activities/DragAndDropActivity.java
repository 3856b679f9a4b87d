/*
 * Lets a floating view follow the finger across the whole screen. Every touch passes through
 * dispatchTouchEvent before the normal dispatch, which still runs in every case. Down and move
 * store the point and move a set, visible draggedView there. Up or cancel reports that view to
 * dragEndListener, then hides it and clears the reference. A drag starts when other code sets a
 * visible draggedView.
 */
package com.selmenix.race.ui.activities;

import android.view.MotionEvent;
import android.view.View;

import com.selmenix.core.ui.BaseActivity;

public class DragAndDropActivity extends BaseActivity {

    public View draggedView;
    public DragEndListener dragEndListener;
    public int touchX;
    public int touchY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch( e.getActionMasked() ) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                touchX = (int) e.getX();
                touchY = (int) e.getY();

                if( draggedView != null && draggedView.getVisibility() == View.VISIBLE ) {
                    positionView(draggedView, touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if( draggedView != null && draggedView.getVisibility() == View.VISIBLE ) {
                    if( dragEndListener != null ) {
                        draggedView.getMeasuredHeight();
                        dragEndListener.onDragEnd(draggedView);
                    }

                    draggedView.setVisibility(View.INVISIBLE);

                    draggedView = null;
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(e);
    }

    // Centres the view horizontally on the touch point and lifts it above the finger
    public static void positionView(final View view, final int x, final int y) {
        final int widthAdjustment = (int) (view.getMeasuredWidth() / 2.0);
        view.setX( x-widthAdjustment );
        // Example: a touch at (200, 300) on a view measured 80 by 40 places it at x = 200 - 40 =
        // 160 and y = 300 - 90 = 210.
        final int heightAdjustment = (int) (view.getMeasuredHeight() * 2.25);
        view.setY( y-heightAdjustment );
    }

    public interface DragEndListener {
        void onDragEnd(View draggedView);
    }
}
