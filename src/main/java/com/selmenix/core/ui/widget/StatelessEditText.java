/*
 * An EditText that draws an outline background from ContentManager with 6dp padding on every side,
 * and hands the framework an empty saved state so its text and selection are not carried across a
 * state restore.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;

public class StatelessEditText extends EditText {

    public StatelessEditText(Context context) {
        super(context);
        initStyle(context);
    }

    public StatelessEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(context);
    }

    public StatelessEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context);
    }

    private void initStyle(Context context) {
        // Set background
        Drawable background = ContentManager.getOutlineDrawable(context);
        ViewUtils.setBackground(this, background);

        // Set paddings
        int padding = CoreUtils.dpToPx(context, 6);
        // Padding is applied after the background, because setting a background can replace the
        // view's padding with the drawable's own.
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Super must still run, because View checks that subclasses called it and throws
        // otherwise; its result is dropped.
        super.onSaveInstanceState();
        return View.BaseSavedState.EMPTY_STATE;
    }
}
