/*
 * Span that applies a given Typeface, and optionally a text size and color, while text is measured
 * and drawn. Both update methods are overridden to call applyStyle, so the paint gets this
 * typeface rather than the monospace family passed to the base class.
 */
package com.selmenix.core.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;

public class TypefaceSpan extends android.text.style.TypefaceSpan {
    public static final Parcelable.Creator<TypefaceSpan> CREATOR = new Parcelable.Creator<TypefaceSpan>() {
        @Override
        public TypefaceSpan createFromParcel(Parcel in) {
            return new TypefaceSpan(in);
        }

        @Override
        public TypefaceSpan[] newArray(int size) {
            return new TypefaceSpan[size];
        }
    };

    private Typeface typeface;
    /**
     * A null size or color leaves the paint's own value in place; the boxed types mark it as not
     * set.
     */
    private Float textSize;
    private Integer color;

    private boolean fakeBold;


    /**
     * The float and int are boxed into the three-argument constructor.
     */
    public static TypefaceSpan create(Typeface typeface, float textSize, int color) {
        return new TypefaceSpan(typeface, textSize, color);
    }


    public TypefaceSpan(Typeface typeface) {
        super("monospace");
        this.typeface = typeface;
    }


    public TypefaceSpan(Typeface typeface, Float textSize) {
        super("monospace");
        this.typeface = typeface;
        this.textSize = textSize;
    }


    public TypefaceSpan(Typeface typeface, Float textSize, Integer color) {
        super("monospace");
        this.typeface = typeface;
        this.textSize = textSize;
        this.color = color;
    }


    private TypefaceSpan(Parcel in) {
        super(in);
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void setColor(int color) {
        this.color = color;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds, typeface);
    }


    @Override
    public void updateMeasureState(TextPaint ds) {
        applyStyle(ds, typeface);
    }


    private void applyStyle(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as style 0, so nothing is faked.
        int oldStyle = old != null ? old.getStyle() : 0;
        // Style bits the old typeface has but tf lacks are faked; e.g. old BOLD_ITALIC with tf
        // NORMAL gives 3, so italic is faked with a -0.25 skew.
        int fake = oldStyle & ~tf.getStyle();

        if ((fake & Typeface.BOLD) != 0) { paint.setFakeBoldText(true); }

        if ((fake & Typeface.ITALIC) != 0) { paint.setTextSkewX(-0.25f); }

        if (color != null) { paint.setColor(color); }

        if (textSize != null) { paint.setTextSize(textSize); }

        paint.setFakeBoldText(fakeBold);
        paint.setTypeface(tf);
    }
}
