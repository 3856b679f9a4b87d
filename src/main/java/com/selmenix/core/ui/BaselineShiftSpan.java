/*
 * Raises the spanned text by adding 2.5 times the paint's ascent, which is negative, to its
 * baseline shift; e.g. ascent -12 adds -30, in both measuring and drawing.
 */
package com.selmenix.core.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineShiftSpan extends MetricAffectingSpan {
    private final double baselineShiftFactor;


    public BaselineShiftSpan() {
        this.baselineShiftFactor = 2.5;
    }


    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() * baselineShiftFactor);
    }


    @Override
    public final void updateMeasureState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() * baselineShiftFactor);
    }
}
