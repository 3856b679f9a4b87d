/*
 * Declares the view references and the two bound variables for the enroll-finish screen and
 * inflates its layout; a subclass stores the handler and presenter through the abstract setters
 * and binds them to the views.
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

import com.selmenix.Wynn.R;
import com.selmenix.playplus.ui.enroll.EnrollFormObservables;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;

public abstract class EnrollFinishBinding extends ViewDataBinding
{
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    /**
     * Binding of the included title bar, held alongside the screen's own views.
     */
    public final WindowTitleBinding titleBinding;
    public final ImageView finishIcon;
    public final TextView finishTitle;
    public final TextView finishMessage;
    protected EnrollFormObservables enrollHandler;
    protected EnrollViewModel enrollPresenter;
    
    protected EnrollFinishBinding(Object bindingComponent, View root, LinearLayout rootLayout, TextView titleText, ImageView iconImage, WindowTitleBinding titleBinding, ImageView finishIcon, TextView finishTitle, TextView finishMessage) {
        // The 2 is the number of observable local fields the base class tracks for this binding.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.titleBinding = titleBinding;
        this.finishIcon = finishIcon;
        this.finishTitle = finishTitle;
        this.finishMessage = finishMessage;
    }
    
    public static EnrollFinishBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflates playplus_fragment_enroll_finish without attaching it to viewGroup; the caller
        // adds the returned root view.
        return (EnrollFinishBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.playplus_fragment_enroll_finish, viewGroup, false, DataBindingUtil.getDefaultComponent());
    }
    
    public abstract void setEnrollHandler(final EnrollFormObservables p0);
    
    public abstract void setEnrollPresenter(final EnrollViewModel p0);
}
