/*
 * Concrete binding for the Instadebit deposit help layout, built on HelpBinding, which supplies
 * the view fields and mViewModel. The constructor maps eight slots, clears the tags on the tagged
 * views, creates five ClickListeners with ids 1 to 5 and calls invalidateAll. The first
 * executeBindings pass with bit 0x2 attaches those listeners. Clicks land in handleClick, which
 * reads the current view model and routes each id to goBack, callSupport, emailSupport or openFaq,
 * skipping the call when no model is set.
 */
package com.selmenix.sportsbook.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selmenix.Wynn.R;
import com.selmenix.instadebit.interactor.InstadebitViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class InstadebitDepositBinding extends HelpBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 6 and 7 hold the untagged header background and title; slots 0 to 5 are the tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_header, 6);
        sViewsWithIds.put(R.id.header_title, 7);
    }

    private long mDirtyFlags = -1L;

    /**
     * Each callback pairs this binding with an id from 1 to 5; handleClick switches on that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public InstadebitDepositBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots in total: six tagged views plus the two ids above.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InstadebitDepositBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // Each cast fixes a slot's type, for example slot 0 as a SlidingConstraintLayout, 5 as a
        // DisableButton and 1 as an ImageView; a slot holding a view of another type fails with
        // ClassCastException during construction.
        super(bindingComponent, root,
                (android.view.View) bindings[6],
                (com.selmenix.core.ui.widget.DisableButton) bindings[5],
                (com.selmenix.core.ui.widget.SlidingConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[3]);
        this.continueButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.closeIcon.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        // Starts with only bit 0x2 pending, so the first pass attaches all five click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit remains that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(Object variable) {
        // Ignores its argument and always returns false.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable InstadebitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 triggers a rebind, but executeBindings does nothing for it, because
            // handleClick reads the model at click time.
            mDirtyFlags |= 0x1L;
        }
        // 58 is the same property id that the login and withdraw bindings use for their view
        // model.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Ignores both arguments and always returns false, since no fields are observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so a concurrent setViewModel schedules
            // its own pass.
            mDirtyFlags = 0;
        }
        // Wiring: closeIcon gets id 1, titleText id 2, bodyText id 3, contactText id 4 and
        // continueButton id 5.
        if ((dirtyFlags & 0x2L) != 0) {
            this.continueButton.setOnClickListener(mCallback5);
            this.titleText.setOnClickListener(mCallback2);
            this.bodyText.setOnClickListener(mCallback3);
            this.closeIcon.setOnClickListener(mCallback1);
            this.contactText.setOnClickListener(mCallback4);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        InstadebitViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            // Ids 1 and 5, from closeIcon and continueButton, both end in goBack.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A click on titleText, with id 2, calls callSupport.
                    viewModel.callSupport();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A click on bodyText, with id 3, calls emailSupport.
                    viewModel.emailSupport();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A click on contactText, with id 4, calls openFaq.
                    viewModel.openFaq();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goBack();
                }
                break;
            }
        }
    }
}
