/*
 * Holds the views of one account row in an enrollment list (a check image, status and chevron
 * icons, two text views and the row layout) together with the Account and EnrollViewModel
 * variables, which a concrete subclass binds through the two abstract setters.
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
import com.selmenix.core.ui.widget.CheckedImageView;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;

public abstract class EnrollAccountItemBinding extends ViewDataBinding {

    protected Account account;

    protected EnrollViewModel enrollHandler;

    public final CheckedImageView checkbox;

    public final ImageView statusIcon;

    public final TextView nameText;

    public final TextView subtitleText;

    public final ImageView chevronIcon;

    public final ConstraintLayout itemLayout;

    protected EnrollAccountItemBinding(Object _bindingComponent, View _root,
            CheckedImageView checkbox, ImageView statusIcon, TextView nameText, TextView subtitleText, ImageView chevronIcon, ConstraintLayout itemLayout) {
        // The 1 passed up is the number of observable slots a subclass may register for change
        // tracking.
        super(_bindingComponent, _root, 1);
        this.checkbox = checkbox;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.chevronIcon = chevronIcon;
        this.itemLayout = itemLayout;
    }

    /**
     * Inflates without attaching to the container, so the caller adds the row view itself, using
     * the default binding component.
     */
    public static EnrollAccountItemBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return (EnrollAccountItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.playplus_list_item_enroll_account,
                container, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAccount(Account account);

    public abstract void setEnrollHandler(EnrollViewModel enrollHandler);

}
