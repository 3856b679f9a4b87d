/*
 * Ties the button's alpha to its enabled state through setEnabled alone.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that shows when it is disabled: it is drawn at half opacity while disabled, whatever
 * background the skin gives it.
 */
public class DisableButton extends AppCompatButton {

    public DisableButton(Context context) {
        super(context);
    }

    public DisableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha follows only calls to setEnabled, and each call replaces any alpha that was set
        // elsewhere.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
