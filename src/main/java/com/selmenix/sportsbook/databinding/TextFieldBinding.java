/*
 * Binds a CounterTextWidget and four standalone values (start icon, end icon, counter switch,
 * error icon) onto a text field layout. It also writes user edits back to the widget's value field
 * through textListener. Setters and observed-field callbacks set dirty bits and request a rebind.
 * executeBindings takes those bits, adds derived bits for start-icon presence, the counter switch
 * and a zero maximum length, then updates only the views whose masks match. Bits run 0x1 title,
 * 0x2 value, 0x4 view model, 0x8 start icon, 0x10 end icon, 0x20 counter switch, 0x40 error icon
 * and 0x80 full invalidation.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.form.widgets.CounterTextWidget;

public final class TextFieldBinding extends BaseTextFieldBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The line view is found by id at index 6; it becomes divider, which no binding writes to and
    // whose tag is not cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 6);
  }

  /**
   * Copies editText's text as a String into the widget's value field, and does nothing when the
   * view model or that field is null.
   */
  private InverseBindingListener textListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String ViewModelValue = TextViewBindingAdapter.getTextString(editText);
      CounterTextWidget viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        ObservableField<CharSequence> viewModelGetValue = viewModel.getValue();
        boolean viewModelGetValueJavaLangObjectNull = (viewModelGetValue) != (null);
        if (viewModelGetValueJavaLangObjectNull) {
          viewModelGetValue.set(ViewModelValue);
        }
      }
    }
  };

  private long dirtyFlags = -1L;

  private TextFieldBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the layout's mapping, not field order: helperIcon is 1, editText 2, titleView
    // 3, clearButton 4 and counterView 5.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (EditText) bindings[2]
        , (View) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    this.container.setTag(null);
    this.clearButton.setTag(null);
    this.editText.setTag(null);
    this.counterView.setTag(null);
    this.helperIcon.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public TextFieldBinding(DataBindingComponent bindingComponent, View root) {
    // 7 covers indices 0 to 6, including the divider at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Every mask in executeBindings includes 0x80, so this refreshes all views, and it is the
        // only bit that passes textListener on.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean a(Object variable) {
    // Treats any variable as the widget; an argument of another type makes the cast throw
    // ClassCastException.
    setViewModel((CounterTextWidget) variable);
    return true;
  }

  @Override
  public final void setViewModel(CounterTextWidget ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public final void setStartIcon(Drawable StartIcon) {
    this.mStartIcon = StartIcon;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public final void setEndIcon(Drawable EndIcon) {
    this.mEndIcon = EndIcon;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public final void setCounterEnabled(Boolean CounterEnabled) {
    this.mCounterEnabled = CounterEnabled;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  @Override
  public final void setErrorIcon(Drawable ErrorIcon) {
    this.mErrorIcon = ErrorIcon;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public final boolean a(int localFieldId, int fieldId) {
    // Slot 0 is the title field and slot 1 the value field, matching the updateRegistration calls;
    // any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle(fieldId);
      case 1 :
        return onChangeValue(fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(int fieldId) {
    // Only fieldId 0 sets a bit; any other id returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeValue(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under one lock lets changes made during this pass set bits for
    // the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CounterTextWidget viewModel = mViewModel;
    Drawable startIcon = mStartIcon;
    Drawable endIcon = mEndIcon;
    Boolean counterEnabled = mCounterEnabled;
    Drawable errorIcon = mErrorIcon;
    boolean clearButtonVisible = false;
    CharSequence viewModelTitle;
    int viewModelCounterMaxLength;
    boolean counterMaxLengthZero;
    CharSequence viewModelValue;

    if ((dirtyFlags & 0x87L) != 0) {
        if ((dirtyFlags & 0x85L) != 0) {
            ObservableField viewModelTitleField;
            if (viewModel != null) {
              viewModelTitleField = viewModel.getTitle();
            }
            else {
              viewModelTitleField = null;
            }
            // Registers slot 0 against the current title field, even when it is null, so title
            // changes reach onChangeTitle.
            updateRegistration(0, viewModelTitleField);
            if (viewModelTitleField != null) {
              viewModelTitle = (CharSequence) viewModelTitleField.get();
            }
            else {
              viewModelTitle = null;
            }
        }
        else {
            viewModelTitle = null;
        }

        // The maximum length is read only on the view-model or full bit and has no registration,
        // so a later change to it shows only after setViewModel or invalidateAll.
        long counterFlags = dirtyFlags & 0x84L;
        if (counterFlags != 0) {
            if (viewModel != null) {
              viewModelCounterMaxLength = viewModel.getCounterMaxLength();
            }
            else {
              viewModelCounterMaxLength = 0;
            }
            // Example: a maximum length of 20 adds 0x1000, so the counter text is formatted; a
            // length of 0 adds 0x2000 instead, and the counter view gets null.
            counterMaxLengthZero = viewModelCounterMaxLength == 0;
            if (counterFlags != 0) {
                if (counterMaxLengthZero) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
            viewModelCounterMaxLength = 0;
            counterMaxLengthZero = false;
        }

        if ((dirtyFlags & 0x86L) != 0) {
            ObservableField viewModelValueField;
            if (viewModel != null) {
              viewModelValueField = viewModel.getValue();
            }
            else {
              viewModelValueField = null;
            }
            // Registers slot 1 so that sets of the value field, including those made by
            // textListener, come back through onChangeValue as bit 0x2.
            updateRegistration(1, viewModelValueField);
            if (viewModelValueField != null) {
              viewModelValue = (CharSequence) viewModelValueField.get();
            }
            else {
              viewModelValue = null;
            }
        }
        else {
            viewModelValue = null;
        }
    }
    else {
        viewModelValue = null;
        viewModelTitle = null;
        viewModelCounterMaxLength = 0;
        counterMaxLengthZero = false;
    }

    // 0xa8 covers the start icon, the counter switch and full invalidation; 0x200 or 0x100 then
    // records whether a start icon is present.
    long startIconFlags = dirtyFlags & 0xa8L;
    boolean hasStartIcon;
    if (startIconFlags != 0) {
        hasStartIcon = startIcon != null;
        if (startIconFlags != 0) {
            dirtyFlags |= hasStartIcon ? 0x200L : 0x100L;
        }
    }
    else {
        hasStartIcon = false;
    }

    long counterEnabledFlags = dirtyFlags & 0xb8L;
    boolean isCounterEnabled;
    if (counterEnabledFlags != 0) {
        // safeUnbox turns a null Boolean into false, so an unset counter switch counts as off.
        isCounterEnabled = ViewDataBinding.safeUnbox(counterEnabled);
        if (counterEnabledFlags != 0) {
            dirtyFlags |= isCounterEnabled ? 0x800L : 0x400L;
        }
    }
    else {
        isCounterEnabled = false;
    }

    long errorIconFlags = dirtyFlags & 0xc0L;
    // The helper icon is visible only when an error icon is given; without bit 0x40 or 0x80 it is
    // not touched.
    boolean errorIconVisible = errorIconFlags != 0 ? errorIcon != null : false;
    // The resource string is formatted with the maximum length, such as 20, whenever bit 0x1000
    // was added above.
    String counterText = (dirtyFlags & 0x1000L) != 0
        ? counterView.getResources().getString(R.string.registration_max_chars, Integer.valueOf(viewModelCounterMaxLength)) : null;

    long clearVisibleFlags = dirtyFlags & 0xa8L;
    if (clearVisibleFlags != 0) {
        // Example: with no start icon and the switch on, the clear button is visible; with a start
        // icon it is always visible; with neither it is hidden. The end icon's bit is outside
        // 0xa8, so setting only the end icon leaves visibility alone.
        clearButtonVisible = hasStartIcon ? true : isCounterEnabled;
    }

    long clearDrawableFlags = dirtyFlags & 0xb8L;
    if (clearDrawableFlags != 0) {
        // With the counter switch on, the clear button shows the end icon instead of the start
        // icon. Example: start A, end B and switch on gives B; switch off or null gives A.
        if (isCounterEnabled) {
            startIcon = endIcon;
        }
    }
    else {
        startIcon = null;
    }

    long counterTextFlags = dirtyFlags & 0x84L;
    // no counter text when there is no maximum length
    if (counterTextFlags == 0 || counterMaxLengthZero) {
        counterText = null;
    }

    if (clearDrawableFlags != 0) {
        BindingAdapters.setImageDrawable(this.clearButton, startIcon);
    }

    if (clearVisibleFlags != 0) {
        BindingAdapters.setVisible(this.clearButton, clearButtonVisible);
    }

    if ((dirtyFlags & 0x86L) != 0) {
        // Runs on a value change, a new view model or a full invalidation.
        TextViewBindingAdapter.setText(this.editText, viewModelValue);
    }

    // Only the full-invalidation bit reaches this call, so textListener is passed once per
    // invalidateAll rather than on every value change.
    if ((dirtyFlags & 0x80L) != 0) {
        TextViewBindingAdapter.a(this.editText, textListener);
    }

    // Written only on the view-model or full bit, so edits to the value never touch the counter
    // view.
    if (counterTextFlags != 0) {
        TextViewBindingAdapter.setText(this.counterView, counterText);
    }

    if (errorIconFlags != 0) {
        // The helper icon shows the error icon, paired with the visibility computed from it above.
        BindingAdapters.setImageDrawable(this.helperIcon, errorIcon);
        BindingAdapters.setVisible(this.helperIcon, errorIconVisible);
    }

    if ((dirtyFlags & 0x85L) != 0) {
        // The title is rewritten on a title-field change, a new view model or a full invalidation.
        TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
    }
  }
}
