/*
 * Applies eight independently set values to a startup-check page: a border drawable, an icon
 * backdrop, text colors, an icon tint, a BetTypeItem that supplies the texts and icon, and a click
 * callback. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings swaps the bits out under the lock. For each view it checks that value's bit
 * together with 0x100, the full-refresh bit set by invalidateAll. Taps on the icon background
 * reach handleClick through a ClickListener and are passed on to whatever listener is stored when
 * the tap occurs.
 */
package com.selmenix.sportsbook.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.clicks.ClickListener;
import com.selmenix.sportsbook.ui.startup.check.BetTypeItem;

public final class StartupCheckItemBindingImpl extends StartupCheckItemBinding
    implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * The page's root frame, which has no public field in the base binding.
     */
    private final FrameLayout contentFrame;
    private final View.OnClickListener iconClickListener;
    /**
     * Bits 1 to 128 follow the setters in the order background, detail color, icon tint, subtitle
     * color, title color, click listener, view model, icon; 256 means refresh everything.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content, 7);
        // content and bottom_border are found by id into slots 7 and 8; the other seven slots come
        // from binding tags.
        viewsWithIds.put(R.id.bottom_border, 8);
    }

    public StartupCheckItemBindingImpl(
        DataBindingComponent component,
        View v
    ) {
        this(
            component,
            v,
            mapBindings(component, v, 9, includes, viewsWithIds)
        );
    }

    private StartupCheckItemBindingImpl(
        DataBindingComponent component, View v, Object[] o
    ) {
        super(
            component,
            v,
            (View)o[1],
            (View)o[5],
            (View)o[8],
            (ConstraintLayout)o[7],
            (TextView)o[4],
            (ImageView)o[2],
            (TextView)o[3],
            (TextView)o[6]
        );
        topBorder.setTag(null);
        iconBackground.setTag(null);
        title.setTag(null);
        iconView.setTag(null);
        contentFrame = (FrameLayout)o[0];
        contentFrame.setTag(null);
        subtitle.setTag(null);
        detail.setTag(null);
        setRootTag(v);
        iconClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only bit 256. Every mask in executeBindings includes it, so all
            // views are rewritten.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void setBackground(Drawable bg) {
        super.background = bg;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void setDetailColor(Integer color) {
        super.detailColor = color;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setIconTint(Integer tint) {
        super.iconTint = tint;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setSubtitleColor(Integer color) {
        super.subtitleColor = color;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setTitleColor(Integer color) {
        super.titleColor = color;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        super.clickListener = listener;
        synchronized (this) {
            // No view reads this bit in executeBindings. handleClick fetches the listener at tap
            // time, so replacing it needs no rebind.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(BetTypeItem viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        super.icon = icon;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // Field changes are not observed by this binding.
    @Override
    public final boolean a(
        int id, int i
    ) {
        return false;
    }

    // No variable is set through this path.
    @Override
    public final boolean a(Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        Drawable background = super.background;
        Integer detailColor = super.detailColor;
        Integer iconTint = super.iconTint;
        Integer subtitleColor = super.subtitleColor;
        Integer titleColor = super.titleColor;
        BetTypeItem viewModel = super.viewModel;
        Drawable icon = super.icon;
        int titleTextColor = 0;
        long detailColorDirty = 0x102L & dirty;
        // safeUnbox turns a null Integer into 0, so clearing a color makes the text color 0. For
        // example, setDetailColor(null) sets detail's color to 0.
        int detailTextColor = detailColorDirty != 0L ? ViewDataBinding.safeUnbox(detailColor) : 0;
        long subtitleColorDirty = 0x108L & dirty;
        int subtitleTextColor = subtitleColorDirty != 0L ? ViewDataBinding.safeUnbox(subtitleColor) : 0;
        long titleColorDirty = 0x110L & dirty;
        if (titleColorDirty != 0L) {
            titleTextColor = ViewDataBinding.safeUnbox(titleColor);
        }
        CharSequence currentVMTitle = null;
        long viewModelDirty = 0x140L & dirty;
        Drawable currentVMIcon;
        CharSequence currentVMSubtitle;
        CharSequence currentVMDetail;
        // When the view model bit is set but the item is null, all four values stay null and the
        // views below are cleared.
        if (viewModelDirty != 0L && viewModel != null) {
            currentVMDetail = viewModel.getActionText();
            currentVMIcon = viewModel.getIcon();
            currentVMTitle = viewModel.getTitle();
            currentVMSubtitle = viewModel.getDescription();
        } else {
            currentVMSubtitle = null;
            currentVMIcon = null;
            currentVMDetail = null;
        }
        if ((dirty & 0x101L) != 0L)
            ViewBindingAdapter.setBackground(topBorder, background);
        // The icon drawable becomes the icon background view's background, while the BetTypeItem's
        // own icon fills iconView.
        if ((dirty & 0x180L) != 0L)
            ViewBindingAdapter.setBackground(iconBackground, icon);
        // The click listener is wired once per full refresh, because it is fixed at construction
        // and forwards to the current clickListener.
        if ((dirty & 0x100L) != 0L)
            iconBackground.setOnClickListener(iconClickListener);
        if (titleColorDirty != 0L)
            title.setTextColor(titleTextColor);
        if (viewModelDirty != 0L) {
            TextViewBindingAdapter.setText(title, currentVMTitle);
            iconView.setImageDrawable(currentVMIcon);
            TextViewBindingAdapter.setText(subtitle, currentVMSubtitle);
            TextViewBindingAdapter.setText(detail, currentVMDetail);
        }
        // setImageTintList needs API 21, so older devices keep the untinted icon; a null tint
        // becomes the color 0.
        if ((dirty & 0x104L) != 0L && ViewDataBinding.SDK_INT >= 21)
            iconView.setImageTintList(ColorStateList.valueOf(ViewDataBinding.safeUnbox(iconTint)));
        if (subtitleColorDirty != 0L)
            subtitle.setTextColor(subtitleTextColor);
        if (detailColorDirty != 0L)
            detail.setTextColor(detailTextColor);
    }

    @Override
    public final void handleClick(int type, View view) {
        // The click id is ignored because only the icon background uses this handler. Nothing
        // happens if no listener is set.
        View.OnClickListener listener = super.clickListener;
        if (listener != null)
            listener.onClick(view);
    }
}
