/*
 * A resizing text view that sets itself to GONE, taking no space, whenever its text is null or
 * empty, and to VISIBLE otherwise. The check runs at the end of each constructor and after every
 * setText.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class VisibilityTextView extends AutoResizeTextView {
    public VisibilityTextView(Context context) {
        super(context);
        // Runs after super construction, so text given in XML attributes decides the first
        // visibility.
        updateVisibility();
    }

    public VisibilityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateVisibility();
    }

    public VisibilityTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateVisibility();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Runs after super so getText returns the new text; the one-argument setText also passes
        // through this two-argument form.
        updateVisibility();
    }

    private void updateVisibility() {
        if (TextUtils.isEmpty(getText())) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
    }
}
