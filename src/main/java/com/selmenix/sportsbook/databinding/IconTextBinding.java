/*
 * Binds an IconSubtitleWidget's observable title, subtitle and icon onto a row layout.
 * setViewModel and the field-change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and writes only the views whose
 * bits are set. Bits 0x1, 0x2 and 0x4 mark a change to the title, subtitle or icon field, 0x8 a
 * new view model and 0x10 a full invalidation. Each view's mask, such as 0x19 for the title,
 * combines its own bit with the last two.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.core.ui.form.widgets.IconSubtitleWidget;

public final class IconTextBinding extends BaseIconTextBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to just 0x10.
   */
  private long dirtyFlags = -1L;

  public IconTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }
  private IconTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Mapped slot 3 becomes titleView and slot 2 becomes subtitleView, so the indices do not
    // follow field order.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the layout tags that mapBindings used to locate these views.
    this.container.setTag(null);
    this.icon.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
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
    setViewModel((IconSubtitleWidget) variable);
    return true;
  }

  @Override
  public final void setViewModel(IconSubtitleWidget ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public final boolean a(int localFieldId, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle(fieldId);
      case 1 :
        return onChangeSubtitle(fieldId);
      case 2 :
        return onChangeIcon(fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(int fieldId) {
    // Only fieldId 0 marks the title dirty; any other id returns false and leaves the flags
    // untouched.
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
  private boolean onChangeIcon(int fieldId) {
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
    // Copying and zeroing the flags in one locked step means a change arriving mid-pass sets fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    IconSubtitleWidget viewModel = mViewModel;
    Drawable viewModelIcon = null;
    CharSequence viewModelTitle;
    CharSequence viewModelSubtitle;
    boolean iconVisible;

    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField viewModelTitleField;
            if (viewModel != null) {
              viewModelTitleField = viewModel.getTitle();
            }
            else {
              viewModelTitleField = null;
            }
            // Registers slot 0 against the current title field so its changes reach onChangeTitle;
            // this runs even when the field is null.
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

        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField viewModelSubtitleField;
            if (viewModel != null) {
              viewModelSubtitleField = viewModel.getSubtitle();
            }
            else {
              viewModelSubtitleField = null;
            }
            updateRegistration(1, viewModelSubtitleField);
            if (viewModelSubtitleField != null) {
              viewModelSubtitle = (CharSequence) viewModelSubtitleField.get();
            }
            else {
              viewModelSubtitle = null;
            }
        }
        else {
            viewModelSubtitle = null;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField viewModelIconField;
            if (viewModel != null) {
              viewModelIconField = viewModel.getIcon();
            }
            else {
              viewModelIconField = null;
            }
            updateRegistration(2, viewModelIconField);
            if (viewModelIconField != null) {
              viewModelIcon = (Drawable) viewModelIconField.get();
            }
            // Example: an icon field holding null gives false here, and false is what
            // BindingAdapters.setVisible receives; any drawable gives true.
            iconVisible = viewModelIcon != null;
        }
        else {
            iconVisible = false;
        }
    }
    else {
        // Nothing relevant is dirty, so every later mask is zero too; these values only satisfy
        // definite assignment and never reach a view.
        viewModelSubtitle = null;
        viewModelTitle = null;
        iconVisible = false;
    }

    // Example: only the icon field changed, giving flags 0x4. 0x4 & 0x1c is nonzero, so the icon
    // is rewritten. The title and subtitle masks, 0x19 and 0x1a, give zero, so those views are
    // left alone.
    if ((dirtyFlags & 0x1cL) != 0) {
        this.icon.setImageDrawable(viewModelIcon);
        BindingAdapters.setVisible(this.icon, iconVisible);
    }

    if ((dirtyFlags & 0x1aL) != 0) {
        // The subtitle view gets the subtitle text, and the title view gets the title text below.
        TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
    }

    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
    }
  }
}
