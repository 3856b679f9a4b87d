/*
 * Declares the view references and four variables of the verify-account form binding: a message
 * string, a PaymentViewModel, and two NavDirections for forward and back navigation. The
 * constructor stores each view under a field name that differs from its layout-derived parameter
 * name. inflate() builds the concrete binding from the global-payment verify-account layout
 * through the default binding component. The setters are abstract, so the implementing class
 * decides how each variable reaches the views.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

public abstract class VerifyAccountBinding extends ViewDataBinding {

    /**
     * The fields are final and are assigned once in the constructor from views that the concrete
     * binding locates.
     */
    public final View headerBackground;
    public final ProgressBar progressBar;
    public final DisableButton submitButton;
    public final SlidingConstraintLayout slidingLayout;
    /**
     * A ConstraintLayout Group, so its visibility applies to every view it references.
     */
    public final Group detailsGroup;
    public final ImageView logoImage;
    public final ImageView closeImage;
    public final TextView titleText;
    public final ImageView infoIcon;
    public final TextView subtitleText;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText ssnInput;
    /**
     * Also a Group, so toggling it shows or hides the SSN views together.
     */
    public final Group ssnGroup;
    public final ImageView tickImage;
    public final ScrollView scrollContainer;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final TextView labelFirstName;
    public final TextView labelLastName;
    public final TextView labelSsn;
    /**
     * Although named as a label, this is the TextView passed in as btnBirthday.
     */
    public final TextView labelDateOfBirth;
    public final TextView errorFirstName;
    public final TextView errorLastName;
    public final TextView errorSsn;
    public final ImageView calendarIcon;

    /**
     * These variables are set through the abstract setters below and are protected so that the
     * implementing binding can read them.
     */
    protected String message;

    protected PaymentViewModel viewModel;

    protected androidx.navigation.NavDirections navForward;

    protected androidx.navigation.NavDirections navBack;

    protected VerifyAccountBinding(Object bindingComponent, View root
        , View backgroundHeader
        , ProgressBar registerProgress
        , DisableButton submitButton
        , SlidingConstraintLayout rootLayout
        , Group detailLayout
        , ImageView logo
        , ImageView close
        , TextView headerTitle
        , ImageView infoIcon
        , TextView headerSubtitle
        , EditText firstnameTiet
        , EditText lastnameTiet
        , EditText ssnTxt
        , Group ssnLayout
        , ImageView tick
        , ScrollView container
        , View divider1
        , View divider2
        , View divider3
        , View divider4
        , TextView firstnameLabel
        , TextView lastnameLabel
        , TextView ssnLabel
        , TextView btnBirthday
        , TextView fnameErrorTxt
        , TextView lnameErrorTxt
        , TextView ssnErrorTxt
        , ImageView calendar
    ) {
        // The 2 reserves two slots for observable fields that the implementing binding registers.
        super(bindingComponent, root, 2);
        this.headerBackground = backgroundHeader;
        this.progressBar = registerProgress;
        this.submitButton = submitButton;
        this.slidingLayout = rootLayout;
        this.detailsGroup = detailLayout;
        this.logoImage = logo;
        this.closeImage = close;
        this.titleText = headerTitle;
        this.infoIcon = infoIcon;
        this.subtitleText = headerSubtitle;
        this.firstNameInput = firstnameTiet;
        this.lastNameInput = lastnameTiet;
        this.ssnInput = ssnTxt;
        this.ssnGroup = ssnLayout;
        this.tickImage = tick;
        this.scrollContainer = container;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.labelFirstName = firstnameLabel;
        this.labelLastName = lastnameLabel;
        this.labelSsn = ssnLabel;
        // labelDateOfBirth takes btnBirthday, and the three error views take the fname, lname and
        // ssn error parameters, so a renamed parameter must keep its field assignment.
        this.labelDateOfBirth = btnBirthday;
        this.errorFirstName = fnameErrorTxt;
        this.errorLastName = lnameErrorTxt;
        this.errorSsn = ssnErrorTxt;
        this.calendarIcon = calendar;
    }

    /**
     * root serves only as the layout parent, and false keeps the new view detached from it.
     */
    public static VerifyAccountBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (VerifyAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.global_payment_fragment_verify_account, root,
                false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The concrete binding implements each setter; none of these values is applied here.
     */
    public abstract void setNavForward(androidx.navigation.NavDirections navForward);

    public abstract void setViewModel(PaymentViewModel viewModel);

    public abstract void setMessage(String message);

    public abstract void setNavBack(androidx.navigation.NavDirections navBack);

}
