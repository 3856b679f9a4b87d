package com.selmenix.core.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.selmenix.sportsbook.ViewIds;

public class AutoResizeTextView extends AppCompatTextView {

    // Minimum text size for this text view
    private float minTextSize;

    // Tests whether a text size fits into the available space
    interface SizeTester {
        // Return value:
        // -1 - input too small
        //  0 - fits properly
        //  1 - input too large
        int fits(final int suggestedSize, final RectF availableSpace);
    }

    // Paint used to measure the text
    private TextPaint textPaint;

    // Max text size for this text view
    private float maxTextSize;

    // Available space for the text
    private int availableWidth;

    private final RectF textBounds = new RectF();

    // Are we allowed to add new lines to wrap the text when growing?
    private int maxLines;

    // If true, initialization has finished and resizing may run
    private boolean initialized;

    // If true, the text size will be cached for some text length
    private boolean enableSizeCache = false;

    // Line spacing used when measuring multi-line text
    private float spacingMultiplier = 1.0f;
    private float spacingAdd = 0.0f;
    private SizeTester sizeTester;

    private final SparseIntArray sizeCache = new SparseIntArray();

    public AutoResizeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // using the minimal recommended font size
        minTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                4.0f,
                getResources().getDisplayMetrics()
        );

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(
                    attrs,
                    ViewIds.Styleables.AutoResizeEditText
            );
            minTextSize = ta.getDimension(
                    ta.getIndex(0),
                    minTextSize
            );
            ta.recycle();
        }

        maxTextSize = getTextSize();
        if (maxLines == 0) {
            // no value was assigned during construction
            maxLines = -1;
        }

        sizeTester = new SizeTester() {
            final RectF textBounds = new RectF();

            @Override
            public int fits(int suggestedSize, RectF availableSpace) {
                textPaint.setTextSize(suggestedSize);
                String text = getText().toString();

                final boolean singleline = getMaxLines() == 1;

                if (singleline) {
                    textBounds.bottom = textPaint.getFontSpacing();
                    textBounds.right = textPaint.measureText(text);
                } else {
                    StaticLayout layout = new StaticLayout(
                            text,
                            textPaint,
                            availableWidth,
                            Layout.Alignment.ALIGN_NORMAL,
                            spacingMultiplier,
                            spacingAdd,
                            true
                    );

                    // Return early if we have more lines
                    if ((getMaxLines() != -1 && layout.getLineCount() > getMaxLines())) {
                        return 1;
                    }
                    textBounds.bottom = layout.getHeight();
                    int maxWidth = -1;
                    for (int i = 0; i < layout.getLineCount(); i++) {
                        if (maxWidth < layout.getLineWidth(i)) {
                            maxWidth = (int) layout.getLineWidth(i);
                        }
                    }
                    textBounds.right = maxWidth;
                }

                textBounds.offsetTo(0, 0);
                if (availableSpace.contains(textBounds)) {
                    // May be too small, don't worry we will find the best match
                    return -1;
                }
                // else, too big
                return 1;
            }
        };

        initialized = true;
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (textPaint == null) {
            textPaint = new TextPaint(getPaint());
        }
        textPaint.setTypeface(tf);
        super.setTypeface(tf);
    }

    /**
     * When a text view is already laid out, and the text size is updated,
     * this method should be called so that the text view will be scaled properly.
     *
     * @param size Text size in pixels.
     */
    @Override
    public void setTextSize(float size) {
        maxTextSize = size;
        sizeCache.clear();
        autoResize();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        autoResize();
    }

    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        autoResize();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            maxLines = 1;
        } else {
            maxLines = -1;
        }
        autoResize();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLines = lines;
        autoResize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }
        maxTextSize = TypedValue.applyDimension(
                unit, size, r.getDisplayMetrics());
        sizeCache.clear();
        autoResize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        spacingMultiplier = mult;
        spacingAdd = add;
    }

    /**
     * Set the lower text size limit and invalidate the view
     *
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        autoResize();
    }

    private void autoResize() {
        if (!initialized) {
            return;
        }
        final int startSize = (int) minTextSize;

        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom()
                - getCompoundPaddingTop();
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft()
                - getCompoundPaddingRight();

        if (availableWidth <= 0) {
            return;
        }
        textBounds.right = availableWidth;
        textBounds.bottom = heightLimit;
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, findBestSize(startSize, (int) maxTextSize,
                sizeTester, textBounds));
    }

    public void setEnableSizeCache(boolean enable) {
        enableSizeCache = enable;
        sizeCache.clear();
        autoResize();
    }

    /**
     * Binary search the largest font size fits in {@link SizeTester#fits} from within the range.
     *
     * @param start     lower size limit
     * @param end       upper size limit
     * @param sizeTester size tester
     * @param available  available space
     * @return the largest fit size
     */
    private int findBestSize(int start, int end, SizeTester sizeTester, RectF available) {
        if (!enableSizeCache) {
            return binarySearchSize(start, end, sizeTester, available);
        }
        int text = getText().toString().length();
        int key = text == 0 ? 0 : text;
        // Check cache
        int size = sizeCache.get(key);
        if (size != 0) {
            return size;
        }
        size = binarySearchSize(start, end, sizeTester, available);
        sizeCache.put(key, size);
        return size;
    }

    private static int binarySearchSize(int start, int end, SizeTester sizeTester, RectF available) {
        int lastBest = start;
        int low = start;
        int high = end - 1;
        int mid;
        while (low <= high) {
            mid = (low + high) >>> 1;
            int midValCmp = sizeTester.fits(mid, available);
            if (midValCmp < 0) {
                lastBest = low;
                low = mid + 1;
            } else if (midValCmp > 0) {
                high = mid - 1;
                lastBest = high;
            } else {
                return mid;
            }
        }
        // the previous computed size
        return lastBest;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        autoResize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        sizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            autoResize();
        }
    }
}
