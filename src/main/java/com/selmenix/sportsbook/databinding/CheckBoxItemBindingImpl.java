/*
 * Keeps a checkbox row in step with a SubtitledBooleanWidget. Setters store a variable, raise a
 * dirty bit and request a rebind, and changes in the widget's observable title, subtitle and value
 * raise bits through the field-change callbacks. executeBindings takes and clears the bits and
 * pushes only the affected values into the views. Data flows back through checkedListener, which
 * copies user toggles into the widget's value. The dirty bits are only touched under the instance
 * lock.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.core.ui.form.widgets.SubtitledBooleanWidget;
import com.selmenix.core.util.CoreUtils;

/**
 * Binds a SubtitledBooleanWidget to a checkbox row with an icon, title and subtitle, and writes
 * user toggles back into the widget's value field.
 */
public final class CheckBoxItemBindingImpl extends CheckBoxItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Two-way path: copies the checkbox state into widget.getValue(); does nothing when the widget
   * or its value field is null.
   */
  private InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      boolean isChecked = checkBox.isChecked();
      SubtitledBooleanWidget viewModel = mWidget;
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        ObservableField<Boolean> viewModelGetValue = viewModel.getValue();
        boolean viewModelGetValueJavaLangObjectNull = (viewModelGetValue) != (null);
        if (viewModelGetValueJavaLangObjectNull) {
          // Setting the field fires onChangeValue through slot 2, so a rebind follows that writes
          // the same state back to the checkbox and leaves the view as the user left it.
          viewModelGetValue.set(Boolean.valueOf(isChecked));
        }
      }
    }
  };

  /**
   * Starts as all bits set, so every binding counts as pending until the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  private CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The bindings array follows the layout's order: 0 row layout, 1 checkbox, 2 subtitle, 3
    // title, 4 icon; a view of another type at an index fails the cast.
    super(bindingComponent, root
        , (CheckBox) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the binding tags on each view once it has been found.
    this.checkBox.setTag(null);
    this.rowLayout.setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Forces the first full bind, including attaching checkedListener, which only happens while
    // bit 0x80 is set.
    invalidateAll();
  }

  public CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the number of bound views, matching the highest index 4 used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 is the "bind everything" bit; every mask tested in executeBindings includes it, so
        // all setters and adapters run again.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including ones raised by field changes, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Any variable id is taken as the widget; passing a non-SubtitledBooleanWidget throws
   * ClassCastException.
   */
  @Override
  public final boolean a(Object variable) {
    setWidget((SubtitledBooleanWidget) variable);
    return true;
  }

  @Override
  public final void setWidget(SubtitledBooleanWidget Widget) {
    // The widget is stored before the bit is raised, so the next executeBindings reads it; 0x8
    // falls in the 0x89, 0x8a and 0x8c masks, so a new widget rereads title, subtitle and value.
    this.mWidget = Widget;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public final void setCheckedDrawable(Drawable CheckedDrawable) {
    // The drawable passed here is stored in mUncheckedDrawable, not mCheckedDrawable, and bit 0x20
    // is raised.
    this.mUncheckedDrawable = CheckedDrawable;
    synchronized(this) {
      // 0x20 lies in 0xf0 but not in 0xd0: on its own it gives iconDrawableFlags 0x20 and
      // iconVisibleFlags 0, so the icon image is reset and its visibility is left as it was.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public final void setChecked(Boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      // 0x40 lies in both 0xd0 and 0xf0, so a new checked state refreshes both the icon's image
      // and its visibility.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  /**
   * Field ids 0 to 2 match the updateRegistration slots used in executeBindings: title, subtitle,
   * value.
   */
  @Override
  public final boolean a(int localFieldId, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle(fieldId);
      case 1 :
        return onChangeSubtitle(fieldId);
      case 2 :
        return onChangeValue(fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(int fieldId) {
    // Only fieldId 0 is handled; any other property id is reported as unhandled and raises no bit.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeValue(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock so changes arriving during the bind set fresh
      // bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Variables are read once into locals, so a setter running during this pass affects the next
    // pass through its own bit rather than this one.
    SubtitledBooleanWidget widget = mWidget;
    Drawable checkedDrawable = mCheckedDrawable;
    Drawable uncheckedDrawable = mUncheckedDrawable;
    Boolean checked = mChecked;
    CharSequence viewModelTitle;
    boolean titleVisible;
    CharSequence viewModelSubtitle;
    boolean viewModelValue;
    boolean subtitleVisible;

    // 0x8f is widget (0x8), title, subtitle, value and full rebind; without any of them the widget
    // fields are not read.
    if ((dirtyFlags & 0x8fL) != 0) {
        // 0x89 is title (0x1), widget (0x8) and full rebind (0x80); a subtitle or value change on
        // its own skips this read.
        if ((dirtyFlags & 0x89L) != 0) {
            ObservableField widgetTitle;
            if (widget != null) {
              widgetTitle = widget.getTitle();
            }
            else {
              widgetTitle = null;
            }
            // Re-registering moves the listener to the current widget's title field; passing null
            // unregisters slot 0.
            updateRegistration(0, widgetTitle);
            if (widgetTitle != null) {
              viewModelTitle = (CharSequence) widgetTitle.get();
            }
            else {
              viewModelTitle = null;
            }
            // The null or empty check decides visibility, so a missing widget hides the view that
            // shows this text.
            titleVisible = !CoreUtils.isEmpty(viewModelTitle);
        }
        else {
            // These defaults are never shown, because the title view is only updated under the
            // same 0x89 mask; for example, dirtyFlags 0x2 leaves the title as it was.
            viewModelTitle = null;
            titleVisible = false;
        }

        // 0x8a is subtitle (0x2), widget and full rebind.
        if ((dirtyFlags & 0x8aL) != 0) {
            ObservableField widgetSubtitle;
            if (widget != null) {
              widgetSubtitle = widget.getSubtitle();
            }
            else {
              widgetSubtitle = null;
            }
            updateRegistration(1, widgetSubtitle);
            if (widgetSubtitle != null) {
              viewModelSubtitle = (CharSequence) widgetSubtitle.get();
            }
            else {
              viewModelSubtitle = null;
            }
            subtitleVisible = !CoreUtils.isEmpty(viewModelSubtitle);
        }
        else {
            viewModelSubtitle = null;
            subtitleVisible = false;
        }

        // 0x8c is value (0x4), widget and full rebind.
        if ((dirtyFlags & 0x8cL) != 0) {
            ObservableField widgetValue;
            if (widget != null) {
              widgetValue = widget.getValue();
            }
            else {
              widgetValue = null;
            }
            // Slot 2 lets changes to the value, including those written by checkedListener, raise
            // 0x4 through onChangeValue.
            updateRegistration(2, widgetValue);
            // safeUnbox turns a null field or null value into false, so the checkbox is unchecked
            // by default.
            viewModelValue = ViewDataBinding.safeUnbox(widgetValue != null ? (Boolean) widgetValue.get() : null);
        }
        else {
            viewModelValue = false;
        }
    }
    else {
        viewModelValue = false;
        viewModelTitle = null;
        titleVisible = false;
        subtitleVisible = false;
        viewModelSubtitle = null;
    }

    // hasCheckedDrawable is only computed when a bit in 0xd0 is set; otherwise it stays false and
    // the icon's visibility is not touched.
    long hasDrawableFlags = dirtyFlags & 0xd0L;
    boolean hasCheckedDrawable;
    if (hasDrawableFlags != 0) {
        hasCheckedDrawable = checkedDrawable != null;
        if (hasDrawableFlags != 0) {
            // Records which branch of the drawable choice was taken; these high bits are only read
            // within this pass.
            dirtyFlags |= hasCheckedDrawable ? 0x200L : 0x100L;
        }
    }
    else {
        hasCheckedDrawable = false;
    }

    long checkedFlags = dirtyFlags & 0xf0L;
    boolean isChecked;
    if (checkedFlags != 0) {
        // A null mChecked unboxes to false, so the icon then uses mCheckedDrawable and is visible
        // only when that drawable is present.
        isChecked = ViewDataBinding.safeUnbox(checked);
        if (checkedFlags != 0) {
            dirtyFlags |= isChecked ? 0x800L : 0x400L;
        }
    }
    else {
        isChecked = false;
    }

    long iconVisibleFlags = dirtyFlags & 0xd0L;
    // the icon is shown when there is a base drawable or the item is checked
    boolean iconVisible = iconVisibleFlags != 0 ? (hasCheckedDrawable ? true : isChecked) : false;

    long iconDrawableFlags = dirtyFlags & 0xf0L;
    if (iconDrawableFlags != 0) {
        // When checked, the icon shows mUncheckedDrawable; otherwise it keeps mCheckedDrawable.
        if (isChecked) {
            checkedDrawable = uncheckedDrawable;
        }
    }
    else {
        // Nulling the drawable here has no effect on the view, since the icon image is only set
        // under the same 0xf0 mask.
        checkedDrawable = null;
    }

    if ((dirtyFlags & 0x8cL) != 0) {
        // Runs on a value, widget or full rebind; a missing widget or value field unchecks the
        // box.
        CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelValue);
    }

    if ((dirtyFlags & 0x80L) != 0) {
        // The listener is attached only on a full rebind, so it is set once instead of on every
        // value change.
        CompoundButtonBindingAdapter.a(this.checkBox, checkedListener);
    }

    if (iconDrawableFlags != 0) {
        // Example: with checked true and both drawables set, the icon shows mUncheckedDrawable;
        // with checked false it shows mCheckedDrawable, or nothing when that is null.
        BindingAdapters.setImageDrawable(this.icon, checkedDrawable);
    }

    if (iconVisibleFlags != 0) {
        BindingAdapters.setVisible(this.icon, iconVisible);
    }

    if ((dirtyFlags & 0x8aL) != 0) {
        // The subtitle view receives the subtitle text and visibility, and the title view receives
        // the title's.
        TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
        BindingAdapters.setVisible(this.subtitle, subtitleVisible);
    }

    if ((dirtyFlags & 0x89L) != 0) {
        // Empty or null title text also hides the title view, so a widget without a title leaves
        // only the subtitle visible.
        TextViewBindingAdapter.setText(this.title, viewModelTitle);
        BindingAdapters.setVisible(this.title, titleVisible);
    }
  }
}
