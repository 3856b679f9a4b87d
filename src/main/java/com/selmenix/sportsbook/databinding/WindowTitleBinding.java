/*
 * Declares the title bar binding: seven views as public final fields and seven nullable variables
 * covering the title, visibility flags, icons and a back click listener. Each variable has a
 * protected field paired with an abstract method, and this class never assigns any of those fields
 * itself.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.CheckedImageButton;
import com.selmenix.sportsbook.ui.views.BindingTitleLayout;

/**
 * Abstract binding for the title bar. The 0 passed to the superclass means no observable fields
 * are tracked.
 */
public abstract class WindowTitleBinding extends ViewDataBinding {

    public final ImageButton accountButton;

    public final ImageButton backButton;

    public final ImageView headerImage;

    public final BindingTitleLayout titleLayout;

    public final CheckedImageButton menuButton;

    public final ProgressBar progressBar;

    public final TextView titleText;

    /**
     * Boolean fields stay nullable. The implementation unboxes null to false.
     */
    protected @Nullable Boolean menuVisible;

    /**
     * Nothing declared here can give this field a non-null value; clearHeaderIcon is its only
     * setter-like method.
     */
    protected @Nullable Drawable headerIcon;

    protected @Nullable Boolean backVisible;

    protected @Nullable Boolean accountVisible;

    protected @Nullable String title;

    protected @Nullable Drawable backIcon;

    protected @Nullable android.view.View.OnClickListener backClickListener;

    /**
     * The component and root_ may be null by annotation, but the seven views are taken as given
     * and stored without checks.
     */
    protected WindowTitleBinding(@Nullable Object bindingComponent, @Nullable View root_,
        ImageButton accountButton, ImageButton backButton, ImageView headerImage,
        BindingTitleLayout titleLayout, CheckedImageButton menuButton, ProgressBar progressBar,
        TextView titleText) {
        super(bindingComponent, root_, 0);
        this.accountButton = accountButton;
        this.backButton = backButton;
        this.headerImage = headerImage;
        this.titleLayout = titleLayout;
        this.menuButton = menuButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    public abstract void setMenuVisible(@Nullable Boolean menuVisible);

    /**
     * Clears the header icon. No setter for a new header icon is declared here.
     */
    public abstract void clearHeaderIcon();

    public abstract void setBackVisible(@Nullable Boolean backVisible);

    public abstract void setAccountVisible(@Nullable Boolean accountVisible);

    /**
     * Like the other setters, this only declares the contract; storing the value in title and
     * updating the views is left to the implementation.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setBackIcon(@Nullable Drawable backIcon);

    /**
     * A null listener is passed on to the back button as-is.
     */
    public abstract void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener);
}
