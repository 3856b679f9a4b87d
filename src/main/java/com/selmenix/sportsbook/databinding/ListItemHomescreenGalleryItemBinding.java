/*
 * Shows one gallery item in a row built on ListItemTransactionBinding. a(Object) accepts a
 * GalleryItem or null, stores it in the inherited mTransaction field and sets bit 0x1.
 * executeBindings() then writes the title and chooses how the image is loaded. Nothing is
 * observed, so changes inside an item appear only after the item is passed in again or the binding
 * is invalidated.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.data.entities.GalleryItem;

/**
 * Binding of list_item_homescreen_gallery_item: one gallery page, its image and title. The item
 * is set as the variable. An image given by address is loaded from it, one given by name from the
 * design assets. Dirty bits: 0x1 item, 0x2 full rebind.
 */
public class ListItemHomescreenGalleryItemBinding extends ListItemTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1;

    public ListItemHomescreenGalleryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemHomescreenGalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 go to the inherited views, while slot 0, the root FrameLayout, is kept in
        // this class.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leadingIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough for a full pass, because every check in executeBindings() uses
            // the 0x3 mask.
            mDirtyFlags = 0x2L;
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
        // Anything other than a GalleryItem or null is refused with false, and the current item
        // stays in place.
        if (variable == null || variable instanceof GalleryItem) {
            this.mTransaction = (GalleryItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, int fieldId) {
        // No local fields are ever registered, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryItem item = mTransaction;
        String itemTitle = null;
        String itemImage = null;

        // A null item leaves both strings null, so the title is cleared and the image removed
        // instead of keeping the previous row's content.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemTitle = item.getTitle();
            itemImage = item.getImage();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // A null or empty value clears the image. A value containing "://" is loaded by Glide
            // into leadingIcon. Any other value, such as a plain file name, is passed to
            // ContentManager.loadDrawable.
            if (itemImage == null || itemImage.isEmpty()) {
                this.leadingIcon.setImageDrawable(null);
            } else if (itemImage.contains("://")) {
                Glide.with(this.leadingIcon).load(itemImage).into(this.leadingIcon);
            } else {
                this.leadingIcon.setImageDrawable(ContentManager.loadDrawable(itemImage));
            }
        }
    }
}
