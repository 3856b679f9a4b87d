/*
 * Fills one available-account row from an Account and turns a tap on the row into a detail state
 * on the AccountsViewModel. Each setter stores a variable, sets its dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and writes only the views
 * those bits reach. Row taps go through a ClickListener with id 1 back into handleClick, which
 * reads the current variables at tap time.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.pnm.ui.accounts.AccountsViewModel;
import com.selmenix.pnm.ui.accounts.detail.AccountDetailState;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class AvailableAccountItemBindingImpl extends AvailableAccountItemBinding
    implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 is the account, bit 2 the view model and bit 4 a full refresh. Bits 8 to 64 are set
     * only inside executeBindings to pick a branch. The starting value of all ones lasts only
     * until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the arrow is found by id, into slot 3; the other three views are located through
        // the layout's binding tags.
        viewsWithIds.put(R.id.arrow, 3);
    }

    public AvailableAccountItemBindingImpl(
        DataBindingComponent binding,
        View root
    ) {
        this(
            binding,
            root,
            mapBindings(binding, root,
                4, includes, viewsWithIds
            )
        );
    }

    private AvailableAccountItemBindingImpl(
        DataBindingComponent comp, View root, Object[] objects
    ) {
        super(
            comp,
            root,
            (TextView)objects[2],
            (TextView)objects[1],
            (ImageView)objects[3],
            (ConstraintLayout)objects[0]
        );
        // Clears the binding tags now that the views are mapped.
        loginButton.setTag(null);
        nameText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void setAccount(Account account) {
        super.account = account;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(AccountsViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // The view model touches no view, so its bit alone never satisfies the 0x5 mask in
            // executeBindings; it is read only when the row is tapped.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    // No variable is set through this path.
    @Override
    public final boolean a(Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean safeUnbox;
        String text;
        int loginTextColor;
        String buttonText;
        String name;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        Account account = super.account;
        text = null;
        safeUnbox = false;
        loginTextColor = 0;
        name = null;
        buttonText = null;
        // Bit 1 (account) or bit 4 (full refresh) recomputes the whole row. A null account leaves
        // the name null and treats the row as logged out.
        if ((dirty & 0x5L) != 0L) {
            if (account != null) {
                safeUnbox = account.isLoggedIn();
                name = account.getAccountName();
            }
            if ((dirty & 0x5L) != 0L) {
                // Marks 0x40 only for a logged-in account, so the balance is read just when it
                // will be shown. For example, invalidateAll gives 4, a logged-in account turns it
                // into 0x54, and the 0x40 check below passes.
                if (safeUnbox) {
                    dirty = dirty | 0x10L | 0x40L;
                } else {
                    dirty = dirty | 0x8L | 0x20L;
                }
            }
            int resource = safeUnbox
                ? R.color.white
                : R.color.selmenix_gray;
            // Resolves the chosen color resource through the button before it is applied below.
            loginTextColor = getColorFromResource(loginButton, resource);
        }
        if ((dirty & 0x40L) != 0L) {
            if (account != null)
                text = account.getAccountBalance();
        }
        if ((dirty & 0x5L) != 0L) {
            // Logged-in accounts show their balance, others the login label.
            buttonText = safeUnbox
                ? text
                : loginButton.getResources().getString(R.string.button_login);
        }
        if ((dirty & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(loginButton, buttonText);
            loginButton.setTextColor(loginTextColor);
            TextViewBindingAdapter.setText(nameText, name);
        }
        // The click listener is attached only on a full refresh, since it never changes after
        // construction.
        if ((dirty & 0x4L) != 0L)
            root.setOnClickListener(clickListener);
    }

    @Override
    public final void handleClick(int id, View view) {
        // Reads both variables when the tap happens, so a later setAccount takes effect without a
        // rebind. The click id is ignored because the row has one listener. A null account is
        // still passed on to AccountDetailState.
        AccountsViewModel viewModel = super.viewModel;
        Account account = super.account;
        if (viewModel != null)
            viewModel.getState().setValue(new AccountDetailState(account));
    }

    // Field changes are not observed by this binding.
    @Override
    public final boolean a(int id, int i) {
        return false;
    }
}
