/*
 * Applies a background, a pager adapter and two text colors to a paged screen with an included
 * window title. Each setter stores a value, sets one dirty bit and requests a rebind.
 * executeBindings takes the bits under the lock and updates only the views whose own bit or the
 * full-refresh bit 32 is set, then runs the included binding. The window title's pending work
 * counts toward hasPendingBindings, and invalidateAll refreshes both bindings.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selmenix.Wynn.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ViewPagerIndicatorBindingImpl extends ViewPagerIndicatorBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a change on local field 0, 2 the background, 4 the adapter, 8 the title color,
     * 16 the subtitle color and 32 a full refresh.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"window_title_binding"}, new int[]{4}, new int[]{R.layout.window_title_binding});
        viewsWithIds = new SparseIntArray();
        // The indicator is found by id, into slot 5. Slot 4 is the included window title, and
        // slots 0 to 3 come from tags.
        viewsWithIds.put(R.id.viewpager_indicator, 5);
    }

    public ViewPagerIndicatorBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, includes, viewsWithIds));
    }

    private ViewPagerIndicatorBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (ConstraintLayout) objects[0], (TextView) objects[2], (WindowTitleBinding) objects[4], (TextView) objects[1], (ViewPager2) objects[3], (WormDotsIndicator) objects[5]);
        this.root.setTag(null);
        this.title.setTag(null);
        setContainedBinding(this.windowTitle);
        this.subtitle.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.windowTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.windowTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setBackground(Drawable drawable) {
        this.background = drawable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setTitleColor(Integer num) {
        this.titleColor = num;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setSubtitleColor(Integer num) {
        this.subtitleColor = num;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    // Only local field 0, the included window title, is observed.
    @Override
    public final boolean a(int i, int i2) {
        if (i != 0) {
            return false;
        }
        return onPageChanged(i2);
    }

    /**
     * Only change id 0 marks bit 1. No mask in executeBindings contains bit 1, so the returned
     * true just requests a pass, and that pass still runs the included binding.
     */
    private boolean onPageChanged(int i2) {
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable drawable = this.background;
        RecyclerView.Adapter adapter = this.adapter;
        Integer titleColorValue = this.titleColor;
        Integer subtitleColorValue = this.subtitleColor;
        int subtitleTextColor = 0;
        long titleDirty = 40 & j;
        // Masks combine a value's bit with 32. For example, 40 is 8 plus 32, so the title color is
        // applied when it was set or on a full refresh. A null color unboxes to 0.
        int titleTextColor = titleDirty != 0 ? ViewDataBinding.safeUnbox(titleColorValue) : 0;
        long subtitleDirty = 48 & j;
        if (subtitleDirty != 0) {
            subtitleTextColor = ViewDataBinding.safeUnbox(subtitleColorValue);
        }
        if ((j & 34) != 0) {
            // Mask 34 is the background bit 2 plus 32; the drawable replaces the root layout's
            // background.
            ViewBindingAdapter.setBackground(this.root, drawable);
        }
        if (titleDirty != 0) {
            this.title.setTextColor(titleTextColor);
        }
        if (subtitleDirty != 0) {
            this.subtitle.setTextColor(subtitleTextColor);
        }
        if ((j & 36) != 0) {
            ViewPager2 vp = this.viewPager;
            // Mask 36 is the adapter bit 4 plus 32, so the pager is given the adapter again on
            // every full refresh.
            vp.setAdapter(adapter);
        }
        // The included title binding runs last, after this binding's own views.
        executeBindingsOn(this.windowTitle);
    }

    // No variable is set through this path.
    @Override
    public final boolean a(Object obj) {
        return false;
    }
}
