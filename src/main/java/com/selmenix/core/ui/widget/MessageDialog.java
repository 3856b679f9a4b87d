/*
 * Builds an uncancellable dialog from the alert_dialog layout, with a title, a message and three
 * optional buttons, each a TextView found by id. The setters write text, listeners and colours
 * straight into those views. show() then sizes the buttons for a side-by-side or stacked layout,
 * reapplies the default colours unless a colour-taking setter ran, places dividers between visible
 * buttons and opens the window. buttonStyle and useDefaultColors are read only in show(), so
 * changes to them take effect at the next show().
 */
package com.selmenix.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.TypefaceManager;

/**
 * Custom alert dialog that cannot be cancelled, with up to three buttons. Button layout, dividers
 * and default colours are applied in show(), so setters must be called before show().
 */
public final class MessageDialog extends Dialog {

    /**
     * These are the default button colours; show() applies them again while useDefaultColors is
     * true.
     */
    public static final int neutralColor = Color.parseColor("#007AFF");
    public static final int negativeColor = Color.parseColor("#B72A22");
    public static final int positiveColor = Color.parseColor("#007AFF");

    // 2 stacks the buttons vertically
    public int buttonStyle;
    /**
     * Cleared by the setters that take a colour, so show() does not overwrite colours set by the
     * caller.
     */
    public boolean useDefaultColors;

    public MessageDialog(Context context) {
        super(context, R.style.Selmenix_Theme_Dialog);

        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, only what the content layout draws is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The content must be set first because every findViewById below depends on it.
        setContentView(R.layout.alert_dialog);
        // Back presses and touches outside cannot dismiss the dialog; it closes only through code
        // such as a button listener.
        setCancelable(false);

        TextView tvTitle = ((TextView) findViewById(R.id.alertTitle));
        // The title and message are black whatever the theme, and the typefaces come from static
        // fields of TypefaceManager.
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(TypefaceManager.primaryTypeface);

        TextView tvMessage = ((TextView) findViewById(R.id.alertMessage));
        tvMessage.setTextColor(Color.BLACK);
        tvMessage.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView tvPositive = ((TextView) findViewById(R.id.button_positive));
        // Buttons start in the default colours, which show() may apply again.
        tvPositive.setTextColor(positiveColor);
        tvPositive.setTypeface(TypefaceManager.tertiaryTypeface);

        TextView tvNegative = ((TextView) findViewById(R.id.button_negative));
        tvNegative.setTextColor(negativeColor);
        tvNegative.setTypeface(TypefaceManager.tertiaryTypeface);

        TextView tvNeutral = ((TextView) findViewById(R.id.button_neutral));
        tvNeutral.setTextColor(neutralColor);
        tvNeutral.setTypeface(TypefaceManager.tertiaryTypeface);

        useDefaultColors = true;
    }

    @Override
    public final void setTitle(CharSequence text) {
        TextView textView = (TextView) this.findViewById(R.id.alertTitle);
        textView.setText(text);
        // An empty or null title removes the title view from the layout (GONE) instead of leaving
        // a blank row.
        textView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public final void setMessage(int resId) {
        ((TextView) this.findViewById(R.id.alertMessage)).setText(resId);
    }

    /**
     * setMessage leaves the message view visible even for empty text, unlike setTitle.
     */
    public final void setMessage(CharSequence text) {
        ((TextView) this.findViewById(R.id.alertMessage)).setText(text);
    }

    /**
     * Resolves a string resource through the dialog's context; the int overloads of the button
     * setters use it.
     */
    public final String getText(int id) {
        return this.getContext().getString(id);
    }

    public final void setPositiveButton(int text, View.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, getText(text), listener);
    }

