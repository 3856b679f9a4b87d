/*
 * Binds one radio row to an option of a SelectableTextWidget. Setters store a variable, raise a
 * bit and request a rebind, and the widget's value field raises bit 0x1 through local field 0.
 * executeBindings takes and clears the bits and updates only the affected parts of the button.
 * Clicking the row writes the option's value into the widget, and every row observing the same
 * value field then rechecks itself.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.core.ui.form.data.Options;
import com.selmenix.core.ui.form.widgets.SelectableTextWidget;

/**
 * Binding of core_list_item_option: one radio option of a selectable widget. The button shows the
 * option's title, is checked while the widget's value is the option's value, and a click selects
 * the option. Dirty bits: 0x1 widget value, 0x2 checked drawable, 0x4 options, 0x8 unchecked
 * drawable, 0x10 widget, 0x20 full rebind.
 */
public class CoreListItemOptionBinding extends RadioOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Example: rows for options A and B share one widget; clicking B sets the value to B, so on
     * the next pass row A compares unequal and unchecks while row B checks.
     */
    private final View.OnClickListener mSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SelectableTextWidget widget = mWidget;
            Options options = mOptions;
            if (widget != null && options != null) {
                widget.getValue().set(options.getValue());
            }
        }
    };

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to the full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public CoreListItemOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CoreListItemOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row layout, 1 the radio button and 2 the divider, matching the 3 views
        // counted in the public constructor.
        super(bindingComponent, root, (RadioButton) bindings[1], (View) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(@Nullable Object variable) {
        if (variable instanceof Options) {
            setOptions((Options) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCheckedDrawable(@Nullable Drawable CheckedDrawable) {
        this.mCheckedDrawable = CheckedDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOptions(@Nullable Options Options) {
        this.mOptions = Options;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setUncheckedDrawable(@Nullable Drawable UncheckedDrawable) {
        this.mUncheckedDrawable = UncheckedDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setWidget(@Nullable SelectableTextWidget Widget) {
        this.mWidget = Widget;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean a(int localFieldId, int fieldId) {
        // Local field 0 is the only observed field, and any property id on it counts as a change
        // of the value.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable checkedDrawable = mCheckedDrawable;
        Options options = mOptions;
        Drawable uncheckedDrawable = mUncheckedDrawable;
        SelectableTextWidget widget = mWidget;
        String optionsTitle = null;
        boolean checked = false;

        // 0x35 is full rebind, widget, options and value, the inputs that decide whether the row
        // is checked.
        if ((dirtyFlags & 0x35L) != 0) {
            ObservableField<CharSequence> widgetValue = widget != null ? widget.getValue() : null;
            // The widget's value is observed in local field 0, so a new selection rechecks the row.
            updateRegistration(0, widgetValue);
            CharSequence value = widgetValue != null ? widgetValue.get() : null;
            // A null option or a null value leaves the row unchecked; contentEquals compares
            // characters, so a String option matches any CharSequence with the same text.
            checked = options != null && value != null && options.getValue().contentEquals(value);
        }
        if ((dirtyFlags & 0x24L) != 0 && options != null) {
            optionsTitle = options.getTitle();
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // A null option clears the button text.
            TextViewBindingAdapter.setText(this.radioButton, optionsTitle);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.radioButton.setChecked(checked);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // When any 0x35 bit is set, the drawable follows the newly computed checked result, so
            // a row that switches state also switches its button image.
            this.radioButton.setButtonDrawable(checked ? checkedDrawable : uncheckedDrawable);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is attached only on a full rebind, since it reads mWidget and
            // mOptions at click time.
            this.radioButton.setOnClickListener(mSelectListener);
        }
    }
}
