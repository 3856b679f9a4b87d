/*
 * Declares the binding for a page with a title, subtitle, included window title, ViewPager2 and
 * worm-dots indicator. It holds the background, adapter and color variables that the subclass
 * applies.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class ViewPagerIndicatorBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final TextView title;
    public final WindowTitleBinding windowTitle;
    public final TextView subtitle;
    public final ViewPager2 viewPager;
    /**
     * Exposed for the caller to use; no variable here drives it.
     */
    public final WormDotsIndicator indicator;
    protected Drawable background;
    /**
     * Raw adapter type, so any RecyclerView adapter can drive the pager.
     */
    protected RecyclerView.Adapter adapter;
    protected Integer titleColor;
    protected Integer subtitleColor;

    protected ViewPagerIndicatorBinding(
        Object obj, View v, ConstraintLayout cl, TextView title,
        WindowTitleBinding titleBinding, TextView subtitle, ViewPager2 viewPager2,
        WormDotsIndicator indicator
    ) {
        // Reserves one observed local field; the subclass handles changes reported for field 0.
        super(obj, v, 1);
        this.root = cl;
        this.title = title;
        this.windowTitle = titleBinding;
        this.subtitle = subtitle;
        this.viewPager = viewPager2;
        this.indicator = indicator;
    }

    public abstract void setBackground(Drawable drawable);

    public abstract void setAdapter(RecyclerView.Adapter adapter);

    public abstract void setTitleColor(Integer color);

    public abstract void setSubtitleColor(Integer color);
}
