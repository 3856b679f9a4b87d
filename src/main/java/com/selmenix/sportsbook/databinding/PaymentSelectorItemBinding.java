/*
 * Binds one account row in a payment account selector: it shows the account's name, number and
 * either its balance or a login prompt, ticks the row when the account equals the selection's
 * chosen account, and handles taps. Three setters store the account, selection and selector and
 * mark dirty bits, and only the selection is observed for later changes. executeBindings turns the
 * dirty bits into derived bits, computes values and updates only the views whose inputs changed. A
 * tap either selects a logged-in account and goes back, or asks for login.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.navigation.NavigateBack;
import com.selmenix.core.ui.navigation.NavigateToLoginActivity;
import com.selmenix.core.ui.widget.CheckedImageView;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.playplus.ui.payment.selector.AccountSelectorViewModel;
import com.selmenix.playplus.ui.payment.selector.SelectorViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class PaymentSelectorItemBinding extends PlayplusListItemBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both null: no includes, and all five views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 selection, 0x2 account, 0x4 selector, 0x8 full invalidation; executeBindings adds
     * 0x10 or 0x20 for logged out or in and 0x40 or 0x80 for a null or non-null account in its
     * local copy.
     */
    private long mDirtyFlags = -1L;

    public PaymentSelectorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentSelectorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4]
            , (CheckedImageView) bindings[1]
            , (SlidingConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.balanceText.setTag(null);
        this.checkedIcon.setTag(null);
        this.container.setTag(null);
        this.accountNumberText.setTag(null);
        this.accountNameText.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean a(Object variable) {
        // Any variable set by id is cast to Account, so a non-Account value throws
        // ClassCastException.
        setAccount((Account) variable);
        return true;
    }

    @Override
    public final void setAccount(Account Account) {
        this.mAccount = Account;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setSelection(SelectorViewModel Selection) {
        // Registering in observable slot 0 routes later changes of the selection to
        // onChangeSelection, so the check mark refreshes without calling this setter again.
        updateRegistration(0, Selection);
        this.mSelection = Selection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final void setSelector(AccountSelectorViewModel Selector) {
        // Marks 0x4, which no view update in executeBindings tests; the selector is read only when
        // a row is tapped.
        this.mSelector = Selector;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelection(fieldId);
        }
        return false;
    }

    private boolean onChangeSelection(int fieldId) {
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
        Account account = this.mAccount;
        SelectorViewModel selection = this.mSelection;
        String accountAccountNumber;
        boolean accountLoggedIn;
        String accountAccountName;
        boolean accountLoggedIn1;
        boolean accountJavaLangObjectNull;
        // 0xb covers selection, account or full invalidation, the inputs of the check mark; 0xa
        // covers account or full invalidation, the inputs of the text fields.
        if ((dirtyFlags & 0xbL) != 0L) {
            if ((dirtyFlags & 0xaL) != 0L) {
                if (account != null) {
                    accountAccountNumber = account.getAccountNumber();
                    accountLoggedIn = account.isLoggedIn();
                    accountAccountName = account.getAccountName();
                    accountLoggedIn1 = account.isLoggedIn();
                } else {
                    accountAccountNumber = null;
                    accountAccountName = null;
                    accountLoggedIn = false;
                    accountLoggedIn1 = false;
                }
                // Records the logged-in state as 0x20 or 0x10; only 0x20 later lets the balance be
                // fetched.
                if (accountLoggedIn1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            } else {
                accountAccountNumber = null;
                accountAccountName = null;
                accountLoggedIn = false;
                accountLoggedIn1 = false;
            }
            accountJavaLangObjectNull = account != null;
            // 0x80 marks that the selected account has to be compared
            if (accountJavaLangObjectNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            accountAccountNumber = null;
            accountAccountName = null;
            accountLoggedIn = false;
            accountLoggedIn1 = false;
            accountJavaLangObjectNull = false;
        }
        boolean selectionGetSelectedAccountAccount;
        // Example: after only setSelection, dirtyFlags is 0x1; 0xb matches but 0xa does not, so
        // the text fields are skipped, while a non-null account sets 0x80 and is compared with the
        // selected account for the check mark.
        if ((0x80L & dirtyFlags) != 0L) {
            Account selectedAccount = selection != null ? selection.getSelectedAccount() : null;
            if (account != null) {
                // Equality is decided by Account.equals, so a null selection or no selected
                // account leaves the row unchecked.
                selectionGetSelectedAccountAccount = account.equals(selectedAccount);
            } else {
                selectionGetSelectedAccountAccount = false;
            }
        } else {
            selectionGetSelectedAccountAccount = false;
        }
        String accountAccountBalance = (0x20L & dirtyFlags) != 0L && account != null ? account.getAccountBalance() : null;
        long accountDirty = 0xaL & dirtyFlags;
        // A logged-out or null account shows the login button string instead of a balance; a
        // logged-in one shows getAccountBalance.
        String balanceTextValue = accountDirty != 0L ? !accountLoggedIn1 ? this.balanceText.getResources().getString(R.string.button_login) : accountAccountBalance : null;
        long checkedDirty = 0xbL & dirtyFlags;
        boolean selectionCheckedAccountJavaLangObjectNull = checkedDirty != 0L ? accountJavaLangObjectNull ? selectionGetSelectedAccountAccount : false : false;

        if (accountDirty != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, balanceTextValue);
            TextViewBindingAdapter.setText(this.accountNumberText, accountAccountNumber);
            // The logged-in flag also sets the number text's state through the shared binding
            // adapter.
            BindingAdapters.setTextState(this.accountNumberText, accountLoggedIn);
            TextViewBindingAdapter.setText(this.accountNameText, accountAccountName);
        }
        if (checkedDirty != 0L) {
            BindingAdapters.setChecked(this.checkedIcon, selectionCheckedAccountJavaLangObjectNull);
        }
        // Runs only after a full invalidation, attaching the tap handler and the name style once.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.container.setOnClickListener(mCallback);
            BindingAdapters.setAccountNameStyle(this.accountNameText);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // Fields are read at tap time; if the selector or the account is null, the tap does
        // nothing.
        Account Account = this.mAccount;
        AccountSelectorViewModel Selector = this.mSelector;
        if (Selector != null && Account != null) {
            // A logged-in account is selected and the selector closes; otherwise the user is sent to log in
            if (Account.isLoggedIn()) {
                // The choice is written to the selector's own selection, not to mSelection, before
                // the back navigation is posted.
                Selector.getSelection().setSelectedAccount(Account);
                Selector.getStatusLiveData().setValue(NavigateBack.INSTANCE);
                return;
            }
            Selector.getStatusLiveData().setValue(new NavigateToLoginActivity(Account));
        }
    }
}
