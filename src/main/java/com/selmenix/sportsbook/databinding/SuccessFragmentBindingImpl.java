/*
 * Binds a success screen. The constructor maps six views, passes them to
 * CoreFragmentSuccessBinding and builds two click callbacks. A full invalidation attaches callback
 * 2 to button and callback 1 to headerIcon. Both clicks end in onBackClicked on whichever
 * presenter mData holds when the click happens, so the two views behave the same.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.registration.RegistrationContract;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class SuccessFragmentBindingImpl extends CoreFragmentSuccessBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. Slots 0 to 2 have no id entry, and the constructor clears
        // the tags of button, slidingLayout and headerIcon.
        sViewsWithIds.put(R.id.background_header, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }
    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public SuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[3]
            , (com.selmenix.core.ui.widget.DisableButton) bindings[2]
            , (com.selmenix.core.ui.widget.SlidingConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.button.setTag(null);
        this.slidingLayout.setTag(null);
        this.headerIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Both callbacks exist before invalidateAll sets bit 0x2, the only bit executeBindings
        // tests.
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
        this.mData = Data;
        // Bit 0x1 is never tested in executeBindings: 0x1 & 0x2 = 0. A pass caused only by setData
        // changes no view, and the new presenter takes effect on the next click.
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
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback2);
            this.headerIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {

        // With mData null, a click on either view does nothing.
        RegistrationContract.Presenter data = mData;

        // Cases 2 and 1 make the same call. The ids come from the ClickListener constructors: 2
        // for button and 1 for headerIcon.
        switch(callbackArg_0) {
            case(2): {


                if (data != null) {
                    data.onBackClicked();
                }
                break;
            }
            case(1): {


                if (data != null) {
                    data.onBackClicked();
                }
                break;
            }
        }
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // No observable fields are registered, so no field change is reported.
        return false;
    }

    @Override
    public final boolean a(Object variable) {
        // No variable is accepted through this path; the presenter arrives through setData.
        return false;
    }
}
