/*
 * Binds one account row: the row's Account fills the icon, title and subtitle, and the checked
 * icon is set from the PaymentViewModel's account data. Bits in a long record what changed, 0x1
 * for the selector's holder and 0x8 for a full refresh. executeBindings() takes those bits under
 * the lock and updates only the views whose masks match. A tap on the root layout goes through
 * handleClick() and hands this row's account to the selector.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.widget.CheckedImageView;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class AccountRowBindingImpl extends AccountRowBindingBase implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at all ones until the constructor's invalidateAll() replaces it with 0x8; every read
     * and write happens while holding this object's lock.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener mCallback4;

    public AccountRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * mapBindings() fills the array as 0 root layout, 1 icon, 2 title, 3 subtitle, 4 checked icon;
     * the parent takes them in a different parameter order, so both must change together.
     */
    private AccountRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckedImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.checkedIcon.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);
        this.mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Full invalidation sets only 0x8, which also tells executeBindings() to attach the row click listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onAccountChanged(fieldId);
    }

    /**
     * Only field id 0 counts: it sets 0x1 and returns true, while other ids mark nothing.
     */
    private boolean onAccountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the bits in one locked step, so bits set by a callback during this
        // pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Account account = this.mAccount;
        PaymentViewModel accountSelector = this.mAccountSelector;
        boolean accountLoggedIn = false;
        boolean flagAccountSelectorAccountEquals;
        String accountAccountName;
        int subtitleTextColor;

        // 0xf gates the checked icon and 0xa the account views; example: after only the selector's
        // holder changes the bits are 0x1, so 0x1 & 0xf passes, 0x1 & 0xa is 0, and only the
        // checked icon is refreshed.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xaL) != 0L) {
                // A null account leaves accountLoggedIn false, which yields the login text in the
                // gray color.
                if (account != null) {
                    accountLoggedIn = account.isLoggedIn();
                    accountAccountName = account.getAccountName();
                } else {
                    accountAccountName = null;
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    // 0x80 is set only for a logged-in account, and it is what lets the account
                    // number be read below.
                    if (accountLoggedIn) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }
                subtitleTextColor = getColorFromResource(this.subtitleText, accountLoggedIn ? R.color.success_color : R.color.selmenix_gray);
            } else {
                subtitleTextColor = 0;
                accountAccountName = null;
            }

            ObservableField accountSelectorAccountData;
            if (accountSelector != null) {
                accountSelectorAccountData = accountSelector.getAccountData();
            } else {
                accountSelectorAccountData = null;
            }
            // Re-registered on every pass so slot 0 follows the holder of the current selector;
            // the check below uses ==, so an equal but separate Account instance leaves the row
            // unchecked.
            updateRegistration(0, accountSelectorAccountData);

            // the row is checked when it holds the selector's current account
            flagAccountSelectorAccountEquals =
                    (accountSelectorAccountData != null ? (Account) accountSelectorAccountData.get() : null) == account;
        } else {
            // Only reached when no bit in 0xf is set; these placeholders are never written, since
            // every view update below sits under 0xf or a narrower mask.
            flagAccountSelectorAccountEquals = false;
            subtitleTextColor = 0;
            accountAccountName = null;
        }

        // Example: a logged-in account on a full refresh has bits 0x8 | 0x20 | 0x80, so its number
        // is read and becomes the subtitle.
        String accountAccountNumber = (dirtyFlags & 0x80L) != 0L && account != null ? account.getAccountNumber() : null;
        long accountDirtyFlags = dirtyFlags & 0xaL;
        String subtitle = accountDirtyFlags != 0L
                ? (!accountLoggedIn ? this.subtitleText.getResources().getString(R.string.button_login) : accountAccountNumber)
                : null;

        if ((dirtyFlags & 0xfL) != 0L) {
            this.checkedIcon.setChecked(flagAccountSelectorAccountEquals);
        }

        if (accountDirtyFlags != 0L) {
            BindingAdapters.setAccountIcon(this.icon, account);
            TextViewBindingAdapter.setText(this.titleText, accountAccountName);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setTextColor(subtitleTextColor);
        }

        if ((dirtyFlags & 0x8L) != 0L) {
            this.rootLayout.setOnClickListener(mCallback4);
        }
    }

    /**
     * Runs for every tap on the root layout whatever the source id; with no selector it does
     * nothing, otherwise the selector receives this row's account, null included.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PaymentViewModel accountSelector = mAccountSelector;
        Account account = mAccount;
        boolean accountSelectorJavaLangObjectNull = false;

        accountSelectorJavaLangObjectNull = (accountSelector) != (null);
        if (accountSelectorJavaLangObjectNull) {
            accountSelector.setAccount(account);
        }
    }

    @Override
    public final boolean a(Object variable) {
        return false;
    }
}
