/*
 * Extends ViewPager in two ways. Right after the super constructor builds the pager, it swaps the
 * pager's internal scroller by reflection for a decelerating one that runs every scroll for a
 * fixed time, whatever duration is asked for. It also watches intercepted touch events and calls
 * a_2.a on each finger-down, before handing the event to ViewPager's own handling.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager whose page changes scroll more slowly than the platform default, and which reports
 * the first touch of each user gesture to a listener (auto-paging screens stop on it).
 */
public class SlowViewPager extends ViewPager {

    /**
     * Told when the user puts a finger on the pager.
     */
    public interface a_2 {
        void a();
    }

    /**
     * Applies to every scroll, because both startScroll overloads below replace the requested
     * duration with this value.
     */
    private static final int SCROLL_DURATION_MS = 1000;

    private a_2 userTouchListener;

    public SlowViewPager(Context context) {
        super(context);
        useSlowScroller(context);
    }

    public SlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        useSlowScroller(context);
    }

    public void setOnUserTouchDetectListener(a_2 listener) {
        this.userTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every new gesture's ACTION_DOWN passes through onInterceptTouchEvent, so the listener
        // fires once per gesture. The return value still comes from ViewPager, so paging behaves
        // as usual.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && userTouchListener != null) {
            userTouchListener.a();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * ViewPager keeps its scroller private, so the slower one is put in place by reflection; if
     * that fails the pager keeps the default speed.
     */
    private void useSlowScroller(Context context) {
        try {
            // The field name must match ViewPager's private field exactly. If it doesn't, the
            // lookup throws NoSuchFieldException and the default scroller stays.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // Runs after super() has created the default scroller, so this assignment overwrites
            // it on this instance only.
            scrollerField.set(this, new FixedDurationScroller(context));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // default scroller stays
        }
    }

    private static final class FixedDurationScroller extends Scroller {
        FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration argument is discarded, so even short or long requested animations take
            // SCROLL_DURATION_MS.
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
        }
    }
}
