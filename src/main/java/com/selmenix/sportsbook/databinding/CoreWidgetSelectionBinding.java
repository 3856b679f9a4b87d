/*
 * Shows a SelectionWidget as a label with an error icon. Setters store the widget, icon or error
 * state, raise a bit and request a rebind, and the widget's title and value fields raise bits 0x1
 * and 0x2 through local fields 0 and 1. executeBindings takes and clears the bits and updates only
 * the label, icon image or icon visibility they cover.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.selmenix.BindingAdapters;
import com.selmenix.core.ui.form.widgets.SelectionWidget;

/**
 * Binding of core_widget_selection, the view of a SelectionWidget: the label shows the selected
 * value, or the widget's title while none is selected, and the error icon shows while the widget
 * has an error. Local fields: 0 the title, 1 the value. Dirty bits: 0x1 title, 0x2 value, 0x4
 * widget, 0x8 error icon, 0x10 has error, 0x20 full rebind.
 */
public class CoreWidgetSelectionBinding extends FlexItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public CoreWidgetSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views: slot 0 the row layout, 1 the icon, 2 the tags layout and
        // 3 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CoreWidgetSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
            (FlexboxLayout) bindings[2], (TextView) bindings[3]);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.tagsLayout.setTag(null);
        this.label.setTag(null);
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
        // Only a SelectionWidget is accepted; any other object returns false and leaves the
        // binding unchanged.
        if (variable instanceof SelectionWidget) {
            setFormWidget((SelectionWidget) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFormWidget(@Nullable SelectionWidget Widget) {
        this.formWidget = Widget;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIconDrawable(@Nullable Drawable ErrorIcon) {
        this.activeIcon = ErrorIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean HasError) {
        // A null value unboxes to false in executeBindings, which hides the icon.
        this.mCheckedState = HasError;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean a(int localFieldId, int fieldId) {
        // The fieldId is not checked, so any property change on either field counts.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        SelectionWidget widget = formWidget;
        Drawable errorIcon = activeIcon;
        // Unboxed on every pass, but the result reaches the view only when 0x10 or 0x20 is set.
        boolean hasError = ViewDataBinding.safeUnbox(mCheckedState);
        CharSequence labelText = null;

        // 0x27 is full rebind, widget, value and title; title and value are re-registered
        // together, so a new widget moves both observers to its own fields.
        if ((dirtyFlags & 0x27L) != 0) {
            ObservableField<CharSequence> widgetTitle = widget != null ? widget.getTitle() : null;
            ObservableField<CharSequence> widgetValue = widget != null ? widget.getValue() : null;
            updateRegistration(0, widgetTitle);
            updateRegistration(1, widgetValue);
            CharSequence value = widgetValue != null ? widgetValue.get() : null;
            // TextUtils.isEmpty treats null and empty alike: a value of Spain shows Spain, while
            // an empty value with the title Country shows Country; with no widget the label is
            // cleared.
            labelText = !TextUtils.isEmpty(value) ? value : (widgetTitle != null ? widgetTitle.get() : null);
        }

        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The icon image changes on setIconDrawable or a full rebind, whether or not the icon
            // is visible.
            BindingAdapters.setImageDrawable(this.icon, errorIcon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Visibility follows only the boolean from setChecked, not the icon; with no call it
            // stays hidden after the first full rebind.
            BindingAdapters.setVisible(this.icon, hasError);
        }
    }
}
