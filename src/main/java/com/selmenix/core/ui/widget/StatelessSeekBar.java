/*
 * A SeekBar whose state restore keeps its current progress and secondary progress instead of the
 * saved ones: it reads both values, lets the framework restore, then writes them back.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class StatelessSeekBar extends SeekBar {

    public StatelessSeekBar(Context context) {
        super(context);
    }

    public StatelessSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatelessSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Save existing values
        int oldProgress = getProgress();
        int oldSecondaryProgress = getSecondaryProgress();

        // Restore state
        super.onRestoreInstanceState(state);

        // Restore old values
        setProgress(oldProgress);
        // Both setters run after super, so they override whatever values the saved state put in
        // place.
        setSecondaryProgress(oldSecondaryProgress);
    }
}
