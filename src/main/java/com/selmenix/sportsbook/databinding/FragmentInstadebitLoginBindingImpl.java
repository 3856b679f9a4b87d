/*
 * Concrete login binding that wires the back button to the view model. The constructor maps the
 * inflated views into six slots, creates a ClickListener tagged with id 1 and calls invalidateAll;
 * the next executeBindings sees bit 0x2 and attaches that listener to the back button.
 * setViewModel stores the model and marks bit 0x1, but executeBindings never reads the model.
 * Instead handleClick fetches mViewModel at click time, so a newly set model takes effect on the
 * next click without any view update.
 */
package com.selmenix.sportsbook.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selmenix.Wynn.R;
import com.selmenix.instadebit.interactor.InstadebitViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class FragmentInstadebitLoginBindingImpl extends com.selmenix.sportsbook.databinding.FragmentInstadebitLoginBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array, here slots 2 to
     * 5; slots 0 and 1 are the tagged root layout and back button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_header, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentInstadebitLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: two tagged views plus the four ids in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentInstadebitLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // Each cast must match the view in its slot: 2 is the header background, 0 the root, 1 the
        // back button, 3 the title, 5 the progress bar and 4 the web view.
        super(bindingComponent, root,
                (android.view.View) bindings[2],
                (com.selmenix.core.ui.widget.SlidingConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.ProgressBar) bindings[5],
                (com.selmenix.core.ui.widget.AppWebView) bindings[4]);
        // Clears the tags the layout used to locate these two views, now that they are held in
        // fields.
        this.backgroundMaster.setTag(null);
        this.buttonBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Leaves bit 0x2 pending so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means listeners still need attaching; this replaces any pending bits instead
            // of adding to them.
            mDirtyFlags = 0x2L;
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
        // Ignores its argument and always returns false.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable InstadebitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 requests a rebind, but executeBindings does no view work for it.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id, 58, that the withdraw and deposit bindings pass when their
        // view model changes.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so a setter running at the same time
            // lands either in this pass or in the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only bit 0x2 does any work here; a pass triggered only by setViewModel leaves the
            // views untouched.
            this.buttonBack.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        InstadebitViewModel viewModel = mViewModel;

        // The click is dropped silently when no view model has been set yet.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.goBack();
        }
    }
}
