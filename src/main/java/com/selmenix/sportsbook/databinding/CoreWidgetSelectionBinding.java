package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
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

import com.selmenix.BindingAdapters;
import com.selmenix.core.ui.form.widgets.SelectionWidget;

/**
 * Binding of core_widget_selection, the view of a SelectionWidget: the selected value under the
 * widget's title, and the error icon while the widget has an error. Local fields: 0 the title, 1
 * the value. Dirty bits: 0x1 title, 0x2 value, 0x4 widget, 0x8 error icon, 0x10 has error, 0x20
 * full rebind.
 */
public class CoreWidgetSelectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView errorIconView;

    @NonNull
    public final View container;

    @NonNull
    public final TextView label;

    @Nullable
    public final TextView valueText;

    @Nullable
    protected SelectionWidget mWidget;

    @Nullable
    protected Drawable mErrorIcon;

    @Nullable
    protected Boolean mHasError;

    private long mDirtyFlags = -1;

    public CoreWidgetSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CoreWidgetSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.errorIconView = (ImageView) bindings[1];
        this.container = (View) bindings[2];
        this.label = (TextView) bindings[3];
        this.valueText = (TextView) bindings[4];
        this.rootLayout.setTag(null);
        this.errorIconView.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        if (this.valueText != null) {
            this.valueText.setTag(null);
        }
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
        if (variable instanceof SelectionWidget) {
            setWidget((SelectionWidget) variable);
            return true;
        }
        return false;
    }

    public void setWidget(@Nullable SelectionWidget Widget) {
        this.mWidget = Widget;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setErrorIcon(@Nullable Drawable ErrorIcon) {
        this.mErrorIcon = ErrorIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setHasError(@Nullable Boolean HasError) {
        this.mHasError = HasError;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean a(int localFieldId, int fieldId) {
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
        SelectionWidget widget = mWidget;
        Drawable errorIcon = mErrorIcon;
        boolean hasError = ViewDataBinding.safeUnbox(mHasError);
        CharSequence title = null;
        CharSequence value = null;

        if ((dirtyFlags & 0x25L) != 0) {
            ObservableField<CharSequence> widgetTitle = widget != null ? widget.getTitle() : null;
            updateRegistration(0, widgetTitle);
            title = widgetTitle != null ? widgetTitle.get() : null;
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ObservableField<CharSequence> widgetValue = widget != null ? widget.getValue() : null;
            updateRegistration(1, widgetValue);
            value = widgetValue != null ? widgetValue.get() : null;
        }

        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0x26L) != 0 && this.valueText != null) {
            TextViewBindingAdapter.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setImageDrawable(this.errorIconView, errorIcon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setVisible(this.errorIconView, hasError);
        }
    }
}
