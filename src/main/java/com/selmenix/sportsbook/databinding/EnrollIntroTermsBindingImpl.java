/*
 * Attaches three click listeners on a terms screen in the enrollment flow, built on
 * EnrollFinishBinding, and routes each click to the EnrollViewModel stored in enrollPresenter. As
 * in the other bindings here, setters mark dirty bits and request a rebind, and executeBindings
 * consumes the bits under the object lock. Only the full-rebind bit 0x8 changes any view; every
 * other bit just leads to the included title binding being executed again.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.playplus.ui.enroll.EnrollFormObservables;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class EnrollIntroTermsBindingImpl extends EnrollFinishBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Seven binding slots; slot 3 of the root is the included window title binding and slots 4
        // to 6 are found by id.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[] {"window_title_binding"}, new int[] {3}, new int[] {
                 R.layout.window_title_binding});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.terms_title, 4);
        viewsWithIds.put(R.id.terms_message, 5);
        viewsWithIds.put(R.id.play_plus_icon, 6);
    }
    /**
     * Bits 0x1 and 0x2 come from the two observed slots, 0x4 from setEnrollPresenter, and 0x8
     * means a full rebind; the initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener onPrimaryClick;
    private final View.OnClickListener onRetryClick;
    private final View.OnClickListener onNavClick;

    public EnrollIntroTermsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private EnrollIntroTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass constructor in its parameter order: root 0, text view 2,
        // image 1, title 3, image 6, then text views 5 and 4.
        super(bindingComponent, root, ((LinearLayout) bindings[0])
            , ((TextView) bindings[2])
            , ((ImageView) bindings[1])
            , ((WindowTitleBinding) bindings[3])
            , ((ImageView) bindings[6])
            , ((TextView) bindings[5])
            , ((TextView) bindings[4])
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // listeners
        onPrimaryClick = new ClickListener(this, 2);
        onRetryClick = new ClickListener(this, 3);
        onNavClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns just the full-rebind bit; executeBindings needs it to attach the listeners.
            mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setEnrollHandler(EnrollFormObservables enrollState) {
        this.enrollHandler = enrollState;
    }

    @Override
    public final void setEnrollPresenter(EnrollViewModel enrollPresenter) {
        this.enrollPresenter = enrollPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged(fieldId);
            case 1 :
                return onFieldChanged(fieldId);
        }
        return false;
    }
    private boolean onStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock so changes made during this pass are kept
        // for the next.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners; the presenter and observed-slot bits
        // reach no view.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(onRetryClick);
            this.iconImage.setOnClickListener(onPrimaryClick);
            this.titleBinding.setBackClickListener(onNavClick);
        }
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Every case reads enrollPresenter at click time and skips the call when it is null, so
        // clicks before setEnrollPresenter do nothing; id 3 leads to navigateToFinish.
        switch(sourceId) {
            case 1: {
                com.selmenix.playplus.ui.enroll.EnrollViewModel enrollPresenter = this.enrollPresenter;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (enrollPresenter) != (null);
                if ((handlerJavaLangObjectNull)) { {
                        enrollPresenter.navigateToLoginIfNeeded();
                    }
                }
                break;
            }
            case 2: {
                com.selmenix.playplus.ui.enroll.EnrollViewModel enrollPresenter = this.enrollPresenter;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (enrollPresenter) != (null);
                if ((handlerJavaLangObjectNull)) { {
                        enrollPresenter.navigateToSupport();
                    }
                }
                break;
            }
            case 3: {
                com.selmenix.playplus.ui.enroll.EnrollViewModel enrollPresenter = this.enrollPresenter;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (enrollPresenter) != (null);
                if ((handlerJavaLangObjectNull)) { {
                        enrollPresenter.navigateToFinish();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean a(Object variable) {
        return false;
    }
}
