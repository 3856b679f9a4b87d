/*
 * Wires the support screen's buttons to a SupportViewModel. It maps the eight views and the
 * included toolbar, attaches five click callbacks on the first full rebind and routes each click
 * by id to the presenter. Two ids ask the presenter to go back, two post a NavigateToUri with a
 * mailto or tel address, and one posts a NavigateToUrl for the FAQ address, all through the
 * presenter's events LiveData. No view state is computed from the presenter; executeBindings only
 * attaches listeners and runs the toolbar's pending bindings.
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
import com.selmenix.core.ui.navigation.NavigationAction;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.core.ui.widget.VisibilityTextView;
import com.selmenix.playplus.ui.support.SupportViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;
import com.selmenix.sportsbook.settings.SightlineSettings;

public final class SupportBindingImpl extends PlayplusActivitySupportBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Dirty bits: 0x1 local field 0 changed, 0x2 presenter set, 0x4 full rebind; -1 starts with
     * all bits set.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eight slots: 0 is the sliding root, 1 to 4 are tagged views, 5 is the included toolbar,
        // and 6 and 7 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"window_title_binding"}, new int[]{5}, new int[]{R.layout.window_title_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.playplus_logo, 7);
    }

    public SupportBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SupportBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order differs from parameter order: the base constructor takes the submit button
        // (slot 4) first and the root layout (slot 0) second.
        super(bindingComponent, root, (DisableButton) bindings[4], (SlidingConstraintLayout) bindings[0], (VisibilityTextView) bindings[3], (VisibilityTextView) bindings[1], (WindowTitleBinding) bindings[5], (VisibilityTextView) bindings[6], (VisibilityTextView) bindings[2], (ImageView) bindings[7]);
        this.submitButton.setTag(null);
        this.slidingLayout.setTag(null);
        this.emailButton.setTag(null);
        this.callButton.setTag(null);
        this.setContainedBinding(this.supportToolbar);
        this.messageText.setTag(null);
        this.setRootTag(root);
        // Ids 1 to 5 match the cases of handleClick; executeBindings decides which view gets which
        // callback.
        this.mCallback1 = new ClickListener(this, 5);
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 4);
        this.mCallback4 = new ClickListener(this, 1);
        this.mCallback5 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit, which is the one bit executeBindings reads.
            this.mDirtyFlags = 4L;
        }
        this.supportToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.supportToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setPresenter(final SupportViewModel presenter) {
        // Clicks read this field when they happen, so the new presenter is used from the next
        // click on, whatever the rebind does.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final boolean a(final int localFieldId, final int fieldId) {
        // Only local field 0 reaches onChangePresenter; every other id returns false and triggers
        // no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangePresenter(fieldId);
    }

    private boolean onChangePresenter(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during the pass survive to the next
            // one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // click listeners are only bound on a full rebind
        if ((mDirtyFlags & 0x4L) != 0L) {
            this.submitButton.setOnClickListener(this.mCallback1);
            this.emailButton.setOnClickListener(this.mCallback3);
            this.callButton.setOnClickListener(this.mCallback5);
            this.supportToolbar.setBackClickListener(this.mCallback4);
            this.messageText.setOnClickListener(this.mCallback2);
        }
        executeBindingsOn(this.supportToolbar);
    }

    @Override
    public final void handleClick(final int n, final View view) {

        // Every case is a no-op while presenter is null; the presenter is read at click time, not
        // at bind time.
        switch (n) {

            case 5: {
                final SupportViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.requestBack();
                    return;
                }
                break;
            }
            case 4: {
                final SupportViewModel presenter2 = this.presenter;
                if (presenter2 != null) {
                    final androidx.lifecycle.MutableLiveData<NavigationAction> events = presenter2.getEvents();
                    // Builds a mailto URI from the configured email address and posts it; setValue
                    // must run on the main thread, where click callbacks run.
                    final Uri parse = Uri.parse("mailto:" + SightlineSettings.INSTANCE.getEmailUrl());
                    // Throws NullPointerException with this text if Uri.parse returned null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(\"mailto:${Sightline.emailUrl}\")");
                    events.setValue(new NavigateToUri(parse));
                    return;
                }
                break;
            }
            case 3: {
                final SupportViewModel presenter3 = this.presenter;
                if (presenter3 != null) {
                    final androidx.lifecycle.MutableLiveData<NavigationAction> events2 = presenter3.getEvents();
                    // Same as the email case, with a tel URI built from the configured call
                    // address.
                    final Uri parse2 = Uri.parse("tel:" + SightlineSettings.INSTANCE.getCallUrl());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse2, "Uri.parse(\"tel:${Sightline.callUrl}\")");
                    events2.setValue(new NavigateToUri(parse2));
                    return;
                }
                break;
            }
            case 2: {
                final SupportViewModel presenter4 = this.presenter;
                if (presenter4 != null) {
                    final androidx.lifecycle.MutableLiveData<NavigationAction> events3 = presenter4.getEvents();
                    // The FAQ address is posted unchanged as a URL string rather than parsed into
                    // a URI.
                    final String url = SightlineSettings.INSTANCE.getFaqUrl();
                    events3.setValue(new NavigateToUrl(url));
                }
                break;
            }
            case 1:
                final SupportViewModel presenter5 = this.presenter;
                if (presenter5 != null) {
                    presenter5.requestBack();
                }
                break;
        }
    }

    @Override
    public final boolean a(final Object o) {
        return false;
    }
}
