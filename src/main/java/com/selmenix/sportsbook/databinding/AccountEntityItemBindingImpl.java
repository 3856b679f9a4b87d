/*
 * Binds one account row in a payment list. It shows the account's login state, number and name,
 * and marks the row checked when the view model's selected account is this same Account object. A
 * tap makes this account the selection. Setters and observed changes OR bits into mDirtyFlags and
 * ask for a rebind, and executeBindings() later takes and clears those bits and writes only the
 * views whose mask they hit. The bits are 0x1 for a change in the view model's account data, 0x2
 * for a new account, 0x4 for a new view model and 0x8 for a full rebind.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.widget.CheckedImageView;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class AccountEntityItemBindingImpl extends GlobalPaymentListItemAccountBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Single click listener for the container; the id 1 it carries comes back as sourceId in
     * handleClick, which does not look at it.
     */
    private final View.OnClickListener mClickListener;
    // Dirty flags of pending bindings
    private long mDirtyFlags = -1;

    public AccountEntityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, one per bound view, indexed 0–4 as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountEntityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (CheckedImageView) bindings[1]
            , (SlidingConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.title.setTag(null);
        this.checkedIcon.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        // Runs after mClickListener is created, because the full-rebind pass it schedules attaches
        // that listener to the container.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; this row has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(Object variable)  {
        // A value that is not an Account throws ClassCastException here; null is accepted and then
        // shows the login title with no number or name.
        setAccount((Account) variable);
        return true;
    }

    @Override
    public final void setAccount(Account Account) {
        this.account = Account;
        synchronized(this) {
            // 0x2 reaches both masks 0xa and 0xf, so a new account refreshes the texts and the
            // check mark.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(PaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Only local field 0, the account-data field registered in executeBindings(), is observed;
        // any other id is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return updateFlagsForFieldId(fieldId);
    }
    private boolean updateFlagsForFieldId(int fieldId) {
        // A field change maps to 0x1, which only mask 0xf reads, so a new selection refreshes the
        // check mark but not the texts.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Account account = this.account;
        PaymentViewModel viewModel = this.viewModel;
        boolean accountLoggedIn = false;
        String accountNumber;
        boolean showNumber;
        String accountName;
        boolean checked;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa is 0x2|0x8, so the account's own properties are read only for a new account or a
            // full rebind.
            long accountFlags = dirtyFlags & 0xaL;
            if (accountFlags != 0) {
                if(account != null) {
                    accountNumber = account.getAccountNumber();
                    showNumber = account.isLoggedIn();
                    accountName = account.getAccountName();
                    accountLoggedIn = account.isLoggedIn();
                } else {
                    accountName = null;
                    accountNumber = null;
                    showNumber = false;
                }
                if (accountFlags != 0) {
                    // accountLoggedIn stays false when the account is null. For example, a
                    // logged-in account sets 0x20, so accountEmail below becomes getAccountId();
                    // otherwise 0x10 is set and accountEmail stays null.
                    if (accountLoggedIn) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            } else {
                accountName = null;
                accountNumber = null;
                showNumber = false;
            }

            ObservableField viewModelAccountData;
            if (viewModel != null) {
                viewModelAccountData = viewModel.getAccountData();
            } else {
                viewModelAccountData = null;
            }
            // Re-registered on each pass, so after a new view model its account data is the field
            // whose changes arrive through a(0, fieldId).
            updateRegistration(0, viewModelAccountData);
            // The item is checked when it is the selected account
            checked = (viewModelAccountData != null ? (Account) viewModelAccountData.get() : null) == account;
        } else {
            accountName = null;
            accountNumber = null;
            checked = false;
            showNumber = false;
        }
        String accountEmail = (dirtyFlags & 0x20L) != 0 && account != null ? account.getAccountId() : null;
        long titleFlags = dirtyFlags & 0xaL;
        // Example: with 0x2 set and a logged-out or null account, the title gets the login string;
        // with a logged-in account it gets the id read above.
        String titleText = titleFlags != 0
                ? (!accountLoggedIn ? title.getResources().getString(R.string.button_login) : accountEmail)
                : null;

        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.subtitle, accountNumber);
            BindingAdapters.setTextVisible(this.subtitle, showNumber);
            TextViewBindingAdapter.setText(this.description, accountName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on any of the four bits, so a selection change (0x1) or a new view model (0x4)
            // updates the check mark without rewriting the texts.
            BindingAdapters.setActive(this.checkedIcon, checked);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind (0x8), which happens once after construction or after
            // invalidateAll().
            this.container.setOnClickListener(mClickListener);
            BindingAdapters.applyTextStyle(this.description);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PaymentViewModel viewModel = this.viewModel;
        // Reads the fields at tap time; a null view model makes the tap do nothing, and a null
        // account is passed on as it is.
        Account account = this.account;
        if (viewModel != null) {
            viewModel.setAccount(account);
        }
    }
}
