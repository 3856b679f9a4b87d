/*
 * Shows either a progress bar or the recycler view depending on a MenuPresenter's observable
 * loading flag, and hides the title while loading or when the presenter reports more than two
 * modules. Setting the presenter sets bit 2, a change of the observed ObservableBoolean sets bit
 * 1, and invalidateAll sets bit 4. executeBindings re-reads the flag and re-registers the
 * observation whenever any of these bits is set.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.core.ui.widget.AutoResizeTextView;
import com.selmenix.sportsbook.data.betslip.MenuPresenter;

public final class ModuleSelectorBindingImpl extends ModuleSelectorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ModuleSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four tagged views and no ids; the constructor takes the root from slot 0, the progress
        // bar from 1, the recycler from 2 and the title from 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ModuleSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AutoResizeTextView) bindings[3], (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
        rootLayout.setTag(null);
        titleView.setTag(null);
        progressBar.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; the mask 7 in executeBindings covers it together with bits
            // 1 and 2.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(Object variable) {
        return false;
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setModuleSelectorState(MenuPresenter selectorState) {
        this.selectorState = selectorState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuPresenter selectorState = this.selectorState;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int titleViewVisibility = 0;
        boolean loading;
        int recyclerViewVisibility;
        int progressBarVisibility;

        if ((dirtyFlags & 7L) != 0) {
                if (selectorState != null) {
                    viewModelLoading = selectorState.getLoading();
                }
                // Re-registers slot 0 on every pass, so replacing the presenter or its loading
                // object moves observation to the current one; a null presenter registers null and
                // stops observing.
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    loading = viewModelLoading.get();
                } else {
                    // A missing presenter or loading object counts as not loading.
                    loading = false;
                }
                if (loading) {
                        dirtyFlags |= 0x10L | 0x40L | 0x400L;
                } else {
                        // Of these bits only 0x8 is read later: it is set exactly when not loading
                        // and gates the module count check.
                        dirtyFlags |= 0x8L | 0x20L | 0x200L;
                }
                recyclerViewVisibility = loading ? View.GONE : View.VISIBLE;
                progressBarVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            loading = false;
            recyclerViewVisibility = 0;
            progressBarVisibility = 0;
        }

        // the title is hidden while loading or when more than two modules are available
        boolean hideTitle = true;
        // Example: not loading with 3 modules sets 0x8 and 3 > 2 holds, so manyModules is true;
        // with 2 modules, or while loading, it is false. A null presenter counts as 0 modules.
        boolean manyModules = (dirtyFlags & 0x8L) != 0 && (selectorState != null ? selectorState.getModuleCount() : 0) > 2;
        if ((dirtyFlags & 7L) != 0) {
            if (!loading) {
                // While loading, hideTitle keeps its true default; otherwise it follows
                // manyModules, so 2 modules show the title and 3 hide it.
                hideTitle = manyModules;
            }
            dirtyFlags |= hideTitle ? 0x100L : 0x80L;
            titleViewVisibility = hideTitle ? View.GONE : View.VISIBLE;
        }
        // All three visibilities are written together, and only when a presenter, loading or
        // invalidation bit was set; the zeros from the else branch above are never applied.
        if ((dirtyFlags & 7L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
}
