/*
 * Loads two terms URLs into web views and drives one accept button from the enrolling, termsRead
 * and termsAccepted flags, the form state's loading flag and two click listeners. Each setter ORs
 * a bit into mDirtyFlags and requests a rebind; setEnrollState also registers the form state in
 * observed slot 0, so its changes mark the same bit. executeBindings snapshots the bits and tests
 * them against masks naming the inputs each view depends on. It records every branch taken in bits
 * from 0x200 up, so later steps can test those instead of evaluating the branch again. Clicks on
 * the status icon and the title's back action go through handleClick to the EnrollViewModel.
 */
package com.selmenix.sportsbook.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.AppWebView;
import com.selmenix.playplus.ui.enroll.EnrollFormObservables;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class EnrollTermsBindingImpl extends EnrollTermsBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Nine binding slots; the root includes the window title binding at slot 5, and views with
        // ids fill slots 6 to 8.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[] {"window_title_binding"}, new int[] {5}, new int[] {
                 R.layout.window_title_binding});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.terms_title, 6);
        viewsWithIds.put(R.id.terms_message, 7);
        viewsWithIds.put(R.id.webview_parent, 8);
    }
    /**
     * Input bits: 0x1 form state, 0x2 observed slot 1, 0x4 accept listener, 0x8 termsAccepted,
     * 0x10 retry listener, 0x20 enrolling, 0x40 handler, 0x80 termsRead and 0x100 full rebind; the
     * initial -1 is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * A second web view in slot 2, private to this class, that receives the alternate terms URL.
     */
    private final AppWebView termsWebView2;
    private final View.OnClickListener onAcceptClick;
    private final View.OnClickListener onRetryClick;

    public EnrollTermsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private EnrollTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order: root 0, accept button 4, status icon 1, title 5, message 7,
        // title text 6, web view 3, frame 8.
        super(bindingComponent, root, ((ConstraintLayout) bindings[0])
            , ((TextView) bindings[4])
            , ((ImageView) bindings[1])
            , ((WindowTitleBinding) bindings[5])
            , ((TextView) bindings[7])
            , ((TextView) bindings[6])
            , ((AppWebView) bindings[3])
            , ((FrameLayout) bindings[8])
            );
        this.rootLayout.setTag(null);
        this.acceptButton.setTag(null);
        this.statusIcon.setTag(null);
        setContainedBinding(this.titleBinding);
        this.termsWebView2 = ((AppWebView) bindings[2]);
        this.termsWebView2.setTag(null);
        this.termsWebView.setTag(null);
        setRootTag(root);
        // listeners
        onAcceptClick = new ClickListener(this, 2);
        onRetryClick = new ClickListener(this, 1);
        // Runs last because the first executeBindings attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x100 is part of every mask executeBindings tests, so a full invalidation recomputes
            // every view.
            mDirtyFlags = 0x100L;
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
    public final void setAcceptListener(View.OnClickListener acceptListener) {
        this.acceptListener = acceptListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void setTermsAccepted(Boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setEnrollState(EnrollFormObservables enrollState) {
        // Moves observation in slot 0 to the new state before storing it, so later changes in that
        // object reach onStateChanged and mark 0x1.
        updateRegistration(0, enrollState);
        this.enrollState = enrollState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final void setEnrolling(Boolean enrolling) {
        this.enrolling = enrolling;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void setEnrollHandler(EnrollViewModel enrollHandler) {
        // The handler matters only at click time, so bit 0x40 appears in no mask and triggers no
        // view update.
        this.enrollHandler = enrollHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void setTermsRead(Boolean termsRead) {
        this.termsRead = termsRead;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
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
        // Taking and clearing the flags under the lock keeps changes made during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener acceptListener = this.acceptListener;
        Boolean termsAccepted = this.termsAccepted;
        View.OnClickListener retryListener = this.retryListener;
        EnrollFormObservables enrollState = this.enrollState;
        Boolean enrolling = this.enrolling;
        Boolean termsRead = this.termsRead;
        String termsUrl;
        String alternateTermsUrl;
        // URLs are read only for a full rebind or a form state change; with a null state both web
        // views receive null.
        if ((dirtyFlags & 0x101L) != 0 && enrollState != null) {
            termsUrl = enrollState.getTermsAndConditionsUrl();
            alternateTermsUrl = enrollState.getAlternateTermsAndConditionsUrl();
        } else {
            termsUrl = null;
            alternateTermsUrl = null;
        }
        // Bits from 0x200 up record which side of each conditional expression applies.
        boolean enrollingBoolean;
        // Mask 0x1b5 covers every input that the listener (0x134) and the text (0x1a1) depend on;
        // a null enrolling unboxes to false.
        if ((dirtyFlags & 0x1b5L) != 0) {
            enrollingBoolean = ViewDataBinding.safeUnbox(enrolling);
            if ((dirtyFlags & 0x134L) != 0) {
                if (enrollingBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1a1L) != 0) {
                if (enrollingBoolean) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            enrollingBoolean = false;
        }
        // Mask 0x1a8 covers the enabled state's inputs; the 0x8000 test inside this block fires
        // only when enrolling was false in the text branch.
        long termsReadFlags = dirtyFlags & 0x1a8L;
        boolean termsReadBoolean;
        if (termsReadFlags != 0) {
            termsReadBoolean = ViewDataBinding.safeUnbox(termsRead);
            if (termsReadFlags != 0) {
                if (termsReadBoolean) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (termsReadBoolean) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            termsReadBoolean = false;
        }
        // Bit 0x10000 means enrolling is true and the text is dirty; the text then depends on the
        // form state's loading flag, which is false when the state is null.
        long acceptTextFlags = dirtyFlags & 0x10000L;
        String acceptText;
        if (acceptTextFlags != 0) {
            boolean loading;
            if (enrollState != null) {
                loading = enrollState.isLoading();
            } else {
                loading = false;
            }
            if (acceptTextFlags != 0) {
                // 262144 and 131072 are 0x40000 and 0x20000, recording the loading branch.
                dirtyFlags |= loading ? 262144L : 131072L;
            }
            Resources resources;
            int textId;
            if (loading) {
                resources = this.acceptButton.getResources();
                textId = R.string.playplus_confirm_button_enrolling;
            } else {
                resources = this.acceptButton.getResources();
                textId = R.string.playplus_terms_button_accept;
            }
            acceptText = resources.getString(textId);
        } else {
            acceptText = null;
        }
        boolean readyToAccept;
        // Bit 0x4000 means termsRead is true for the enabled state. enrollingBoolean is read again
        // here because a pass where only termsAccepted changed sets 0x8, which the 0x1b5 mask
        // lacks, so the first block left it false.
        if ((dirtyFlags & 0x4000L) != 0) {
            enrollingBoolean = ViewDataBinding.safeUnbox(enrolling);
            if ((dirtyFlags & 0x134L) != 0) {
                if (enrollingBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1a1L) != 0) {
                if (enrollingBoolean) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            readyToAccept = !enrollingBoolean;
        } else {
            readyToAccept = false;
        }
        String readText;
        // Bit 0x8000 means enrolling is false for the text. termsReadBoolean is read again because
        // a pass with only 0x1 set skips the 0x1a8 block; the text is then the read or fetching
        // string.
        if ((dirtyFlags & 0x8000L) != 0) {
            termsReadBoolean = ViewDataBinding.safeUnbox(termsRead);
            if ((dirtyFlags & 0x1a8L) != 0) {
                if (termsReadBoolean) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (termsReadBoolean) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            readText = this.acceptButton.getResources()
                    .getString(termsReadBoolean ? R.string.playplus_terms_button_read : R.string.playplus_terms_button_fetching);
        } else {
            readText = null;
        }
        // While enrolling, the retry listener replaces the accept listener; otherwise
        // acceptListener keeps the setter's value.
        if ((dirtyFlags & 0x134L) != 0) {
            if (enrollingBoolean) {
                acceptListener = retryListener;
            }
        } else {
            acceptListener = null;
        }
        long readyFlags = dirtyFlags & 0x1a8L;
        // readyToAccept ends up as termsRead and not enrolling; its outcome sets 0x400000 or
        // 0x200000.
        if (readyFlags != 0) {
            if (!termsReadBoolean) {
                readyToAccept = false;
            }
            if (readyFlags != 0) {
                if (readyToAccept) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            readyToAccept = false;
        }
        // Not enrolling means the read or fetching text; enrolling keeps the loading-dependent
        // text chosen above. Example: enrolling false and termsRead null give the fetching string.
        if ((dirtyFlags & 0x1a1L) != 0) {
            if (!enrollingBoolean) {
                acceptText = readText;
            }
        } else {
            acceptText = null;
        }
        long termsAcceptedFlags = dirtyFlags & 0x200000L;
        boolean termsAcceptedBoolean;
        // termsAccepted is needed only when readyToAccept is false.
        if (termsAcceptedFlags != 0) {
            termsAcceptedBoolean = ViewDataBinding.safeUnbox(termsAccepted);
            if (termsAcceptedFlags != 0) {
                if (termsAcceptedBoolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            termsAcceptedBoolean = false;
        }
        // Bit 0x1000 means termsAccepted is true; enrollingBoolean is read again for the same
        // 0x8-only case as above.
        if ((dirtyFlags & 0x1000L) != 0) {
            enrollingBoolean = ViewDataBinding.safeUnbox(enrolling);
            if ((dirtyFlags & 0x134L) != 0) {
                if (enrollingBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1a1L) != 0) {
                if (enrollingBoolean) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        long buttonFlags = dirtyFlags & 0x1a8L;
        // Enabled when readyToAccept is true; otherwise, when termsAccepted is true, it follows
        // enrollingBoolean. Example: termsRead true and enrolling false give true; termsRead
        // false, termsAccepted true and enrolling true give true; termsAccepted false then gives
        // false.
        boolean buttonEnabled = buttonFlags != 0 ? readyToAccept ? true : (dirtyFlags & 0x200000L) == 0 || !termsAcceptedBoolean ? false : enrollingBoolean : false;
        if ((dirtyFlags & 0x1a1L) != 0) {
            TextViewBindingAdapter.setText(this.acceptButton, acceptText);
        }
        if ((dirtyFlags & 0x134L) != 0) {
            this.acceptButton.setOnClickListener(acceptListener);
        }
        if (buttonFlags != 0) {
            BindingAdapters.bindEnabled(this.acceptButton, buttonEnabled);
        }
        // The status icon and the title's back action get their listeners only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.statusIcon.setOnClickListener(onAcceptClick);
            this.titleBinding.setBackClickListener(onRetryClick);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            BindingAdapters.bindUrl(this.termsWebView2, alternateTermsUrl);
            BindingAdapters.bindUrl(this.termsWebView, termsUrl);
        }
        executeBindingsOn(titleBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Each case reads enrollHandler at click time and skips the call when it is null; id 2
        // goes to navigateToSupport and id 1 to navigateToLoginIfNeeded.
        switch(sourceId) {
            case 1: {
                com.selmenix.playplus.ui.enroll.EnrollViewModel enrollHandler = this.enrollHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (enrollHandler) != (null);
                if ((handlerJavaLangObjectNull)) { {
                        enrollHandler.navigateToLoginIfNeeded();
                    }
                }
                break;
            }
            case 2: {
                com.selmenix.playplus.ui.enroll.EnrollViewModel enrollHandler = this.enrollHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (enrollHandler) != (null);
                if ((handlerJavaLangObjectNull)) { {
                        enrollHandler.navigateToSupport();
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
