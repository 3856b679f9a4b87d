/*
 * Binds the contact layout to a SupportViewModel by attaching click listeners that turn taps into
 * view-model calls or navigation events. Construction maps eight layout slots, creates one
 * ClickListener per callback id and forces a full invalidation, so the first executeBindings
 * attaches the listeners and forwards to the included window title. A dirty-flag word, guarded by
 * synchronized blocks, records what changed: 0x4 full invalidation, 0x2 a new view model, 0x1 a
 * view-model field change. Each tap arrives in handleClick, which reads the view model current at
 * that moment.
 */
package com.selmenix.sportsbook.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.navigation.NavigateToUri;
import com.selmenix.core.ui.navigation.NavigateToUrl;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.core.ui.widget.VisibilityTextView;
import com.selmenix.pnm.ui.support.SupportViewModel;
import com.selmenix.sportsbook.settings.SightlineSettings;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class ContactUsBinding extends ContactUsBaseBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Tells mapBindings that slot 0 contains an included window_title_binding layout whose
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"window_title_binding"},
            new int[]{5},
            new int[]{R.layout.window_title_binding});
        // Views found by id rather than by binding tag: the more text goes to slot 6 and the logo
        // to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.playplus_logo, 7);
    }

    private final View.OnClickListener mCallbackMail;
    private final View.OnClickListener mCallbackCall;
    private final View.OnClickListener mCallbackSupport;
    private final View.OnClickListener mCallbackBack;
    private final View.OnClickListener mCallbackClose;
    private long mDirtyFlags = -1L;

    public ContactUsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactUsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow the parameter order; each cast picks the slot holding that
        // view, for example slot 4 is the support button and slot 0 the root sliding layout.
        super(bindingComponent, root, (DisableButton) bindings[4]
            , (SlidingConstraintLayout) bindings[0]
            , (VisibilityTextView) bindings[3]
            , (VisibilityTextView) bindings[1]
            , (WindowTitleBinding) bindings[5]
            , (VisibilityTextView) bindings[6]
            , (VisibilityTextView) bindings[2]
            , (ImageView) bindings[7]
            );
        // Views mapped through binding tags have those tags cleared; moreText and playplusLogo
        // were found by id and are left alone.
        this.supportButton.setTag(null);
        this.slidingLayout.setTag(null);
        this.mailText.setTag(null);
        this.faqText.setTag(null);
        setContainedBinding(windowTitle);
        this.callText.setTag(null);
        setRootTag(root);
        // The second argument is the id handleClick switches on, so what a tap does depends on
        // this number and on the view the listener is later attached to.
        mCallbackMail = new ClickListener(this, 4);
        mCallbackCall = new ClickListener(this, 5);
        mCallbackSupport = new ClickListener(this, 2);
        mCallbackBack = new ClickListener(this, 3);
        mCallbackClose = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        windowTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (windowTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SupportViewModel ViewModel) {
        // The instance is stored before the rebind request so later clicks see it; executeBindings
        // never tests 0x2, so this only triggers a pass with no view changes.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Only local field 0 is handled; any other slot returns false, meaning no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x4 is only set on a full invalidation, so the listeners are attached once
        if ((dirtyFlags & 0x4L) != 0L) {
            // By callback id: the support button requests support, the mail text opens a mailto
            // URI, the FAQ text opens the FAQ URL, the title's back control requests support, and
            // the call text opens a tel URI.
            this.supportButton.setOnClickListener(mCallbackCall);
            this.mailText.setOnClickListener(mCallbackMail);
            this.faqText.setOnClickListener(mCallbackSupport);
            this.windowTitle.setBackClickListener(mCallbackClose);
            this.callText.setOnClickListener(mCallbackBack);
        }
        executeBindingsOn(windowTitle);
    }

    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        // Read once into a local so every case sees the same instance; a null view model makes any
        // tap do nothing.
        SupportViewModel viewModel = mViewModel;

        switch (callbackArg_0) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.events.setValue(new NavigateToUri(Uri.parse("mailto:" + SightlineSettings.INSTANCE.getEmailUrl())));
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestSupport();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.events.setValue(new NavigateToUrl(SightlineSettings.INSTANCE.getFaqUrl()));
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.events.setValue(new NavigateToUri(Uri.parse("tel:" + SightlineSettings.INSTANCE.getCallUrl())));
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestSupport();
                }
                break;
            }
        }
    }

    /**
     * Returns false for any variable, so setting a variable by id on this binding is not accepted.
     */
    @Override
    public final boolean a(Object variable) {
        return false;
    }
}
