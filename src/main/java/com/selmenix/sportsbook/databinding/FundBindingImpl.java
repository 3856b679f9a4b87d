/*
 * Keeps a web top-up screen's title bar in sync with a FundState and routes the title bar's back
 * click to the view model. Setters and observed changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, writes only the views whose
 * bits are set, then runs the included title bar binding. Bit 1 marks a title change, 2 the fund
 * item, 4 the view model and 8 a full invalidation.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.AppWebView;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.playplus.ui.fund.FundState;
import com.selmenix.playplus.ui.fund.WebTopupViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class FundBindingImpl extends FundBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root with one include of window_title_binding, whose binding lands in slot
        // 1; the web view and progress bar are found by id into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
            sIncludes.setIncludes(0, new String[] {"window_title_binding"}
            , new int[] {1}
            , new int[] {R.layout.window_title_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.webview_progress, 3);
    }

    private long mDirtyFlags = -1;
    /**
     * The only ClickListener, with source id 1, which is why handleClick never looks at sourceId.
     */
    private final View.OnClickListener mCallback1;

    public FundBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SlidingConstraintLayout) bindings[0], (WindowTitleBinding) bindings[1], (AppWebView) bindings[2], (ProgressBar) bindings[3]);
        rootLayout.setTag(null);
        // Registers the included title bar as a child so its pending work is tracked together with
        // this binding.
        setContainedBinding(titleBar);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidation bit and the only one that installs the back listener, so the
            // listener is set on the first bind after construction and after each invalidateAll.
            mDirtyFlags = 8L;
        }
        // Passes invalidation on to the included binding, which executeBindingsOn later flushes.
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
        // Also reports pending when only the title bar has work, so a caller waiting for idle
        // waits for both.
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
        // Local field 0 maps to title changes and 1 to fund item changes; any other id is ignored,
        // and false tells the caller no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeTitle(fieldId);
             case 1:
                return onChangeFundItem(fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(int fieldId) {
        // Only field id 0, the whole-object change, sets bit 1; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFundItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WebTopupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void setFundItem(FundState fundItem) {
        // Moves observation slot 1 to the new FundState, so its later property changes come back
        // through a with local id 1.
        updateRegistration(1, fundItem);
        this.fundItem = fundItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fundItemTitle = null;
        FundState fundItem = this.fundItem;

        // 0xa is bits 8 and 2, so the title is recomputed on a full invalidation or a new fund
        // item; with a null fund item the title stays null and is written as null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (fundItem != null) {
                    fundItemTitle = fundItem.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBar.setTitle(fundItemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleBar.setBackClickListener(mCallback1);
        }
        // Flushes the included title bar, which may have pending bindings of its own even when no
        // bit here was set.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        WebTopupViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read at click time, so setViewModel needs no rebind, and a null model
        // makes the click a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestClose();
        }
    }
}
