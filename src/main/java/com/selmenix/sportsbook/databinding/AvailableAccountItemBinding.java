/*
 * Declares the binding for one available-account list row. It holds the row's login button text,
 * name text, arrow image and root layout, plus the Account and AccountsViewModel variables that a
 * subclass writes through the abstract setters and reads when it binds.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.pnm.ui.accounts.AccountsViewModel;

public abstract class AvailableAccountItemBinding extends ViewDataBinding {

    public final TextView loginButton;
    public final TextView nameText;
    public final ImageView arrowImage;
    public final ConstraintLayout root;
    protected AccountsViewModel viewModel;
    protected Account account;

    protected AvailableAccountItemBinding(
        Object comp, View view, TextView button, TextView text, ImageView image,
        ConstraintLayout layout
    ) {
        // Passes 0 as the count of observed local fields, since neither variable is watched for
        // its own internal changes.
        super(comp, view, 0);
        loginButton = button;
        nameText = text;
        arrowImage = image;
        root = layout;
    }

    public abstract void setAccount(Account account);

    public abstract void setViewModel(AccountsViewModel viewModel);

    public static AvailableAccountItemBinding inflate(LayoutInflater i, ViewGroup v) {
        // Inflates the row layout without attaching it to the parent, so the caller can add it
        // later.
        return (AvailableAccountItemBinding)ViewDataBinding
            .inflateInternal(i, R.layout.pnm_list_item_available_account, v, false, DataBindingUtil.getDefaultComponent());
    }
}
