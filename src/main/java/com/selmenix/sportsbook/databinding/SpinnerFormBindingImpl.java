/*
 * Binds a SpinnerWidget to a spinner row in both directions. Setters and observable changes each
 * set one dirty bit and request a rebind. executeBindings takes and clears the bits under the lock
 * and reapplies only the spinner entries, selection, label, icon image or icon visibility whose
 * mask overlaps them. spinnerValueListener, attached on a full rebind, writes the spinner's value
 * back into the widget's value observable, and the change to that observable marks the selection
 * for the next pass.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.SpinnerBindingAdapter;
import com.selmenix.SpinnerBindings;
import com.selmenix.Wynn.R;

public final class SpinnerFormBindingImpl extends SpinnerFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the spinner selection back into the form widget's value
    private InverseBindingListener spinnerValueListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Takes the value that SpinnerBindingAdapter.getSpinnerValue reports for the spinner;
            // the write is dropped when the widget or its value observable is null.
            java.lang.Object oldValue = SpinnerBindingAdapter.getSpinnerValue(SpinnerFormBindingImpl.this.spinner);
            com.selmenix.core.ui.form.widgets.SpinnerWidget formWidget = SpinnerFormBindingImpl.this.formWidget;

            if (formWidget != null) {
                ObservableField dropDownValue = formWidget.getValue();
                if (dropDownValue != null) {
                    dropDownValue.set(oldValue);
                }
            }
        }
    };

    /**
     * Bits: 0x1 options, 0x2 value, 0x4 title (observable changes); 0x8 checked, 0x10 widget, 0x20
     * icon, 0x40 inactive icon (setters); 0x80 full rebind. -1 holds until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The EditText and divider have ids but no bound expressions, so mapBindings places them
        // at slots 4 and 5 by id.
        sViewsWithIds.put(R.id.focusEditText, 4);
        sViewsWithIds.put(R.id.line, 5);
    }

    private SpinnerFormBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (EditText) bindings[4], (View) bindings[5], (Spinner) bindings[1], (TextView) bindings[3]);

        this.root.setTag(null);
        this.icon.setTag(null);
        this.spinner.setTag(null);
        this.label.setTag(null);

        setRootTag(_root);

        invalidateAll();
    }

    public SpinnerFormBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the full-rebind bit: it lies in every mask below, and only it attaches
            // the spinner listener.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;

            return false;
        }
    }

    @Override
    public final boolean a(Object variable) {
        // Casts any variable to SpinnerWidget; a value of another type throws ClassCastException.
        setFormWidget((com.selmenix.core.ui.form.widgets.SpinnerWidget) variable);
        return true;
    }

    @Override
    public final void setChecked(Boolean isChecked) {
        this.mCheckedState = isChecked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);

        super.requestRebind();
    }

    @Override
    public final void setFormWidget(com.selmenix.core.ui.form.widgets.SpinnerWidget formWidget) {
        // Bit 0x10 makes the next pass register the new widget's options, value and title
        // observables in place of the old ones.
        this.formWidget = formWidget;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);

        super.requestRebind();
    }

    @Override
    public final void setIconDrawable(Drawable drawable) {
        // Shown while unchecked, and a non-null value alone keeps the icon visible.
        this.iconDrawable = drawable;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);

        super.requestRebind();
    }

    @Override
    public final void setInactiveIcon(Drawable drawable) {
        // Shown in place of iconDrawable while the checked flag is true; changing it recomputes
        // the image but not visibility, because 0x40 is outside mask 0xa8.
        this.inactiveIcon = drawable;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);

        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Slots 0, 1 and 2 hold the options list, value and title observables registered in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCheckedState(fieldId);
            case 1:
                return onChangeValue(fieldId);
            case 2:
                return onChangeTitle(fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedState(int fieldId) {
        // Slot 0 is the options list, so this bit (0x1) refreshes the spinner entries through mask
        // 0x91.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValue(int fieldId) {
        // Marks 0x2 so the selection is applied again through mask 0x92.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(int fieldId) {
        // Marks 0x4 so the label text is applied again through mask 0x94.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and cleared together under the lock, so a bit set by a concurrent setter goes into
        // either this pass or the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean mCheckedState = this.mCheckedState;
        com.selmenix.core.ui.form.widgets.SpinnerWidget formWidget = this.formWidget;
        Drawable drawable = this.iconDrawable;
        Drawable inactiveIcon = this.inactiveIcon;

        ObservableArrayList options;
        java.lang.Object selectedValue;
        java.lang.CharSequence displayTitle;
        Drawable iconToShow;
        boolean hasIcon;

        boolean active;

        // 0xe8 covers checked, icon, inactive icon and full rebind; a null checked flag unboxes to
        // false.
        if ((dirtyFlags & 0xe8L) != 0L) {

            active = ViewDataBinding.safeUnbox(mCheckedState);

            if ((dirtyFlags & 0xe8L) != 0L) {
                dirtyFlags |= active ? 0x200L : 0x100L;
            }
        } else {
            active = false;
        }
        // 0x97 is the union of the options, value and title masks, and each of those also fires on
        // a widget change or full rebind.
        if ((0x97L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x91L) != 0L) {
                if (formWidget != null) {
                    options = formWidget.getOptions();
                } else {
                    options = null;
                }
                // Registering null when there is no widget stops observing the previous widget's
                // options.
                updateRegistration(0, options);
            } else {
                options = null;
            }

            if ((dirtyFlags & 0x92L) != 0L) {
                ObservableField displayValue;
                if (formWidget != null)
                    displayValue = formWidget.getValue();
                else
                    displayValue = null;

                updateRegistration(1, displayValue);

                if (displayValue != null)
                    selectedValue = displayValue.get();
                else
                    selectedValue = null;
            } else {
                selectedValue = null;
            }

            if ((dirtyFlags & 0x94L) != 0L) {
                ObservableField title;
                if (formWidget != null) {
                    title = formWidget.getTitle();
                } else {
                    title = null;
                }
                updateRegistration(2, title);

                if (title != null) {
                    displayTitle = (java.lang.CharSequence) title.get();
                } else {
                    displayTitle = null;
                }
            } else {
                displayTitle = null;
            }
        } else {
            displayTitle = null;
            options = null;
            selectedValue = null;
        }

        // Example: setChecked(true) with iconDrawable null sets 0x8, and hasIcon is false.
        // Visibility then follows the flag, so the icon shows, displaying inactiveIcon. With
        // iconDrawable set, the icon stays visible whether checked or not.
        if ((dirtyFlags & 0xa8L) != 0L) {
            hasIcon = (drawable) != null;

            if ((dirtyFlags & 0xa8L) != 0L) {
                if (hasIcon) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            hasIcon = false;
        }
        // icon is visible when there is an icon drawable or the item is checked
        boolean isActive = (dirtyFlags & 0xa8L) != 0L ? (hasIcon ? true : active) : false;

        if ((0xe8L & dirtyFlags) != 0L) {
            iconToShow = active ? inactiveIcon : drawable;
        } else {
            iconToShow = null;
        }

        if ((0xe8L & dirtyFlags) != 0L) {
            BindingAdapters.setImage(this.icon, iconToShow);
        }
        if ((0xa8L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.icon, isActive);
        }
        if ((0x91L & dirtyFlags) != 0L) {

            SpinnerBindingAdapter.setSpinnerEntries(this.spinner, options);
        }
        if ((0x92L & dirtyFlags) != 0L) {
            // Runs after the entries are applied in the same pass; selectedValue is null when the
            // widget or its value is null.
            SpinnerBindings.setSelectedValue(this.spinner, selectedValue);
        }
        if ((0x80L & dirtyFlags) != 0L) {
            // Attached only on a full rebind (0x80); later changes reuse the listener already on
            // the spinner.
            SpinnerBindingAdapter.setSpinnerInverseBindingListener(this.spinner, this.spinnerValueListener);
        }

        if ((0x94L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.label, displayTitle);
        }
    }
}
