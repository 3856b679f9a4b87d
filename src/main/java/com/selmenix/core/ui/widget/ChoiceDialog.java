/*
 * Builds a modal two-button dialog from a fixed layout, colored through ContentManager and given
 * fonts from TypefaceManager. The constructor styles the title and both buttons once. Callers then
 * set the title text and attach each button with setButton, which reveals that button and the
 * panel holding it. A static helper gives the same look to any radio button passed to it.
 */
package com.selmenix.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public final class ChoiceDialog extends Dialog {

    public ChoiceDialog(Context context) {
        super(context, R.style.Selmenix_Theme_Dialog);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own drawing shows, not the
            // theme's window background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setContentView(R.layout.choice_dialog);
        // The back key can't dismiss it, so closing has to come from code such as a button
        // listener.
        setCancelable(false);

        int settingsTitleColor = ContentManager.getSettingsDetailTitleTextColor();
        // A settings color of 0 is treated as none and replaced by opaque gray 172,172,172.
        int titleColor = settingsTitleColor == 0 ? Color.argb(255, 172, 172, 172) : settingsTitleColor;
        TextView tvTitle = ((TextView) findViewById(R.id.alertTitle));
        tvTitle.setTextColor(titleColor);
        tvTitle.setTypeface(TypefaceManager.quaternaryTypeface);

        Button b1 = (Button) findViewById(R.id.button1);
        b1.setTextColor(ContentManager.getSettingButtonColor());
        b1.setTypeface(TypefaceManager.tertiaryTypeface);

        Button b2 = (Button) findViewById(R.id.button2);
        b2.setTextColor(ContentManager.getSettingButtonColor());
        b2.setTypeface(TypefaceManager.tertiaryTypeface);
    }

    @Override
    public final void setTitle(CharSequence text) {
        TextView textView = (TextView) this.findViewById(R.id.alertTitle);
        textView.setText(text);
    }

    public final void setButton(int positionButton, CharSequence text, View.OnClickListener listener) {
        Button btn = null;
        // BUTTON_POSITIVE goes to button2. Every other position goes to button1, so two calls with
        // non-positive positions overwrite the same button.
        if(positionButton == BUTTON_POSITIVE)
            btn = (Button) findViewById(R.id.button2);
        else
            btn = (Button) findViewById(R.id.button1);
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(listener);
        // The panel is made visible on every call, so one configured button is enough to show it.
        this.findViewById(R.id.buttonPanel).setVisibility(View.VISIBLE);
    }

    /**
     * Needs no dialog instance, and it makes the radio button visible as well as styling it.
     */
    public static void styleRadioButton(RadioButton rdb, String text) {
        rdb.setButtonDrawable(ContentManager.getRadioSelector());
        rdb.setTextColor(Color.WHITE);
        rdb.setText(text);
        rdb.setVisibility(View.VISIBLE);
        rdb.setTypeface(TypefaceManager.quaternaryTypeface);
    }
}
