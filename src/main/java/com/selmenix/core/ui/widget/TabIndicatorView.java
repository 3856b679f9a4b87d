/*
 * Builds and drives a tab label that switches its background and text color with its checked flag.
 * The create methods inflate the label from a layout resource and give it a state-list background
 * of two solid colors, each rounded only on its left corners. They also set a text color list
 * keyed on state_selected, a 15sp text size and the text. Checking the view adds state_selected to
 * its drawable state, so both the background and the text color follow the checked flag as well as
 * the selected flag.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.selmenix.Wynn.R;

public class TabIndicatorView extends AppCompatTextView implements Checkable {

    private static final int[] selectedStateSet = {
            android.R.attr.state_selected
    };

    /**
     * Looks up the string resource and hands the text to create, so both entry points build the
     * same view.
     */
    public static TabIndicatorView createFromResource(Context context, @Nullable ViewGroup root,
                                                      @StringRes int stringRes,
                                                      int checkedColor, int normalColor,
                                                      int checkedTextColor, int normalTextColor) {
        String text = context.getString(stringRes);
        return create(context, root, text, checkedColor, normalColor, checkedTextColor, normalTextColor);
    }

    public static TabIndicatorView create(Context context, @Nullable ViewGroup root,
                                          CharSequence text,
                                          int checkedColor, int normalColor,
                                          int checkedTextColor, int normalTextColor) {
        // The cast needs the layout's root to be a TabIndicatorView; with attachToRoot false, root
        // only provides layout parameters.
        TabIndicatorView tabIndicator = (TabIndicatorView) LayoutInflater.from(context)
                .inflate(R.layout.fantasy_widget_contest_detail_tab, root, false);

        float cornerRadius = context.getResources().getDimension(R.dimen.divider_5);
        // Radii go in x,y pairs clockwise from the top-left corner, so only the top-left and
        // bottom-left corners get the divider_5 radius.
        float[] radii = new float[]{
                cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius
        };

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(normalColor);
        normalDrawable.setCornerRadii(radii);

        GradientDrawable checkedDrawable = new GradientDrawable();
        checkedDrawable.setColor(checkedColor);
        checkedDrawable.setCornerRadii(radii);

        StateListDrawable background = new StateListDrawable();
        // The unselected entry is added first, and each state set names only state_selected, so
        // exactly one of the two entries matches any state.
        background.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);
        background.addState(new int[]{android.R.attr.state_selected}, checkedDrawable);
        DrawableContainer.DrawableContainerState state =
                (DrawableContainer.DrawableContainerState) background.getConstantState();
        if (state != null) {
            // A constant size makes the container report one size for both states, so switching
            // between them does not change its bounds.
            state.setConstantSize(true);
        }

        tabIndicator.setBackground(background);

        // The colors line up by index with the state sets below: normal text for unselected,
        // checked text for selected.
        int[] colors = new int[]{normalTextColor, checkedTextColor};
        int[][] states = new int[][]{
                {-android.R.attr.state_selected},
                {android.R.attr.state_selected}
        };
        tabIndicator.setTextColor(new ColorStateList(states, colors));
        // The 15sp size overrides any text size set in the inflated layout.
        tabIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabIndicator.setText(text);

        return tabIndicator;
    }

    private boolean checked;

    public TabIndicatorView(Context context) {
        super(context);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that state_selected fits when it is merged in below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            // The checked flag is shown as state_selected, so the background and text color react
            // to it.
            mergeDrawableStates(drawableState, selectedStateSet);
        }
        return drawableState;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value returns early and skips the drawable-state refresh.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
    }
}
