/*
 * Binds a verification form with three text inputs and a date line to the view model's
 * UserDetails. Each input shows one UserDetails property and writes edits back to it through an
 * inverse listener. Field titles appear once a value is present, the submit button's active state
 * follows canSubmit, and a progress bar replaces the button while the view model's isProcessing
 * flag is true. Four click callbacks route taps to the view model. Setters and observed changes OR
 * bits into mDirtyFlags, and executeBindings() takes and clears them and writes only the views
 * whose masks they hit.
 */
package com.selmenix.sportsbook.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.model.UserDetails;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.util.Date;

public final class VerifyAccountBindingImpl extends VerifyAccountBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no binding expression to bindings slots 13–27, after slots
     * 0–12, which hold the 13 bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.selmenix.Wynn.R.id.background_header, 13);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.header_title, 14);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.scrollView, 15);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.person_image, 16);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.text_title, 17);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.text_description, 18);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.separator_first_name, 19);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.separator_last_name, 20);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.icon_dob, 21);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.separator_dob, 22);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.separator_ssn, 23);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.first_name, 24);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.last_name, 25);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.text_missing_info, 26);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.vip_logo, 27);
    }
    // click callbacks, numbered by source id
    private final View.OnClickListener mCallback4;
    /**
     * Each callback carries its source id back to handleClick; as wired in executeBindings(), 1 is
     * logoImage, 2 is closeImage, 3 is subtitleText and 4 is submitButton.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    // listeners
    private InverseBindingListener firstNameChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.userDetails.firstName
            String firstNameInputValue = TextViewBindingAdapter.getTextString(firstNameInput);
            // Reads the typed text at change time and stores it through setFirstName; with no view
            // model or no UserDetails the edit is kept only in the field.
            PaymentViewModel viewModel = VerifyAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                UserDetails viewModelUserDetails = viewModel.getUserDetails();
                if (viewModelUserDetails != null) {
                    viewModelUserDetails.setFirstName(firstNameInputValue);
                }
            }
        }
    };
    private InverseBindingListener lastNameChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.userDetails.address
            String lastNameInputValue = TextViewBindingAdapter.getTextString(lastNameInput);
            // Same pattern for lastNameInput, storing the text through setAddress, the property
            // executeBindings() reads back into this input.
            PaymentViewModel viewModel = VerifyAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                UserDetails viewModelUserDetails = viewModel.getUserDetails();
                if (viewModelUserDetails != null) {
                    viewModelUserDetails.setAddress(lastNameInputValue);
                }
            }
        }
    };
    private InverseBindingListener ssnChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.userDetails.city
            String ssnInputValue = TextViewBindingAdapter.getTextString(ssnInput);
            // Stores ssnInput's text through setCity, the property that canSubmit checks for
            // exactly 11 characters.
            PaymentViewModel viewModel = VerifyAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                UserDetails viewModelUserDetails = viewModel.getUserDetails();
                if (viewModelUserDetails != null) {
                    viewModelUserDetails.setCity(ssnInputValue);
                }
            }
        }
    };
    // Dirty flags of pending bindings
    private long mDirtyFlags = -1L;

    public VerifyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 slots: the 13 bound views plus the 15 id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private VerifyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[13]
            , (ProgressBar) bindings[12]
            , (DisableButton) bindings[11]
            , (SlidingConstraintLayout) bindings[0]
            , (Group) bindings[24]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[14]
            , (ImageView) bindings[21]
            , (TextView) bindings[7]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[9]
            , (Group) bindings[25]
            , (ImageView) bindings[16]
            , (ScrollView) bindings[15]
            , (View) bindings[22]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (ImageView) bindings[27]
            );
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.slidingLayout.setTag(null);
        this.logoImage.setTag(null);
        this.closeImage.setTag(null);
        this.subtitleText.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.ssnInput.setTag(null);
        this.labelLastName.setTag(null);
        this.labelSsn.setTag(null);
        this.labelDateOfBirth.setTag(null);
        this.errorLastName.setTag(null);
        // Registers this binding on the root view. This must happen before the callbacks are
        // created and invalidateAll() schedules the first pass.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces rather than ORs the flags: 0x800 alone is enough, since every mask in executeBindings()
        // includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in every data mask in executeBindings(), so a new view model refreshes all its derived
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void setNavBack(androidx.navigation.NavDirections navBack) {
        this.navBack = navBack;
        synchronized(this) {
            // No mask in executeBindings() contains 0x8, so a new navBack redraws nothing;
            // handleClick reads the field at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void setNavForward(androidx.navigation.NavDirections navForward) {
        this.navForward = navForward;
        synchronized(this) {
            // 0x10 is also in no mask; navForward is read only when the submit button is tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void setMessage(String message) {
        this.message = message;
        synchronized(this) {
            // 0x20 belongs only to mask 0x925, so a new message refreshes just the date line on
            // subtitleText.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Local field 0 is UserDetails and local field 1 is the isProcessing flag, as registered
        // in executeBindings(); any other id is unhandled.
        switch (localFieldId) {
            case 0 :
                return updateFlagsForFieldId(fieldId);
            case 1 :
                return updateFlagsForBool(fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed user details property
    private boolean updateFlagsForFieldId(int fieldId) {
        // fieldId 0, a change of the whole object, sets 0x1, which every UserDetails mask
        // contains, so every form field refreshes. Each other id sets one bit that its own mask
        // reads: 29→0x40 (0x845, first-name input), 42→0x80 (0x885, setAddress input), 16→0x100
        // (0x925 and 0x905, date line and date title), 65→0x200 (0xa05, setCity input) and 6→0x400
        // (0xc05, submit state).
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        if (fieldId == 29) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        if (fieldId == 42) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        if (fieldId == 16) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        if (fieldId == 65) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        if (fieldId == 6) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    private boolean updateFlagsForBool(int fieldId) {
        // The flag reports its change as fieldId 0, which maps to 0x2; only mask 0x806 reads that
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Because the bits are taken and cleared under the lock, a change that arrives
            // mid-pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel viewModel = this.viewModel;
        String message = this.message;
        String lastNameTitle;
        String ssn;
        String ssnTitle;
        String firstName;
        boolean canSubmit;
        boolean notProcessing;
        boolean processing;
        String firstNameTitle;
        Date dateOfBirth;
        String dateOfBirthTitle;
        String lastName;

        // 0xfe7 is every bit in use except 0x8 and 0x10, so changing only navBack or navForward
        // skips all value work.
        if ((dirtyFlags & 0xfe7L) != 0) {
            // 0xfe5 also leaves out 0x2, so a change to isProcessing alone does not read
            // UserDetails.
            if ((dirtyFlags & 0xfe5L) != 0) {
                UserDetails viewModelUserDetails;
                if (viewModel != null) {
                    viewModelUserDetails = viewModel.getUserDetails();
                } else {
                    viewModelUserDetails = null;
                }
                // Registered on every pass, so after a new view model, changes to its UserDetails
                // are the ones that arrive through a(0, fieldId).
                updateRegistration(0, viewModelUserDetails);
                long lastNameFlags = dirtyFlags & 0x885L;
                if (lastNameFlags != 0) {
                    if (viewModelUserDetails != null) {
                        // This input shows getAddress(), the same property its inverse listener
                        // writes, so typed text and the stored value round-trip.
                        lastName = viewModelUserDetails.getAddress();
                    } else {
                        lastName = null;
                    }
                    // Null and empty both count as missing. For example, an empty value gives the
                    // R.string.empty title, and any non-empty value gives the field's title
                    // resource.
                    boolean hasLastName = !TextUtils.isEmpty(lastName);
                    if (lastNameFlags != 0) {
                        dirtyFlags |= hasLastName ? 32768L : 16384L;
                    }
                    lastNameTitle = hasLastName ? labelDateOfBirth.getResources()
                            .getString(com.selmenix.Wynn.R.string.global_payment_verify_account_last_name_title)
                            : labelDateOfBirth.getResources().getString(com.selmenix.Wynn.R.string.empty);
                } else {
                    lastName = null;
                    lastNameTitle = null;
                }
                long ssnFlags = dirtyFlags & 0xa05L;
                if (ssnFlags != 0) {
                    if (viewModelUserDetails != null) {
                        // This input shows getCity(), the property ssnChangedListener writes; the
                        // same missing-or-present rule picks its title.
                        ssn = viewModelUserDetails.getCity();
                    } else {
                        ssn = null;
                    }
                    boolean hasSsn = !TextUtils.isEmpty(ssn);
                    if (ssnFlags != 0) {
                        dirtyFlags |= hasSsn ? 524288L : 262144L;
                    }
                    Resources resources = errorLastName.getResources();
                    ssnTitle = hasSsn ? resources.getString(com.selmenix.Wynn.R.string.global_payment_verify_account_ssn_title)
                            : resources.getString(com.selmenix.Wynn.R.string.empty);
                } else {
                    ssnTitle = null;
                    ssn = null;
                }
                long firstNameFlags = dirtyFlags & 0x845L;
                if (firstNameFlags != 0) {
                    if (viewModelUserDetails != null) {
                        // getFirstName() feeds the input that firstNameChangedListener writes back
                        // through setFirstName.
                        firstName = viewModelUserDetails.getFirstName();
                    } else {
                        firstName = null;
                    }
                    boolean hasFirstName = !TextUtils.isEmpty(firstName);
                    if (firstNameFlags != 0) {
                        dirtyFlags |= hasFirstName ? 131072L : 65536L;
                    }
                    if (hasFirstName) {
                        firstNameTitle = labelSsn.getResources()
                                .getString(com.selmenix.Wynn.R.string.global_payment_verify_account_first_name_title);
                    } else {
                        firstNameTitle = labelSsn.getResources().getString(com.selmenix.Wynn.R.string.empty);
                    }
                } else {
                    firstNameTitle = null;
                    firstName = null;
                }
                // The form can be submitted once every field is filled and the SSN has 11 characters
                canSubmit = (dirtyFlags & 0xc05L) != 0 && viewModelUserDetails != null
                        && viewModelUserDetails.getFirstName().length() > 0
                        && viewModelUserDetails.getAddress().length() > 0
                        && viewModelUserDetails.getDateOfBirth() != null
                        && viewModelUserDetails.getCity().length() == 11;
                // 0x925 adds message's 0x20 to the date bits because setDateText uses both values;
                // the title mask 0x905 leaves 0x20 out, so a new message does not recompute the
                // date title.
                if ((dirtyFlags & 0x925L) != 0) {
                    if (viewModelUserDetails != null) {
                        dateOfBirth = viewModelUserDetails.getDateOfBirth();
                    } else {
                        dateOfBirth = null;
                    }
                    long dateOfBirthFlags = dirtyFlags & 0x905L;
                    if (dateOfBirthFlags != 0) {
                        // A null date gives the R.string.empty title; any set date gives the
                        // date-of-birth title resource.
                        boolean noDateOfBirth = dateOfBirth == null;
                        if (dateOfBirthFlags != 0) {
                            dirtyFlags |= noDateOfBirth ? 8192L : 4096L;
                        }
                        if (noDateOfBirth) {
                            dateOfBirthTitle = labelLastName.getResources().getString(com.selmenix.Wynn.R.string.empty);
                        } else {
                            dateOfBirthTitle = labelLastName.getResources()
                                    .getString(com.selmenix.Wynn.R.string.global_payment_verify_account_dob_title);
                        }
                    } else {
                        dateOfBirthTitle = null;
                    }
                } else {
                    dateOfBirthTitle = null;
                    dateOfBirth = null;
                }
            } else {
                // Reached when only 0x2 is new among the data bits; these values stay null, but no
                // mask that writes them is hit, so the views keep their current text.
                dateOfBirthTitle = null;
                dateOfBirth = null;
                canSubmit = false;
                lastName = null;
                firstNameTitle = null;
                lastNameTitle = null;
                ssnTitle = null;
                firstName = null;
                ssn = null;
            }
            // 0x806 recomputes visibility on a processing change, a new view model or a full
            // rebind.
            if ((dirtyFlags & 0x806L) != 0) {
                ObservableBoolean viewModelIsProcessing;
                if (viewModel != null) {
                    viewModelIsProcessing = viewModel.isProcessing();
                } else {
                    viewModelIsProcessing = null;
                }
                // Local field 1 carries the flag's changes to updateFlagsForBool.
                updateRegistration(1, viewModelIsProcessing);
                if (viewModelIsProcessing != null) {
                    processing = viewModelIsProcessing.get();
                } else {
                    processing = false;
                }
                // Example: true shows the progress bar and hides the submit button; a null view
                // model or null flag counts as false, so the button shows.
                notProcessing = !processing;
            } else {
                notProcessing = false;
                processing = false;
            }
        } else {
            // Reached only when just 0x8 or 0x10 is set; every view write below is then skipped.
            firstNameTitle = null;
            lastName = null;
            notProcessing = false;
            dateOfBirthTitle = null;
            canSubmit = false;
            processing = false;
            dateOfBirth = null;
            lastNameTitle = null;
            ssnTitle = null;
            firstName = null;
            ssn = null;
        }

        if ((dirtyFlags & 0x806L) != 0) {
            BindingAdapters.setVisible(this.progressBar, processing);
            BindingAdapters.setVisible(this.submitButton, notProcessing);
        }
        // Listeners and text watchers are attached only on a full rebind, once after construction
        // or after invalidateAll().
        if ((dirtyFlags & 0x800L) != 0) {
            // Attached once per full rebind; a later setViewModel does not reattach them, but the
            // callbacks and inverse listeners read this.viewModel on each event, so they follow
            // the new model.
            this.submitButton.setOnClickListener(mCallback4);
            this.logoImage.setOnClickListener(mCallback1);
            this.closeImage.setOnClickListener(mCallback2);
            this.subtitleText.setOnClickListener(mCallback3);
            TextViewBindingAdapter.a(firstNameInput, firstNameChangedListener);
            TextViewBindingAdapter.a(lastNameInput, lastNameChangedListener);
            TextViewBindingAdapter.a(ssnInput, ssnChangedListener);
        }
        if ((dirtyFlags & 0xc05L) != 0) {
            BindingAdapters.setActive(this.submitButton, canSubmit);
        }
        if ((dirtyFlags & 0x925L) != 0) {
            BindingAdapters.setDateText(this.subtitleText, dateOfBirth, message);
        }
        // Mask 0x845 also covers the title written just after; both are refreshed together by
        // 0x40, a new view model, a whole-object change or a full rebind.
        if ((dirtyFlags & 0x845L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
            TextViewBindingAdapter.setText(this.labelSsn, firstNameTitle);
        }
        if ((dirtyFlags & 0x885L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
            TextViewBindingAdapter.setText(this.labelDateOfBirth, lastNameTitle);
        }
        if ((dirtyFlags & 0xa05L) != 0) {
            TextViewBindingAdapter.setText(this.ssnInput, ssn);
            TextViewBindingAdapter.setText(this.errorLastName, ssnTitle);
        }
        if ((dirtyFlags & 0x905L) != 0) {
            // Only the title is written here; the date itself reaches subtitleText through
            // setDateText above.
            TextViewBindingAdapter.setText(this.labelLastName, dateOfBirthTitle);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PaymentViewModel viewModel;
        androidx.navigation.NavDirections navForward = this.navForward;
        androidx.navigation.NavDirections navBack = this.navBack;

        // Each case reads the view model at tap time and does nothing when it is null; a sourceId
        // outside 1–4 matches no case and is ignored.
        switch(sourceId) {
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setNavController(navForward);
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearErrors();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectBank();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setNavController(navBack);
                }
                break;
            }
        }
    }

    @Override
    public final boolean a(Object variable) {
        return false;
    }
}
