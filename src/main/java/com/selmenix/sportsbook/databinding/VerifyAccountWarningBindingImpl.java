/*
 * Binds a sign-up form screen. It shows a fragment's list of field views inside a container,
 * switches between a progress bar and the submit button by the view model's processing flag, and
 * routes three button clicks through handleClick(). Two observables are registered, the field view
 * list in slot 0 and isProcessing in slot 1, so their changes set bits 0x1 and 0x2 and trigger a
 * rebind. On submit it gathers values from every FormField, checks for errors, adds profile values
 * under FNAME, LNAME, SSN and DOB, and hands the view model either the filtered map or an empty
 * one.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.selmenix.BindingAdapters;
import com.selmenix.ViewUtilsKt;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.form.widgets.FormField;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.globalPayment.ui.intro.signup.SignUpFragment;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.StringCompanionObject;

public final class VerifyAccountWarningBindingImpl extends SignUpFragmentBinding implements ClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 9 hold views with ids but no binding expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Slot 3 of the bindings array; executeBindings() fills it with the fragment's field views.
     */
    private final LinearLayout container;

    private final View.OnClickListener mSubmitListener;
    private final View.OnClickListener mBackListener;
    private final View.OnClickListener mNextListener;
    /**
     * Starts as -1 (all bits set), so the binding reports pending changes until the first executeBindings()
     * clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.background_header, 6);
        sViewsWithIds.put(R.id.header_title, 7);
        sViewsWithIds.put(R.id.warning_text, 8);
        sViewsWithIds.put(R.id.vip_logo, 9);
    }

    public VerifyAccountWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills a 10-entry array; slots 0 to 5 are the root and the views found by
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VerifyAccountWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[6]
            , (ProgressBar) bindings[5]
            , (DisableButton) bindings[4]
            , (SlidingConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            );
        this.loadingProgress.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.container = (LinearLayout) bindings[3];
        // Clearing the tags removes the markers that mapBindings() used to find these views.
        this.container.setTag(null);

        // The root has to be tagged before the listeners are built and invalidateAll() asks for the first
        // rebind.
        setRootTag(root);
        // listeners
        mSubmitListener = new ClickListener(this, 3);
        mBackListener = new ClickListener(this, 1);
        // handleClick() maps source ids to handlers: 3 submits the form, 1 clears errors, and 2
        // passes navController to the view model.
        mNextListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "null" bit, which only an initial or full rebind sets; executeBindings() attaches
                // the click listeners only under this bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setFragment(SignUpFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // fragment (0x4) is part of mask 0x25, so a new fragment re-reads its field views and
            // rebuilds the container.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(PaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // viewModel (0x8) is part of mask 0x2a, so a new view model re-reads isProcessing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setNavController(androidx.navigation.NavDirections NavController) {
        this.navController = NavController;
        synchronized(this) {
            // No mask in executeBindings() tests 0x10; navController is only read when close is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // localFieldId 0 is fragment.fieldViews and 1 is viewModel.isProcessing, the slots that
        // executeBindings() registers through updateRegistration(0, ...) and (1, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentDirty(fieldId);
            case 1 :
                return onChangeViewModelDirty(fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The field view list changed; bit 0x1 lies in mask 0x25 and refreshes the
                    // container.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // isProcessing changed; bit 0x2 lies in mask 0x2a and swaps the progress bar
                    // and the submit button.
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock makes bits that setters or observables set
            // during binding wait for the next pass.
            mDirtyFlags = 0;
        }
        SignUpFragment fragment = this.fragment;
        PaymentViewModel viewModel = this.viewModel;
        ObservableArrayList<View> fragmentFieldViews = null;
        ObservableBoolean viewModelIsProcessing = null;
        boolean viewModelIsProcessingGet = false;
        // Despite its name, this holds the negation of isProcessing and drives the submit button's
        // visibility.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGet = false;

        // 0x25 is fieldViews (0x1), fragment (0x4) and a full rebind (0x20).
        if ((dirtyFlags & 0x25L) != 0) {
                if (fragment != null) {
                    // read fragment.fieldViews
                    fragmentFieldViews = fragment.getFieldViews();
                }
                // Moves slot 0's listener to the current list; with no fragment, null is
                // registered and the container receives null.
                updateRegistration(0, fragmentFieldViews);
        }

        // 0x2a is isProcessing (0x2), viewModel (0x8) and a full rebind (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isProcessing
                    viewModelIsProcessing = viewModel.isProcessing();
                }
                // Registering slot 1 means a later toggle of the flag reaches
                // onChangeViewModelDirty().
                updateRegistration(1, viewModelIsProcessing);


                if (viewModelIsProcessing != null) {
                    // read viewModel.isProcessing.get()
                    viewModelIsProcessingGet = viewModelIsProcessing.get();
                }


                // read !viewModel.isProcessing.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGet = !viewModelIsProcessingGet;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // One of the two is visible: the spinner while processing and the submit button
            // otherwise; with no view model, isProcessing reads false, so the button shows.
            BindingAdapters.setVisible(this.loadingProgress, viewModelIsProcessingGet);
            BindingAdapters.setVisible(this.submitButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mSubmitListener);
            this.backButton.setOnClickListener(mBackListener);
            this.closeButton.setOnClickListener(mNextListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Uses the same mask as the registration above, so the container is refilled only when
            // the list or the fragment changed, or on a full rebind.
            BindingAdapters.setChildViews(this.container, fragmentFieldViews);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                PaymentViewModel viewModel = this.viewModel;
                SignUpFragment fragment = this.fragment;
                // Both are needed; a click with either one null does nothing, not even
                // setFormFields.
                if (viewModel != null && fragment != null) {
                    // collect the form values; only submit them once no field reports an error
                    Map<String, String> params;
                    // With no field views, setFormFields is called with an empty map.
                    if (fragment.getFieldViews().isEmpty()) {
                        params = MapsKt.emptyMap();
                    } else {
                        Map<String, String> values = new LinkedHashMap<>();
                        // filterIsInstance skips field views that are not FormField, and each
                        // FormField writes its own entry into values.
                        for (FormField field : CollectionsKt.filterIsInstance(fragment.getFieldViews(), FormField.class)) {
                            field.setValue(values);
                        }
                        List<FormField> invalidFields = new ArrayList<>();
                        // Errors are checked only after every field has written its value.
                        for (FormField field : CollectionsKt.filterIsInstance(fragment.getFieldViews(), FormField.class)) {
                            if (field.hasError()) {
                                invalidFields.add(field);
                            }
                        }
                        if (invalidFields.isEmpty()) {
                            // Profile details are put after the field values, so they overwrite
                            // any form entry with the same key.
                            // The verify-account screen keeps the last name in address and the SSN in city.
                            values.put("FNAME", fragment.getPaymentActivity().getPresenter().getUserDetails().getFirstName());
                            values.put("LNAME", fragment.getPaymentActivity().getPresenter().getUserDetails().getAddress());
                            // Hyphens are removed, so "111-22-3333" becomes "111223333".
                            values.put("SSN", fragment.getPaymentActivity().getPresenter().getUserDetails().getCity().replace("-", ""));
                            Date birthDate = fragment.getPaymentActivity().getPresenter().getUserDetails().getDateOfBirth();
                            String dob;
                            // The format is month, day and four-digit year in the US locale, so
                            // the 5th of March 1990 gives "03051990"; a null date takes the
                            // fallback value, which then goes through the check below.
                            if (birthDate == null || (dob = new SimpleDateFormat("MMddyyyy", Locale.US).format(birthDate)) == null) {
                                dob = ViewUtilsKt.empty(StringCompanionObject.INSTANCE);
                            }
                            values.put("DOB", dob);
                            CharSequence storedDob = values.get("DOB");
                            // A missing date of birth is reported as "Birth date", and
                            // setFormFields still runs, but with an empty map.
                            if (storedDob == null || storedDob.length() == 0) {
                                fragment.showErrors(CollectionsKt.listOf("Birth date"));
                                params = MapsKt.emptyMap();
                            } else {
                                params = new LinkedHashMap<>();
                                for (Map.Entry<String, String> entry : values.entrySet()) {
                                    String key = entry.getKey();
                                    String value = entry.getValue();
                                    // Entries whose key or value fails ViewUtilsKt.hasText are
                                    // dropped, and the LinkedHashMap keeps the insertion order of
                                    // values.
                                    if (ViewUtilsKt.hasText(key) && ViewUtilsKt.hasText(value)) {
                                        params.put(entry.getKey(), entry.getValue());
                                    }
                                }
                            }
                        } else {
                            List titles = new ArrayList();
                            for (FormField field : invalidFields) {
                                // Each invalid field contributes its title, and fields whose title
                                // is null are left out of the list passed to showErrors().
                                CharSequence title = (CharSequence) field.getTitle().get();
                                if (title != null) {
                                    titles.add(title);
                                }
                            }
                            fragment.showErrors(titles);
                            params = MapsKt.emptyMap();
                        }
                    }
                    // setFormFields is called on every path once both viewModel and fragment are
                    // non-null, including with an empty map after a validation failure.
                    viewModel.setFormFields(params);
                }
                break;
            }
            case 1: {
                PaymentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The back button clears the view model's errors when a view model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearErrors();
                }
                break;
            }
            case 2: {
                PaymentViewModel viewModel = this.viewModel;
                // navController may be null and is passed to the view model as it is.
                androidx.navigation.NavDirections navController = this.navController;


                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setNavController(navController);
                }
                break;
            }
        }
    }

    /**
     * Accepts no variable through this generic path; the typed setters must be used.
     */
    @Override
    public final boolean a(Object o) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): fragment.fieldViews
        flag 1 (0x2L): viewModel.isProcessing
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): navController
        flag 5 (0x20L): null
    flag mapping end*/
}
