/*
 * Implements the verification-passed binding. It stores the view model and navigation directions
 * passed to its setters, and on the first or a full rebind it attaches two click listeners. Each
 * ClickListener carries a source id and routes clicks to handleClick(): id 1 clears the view
 * model's errors and id 2 hands the current NavDirections to the view model. Neither variable is
 * bound to a view, so setting one schedules a rebind that changes nothing on screen.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class VerificationPassedBindingImpl extends VerificationPassedBinding implements ClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 of the bindings array hold views with ids but no binding expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final View.OnClickListener mSubmitListener;
    private final View.OnClickListener mBackListener;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.background_header, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.tick, 5);
        sViewsWithIds.put(R.id.text_vip_title, 6);
        sViewsWithIds.put(R.id.text_vip_description, 7);
        sViewsWithIds.put(R.id.vip_logo, 8);
    }

    public VerificationPassedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills a 9-entry array; slots 0 to 2 are the root, the logo and the button,
        // which carry binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VerificationPassedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[3]
            , (Button) bindings[2]
            , (SlidingConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            );
        // Only the three views found through binding tags have their tags cleared.
        this.actionButton.setTag(null);
        this.slidingLayout.setTag(null);
        this.logoImage.setTag(null);

        setRootTag(root);
        // listeners
        mSubmitListener = new ClickListener(this, 1);
        // handleClick() switches on these source ids; executeBindings(), not the field names,
        // decides which view gets which listener.
        mBackListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it is the only bit executeBindings() checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setNavController(androidx.navigation.NavDirections NavController) {
        this.navController = NavController;
        synchronized(this) {
            // No branch in executeBindings() reads 0x1 or 0x2, so these setters only mark the binding dirty; the
            // values are read when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(PaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock lets a setter that runs during binding
        // queue its bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The button gets the id-2 listener and the logo gets the id-1 listener.
            this.actionButton.setOnClickListener(mBackListener);
            this.logoImage.setOnClickListener(mSubmitListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The fields are read at click time, so the latest setter values take effect
                // without a rebind.
                PaymentViewModel viewModel = this.viewModel;


                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearErrors();
                }
                break;
            }
            case 2: {
                PaymentViewModel viewModel = this.viewModel;
                // navController may be null and is passed to the view model as it is.
                androidx.navigation.NavDirections navController = this.navController;


                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setNavController(navController);
                }
                break;
            }
        }
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // No observable is registered, because the base class was built with 0 fields, so there is
        // nothing to react to.
        return false;
    }

    @Override
    public final boolean a(Object o) {
        // Accepts no variable through this generic path; callers must use the typed setters.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): navController
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
