/*
 * An image button that draws a circular count badge on its inscribed circle at the top-end corner.
 * The setters update two shared paints and ask for a redraw, or for a relayout when the badge size
 * can change. onMeasure sizes a square box that fits the widest possible label, the "maxCount+"
 * text, and places it. onDraw fills a circle in that box and centers the current label, but only
 * when count is positive. Counts above maxCount appear as maxCount followed by "+".
 */
package com.selmenix.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class CounterFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        // Left alignment is used because onDraw centers the text itself from its measured bounds.
        textAlign = Paint.Align.LEFT
    }

    var counterTextColor: Int
        get() = textPaint.color
        set(color) {
            // A color change never alters the badge size, so a redraw is enough.
            if (textPaint.color != color) {
                textPaint.color = color
                invalidate()
            }
        }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val backgroundBounds = RectF()
    private val textBounds = Rect()
    private val maxTextBounds = Rect()
    private val circleCenter = PointF()
    private var viewBounds = Rect()

    var counterBackgroundColor: Int
        get() = backgroundPaint.color
        set(color) {
            if (backgroundPaint.color != color) {
                backgroundPaint.color = color

                invalidate()
            }
        }

    var counterTextSize: Float
        get() = textPaint.textSize
        set(textSize) {
            // The text size decides the badge box computed in onMeasure, so a relayout is
            // requested as well as a redraw.
            if (textPaint.textSize != textSize) {
                textPaint.textSize = textSize

                invalidate()
                requestLayout()
            }
        }

    var counterTypeface: Typeface?
        get() = textPaint.typeface
        set(typeface) {
            if (textPaint.typeface != typeface) {
                textPaint.typeface = typeface

                invalidate()
                requestLayout()
            }
        }

    var counterTextPadding: Float = 0f
        set(padding) {
            if (field != padding) {
                field = padding

                invalidate()
                requestLayout()
            }
        }

    var maxCount: Int = 9
        set(maxCount) {
            if (field != maxCount) {
                // The badge box is sized from maxCountText, so this only needs a new layout.
                field = maxCount
                maxCountText = "$maxCount+"

                requestLayout()
            }
        }

    var count: Int = 0
        set(count) {
            if (field != count) {
                // For example, with maxCount 9, a count of 12 becomes "9+" and a count of 5
                // becomes "5". The text bounds are measured now so that onDraw can center the
                // label.
                field = count
                countText = formatCount(this.count)
                textPaint.getTextBounds(countText, 0, countText.length, textBounds)

                invalidate()
            }
        }

    /**
     * Initializers run in declaration order, so count and maxCount already hold their defaults
     * here.
     */
    private var countText = formatCount(count)

    private var maxCountText = "$maxCount+"

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewBounds = Rect(0, 0, measuredWidth, measuredHeight)

        // The badge sits on the view's inscribed circle at 45 degrees (top-end corner).
        val angle = 45f
        val viewRadius = min(viewBounds.width(), viewBounds.height()) / 2.0f
        val angleInRadians = (angle * PI / 180f).toFloat()
        // circleOffset is the same PointF as circleCenter: the offset is stored first, then each
        // coordinate is replaced by the absolute center after it has been read.
        val circleOffset = circleCenter
        circleOffset.x = cos(angleInRadians) * viewRadius
        circleOffset.y = sin(angleInRadians) * viewRadius

        circleCenter.x = viewBounds.centerX() + circleOffset.x
        // Screen y grows downward, so the offset is subtracted. For a 100x100 view the radius is
        // 50, the offset is about 35.36 and the center is about (85.36, 14.64).
        circleCenter.y = viewBounds.centerY() - circleOffset.y

        textPaint.getTextBounds(maxCountText, 0, maxCountText.length, maxTextBounds)

        // The box is a square whose side fits the wider or the taller of the bounds of
        // "maxCount+", plus padding on both sides, so every label fits.
        val counterWidth =
            max(maxTextBounds.width(), maxTextBounds.height()) + counterTextPadding * 2

        // Clamping keeps the box inside the right and top edges. With side 30 and center (85.36,
        // 14.64), right is min(100.36, 100) = 100 and top is max(-0.36, 0) = 0.
        val right = min(circleCenter.x + counterWidth / 2, viewBounds.right.toFloat())
        val top = max(circleCenter.y - counterWidth / 2, viewBounds.top.toFloat())

        // The indexed set takes left, top and right, and the assigned value is bottom, giving the
        // box (70, 0, 100, 30) in the example.
        backgroundBounds[right - counterWidth, top, right] = top + counterWidth

        // In RTL the box is mirrored around the view's width: (70, 100) in a 100-wide view becomes
        // (0, 30).
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            val left = viewBounds.left + (viewBounds.right - backgroundBounds.right)
            backgroundBounds.right = viewBounds.left + (viewBounds.right - backgroundBounds.left)
            backgroundBounds.left = left
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A count of zero or below draws no badge at all.
        if (count > 0) {
            // The radius is half the box side, so the drawn circle is inscribed in the box.
            canvas.drawCircle(
                backgroundBounds.centerX(),
                backgroundBounds.centerY(),
                min(backgroundBounds.width(), backgroundBounds.height()) / 2f,
                backgroundPaint
            )

            // Subtracting textBounds.left and textBounds.bottom turns the glyph box, which is
            // relative to the text origin, into a baseline origin that centers the glyphs in the
            // badge.
            val textX = backgroundBounds.centerX() - textBounds.width() / 2.0f - textBounds.left
            val textY =
                backgroundBounds.centerY() + textBounds.height() / 2.0f - textBounds.bottom

            canvas.drawText(countText, textX, textY, textPaint)
        }
    }

    /**
     * For counts that are not too large, the empty-string concatenation turns the number into its
     * decimal text.
     */
    private fun formatCount(count: Int): String = if (count > maxCount) "$maxCount+" else "" + count

    init {

        // The count setter runs only on a change, so the initial "0" label is measured here to
        // make textBounds valid from the start.
        textPaint.getTextBounds(countText, 0, countText.length, textBounds)
    }

    companion object
}
