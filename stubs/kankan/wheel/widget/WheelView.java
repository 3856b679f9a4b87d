// Stand-in for the kankan wheel widget (kankan.wheel, not served): a vertical wheel that shows the
// visible items of its adapter around the current one (drawn over the wheel background, under the
// foreground). Dragging by an item's height or tapping an item makes it the current one, and the
// changing listeners are told of each change.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemViews.clear();
            showItems();
        }
    };
    private AbstractWheelAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean drawShadows = true;
    private Interpolator interpolator;
    private Drawable foreground;
    private float touchStartY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        itemViews.clear();
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * This stub ignores the animated flag and jumps straight to the item. The kankan WheelView
     * scrolls to the item when animated is true.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        showItems();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        showItems();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        showItems();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * This stub only stores the interpolator and never scrolls. The kankan WheelView hands it to
     * its scroller, where it shapes scrolling.
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(int resource) {
        foreground = getContext().getDrawable(resource);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Lays out the visible rows: the current item in the middle, empty rows past the ends. */
    private void showItems() {
        removeAllViews();
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (currentItem >= count) {
            currentItem = count - 1;
        }
        int half = visibleItems / 2;
        for (int row = -half; row < visibleItems - half; row++) {
            int index = currentItem + row;
            if (cyclic) {
                index = ((index % count) + count) % count;
            }
            View view;
            if (index >= 0 && index < count) {
                view = viewAdapter.getItem(index, itemViews.get(index), this);
                itemViews.put(index, view);
                final int chosen = currentItem + row;
                view.setOnClickListener(clicked -> setCurrentItem(chosen, true));
            } else {
                view = new View(getContext());
            }
            if (view.getParent() != null) {
                ((LinearLayout) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    /** Unless its height is given, the wheel is its visible rows tall, each row as tall as its tallest item. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getChildCount() > 0) {
            int rowHeight = 0;
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, getChildAt(i).getMeasuredHeight());
            }
            int height = rowHeight * getChildCount() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchStartY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - touchStartY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rowHeight = getChildCount() == 0 ? 0 : getHeight() / getChildCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                return true;
            // A drag here moves the current item a whole row at a time, with no smooth scroll or
            // fling. The kankan WheelView scrolls its items by pixels and flings them on release.
            case MotionEvent.ACTION_MOVE:
                if (rowHeight > 0) {
                    int rows = (int) ((touchStartY - event.getY()) / rowHeight);
                    if (rows != 0) {
                        touchStartY -= rows * rowHeight;
                        setCurrentItem(currentItem + rows, false);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (foreground != null) {
            foreground.setBounds(0, 0, getWidth(), getHeight());
            foreground.draw(canvas);
        }
        // This stub draws flat half-transparent bands over every row above and below the middle
        // one. The kankan WheelView draws gradient shadows at the top and bottom instead.
        if (drawShadows && getChildCount() > 1) {
            int rowHeight = getHeight() / getChildCount();
            Paint paint = new Paint();
            paint.setColor(0x80000000);
            canvas.drawRect(0, 0, getWidth(), rowHeight * (getChildCount() / 2), paint);
            canvas.drawRect(0, rowHeight * (getChildCount() / 2 + 1), getWidth(), getHeight(), paint);
        }
    }
}
