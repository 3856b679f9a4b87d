/*
 * Declares the binding for one startup-check page. It exposes the borders, icon background,
 * content layout, icon and three text views, and holds the eight variables a subclass applies to
 * them. Colors are held as boxed Integers.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ui.startup.check.BetTypeItem;

public abstract class StartupCheckItemBinding extends ViewDataBinding {

    public final View topBorder;
    public final View iconBackground;
    public final View bottomBorder;
    public final ConstraintLayout content;
    public final TextView title;
    public final ImageView iconView;
    public final TextView subtitle;
    public final TextView detail;
    protected Drawable background;
    protected Integer detailColor;
    /**
     * Read by the subclass when the icon background is tapped, rather than set on a view directly.
     */
    protected View.OnClickListener clickListener;
    protected BetTypeItem viewModel;
    protected Drawable icon;
    protected Integer iconTint;
    protected Integer titleColor;
    protected Integer subtitleColor;

    protected StartupCheckItemBinding(
        Object comp, View view, View topBorder, View iconBg, View bBorder,
        ConstraintLayout cl, TextView title, ImageView iconView, TextView subtitle,
        TextView tv
    ) {
        // Passes 0 observed local fields: no variable here is watched for its own changes, so
        // updates come only through the setters.
        super(comp, view, 0);
        this.topBorder = topBorder;
        this.iconBackground = iconBg;
        this.bottomBorder = bBorder;
        this.content = cl;
        this.title = title;
        this.iconView = iconView;
        this.subtitle = subtitle;
        this.detail = tv;
    }

    public abstract void setBackground(Drawable drawable);

    public abstract void setDetailColor(Integer color);

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setViewModel(BetTypeItem item);

    public abstract void setIcon(Drawable drawable);

    public abstract void setIconTint(Integer color);

    public abstract void setTitleColor(Integer color);

    public abstract void setSubtitleColor(Integer color);

    public static StartupCheckItemBinding inflate(LayoutInflater i, ViewGroup v) {
        // Inflates the page layout without attaching it to the parent; the caller adds it.
        return (StartupCheckItemBinding)ViewDataBinding
            .inflateInternal(i, R.layout.sports_viewpager_item_app_startup_check, v, false, DataBindingUtil.getDefaultComponent());
    }
}
