/*
 * Shows one TextView tab per adapter page in a horizontally scrolling row and draws an indicator
 * bar along the bottom under the current tab. setViewPager connects the strip in two ways: it
 * becomes the pager's page-change listener, and it registers an observer on the pager's adapter so
 * that any data change rebuilds the tabs through notifyDataSetChanged. Scroll callbacks store
 * currentPosition and currentPositionOffset, and onDraw blends between two tabs to place the bar.
 * Selection callbacks also mark the chosen tab as selected through updateTabStyles. Style setters
 * store their value and reapply it to existing tabs, and tabs built later pick it up when they are
 * created.
 */
package androidx.core.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs, one per page title of a ViewPager, with a bar under the selected tab that follows
 * the pager as it scrolls. Tapping a tab shows its page; page changes also go to the listener set
 * with setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indicator thickness in pixels. The constructor sets it to 2dp, and any value of zero or less
     * stops onDraw from drawing the bar at all.
     */
    private int indicatorHeight;
    private ColorStateList textColors;
    /**
     * Kept in pixels and applied with COMPLEX_UNIT_PX, so setTextSize takes pixels, not sp. The
     * 14sp default is converted once in the constructor.
     */
    private float textSizePx;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    private ViewPager pager;
    private PagerAdapter adapter;
    private ViewPager.OnPageChangeListener delegateListener;
    /**
     * Index of the tab the bar starts from. currentPositionOffset is the fraction from 0 to 1 of
     * the way toward the next tab, as reported by onPageScrolled.
     */
    private int currentPosition;
    private float currentPositionOffset;

    /**
     * Held in a field so that the same instance can be unregistered from the old adapter when
     * setViewPager switches pagers.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the container at least as wide as the strip, so the weighted tabs split the
        // visible width instead of collapsing.
        setFillViewport(true);
        // A HorizontalScrollView skips onDraw by default. Without this line the indicator would
        // never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // The int cast truncates. For example, 2dp at a density of 2.75 is 5.5 px, which gives 5.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setTabLayoutGravity(int gravity) {
        tabsContainer.setGravity(gravity);
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        indicatorHeight = heightPx;
        invalidate();
    }

    public void setTextColorState(ColorStateList colors) {
        textColors = colors;
        updateTabStyles();
    }

    public void setTextSize(int sizePx) {
        textSizePx = sizePx;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        updateTabStyles();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegateListener = listener;
    }

    /**
     * A null pager detaches the strip and removes its tabs.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from the old pager and adapter before taking the new ones, so their scrolls and
        // data changes no longer move this strip.
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
            adapter = null;
        }
        pager = viewPager;
        if (viewPager != null) {
            adapter = viewPager.getAdapter();
            if (adapter == null) {
                // The pager must already have its adapter when it is passed here.
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }
            adapter.registerDataSetObserver(adapterObserver);
            viewPager.addOnPageChangeListener(this);
            // Starts the bar and the selected tab on the page the pager already shows, rather than
            // on tab 0.
            currentPosition = viewPager.getCurrentItem();
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Every change rebuilds all tabs from scratch. With no adapter the count is 0, which
        // leaves the strip empty.
        tabsContainer.removeAllViews();
        final int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            final TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            // Each lambda captures its own position, but it reads the pager field at click time.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // A width of 0 with weight 1 gives every tab an equal share. For example, a 900 px
            // strip with 3 tabs gives 300 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            final TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            tab.setTypeface(typeface, typefaceStyle);
            if (textColors != null) {
                tab.setTextColor(textColors);
            }
            // Exactly one tab is selected, the one at currentPosition, so a ColorStateList with a
            // selected state can colour it apart from the others.
            tab.setSelected(i == currentPosition);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = tabsContainer.getChildCount();
        // Draws nothing in the layout editor, when there are no tabs, or when the height is not
        // positive.
        if (isInEditMode() || count == 0 || indicatorHeight <= 0) {
            return;
        }
        final View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // While scrolling the bar slides between the current tab and the next one.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            final View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Example: with an offset of 0.25, a current left of 0 and a next left of 200, left =
            // 0.25·200 + 0.75·0 = 50. The right edge is blended the same way.
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        final int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only redraws the bar here. The tabs' selected states change in onPageSelected, not while
        // scrolling.
        currentPosition = position;
        currentPositionOffset = positionOffset;
        invalidate();
        if (delegateListener != null) {
            delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Resets the offset so the bar sits fully under the chosen tab until the next scroll
        // callback.
        currentPositionOffset = 0f;
        updateTabStyles();
        invalidate();
        if (delegateListener != null) {
            delegateListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegateListener != null) {
            delegateListener.onPageScrollStateChanged(state);
        }
    }
}
