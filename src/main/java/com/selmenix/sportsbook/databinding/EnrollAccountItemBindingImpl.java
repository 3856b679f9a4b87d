/*
 * Keeps one enroll row in step with an Account and an EnrollViewModel. The setters store a value,
 * set a dirty bit and request a rebind. executeBindings() then takes the bits under the lock,
 * derives the row's text, colour and visibility, and writes only the views whose masks match. It
 * also registers the handler's pending-accounts list under local id 0. When handleClick adds or
 * removes the account, that list change returns through a(int, int) and onChangeAccount as bit
 * 0x1, which refreshes only the checkbox. The click listener is built once in the constructor and
 * attached on the first full pass.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.navigation.NavigateToLoginActivity;
import com.selmenix.core.ui.widget.CheckedImageView;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

/**
 * Binds one enroll-list row: name, subtitle, status icon, checkbox and chevron. A click on the row
 * is routed to handleClick with id 1.
 */
public final class EnrollAccountItemBindingImpl extends EnrollAccountItemBinding implements ClickListener.ItemClickHandler {

    /**
     * Both stay null because the row has no included layouts and no views found only by id, so
     * mapBindings() locates all six views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * A single ClickListener with id 1, created in the constructor and attached to itemLayout only
     * while bit 0x8 is pending.
     */
    private final View.OnClickListener mCallback;
    /**
     * Starts with all bits set so the first executeBindings() pass treats every input as changed. Input bits are
     * 0x1 (observed account change), 0x2 (account set), 0x4 (enroll handler set) and 0x8 (full
     * invalidation). Higher bits only record which branch a derived value took.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the six row views into slots 0 to 5. Slot 0 is the root ConstraintLayout, and the
     * others follow the order passed to the super constructor.
     */
    public EnrollAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EnrollAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckedImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing each view's tag after mapping removes the binding tag the layout used to find
        // it.
        this.checkbox.setTag(null);
        this.statusIcon.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.chevronIcon.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x8 set. In executeBindings() this attaches the click listener and, through the 0xf
            // mask, refreshes the checkbox.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending while any dirty bit remains, including the branch bits added during
            // executeBindings().
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rejects every variable given by this route and returns false. The account and handler are
     * set only through their typed setters.
     */
    @Override
    public final boolean a(Object variable) {
        return false;
    }

    /**
     * Setting 0x2 makes the next pass re-read the account's name and its enrolled and logged-in
     * state, and rewrite every row view. Because 0x2 also lies inside the 0xf mask, the checkbox
     * is refreshed too.
     */
    @Override
    public final void setAccount(Account Account) {
        this.account = Account;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * 0x4 is inside 0xf but outside 0xa. A new handler therefore re-registers its pending list and
     * refreshes the checkbox, while the name, subtitle and icons are left as they are.
     */
    @Override
    public final void setEnrollHandler(EnrollViewModel EnrollHandler) {
        this.enrollHandler = EnrollHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Local id 0 is the pending list registered in executeBindings(), and any other id is ignored.
     * Returning true makes the caller schedule a rebind.
     */
    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccount(fieldId);
        }
        return false;
    }