    public final void setNegativeButton(int text, View.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, getText(text), listener);
    }

    public final void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }

    public final void setNegativeButton(CharSequence text, View.OnClickListener listener, int textColor) {
        setButton(BUTTON_NEGATIVE, text, listener);
        setButtonTextColor(BUTTON_NEGATIVE, textColor);
        // Clearing the flag stops show() from resetting every button to the defaults, not just
        // this one.
        this.useDefaultColors = false;
    }

    public final void setNeutralButton(CharSequence text, View.OnClickListener listener, int textColor) {
        setButton(BUTTON_NEUTRAL, text, listener);
        setButtonTextColor(BUTTON_NEUTRAL, textColor);
        this.useDefaultColors = false;
    }

    public final void setButton(int id, CharSequence text, View.OnClickListener listener) {
        TextView button = this.findButton(id);
        button.setText(text);
        // Making the button visible is what lets show() count it when it places the dividers.
        button.setVisibility(View.VISIBLE);
        // The listener replaces any earlier one, and nothing here dismisses the dialog on click,
        // so the listener has to call dismiss itself.
        button.setOnClickListener(listener);
    }

    @Override
    public final void show() {
        // Hides all dividers first, so calling show() again starts from a clean state.
        this.findViewById(R.id.negativeVerticalDivider).setVisibility(View.GONE);
        this.findViewById(R.id.negativeHorizontalDivider).setVisibility(View.GONE);
        this.findViewById(R.id.neutralVerticalDivider).setVisibility(View.GONE);
        this.findViewById(R.id.neutralHorizontalDivider).setVisibility(View.GONE);

        // Update layout
        updateButtonLayout(BUTTON_POSITIVE);
        updateButtonLayout(BUTTON_NEGATIVE);
        updateButtonLayout(BUTTON_NEUTRAL);

        // Because the defaults are reapplied on every show, a colour set only through
        // setButtonTextColor is overwritten; only the colour-taking button setters clear the flag.
        if(useDefaultColors) {
            setButtonTextColor(BUTTON_NEUTRAL, neutralColor);
            setButtonTextColor(BUTTON_NEGATIVE, negativeColor);
            setButtonTextColor(BUTTON_POSITIVE, positiveColor);
        }

        // Show the dividers between visible buttons
        int p = this.findViewById(R.id.button_positive).getVisibility();
        int n = this.findViewById(R.id.button_negative).getVisibility();
        int t = this.findViewById(R.id.button_neutral).getVisibility();
        // A divider goes only between visible buttons: horizontal ones when buttonStyle is 2
        // (stacked), vertical ones otherwise. With all three visible, both dividers are shown.
        if (p == n && p == t && p == View.VISIBLE) {
            this.findViewById(buttonStyle == 2 ? R.id.negativeHorizontalDivider : R.id.negativeVerticalDivider)
                    .setVisibility(View.VISIBLE);
            this.findViewById(buttonStyle == 2 ? R.id.neutralHorizontalDivider : R.id.neutralVerticalDivider)
                    .setVisibility(View.VISIBLE);
        } else if (p == n && p == View.VISIBLE) {
            // Example: with positive and negative visible and neutral hidden, only the negative
            // divider shows, between those two.
            this.findViewById(buttonStyle == 2 ? R.id.negativeHorizontalDivider : R.id.negativeVerticalDivider)
                    .setVisibility(View.VISIBLE);
        } else if (p == t && p == View.VISIBLE) {
            this.findViewById(buttonStyle == 2 ? R.id.neutralHorizontalDivider : R.id.neutralVerticalDivider)
                    .setVisibility(View.VISIBLE);
        } else if (n == t && n == View.VISIBLE) {
            // With negative and neutral visible but not positive, the neutral divider separates
            // them.
            this.findViewById(buttonStyle == 2 ? R.id.neutralHorizontalDivider : R.id.neutralVerticalDivider)
                    .setVisibility(View.VISIBLE);
        } else if(this.useDefaultColors) {
            this.setButtonTextColor(BUTTON_NEGATIVE, negativeColor);
            this.setButtonTextColor(BUTTON_POSITIVE, positiveColor);
        }

        // The panel and button row are made visible on every show, even when no button was set.
        this.findViewById(R.id.buttonPanel).setVisibility(View.VISIBLE);
        LinearLayout buttonLayout = (LinearLayout) this.findViewById(R.id.buttonLayout);
        buttonLayout.setVisibility(View.VISIBLE);
        // A buttonStyle of 2 stacks the buttons; any other value, including the default 0, gives a
        // horizontal row.
        buttonLayout.setOrientation(buttonStyle == 2 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        // If the window cannot be shown, for example because the activity has finished, the
        // failure is swallowed and the dialog is dismissed, so callers get no error.
        try  {
            super.show();
        } catch (Exception e) {
            try {
                super.dismiss();
            } catch (Exception ignored) {}
        }
    }

    public final void setButtonTextColor(int id, int color) {
        // An unrecognised id colours the neutral button.
        this.findButton(id).setTextColor(color);
    }

    private void updateButtonLayout(int id) {
        TextView button = this.findButton(id);
        // The cast expects the buttons to sit in a LinearLayout; other layout params throw
        // ClassCastException.
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) button.getLayoutParams();
        // In side-by-side mode the width is 0, which relies on layout weights in the XML to share
        // the row.
        layout.width = buttonStyle == 2 ? LinearLayout.LayoutParams.MATCH_PARENT : 0;
        // Buttons are centred horizontally in a row and have no gravity when stacked at full
        // width.
        layout.gravity = buttonStyle == 2 ? Gravity.NO_GRAVITY : Gravity.CENTER_HORIZONTAL;
        button.setLayoutParams(layout);
    }

    /**
     * Any id other than positive or negative falls back to the neutral button.
     */
    private TextView findButton(int id) {
        if (id == BUTTON_POSITIVE) {
            return (TextView) this.findViewById(R.id.button_positive);
        }

        if (id == BUTTON_NEGATIVE) {
            return (TextView) this.findViewById(R.id.button_negative);
        }

        return (TextView) this.findViewById(R.id.button_neutral);
    }
}
