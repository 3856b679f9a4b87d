/*
 * Holds the views of a contact-details screen (sliding layout, header, submit button and several
 * VisibilityTextView texts) and the PaymentViewModel variable that a subclass binds into them.
 * Callers create it through inflate, which builds the view tree and its binding in one step. The
 * base constructor reserves no observable slots.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.core.ui.widget.VisibilityTextView;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

public abstract class ContactDetailsFragmentBinding extends ViewDataBinding {

    protected PaymentViewModel paymentViewModel;

    public final View background;

    public final DisableButton submitButton;

    public final SlidingConstraintLayout slidingLayout;

    public final VisibilityTextView emailText;

    public final VisibilityTextView faqText;

    public final ImageView headerIcon;

    public final TextView headerTitle;

    public final VisibilityTextView phoneText;

    public final VisibilityTextView moreText;

    public final ImageView closeIcon;

    protected ContactDetailsFragmentBinding(Object _bindingComponent, View _root, View background, DisableButton submitButton, SlidingConstraintLayout slidingLayout, VisibilityTextView emailText, VisibilityTextView faqText, ImageView headerIcon, TextView headerTitle, VisibilityTextView phoneText, VisibilityTextView moreText, ImageView closeIcon) {
        // Zero means this binding registers no observable fields of its own.
        super(_bindingComponent, _root, 0);

        this.background = background;
        this.submitButton = submitButton;
        this.slidingLayout = slidingLayout;
        this.emailText = emailText;
        this.faqText = faqText;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.phoneText = phoneText;
        this.moreText = moreText;
        this.closeIcon = closeIcon;
    }

    public static ContactDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates global_payment_fragment_contact_details without attaching it to root
        // (attachToRoot false), so the caller adds the view itself. The root is still passed to
        // the inflation. The default component from DataBindingUtil is used.
        return (ContactDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.global_payment_fragment_contact_details, root, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPaymentViewModel(PaymentViewModel paymentViewModel);
}
