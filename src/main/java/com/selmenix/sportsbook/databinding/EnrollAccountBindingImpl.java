/*
 * Connects the enroll-account layout to an EnrollViewModel. It maps views from the inflated tree,
 * records what changed in a bit mask and, on each rebind pass, shows the title text only while the
 * presenter's pending-account list is non-empty. The pending list is registered as an observable
 * local field, so list changes come back through a(int, int), set a dirty bit and lead to another
 * executeBindings. Clicks on the title text, icon and back button reach handleClick by
 * ClickListener id and are forwarded to the presenter. The included title bar is invalidated,
 * checked and bound together with this binding.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.playplus.ui.enroll.EnrollFormObservables;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class EnrollAccountBindingImpl extends EnrollAccountBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Dirty bits: 0x1 pending list, 0x2 and 0x4 set by local fields 1 and 2, 0x8 navigation
     * target, 0x10 presenter, 0x20 full rebind; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten binding slots: slot 0 is the root, slots 1 and 2 are tagged views read by the
        // constructor, slot 3 holds the included window_title_binding, and slots 4 to 9 are views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"window_title_binding"}, new int[]{3}, new int[]{R.layout.window_title_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quick_enroll_title, 4);
        sViewsWithIds.put(R.id.quick_enroll_message, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.note_title, 7);
        sViewsWithIds.put(R.id.note_message, 8);
        sViewsWithIds.put(R.id.play_plus_icon, 9);
    }

    public EnrollAccountBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EnrollAccountBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1], (WindowTitleBinding) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (RecyclerView) bindings[6]);
        // Clears the tags mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.setContainedBinding(this.titleBinding);
        this.setRootTag(root);
        // The second argument is the id handleClick switches on: in executeBindings the title text
        // gets id 3, the icon id 2 and the back button id 1.
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches listeners and reads the presenter.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only 0x20 remains; that bit alone satisfies both masks
            // in executeBindings.
            this.mDirtyFlags = 32L;
        }
        this.titleBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setEnrollHandler(final EnrollFormObservables enrollHandler) {
        // Only stores the reference; no dirty bit or rebind follows, and executeBindings never
        // reads it.
        this.enrollHandler = enrollHandler;
    }

    @Override
    public final void setNavController(final androidx.navigation.NavDirections navController) {
        this.navController = navController;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setEnrollPresenter(final EnrollViewModel enrollPresenter) {
        this.enrollPresenter = enrollPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final boolean a(final int localFieldId, final int fieldId) {
        // Receives changes from registered local fields and returns true only when a dirty bit was
        // set, which is the base class's cue to schedule a rebind; ids outside 0 to 2 are ignored.
        switch (localFieldId) {
            case 2:
                return this.onChangeAccountsLoading(fieldId);
            case 1:
                return this.onChangeCompletedAccounts(fieldId);
            case 0:
                return this.onChangePendingAccounts(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePendingAccounts(final int n) {
        // Only field id 0 marks the list dirty; any other id returns false and causes no rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompletedAccounts(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountsLoading(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableArrayList<Account> pendingAccounts = null;
        final EnrollViewModel enrollPresenter = this.enrollPresenter;
        boolean b = false;
        // 0x31 combines the pending-list, presenter and full-rebind bits; any of them means the
        // list and the title visibility are recomputed.
        final long n = mDirtyFlags & 0x31L;
        if (n != 0L) {
            if (enrollPresenter != null) {
                pendingAccounts = enrollPresenter.getPendingAccounts();
            }
            // Registers the list, or null to drop the old registration, as local field 0, so a
            // replaced presenter's old list stops reporting changes.
            updateRegistration(0, pendingAccounts);
            // Example: a presenter with 2 pending accounts makes b true and shows the title text;
            // a null presenter or an empty list gives size 0 and hides it.
            if ((pendingAccounts != null ? pendingAccounts.size() : 0) != 0) {
                b = true;
            }
        }
        // click listeners are only bound on a full rebind
        if ((mDirtyFlags & 0x20L) != 0L) {
            this.titleText.setOnClickListener(this.mCallback2);
            this.iconImage.setOnClickListener(this.mCallback1);
            this.titleBinding.setBackClickListener(this.mCallback3);
        }
        if (n != 0L) {
            BindingAdapters.setVisible(this.titleText, b);
        }
        // Runs the included title bar's pending bindings inside this pass.
        executeBindingsOn(this.titleBinding);
    }

    @Override
    public final void handleClick(final int n, final View view) {

        // Every case does nothing while no presenter is set; the presenter and navController are
        // read at click time.
        switch (n) {

            case 3: {
                final androidx.navigation.NavDirections navController = this.navController;
                final EnrollViewModel enrollPresenter = this.enrollPresenter;
                if (enrollPresenter != null) {
                    // navController is passed as stored, including when it is null.
                    enrollPresenter.navigateTo(navController);
                    return;
                }
                break;
            }
            case 2:
                final EnrollViewModel enrollPresenter2 = this.enrollPresenter;
                if (enrollPresenter2 != null) {
                    enrollPresenter2.navigateToSupport();
                    return;
                }
                break;
            case 1:
                final EnrollViewModel enrollPresenter3 = this.enrollPresenter;
                if (enrollPresenter3 != null) {
                    enrollPresenter3.navigateToLoginIfNeeded();
                }
                break;
        }
    }

    @Override
    public final boolean a(final Object o) {
        return false;
    }
}
