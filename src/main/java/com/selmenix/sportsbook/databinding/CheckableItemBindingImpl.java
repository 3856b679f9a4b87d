/*
 * Binds a BooleanFormWidget to the check-box row in both directions. Each setter records its
 * variable, sets one dirty bit and requests a rebind, and changes in the widget's title or value
 * observables set their own bits through a(int, int). executeBindings takes and clears the bits
 * under the lock, then recomputes only the view properties whose mask overlaps them.
 * checkBoxCheckedListener copies user toggles back into the widget's value, which in turn marks
 * the value bit for the next pass.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;

public final class CheckableItemBindingImpl extends CheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // Writes the check box state back into the form widget's value
    private InverseBindingListener checkBoxCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // If the widget or its value observable is null, the toggle is dropped. Setting the
            // value fires its registered observer, which sets bit 0x2 so the next pass reads it
            // back into the box.
            boolean checkBoxState = CheckableItemBindingImpl.this.checkBox.isChecked();
            com.selmenix.core.ui.form.widgets.BooleanFormWidget formWidget = CheckableItemBindingImpl.this.formWidget;

            if (formWidget != null) {
                ObservableField<Boolean> displayState = formWidget.getValue();
                if (displayState != null) {
                    displayState.set(Boolean.valueOf(checkBoxState));
                }
            }
        }
    };

    /**
     * Bits: 0x1 title changed, 0x2 value changed, 0x4 checked, 0x8 widget, 0x20 icon, 0x40 full
     * rebind; -1 holds until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private CheckableItemBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (CheckBox) bindings[3], (LinearLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);

        // Clears the tags the layout used to mark these views for lookup, so the views keep no
        // binding markers.
        this.checkBox.setTag(null);
        this.itemContainer.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);

        setRootTag(_root);

        invalidateAll();
    }

    public CheckableItemBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone lies in every mask in executeBindings, so one
            // pass recomputes every view and attaches the check box listener.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0L)
                return true;

            return false;
        }
    }

    @Override
    public final boolean a(Object variable) {
        // Casts any variable to BooleanFormWidget; a value of another type throws
        // ClassCastException here.
        setFormWidget((com.selmenix.core.ui.form.widgets.BooleanFormWidget) variable);
        return true;
    }

    @Override
    public final void setChecked(Boolean isChecked) {
        // A null value unboxes to false in executeBindings, so it shows as unchecked.
        this.mCheckedState = isChecked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);

        super.requestRebind();
    }

    @Override
    public final void setFormWidget(com.selmenix.core.ui.form.widgets.BooleanFormWidget dropDown) {
        // Bit 0x8 makes the next pass register the new widget's title and value observables in
        // place of the old ones.
        this.formWidget = dropDown;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);

        super.requestRebind();
    }

    @Override
    public final void setIconDrawable(Drawable drawable) {
        // Stored in inactiveIcon, which executeBindings shows on the icon while the row is
        // checked.
        this.inactiveIcon = drawable;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);

        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Slot 0 is the title observable and slot 1 the value observable, as registered in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCheckedState(fieldId);
            case 1:
                return onChangeTitle(fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedState(int fieldId) {
        // Only field id 0, a change of the whole observable, counts; it sets 0x1, which the title
        // mask 0x49 picks up.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(int fieldId) {
        // Sets 0x2, which the check box mask 0x4a picks up so the box follows the widget's value.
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
        synchronized (this) {
            // Reading and clearing under one lock means a concurrent setter's bit lands either in
            // this pass or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean displayValue = mCheckedState;
        com.selmenix.core.ui.form.widgets.BooleanFormWidget dropDown = formWidget;
        Drawable drawable = activeIcon;
        Drawable inactiveIcon = this.inactiveIcon;
        // icon visibility, true if there is an active drawable or the item is checked
        boolean isActive = false;

        boolean isChecked;

        // Mask 0x74 covers the checked flag, the icon drawable and a full rebind. Example:
        // setChecked(true) leaves only 0x4, so this block and the icon image and visibility run,
        // while the title and check box block (0x4b) is skipped.
        if ((dirtyFlags & 0x74L) != 0L) {

            isChecked = ViewDataBinding.safeUnbox(displayValue);

            if ((dirtyFlags & 0x74L) != 0L) {
                dirtyFlags |= isChecked ? 0x100L : 0x80L;
            }
        } else {
            isChecked = false;
        }

        Drawable activeDrawable = null;
        java.lang.CharSequence displayTitle;
        boolean checkBoxChecked;

        // 0x4b joins the title mask 0x49 and the value mask 0x4a, both of which include the widget
        // bit 0x8 and full rebind 0x40.
        if ((dirtyFlags & 0x4bL) != 0L) {
            if ((dirtyFlags & 0x49L) != 0L) {
                ObservableField dropDownTitle;
                if (dropDown != null) {
                    dropDownTitle = dropDown.getTitle();
                } else {
                    dropDownTitle = null;
                }
                // Registering null when there is no widget stops watching the previous widget's
                // title.
                updateRegistration(0, dropDownTitle);

                if (dropDownTitle != null) {
                    displayTitle = (java.lang.CharSequence) dropDownTitle.get();
                } else {
                    displayTitle = null;
                }
            } else {
                displayTitle = null;
            }

            if ((dirtyFlags & 0x4aL) != 0L) {
                ObservableField dropDownValue;
                if (dropDown != null)
                    dropDownValue = dropDown.getValue();
                else
                    dropDownValue = null;

                updateRegistration(1, dropDownValue);

                // A null widget, null observable or null stored value each give an unchecked box.
                checkBoxChecked = ViewDataBinding.safeUnbox(dropDownValue != null ? (Boolean) dropDownValue.get() : null);
            } else {
                checkBoxChecked = false;
            }
        } else {
            displayTitle = null;
            checkBoxChecked = false;
        }

        boolean hasActiveIcon;
        if ((dirtyFlags & 0x54L) != 0L) {
            // read activeIcon != null
            hasActiveIcon = (drawable) != null;

            if ((dirtyFlags & 0x54L) != 0L) {
                if (hasActiveIcon) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            hasActiveIcon = false;
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            // With no active drawable, visibility follows the checked flag; for example,
            // activeIcon null and unchecked hides the icon.
            isActive = (hasActiveIcon) ? true : isChecked;
        }
        if ((dirtyFlags & 0x74L) != 0L) {
            // checked items show the inactive icon, others the active one
            activeDrawable = isChecked ? inactiveIcon : drawable;
        }

        if ((dirtyFlags & 0x4aL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBoxChecked);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Only on a full rebind (0x40); ordinary variable or observable changes leave the
            // listener in place.
            CompoundButtonBindingAdapter.a(this.checkBox, this.checkBoxCheckedListener);
        }

        if ((dirtyFlags & 0x74L) != 0L) {
            BindingAdapters.setImage(this.icon, activeDrawable);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            BindingAdapters.setVisible(this.icon, isActive);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(this.label, displayTitle);
        }
    }
}
