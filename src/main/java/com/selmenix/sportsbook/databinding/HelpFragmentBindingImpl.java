/*
 * Binds the help screen's header. The constructor maps five views, passes them to
 * CoreFragmentHelpBinding and builds one click callback; the only binding step attaches that
 * callback to headerIcon. A click arrives in handleClick, which reads mData at that moment and
 * calls onBackClicked on it. A presenter set after binding is therefore still the one used.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.registration.RegistrationContract;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class HelpFragmentBindingImpl extends CoreFragmentHelpBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_header, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public HelpFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HelpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (com.selmenix.core.ui.widget.SlidingConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.slidingLayout.setTag(null);
        this.headerIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // mCallback1 is assigned before invalidateAll, so any pass that call requests attaches a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(RegistrationContract.Presenter Data) {
        // Bit 0x1 is not tested in executeBindings: 0x1 & 0x2 = 0. A pass caused only by setData
        // therefore leaves the views as they are.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only in passes carrying 0x2, which only invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {

            this.headerIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {

        // mData is read into a local once, so the null check and the call use the same reference.
        // With no presenter set, the click does nothing.
        RegistrationContract.Presenter data = mData;

        if (data != null) {
            data.onBackClicked();
        }
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    public final boolean a(Object variable) {
        // Returns false for every variable. The presenter reaches this binding only through
        // setData.
        return false;
    }
}
