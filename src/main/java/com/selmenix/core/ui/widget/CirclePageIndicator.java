/*
 * Draws one dot per page of a ViewPager's adapter, filling the current page's dot with fillPaint
 * and the rest with pagePaint. setViewPager subscribes to page selection and to adapter swaps.
 * observeAdapter moves a data-set observer onto whichever adapter is current, so a change in the
 * page count triggers a remeasure and a redraw. The count read from that adapter drives both
 * onMeasure and onDraw.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int currentPage;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A change in count alters the measured width, so layout is requested as well as a
            // redraw.
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is 3 density-independent pixels, so at density 2 it is 6 px and each dot is
        // 12 px across.
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Listeners come off the old pager first, so switching pagers does not leave this view
            // reacting to both.
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(this);
        }
        viewPager = pager;
        // When the pager is cleared, passing null also unregisters the observer from the old
        // adapter.
        observeAdapter(pager == null ? null : pager.getAdapter());
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            // The pager may get its adapter later; the dots follow it.
            pager.addOnAdapterChangeListener(this);
            // The indicator starts from the pager's current item, because onPageSelected only
            // reports later changes.
            currentPage = pager.getCurrentItem();
        }
    }

    private void observeAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // Re-observing here means the dot count always comes from the adapter the pager now holds.
        observeAdapter(newAdapter);
    }

    private int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example with 3 pages, a 6 px radius and no padding: the width is 36 + 24 + 1 = 61 px and
        // the height 12 + 1 = 13 px; the added 1 offsets the truncating int cast.
        final int count = getPageCount();
        // Dots are two radii wide with one diameter of space between them.
        final int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * 2 * radius + 1);
        final int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        // resolveSize lets an exact or at-most spec from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = getPageCount();
        if (count == 0) {
            return;
        }
        final float step = 4 * radius;
        final float rowWidth = (count - 1) * step;
        // The row is centred in the padded area. With 3 dots and a 6 px radius, step is 24 and
        // rowWidth is 48, so the first centre sits 24 px left of the middle.
        final float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f - rowWidth / 2f;
        final float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // If currentPage is negative or not below the count, no dot is filled.
            canvas.drawCircle(startX + i * step, centerY, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    /**
     * Scroll progress is ignored, so the filled dot jumps only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
