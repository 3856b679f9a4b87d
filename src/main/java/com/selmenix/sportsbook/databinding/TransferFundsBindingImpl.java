/*
 * Binds a BirthYearViewModel and a title string to a screen holding a date text, a continue
 * button, a close icon and an included window title. It watches the view model's selected-date
 * LiveData and its ErrorState as local fields 0 and 1, so a change to either marks a dirty bit and
 * schedules a rebind. Four ClickListener instances map taps to ids 1 to 4. handleClick turns each
 * id into a navigation value on the view model, or into an error when the chosen date is invalid.
 * The included window title binding is refreshed with this one and executed at the end of each
 * pass.
 */
package com.selmenix.sportsbook.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.navigation.NavigateBack;
import com.selmenix.core.ui.navigation.NavigateToActivity;
import com.selmenix.core.ui.navigation.NavigateToIntent;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.pnm.ui.birthyear.BirthYearViewModel;
import com.selmenix.pnm.ui.birthyear.ErrorState;
import com.selmenix.pnm.ui.birthyear.ShowDatePickerEvent;
import com.selmenix.pnm.ui.support.SupportActivity;
import com.selmenix.pnm.ui.transfer.TransferFundsActivity;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.util.Date;

public final class TransferFundsBindingImpl extends BirthYearBaseBinding
    implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener transferListener;
    private final View.OnClickListener supportListener;
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener backListener;
    /**
     * Bit 1 is the selected date, 2 the error state, 4 local field 2, 8 the view model, 16 the
     * title and 32 a full refresh.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 4 holds the included window title layout, inflated inside the root at slot 0; views
        // found by id take slots 5 to 10.
        includes.setIncludes(0, new String[]{"window_title_binding"}, new int[]{4}, new int[]{R.layout.window_title_binding});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pnm_image, 5);
        viewsWithIds.put(R.id.pnm_text, 6);
        viewsWithIds.put(R.id.calendar, 7);
        viewsWithIds.put(R.id.line, 8);
        viewsWithIds.put(R.id.where_accepted_image, 9);
        viewsWithIds.put(R.id.description, 10);
    }

    public TransferFundsBindingImpl(
        DataBindingComponent component,
        View v
    ) {
        this(
            component,
            v,
            mapBindings(component, v, 11, includes, viewsWithIds)
        );
    }

    private TransferFundsBindingImpl(
        DataBindingComponent comp, View v, Object[] o
    ) {
        super(
            comp,
            v,
            (TextView)o[2],
            (DisableButton)o[3],
            (ImageView)o[7],
            (ConstraintLayout)o[0],
            (TextView)o[10],
            (ImageView)o[1],
            (WindowTitleBinding)o[4],
            (View)o[8],
            (ImageView)o[5],
            (TextView)o[6],
            (ImageView)o[9]
        );
        titleText.setTag(null);
        continueButton.setTag(null);
        headerLayout.setTag(null);
        closeIcon.setTag(null);
        // Registers the included binding as a child so it is rebound together with this one.
        setContainedBinding(windowTitle);
        setRootTag(v);
        // The ids given here pick the branch in handleClick: 1 back, 2 support, 3 date picker, 4
        // continue.
        transferListener = new ClickListener(this, 4);
        supportListener = new ClickListener(this, 2);
        cancelListener = new ClickListener(this, 3);
        backListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        // The included binding is refreshed too, and hasPendingBindings below also reports its
        // pending work.
        windowTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        if (windowTitle.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void setViewModel(BirthYearViewModel viewModel) {
        super.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        super.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    // Dispatches a change of an observed local field to its dirty flag.
    @Override
    public final boolean a(
        int id, int i
    ) {
        switch (id) {
            // Returning true tells the caller the change was taken and a rebind is needed; any
            // other field or change id is ignored.
            case 0: return onDateChanged(i);
            case 1: return onEnabledChanged(i);
            case 2: return onLabelChanged(i);
        }
        return false;
    }

    private boolean onDateChanged(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onEnabledChanged(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onLabelChanged(int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    // No variable is set through this path.
    @Override
    public final boolean a(Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        boolean enabled;
        long dirty;
        ErrorState errorState;
        Date selectedDate;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        BirthYearViewModel viewModel = super.mViewModel;
        String title = super.mTitle;
        enabled = false;
        selectedDate = null;
        errorState = null;
        // Mask 0x3b covers every bit except 4. The date is re-read when the date, view model,
        // title or full-refresh bit is dirty (0x39).
        if ((dirty & 0x3b) != 0L) {
            if ((dirty & 0x39) != 0L) {
                androidx.lifecycle.LiveData<Date> selectedDate_ = viewModel != null
                    ? viewModel.getSelectedDate()
                    : null;
                // Observes the new LiveData as local field 0 and drops any earlier one, so later
                // date changes set bit 1. With a null view model nothing is observed.
                updateLiveDataRegistration(0, selectedDate_);
                if (selectedDate_ != null) {
                    selectedDate = selectedDate_.getValue();
                }
            }
        }
        if ((dirty & 0x2a) != 0L) {
            ErrorState errorState_ = viewModel != null
                ? viewModel.errorState
                : null;
            // Does the same for the error state as local field 1, whose changes set bit 2.
            updateRegistration(1, errorState_);
            if (errorState_ != null) {
                errorState = errorState_;
            }
            if (errorState != null) {
                enabled = errorState.isError();
            }
            // The button is enabled exactly when no error is raised. A missing ErrorState or
            // isError() false gives true, and isError() true gives false.
            if (!enabled) {
                enabled = true;
            } else {
                enabled = false;
            }
        }
        // These listeners are fixed, so they are attached only on a full refresh.
        if ((dirty & 0x20) != 0L) {
            titleText.setOnClickListener(cancelListener);
            continueButton.setOnClickListener(transferListener);
            closeIcon.setOnClickListener(supportListener);
            windowTitle.setBackClickListener(backListener);
        }
        if ((dirty & 0x39) != 0L)
            BindingAdapters.setDate(titleText, selectedDate, title);
        if ((dirty & 0x2a) != 0L)
            BindingAdapters.setEnabled(continueButton, enabled);
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(windowTitle);
    }

    @Override
    public final void handleClick(
        int type, View view
    ) {
        // Every branch needs the view model and does nothing when it is null.
        BirthYearViewModel viewModel = super.mViewModel;
        switch (type) {
            case 1:
                if (viewModel != null)
                    viewModel.getNavigation().setValue(NavigateBack.INSTANCE);
                break;
            case 2:
                if (viewModel != null)
                    viewModel.getNavigation().setValue(new NavigateToActivity(SupportActivity.class));
                break;
            case 3:
                if (viewModel != null)
                    viewModel.getNavigation().setValue(ShowDatePickerEvent.INSTANCE);
                break;
            case 4:
                if (viewModel != null) {
                    // An invalid date only raises the error instead of moving on.
                    if (viewModel.isDateInvalid()) {
                        viewModel.errorState.setError(true);
                        return;
                    }
                    // Stores the birth year as a string before building the transfer intent from
                    // the view model's context and account name.
                    viewModel.getStore().setBirthYear(String.valueOf(viewModel.getBirthYear()));
                    Intent intent = TransferFundsActivity.newIntent(viewModel.getContext(), viewModel.getAccountName());
                    viewModel.getNavigation().setValue(new NavigateToIntent(intent, true));
                }
                break;
        }
    }
}
