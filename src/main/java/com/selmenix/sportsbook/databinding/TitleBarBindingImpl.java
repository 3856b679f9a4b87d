/*
 * Binds the window title bar to seven nullable properties: menu, back and account visibility, a
 * title string, a back icon, a back click listener and a header icon. Each setter, and
 * clearHeaderIcon (which stores null), saves its value, sets its own bit in mDirtyFlags, notifies
 * observers and requests a rebind. executeBindings then copies and clears the flags and applies
 * only the properties whose bit is set. Bit 0x80 belongs to invalidateAll and is part of every
 * mask, so a full invalidation refreshes all the views at once. The progress bar is mapped by id
 * but never touched here.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.CheckedImageButton;
import com.selmenix.sportsbook.ui.views.BindingTitleLayout;

public final class TitleBarBindingImpl extends WindowTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_progress, 6);
    }

    private long mDirtyFlags = -1L;

    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order, read off the cast below: root title layout 0, header image 1, title text 2,
        // back button 3, account button 4, menu button 5, and the progress bar 6, found by id
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[4], (ImageButton) bindings[3], (ImageView) bindings[1], (BindingTitleLayout) bindings[0], (CheckedImageButton) bindings[5], (ProgressBar) bindings[6], (TextView) bindings[2]);
        // Clears the marker tags after mapping so they do not stay on the views. The progress bar
        // is left alone because it was found by id.
        this.accountButton.setTag(null);
        this.backButton.setTag(null);
        this.headerImage.setTag(null);
        this.titleLayout.setTag(null);
        this.menuButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. This still refreshes everything, because
                // 0x80 is in every mask in executeBindings and so forces each view update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(@Nullable Object variable)  {
        return false;
    }

    @Override
    public final void setMenuVisible(@Nullable Boolean MenuVisible) {
        this.menuVisible = MenuVisible;
        synchronized(this) {
            // Bit 0x1 marks menuVisible. The lock pairs with the one in executeBindings, so a flag
            // set while a bind is running is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told, using this property's id, before the rebind is scheduled.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final void clearHeaderIcon() {
        // Stores null under bit 0x2, so the next bind passes a null drawable to the header image.
        this.headerIcon = null;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setBackVisible(@Nullable Boolean BackVisible) {
        this.backVisible = BackVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void setAccountVisible(@Nullable Boolean AccountVisible) {
        this.accountVisible = AccountVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setBackIcon(@Nullable Drawable BackIcon) {
        this.backIcon = BackIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. Anything set after this point stays
        // dirty for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean menuVisible = this.menuVisible;
        android.graphics.drawable.Drawable headerIcon = this.headerIcon;
        java.lang.Boolean backVisible = this.backVisible;
        java.lang.Boolean accountVisible = this.accountVisible;
        java.lang.String title = this.title;
        boolean menuVisibleBooleanFalse = false;
        android.graphics.drawable.Drawable backIcon = this.backIcon;
        boolean accountVisibleBooleanFalse = false;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        boolean backVisibleBooleanFalse = false;

        if ((dirtyFlags & 0x81L) != 0) {
            if((dirtyFlags & 0x81L) != 0) {
                    // safeUnbox turns a null Boolean into false, so an unset visibility reaches
                    // the adapter as false.
                    menuVisibleBooleanFalse = ViewDataBinding.safeUnbox(menuVisible);
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if((dirtyFlags & 0x84L) != 0) {
                    backVisibleBooleanFalse = ViewDataBinding.safeUnbox(backVisible);
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if((dirtyFlags & 0x88L) != 0) {
                    accountVisibleBooleanFalse = ViewDataBinding.safeUnbox(accountVisible);
            }
        }
        // Example: after setAccountVisible(true) alone, dirtyFlags is 0x8. 0x8 & 0x88 is nonzero,
        // so the account button is updated, while masks such as 0x84 or 0x90 give zero and their
        // views are skipped.
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.setViewVisible(this.accountButton, accountVisibleBooleanFalse);
        }
        // The back button has three independent masks: listener 0x40, icon 0x20 and visibility
        // 0x4. Changing one of them does not reapply the others.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setImageDrawable(this.backButton, backIcon);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapters.setViewVisible(this.backButton, backVisibleBooleanFalse);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdapters.setImageDrawable(this.headerImage, headerIcon);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapters.setViewVisible(this.menuButton, menuVisibleBooleanFalse);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
