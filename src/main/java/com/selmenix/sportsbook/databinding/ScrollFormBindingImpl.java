/*
 * Binds a scrolling form to a presenter and a form view. The presenter's loading flag switches
 * between the submit button and the progress bar, the form view's list of content views fills
 * contentLayout, and three click callbacks route submit, back and help clicks to the presenter.
 * Five dirty bits mark what changed: 0x1 content list, 0x2 loading flag, 0x4 presenter set, 0x8
 * form view set, 0x10 full invalidation. Masks 0x16 and 0x19 split the work into a presenter half
 * and a listener half, and both include 0x10, so the first pass binds everything.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.registration.RegistrationContract;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class ScrollFormBindingImpl extends ScrollFormBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 are found by id. Slots 0 to 5 are the six views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_header, 6);
        sViewsWithIds.put(R.id.header_title, 7);
        sViewsWithIds.put(R.id.scv, 8);
    }
    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ScrollFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScrollFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[6]
            , (com.selmenix.core.ui.widget.DisableButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ScrollView) bindings[8]
            );
        this.submitButton.setTag(null);
        this.contentLayout.setTag(null);
        this.mainContainer.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Bit 0x10 is set only after all three callbacks exist, so the pass it requests attaches
        // non-null listeners. The ids 1, 2 and 3 passed above must match the cases in handleClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Bit 0x4 falls only in mask 0x16, so a new presenter has its loading flag re-read and
        // re-registered without touching the content views.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setListener(RegistrationContract.FormView Listener) {
        this.mListener = Listener;
        // Bit 0x8 falls only in mask 0x19: 0x8 & 0x19 = 0x8, while 0x8 & 0x16 = 0. Only the
        // content-view list is re-read.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Local ids 0 and 1 match the updateRegistration slots in executeBindings: 0 for the
        // content-view list, 1 for the loading flag.
        switch (localFieldId) {
            case 0 :
                return onChangeListenerContentViews(fieldId);
            case 1 :
                return onChangeDataIsLoading(fieldId);
        }
        return false;
    }
    private boolean onChangeListenerContentViews(int fieldId) {
        // Any fieldId other than 0 is ignored. Field 0 sets bit 0x1, which only mask 0x19
        // includes, so only the child views are reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so bits set by a change during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsLoadingGet = false;
        RegistrationContract.FormView listener = mListener;
        RegistrationContract.Presenter data = mData;
        ObservableArrayList<android.view.View> listenerGetLayoutViews = null;
        boolean dataIsLoadingInverse = false;
        ObservableBoolean dataIsLoading = null;

        if ((dirtyFlags & 0x16L) != 0) {

                // With no presenter, dataIsLoading stays null, dataIsLoadingGet stays false and
                // its inverse is true. The submit button is then enabled and passed true for
                // visibility, and the progress bar gets false.
                if (data != null) {
                    // read data.isLoading
                    dataIsLoading = data.getLoading();
                }
                // updateRegistration ties slot 1 to whichever flag the current presenter returns,
                // including null when there is none.
                updateRegistration(1, dataIsLoading);


                if (dataIsLoading != null) {
                    dataIsLoadingGet = dataIsLoading.get();
                }


                // read !data.isLoading
                dataIsLoadingInverse = !dataIsLoadingGet;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null form view leaves the list null, and setChildViews then receives null.
            if (listener != null) {
                // read listener.getContentViews()
                listenerGetLayoutViews = listener.getContentViews();
            }
            // observe the view list so later changes rebind
            updateRegistration(0, listenerGetLayoutViews);
        }
        // Click listeners are attached only on full invalidation. They read mData at click time,
        // so a later presenter change needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(mCallback3);
            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Example: isLoading true gives dataIsLoadingInverse false, so the button is disabled
            // and passed false for visibility, while the progress bar gets true.
            com.selmenix.BindingAdapters.setButtonEnabled(this.submitButton, dataIsLoadingInverse);
            com.selmenix.BindingAdapters.setVisible(this.submitButton, dataIsLoadingInverse);
            com.selmenix.BindingAdapters.setVisible(this.progressBar, dataIsLoadingGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.selmenix.BindingAdapters.setChildViews(this.contentLayout, listenerGetLayoutViews);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {

        // mData is read once per click, so a null presenter makes every click a no-op.
        RegistrationContract.Presenter data = mData;

        // The switch uses the id each ClickListener was built with; any other id passes through
        // with no action.
        switch(callbackArg_0) {
            case(3): {


                if (data != null) {
                    data.submit();
                }
                break;
            }
            case(1): {


                if (data != null) {
                    data.onBackClicked();
                }
                break;
            }
            case(2): {


                if (data != null) {
                    data.onHelpClicked();
                }
                break;
            }
        }
    }

    @Override
    public final boolean a(Object variable) {
        // No variable is accepted here. The presenter and form view reach this binding only
        // through setData and setListener.
        return false;
    }
}
