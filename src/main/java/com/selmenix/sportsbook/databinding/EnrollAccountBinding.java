/*
 * Declares the typed view references and the three bound variables for the enroll-account screen,
 * and inflates its layout. The implementing subclass fills the fields from the mapped views,
 * stores the variables through the abstract setters and applies them to the views. Callers inflate
 * first, then set the presenter, handler and navigation target so clicks have something to act on.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.playplus.ui.enroll.EnrollFormObservables;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;

public abstract class EnrollAccountBinding extends ViewDataBinding
{
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    /**
     * Binding of the included title bar; the subclass registers it as a contained binding so it is
     * invalidated and rebound along with this one.
     */
    public final WindowTitleBinding titleBinding;
    public final TextView quickEnrollTitle;
    public final TextView quickEnrollMessage;
    public final ImageView playPlusIcon;
    public final TextView noteTitle;
    public final TextView noteMessage;
    public final RecyclerView recyclerView;
    /**
     * Navigation target handed to the presenter when the title text is clicked; it changes only
     * through setNavController.
     */
    protected androidx.navigation.NavDirections navController;
    protected EnrollFormObservables enrollHandler;
    protected EnrollViewModel enrollPresenter;
    
    protected EnrollAccountBinding(Object bindingComponent, View root, LinearLayout rootLayout, TextView titleText, ImageView iconImage, WindowTitleBinding titleBinding, TextView quickEnrollTitle, TextView quickEnrollMessage, ImageView playPlusIcon, TextView noteTitle, TextView noteMessage, RecyclerView recyclerView) {
        // The 3 tells the base class how many observable local fields this binding tracks; the
        // subclass uses ids 0 to 2.
        super(bindingComponent, root, 3);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.titleBinding = titleBinding;
        this.quickEnrollTitle = quickEnrollTitle;
        this.quickEnrollMessage = quickEnrollMessage;
        this.playPlusIcon = playPlusIcon;
        this.noteTitle = noteTitle;
        this.noteMessage = noteMessage;
        this.recyclerView = recyclerView;
    }
    
    /**
     * Inflates playplus_fragment_enroll_account without attaching it to viewGroup, which only
     * supplies layout parameters; the caller adds the returned root view.
     */
    public static EnrollAccountBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        return (EnrollAccountBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.playplus_fragment_enroll_account, viewGroup, false, DataBindingUtil.getDefaultComponent());
    }
    
    public abstract void setNavController(final androidx.navigation.NavDirections p0);
    
    public abstract void setEnrollHandler(final EnrollFormObservables p0);
    
    public abstract void setEnrollPresenter(final EnrollViewModel p0);
}