    /**
     * Reached for changes to the pending list registered at local id 0, which arrive as field 0
     * and mark 0x1. On the next pass 0xf matches but 0xa does not, so the account fields stay null
     * and only checkbox.setChecked() runs.
     */
    private boolean onChangeAccount(int fieldId) {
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
        // The fields are copied once so that every step of this pass works on the same account and
        // handler, even if a setter runs meanwhile.
        Account account = this.account;
        EnrollViewModel enrollHandler = this.enrollHandler;
        String accountNameValue;
        boolean accountEnrolledInSightline;
        boolean enrollHandlerPendingAccountsContainsAccount;
        boolean accountEnrolledInSightlineNot;
        // 0xf covers all four input bits, because the checkbox depends on both the account and the
        // handler's pending list.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xa means the account was set (0x2) or the whole binding was invalidated (0x8). Only
            // then are the account fields re-read.
            if ((dirtyFlags & 0xaL) != 0L) {
                if (account != null) {
                    accountNameValue = account.getAccountName();
                    accountEnrolledInSightline = account.isEnrolledInSightline();
                } else {
                    accountNameValue = null;
                    accountEnrolledInSightline = false;
                }
                // Enrolled accounts skip the logged-in lookup (0x400) used for the subtitle
                if (accountEnrolledInSightline) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L;
                }
                accountEnrolledInSightlineNot = !accountEnrolledInSightline;
            } else {
                accountNameValue = null;
                accountEnrolledInSightline = false;
                accountEnrolledInSightlineNot = false;
            }
            // The list is fetched whenever any input bit is pending, because the checkbox needs it
            // even when only the handler changed.
            ObservableArrayList<Account> enrollHandlerPendingAccounts;
            if (enrollHandler != null) {
                enrollHandlerPendingAccounts = enrollHandler.getPendingAccounts();
            } else {
                enrollHandlerPendingAccounts = null;
            }
            // Registering again on each pass moves observation to the current handler's list. With
            // no handler the registration at id 0 is dropped, so later list changes stop reaching
            // this row.
            updateRegistration(0, enrollHandlerPendingAccounts);
            // A missing handler or pending list leaves the checkbox unchecked.
            if (enrollHandlerPendingAccounts != null) {
                enrollHandlerPendingAccountsContainsAccount = enrollHandlerPendingAccounts.contains(account);
            } else {
                enrollHandlerPendingAccountsContainsAccount = false;
            }
        } else {
            accountNameValue = null;
            enrollHandlerPendingAccountsContainsAccount = false;
            accountEnrolledInSightline = false;
            accountEnrolledInSightlineNot = false;
        }
        boolean accountLoggedIn;
        // 0x410 is set only for non-enrolled accounts, so the logged-in flag is read only when the
        // subtitle can depend on it.
        if ((dirtyFlags & 0x410L) != 0L) {
            if (account != null) {
                accountLoggedIn = account.isLoggedIn();
            } else {
                accountLoggedIn = false;
            }
            // For non-enrolled accounts only, the logged-in result is recorded as 0x200 or 0x100,
            // so the account-number lookup below knows which branch applies.
            if ((dirtyFlags & 0x400L) != 0L) {
                if (accountLoggedIn) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            accountLoggedIn = false;
        }
        int subtitleTextColor;
        if ((dirtyFlags & 0xaL) != 0L) {
            boolean enrolledOrLoggedIn;
            if (accountEnrolledInSightline) {
                enrolledOrLoggedIn = true;
            } else {
                enrolledOrLoggedIn = accountLoggedIn;
            }
            // 128 and 64 only record which colour branch was taken.
            dirtyFlags |= enrolledOrLoggedIn ? 128L : 64L;
            // Enrolled or logged-in rows use the success colour; all others use gray.
            subtitleTextColor = getColorFromResource(this.subtitleText, enrolledOrLoggedIn ? R.color.success_color : R.color.selmenix_gray);
        } else {
            subtitleTextColor = 0;
        }
        // For a non-enrolled account, the subtitle is the account number when logged in. Otherwise
        // it is the login button text, set just below.
        String accountNumberOrLogin = (dirtyFlags & 0x200L) != 0L && account != null ? account.getAccountNumber() : null;
        if ((0x400L & dirtyFlags) != 0L) {
            if (!accountLoggedIn) {
                accountNumberOrLogin = this.subtitleText.getResources().getString(R.string.button_login);
            }
        } else {
            accountNumberOrLogin = null;
        }
        long accountDirty = 0xaL & dirtyFlags;
        // There are three outcomes. An enrolled account shows account_already_enrolled. A
        // non-enrolled, logged-in account shows the account number from the 0x200 branch. A
        // non-enrolled, logged-out account shows button_login from the 0x400 branch. Without 0xa
        // the value stays null and is never written.
        String subtitleValue = accountDirty != 0L ? accountEnrolledInSightline ? this.subtitleText.getResources().getString(R.string.account_already_enrolled) : accountNumberOrLogin : null;

        if ((0xfL & dirtyFlags) != 0L) {
            this.checkbox.setChecked(enrollHandlerPendingAccountsContainsAccount);
        }
        if (accountDirty != 0L) {
            // Enrolled accounts hide both the checkbox and the chevron, since there is nothing
            // left to pick.
            BindingAdapters.setVisible(this.checkbox, accountEnrolledInSightlineNot);
            // The whole account, which may be null, is handed to setStatusIcon, so the choice of
            // icon is made there.
            BindingAdapters.setStatusIcon(this.statusIcon, account);
            TextViewBindingAdapter.setText(this.nameText, accountNameValue);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            this.subtitleText.setTextColor(subtitleTextColor);
            BindingAdapters.setVisible(this.chevronIcon, accountEnrolledInSightlineNot);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The listener is attached only on a full invalidation. Setting variables later does
            // not re-attach it.
            this.itemLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // Nothing happens when no enroll handler is set.
        EnrollViewModel enrollHandler = this.enrollHandler;
        Account account = this.account;
        if (enrollHandler != null) {
            // Logged-in accounts toggle their place in the pending list; others are sent to log in
            if (account.isLoggedIn()) {
                // Changing the observed list triggers onChangeAccount through the registration
                // made in executeBindings(), so the checkbox catches up on the next pass without a
                // setter call. A second click on the same row removes what the first click added.
                ObservableArrayList<Account> enrollHandlerPendingAccounts = enrollHandler.getPendingAccounts();
                if (enrollHandlerPendingAccounts.contains(account)) {
                    enrollHandlerPendingAccounts.remove(account);
                    return;
                }
                enrollHandlerPendingAccounts.add(account);
                return;
            }
            // Logged-out accounts never enter the pending list from this row. For them the click
            // only posts a NavigateToLoginActivity carrying the account.
            enrollHandler.getNavigationEvents().setValue(new NavigateToLoginActivity(account));
        }
    }
}
