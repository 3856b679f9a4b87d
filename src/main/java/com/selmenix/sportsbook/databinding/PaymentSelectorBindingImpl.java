/*
 * Binds the selector screen's title to a SelectorViewModel and wires two clicks into the
 * AccountSelectorViewModel's status LiveData. The title bar's back click posts NavigateBack, and
 * the backButton image posts a NavigateToActivity for SupportActivity. Dirty bits are 1 for a
 * title change, 2 for the item, 4 for the view model and 8 for full invalidation. executeBindings
 * snapshots and clears them under the lock, installs both listeners on bit 8, sets the title on
 * bits 8 or 2, then flushes the included title bar.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.navigation.NavigateBack;
import com.selmenix.core.ui.navigation.NavigateToActivity;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.playplus.ui.payment.selector.AccountSelectorViewModel;
import com.selmenix.playplus.ui.payment.selector.SelectorViewModel;
import com.selmenix.playplus.ui.support.SupportActivity;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class PaymentSelectorBindingImpl extends PaymentSelectorBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root with one include of window_title_binding landing in slot 2; slot 1 is
        // the tagged backButton, and the recycler view and logo are found by id into slots 3 and
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
            sIncludes.setIncludes(0, new String[] {"window_title_binding"}
            , new int[] {2}
            , new int[] {R.layout.window_title_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview, 3);
        sViewsWithIds.put(R.id.sightline_logo, 4);
    }

    private long mDirtyFlags = -1;
    /**
     * Source id 1 belongs to the title bar back listener and id 2 to the backButton listener;
     * handleClick switches on these ids, so they must stay in step with the constructor.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public PaymentSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SlidingConstraintLayout) bindings[0], (ImageView) bindings[1], (WindowTitleBinding) bindings[2], (RecyclerView) bindings[3], (ImageView) bindings[4]);
        rootLayout.setTag(null);
        backButton.setTag(null);
        setContainedBinding(titleBar);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8 so the next pass reinstalls both listeners and rewrites the
            // title.
            mDirtyFlags = 8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held only by the included title bar.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean a(Object variable) {
        return false;
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Local id 0 routes to title changes and 1 to item changes; other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTitle(fieldId);
             case 1:
                return onChangeItem(fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(SelectorViewModel item) {
        // Moves observation slot 1 to the new item before storing it, so later changes of the item
        // arrive as local id 1.
        updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(AccountSelectorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Bit 4 is never read in executeBindings; handleClick reads the field at click time, so a
        // new model takes effect without rebinding.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        SelectorViewModel item = this.item;

        // 0xa is bits 8 and 2; a null item writes a null title.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.titleBar.setBackClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBar.setTitle(itemTitle);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AccountSelectorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread, where view click callbacks
                    // are delivered; a null view model makes the click do nothing.
                    viewModel.getStatusLiveData().setValue(NavigateBack.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                AccountSelectorViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A new NavigateToActivity is created per click, while the back case posts the
                    // single shared NavigateBack instance.
                    viewModel.getStatusLiveData().setValue(new NavigateToActivity(SupportActivity.class));
                }
                break;
            }
        }
    }
}
