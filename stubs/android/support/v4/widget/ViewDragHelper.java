/*
 * Stand-in for the support library's ViewDragHelper (android.support.v4.widget, Google's Maven only),
 * the members SwipeLayout of swipelayout 1.2.0 calls, handing the work to androidx's ViewDragHelper.
 */
package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ViewDragHelper {

    /** The support Callback is androidx's: the owner's overrides are what androidx's helper calls. */
    public abstract static class Callback extends androidx.customview.widget.ViewDragHelper.Callback {
    }

    private final androidx.customview.widget.ViewDragHelper helper;

    private ViewDragHelper(androidx.customview.widget.ViewDragHelper helper) {
        this.helper = helper;
    }

    public static ViewDragHelper create(ViewGroup forParent, Callback cb) {
        return new ViewDragHelper(androidx.customview.widget.ViewDragHelper.create(forParent, cb));
    }

    public float getMinVelocity() {
        return helper.getMinVelocity();
    }

    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }
}
