/*
 * Adds nothing to AppCompatEditText beyond three constructors that forward their arguments
 * unchanged, so it behaves as a plain edit text and serves as a distinct type for subclasses.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that AutoResizePrefixEditText builds on, for amounts shown after a separate prefix
 * view.
 */
public class PrefixEditText extends AppCompatEditText {

    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
