/*
 * Holds direct references to every view of the bet slip row layout, plus one nullable selection
 * variable, on top of the data binding base class. A caller gets an instance from inflate, which
 * inflates the row layout and returns the concrete binding for it. The caller then passes a
 * BetSlipView to setSelection. The view fields are final and set once in the constructor, so they
 * point at the views of this one inflated row. Code that needs another row must inflate a new
 * instance.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.AutoResizeTextView;
import com.selmenix.sportsbook.data.betslip.BetSlipView;
import com.selmenix.sportsbook.ui.views.HoverLayout;
import com.selmenix.sportsbook.ui.views.ObservableProgressBar;

public abstract class BetSlipItemBinding extends ViewDataBinding {

    public final ObservableProgressBar progressBar;

    public final View topDivider;

    public final LinearLayout contentLayout;

    public final LinearLayout detailsLayout;

    public final CheckBox selectCheckBox;

    public final TextView titleText;

    public final TextView oddsText;

    public final TextView eventText;

    public final EditText stakeInput;

    public final LinearLayout stakeLayout;

    public final TextView stakeLabel;

    public final TextView returnText;

    public final TextView returnLabel;

    public final AutoResizeTextView marketText;

    public final AutoResizeTextView selectionText;

    public final TextView priceText;

    public final TextView priceLabel;

    public final LinearLayout infoLayout;

    public final AutoResizeTextView infoText;

    public final FrameLayout removeContainer;

    public final Button removeButton;

    public final TextView removeLabel;

    public final View bottomDivider;

    public final HoverLayout hoverLayout;

    public final Button betButton;

    public final TextView statusText;

    public final ConstraintLayout rootLayout;

    public final View leftDivider;

    public final View rightDivider;

    public final SwipeLayout swipeLayout;

    public final View shadow;

    /**
     * The selection backing this row. It stays null until setSelection sets it.
     */
    protected @Nullable BetSlipView selection;

    /**
     * Takes each view already located in the inflated hierarchy and stores it in its matching
     * public field. The argument order must match the field list exactly: many parameters share a
     * type, so a swapped pair would still compile but wire the wrong view.
     */
    protected BetSlipItemBinding(@Nullable Object bindingComponent, @Nullable View root_,
        ObservableProgressBar progressBar, View topDivider,
        LinearLayout contentLayout, LinearLayout detailsLayout, CheckBox selectCheckBox,
        TextView titleText, TextView oddsText, TextView eventText, EditText stakeInput,
        LinearLayout stakeLayout, TextView stakeLabel, TextView returnText, TextView returnLabel,
        AutoResizeTextView marketText, AutoResizeTextView selectionText, TextView priceText,
        TextView priceLabel, LinearLayout infoLayout, AutoResizeTextView infoText,
        FrameLayout removeContainer, Button removeButton, TextView removeLabel,
        View bottomDivider, HoverLayout hoverLayout, Button betButton, TextView statusText,
        ConstraintLayout rootLayout, View leftDivider, View rightDivider, SwipeLayout swipeLayout,
        View shadow) {
        // The third argument tells the base class how many observable local fields this binding
        // tracks; here it is one.
        super(bindingComponent, root_, 1);
        this.progressBar = progressBar;
        this.topDivider = topDivider;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.selectCheckBox = selectCheckBox;
        this.titleText = titleText;
        this.oddsText = oddsText;
        this.eventText = eventText;
        this.stakeInput = stakeInput;
        this.stakeLayout = stakeLayout;
        this.stakeLabel = stakeLabel;
        this.returnText = returnText;
        this.returnLabel = returnLabel;
        this.marketText = marketText;
        this.selectionText = selectionText;
        this.priceText = priceText;
        this.priceLabel = priceLabel;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.removeContainer = removeContainer;
        this.removeButton = removeButton;
        this.removeLabel = removeLabel;
        this.bottomDivider = bottomDivider;
        this.hoverLayout = hoverLayout;
        this.betButton = betButton;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.swipeLayout = swipeLayout;
        this.shadow = shadow;
    }

    /**
     * Abstract here; the concrete instance returned by inflate supplies the body. The annotation
     * accepts null.
     */
    public abstract void setSelection(@Nullable BetSlipView selection);

    @NonNull
    public static BetSlipItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root) {
        // Inflates the row layout without attaching it to root, which only supplies layout
        // parameters, so the caller must add the returned root view itself. The cast assumes the
        // binding created for this layout extends this class; otherwise it fails with
        // ClassCastException.
        return (BetSlipItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bet_slip_item, root,
            false, DataBindingUtil.getDefaultComponent());
    }
}
