package com.selmenix

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.selmenix.Wynn.R
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.ui.BaseActivity
import com.selmenix.sportsbook.ContentManager

import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel, e.g. 16 dp at density 2.625 gives 42 px.
 */
fun Int.dpToPx(): Int =
     (this * ( AppComponentHolder.getComponent().resources().displayMetrics.density)).roundToInt()

/**
 * Read on every access, so it follows font-scale changes; 16 sp at a scaled density of 2.0 gives
 * 32f.
 */
val defaultTextSizePx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 16f,  AppComponentHolder.getComponent().resources().displayMetrics
    )

fun dialPhone(context: Context, phoneNumber: String?){
    // Null or empty numbers start nothing.
    if(phoneNumber.isNullOrEmpty()) return
    // ACTION_DIAL only fills in the dialer, so no call permission is needed.
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phoneNumber")
    val title = context.getString(R.string.app_selector)
    // Wrapped in a chooser so the user picks which app handles the number.
    val chooser = Intent.createChooser(intent, title)

    context.startActivity(chooser)
}

fun postDelayedAction(view : View?, action : () -> Unit) {
    // Does nothing for a null view; otherwise the action runs 500 ms later on the view's thread.
    view?.postDelayed(FunctionRunnable(action), 500L)
}

fun FragmentManager.instantiate(className: String): Fragment {
    val fragment = fragmentFactory
        .instantiate(
            ClassLoader.getSystemClassLoader(),
            className
        )
    // The new fragment always starts with no arguments.
    fragment.arguments = null
    return fragment
}

/**
 * The view must sit inside a BaseActivity; if the wrapper chain never reaches one, the final cast
 * throws ClassCastException.
 */
val View.activity: BaseActivity
    get() {
        var context = context
        while (context is ContextWrapper) {
            if (context is BaseActivity) {
                return context
            }
            context = context.baseContext
        }
        return context as BaseActivity
    }

inline fun View.paddingHorizontal(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}

inline fun View.leftPadding(value: Int) {
    setPadding(value, paddingTop, paddingRight, paddingBottom)
}

fun setBackgroundColor(view: View?, color: Int) {
    view?.background = ColorDrawable(color)
}

fun setOnClickAction(view: View?, action: (() -> Unit)?){
    view?.setOnClickListener{ action?.invoke() }
}

inline fun setClickListener(view: View?, listener: View.OnClickListener?){
    view?.setOnClickListener(listener)
}

fun setTextRes(view: TextView?, textRes: Int){
    view?.setText(textRes)
}

fun setTextColorValue(view: TextView?, textColor: Int){
    view?.setTextColor(textColor)
}

fun setLinkColor(view: TextView?, linkColor: Int){
    view?.setLinkTextColor(linkColor)
}

fun setTextColorStateList(view: TextView?, value: ColorStateList){
    view?.setTextColor(value)
}

fun setTypefaceWithFlags(view: TextView?, bold: Typeface?){
    view?.apply {
        // Adds subpixel text on top of the existing paint flags instead of replacing them.
        paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
        typeface = bold
    }
}

fun setHintColor(view: TextView?, value: Int){
    view?.setHintTextColor(value)
}

/**
 * Keeps the current start, top and bottom drawables and replaces only the end one, so the side
 * follows RTL layouts.
 */
fun TextView.endCompoundDrawableWithIntrinsicBounds(icon: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        icon,
        compoundDrawablesRelative[3]
    )
}

fun setImage(imageView: ImageView?, drawableRes: Drawable?){
    imageView?.setImageDrawable(drawableRes)
}

fun Drawable.toRippleDrawable(@ColorInt colorRipple: Int): RippleDrawable {
    val alpha = Color.alpha(colorRipple)
    var color = colorRipple
    // A fully opaque color is dimmed to alpha 80 of 255; colors that already carry alpha are used
    // as given.
    if (alpha == 255) {
        color = Color.argb(80, Color.red(colorRipple), Color.green(colorRipple), Color.blue(colorRipple))
    }
    // Pressed, focused and activated states all use the same ripple color.
    val colorStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_activated)
        ),
        intArrayOf(
            color,
            color,
            color,
            Color.TRANSPARENT
        )
    )
    // The receiver becomes the ripple's content with no separate mask.
    return RippleDrawable(colorStateList, this, null)
}

fun setConstraint(constraintLayout: ConstraintLayout, id: Int, connectFrom: Int, margin: Int, connectTo: Int) {
    // Copies the layout's current constraints, edits one view's entry, then applies the set back
    // to the layout.
    val constraintSet =  ConstraintSet()
    constraintSet.a(constraintLayout)
    // Creates an entry for the id first so the edit below works on views that had none.
    if (!constraintSet.c_3.containsKey(id)) constraintSet.c_3.put(
        id,
         ConstraintSet.a_2()
    )
    val constraint = constraintSet.c_3[id]
    // Only the pairings listed here are accepted; any other pair throws IllegalArgumentException
    // before the set is applied, leaving the layout unchanged.
    when (connectFrom) {
        1 -> {
            when (connectTo) {
                1 -> {
                    // Each branch writes margin into one slot and -1 into its counterpart slots.
                    constraint!!.d.i = -1
                    constraint.d.h = margin
                }

                2 -> {
                    constraint!!.d.i = margin
                    constraint.d.h = -1
                }

                else -> throw IllegalArgumentException("Left to " + ConstraintSet.f(connectTo) + " undefined")
            }
            constraint.d.D = 0
        }
        2 -> {
            when (connectTo) {
                1 -> {
                    constraint!!.d.k = -1
                    constraint.d.j = margin
                }

                2 -> {
                    constraint!!.d.k = margin
                    constraint.d.j = -1
                }

                else -> throw IllegalArgumentException("right to " + ConstraintSet.f(connectTo) + " undefined")
            }
            constraint.d.E = 0
        }
        3 -> {
            when (connectTo) {
                3 -> {
                    constraint!!.d.l = margin
                    constraint.d.m = -1
                    constraint.d.p = -1
                }

                4 -> {
                    constraint!!.d.m = margin
                    constraint.d.l = -1
                    constraint.d.p = -1
                }

                else -> throw IllegalArgumentException("right to " + ConstraintSet.f(connectTo) + " undefined")
            }
            constraint.d.F = 0
        }
        4 -> {
            when (connectTo) {
                4 -> {
                    constraint!!.d.o = margin
                    constraint.d.n = -1
                    constraint.d.p = -1
                }

                3 -> {
                    constraint!!.d.n = margin
                    constraint.d.o = -1
                    constraint.d.p = -1
                }

                else -> throw IllegalArgumentException("right to " + ConstraintSet.f(connectTo) + " undefined")
            }
            constraint.d.G = 0
        }
        // Side 5 pairs only with itself.
        5 -> {
            when (connectTo) {
                5 -> {
                    constraint!!.d.o = -1
                    constraint.d.n = -1
                    constraint.d.l = -1
                    constraint.d.m = -1
                    constraint.d.p = margin
                }

                else -> throw IllegalArgumentException("right to " + ConstraintSet.f(connectTo) + " undefined")
            }
        }
        6 -> {
            when (connectTo) {
                6 -> {
                    constraint!!.d.r = margin
                    constraint.d.q = -1
                }

                7 -> {
                    constraint!!.d.q = margin
                    constraint.d.r = -1
                }

                else -> throw IllegalArgumentException("right to " + ConstraintSet.f(connectTo) + " undefined")
            }
            constraint.d.I = 0
        }
        7 -> {
            when (connectTo) {
                7 -> {
                    constraint!!.d.t = margin
                    constraint.d.s = -1
                }

                6 -> {
                    constraint!!.d.s = margin
                    constraint.d.t = -1
                }

                else -> throw IllegalArgumentException("right to " + ConstraintSet.f(connectTo) + " undefined")
            }
            constraint.d.H = 0
        }
        else -> throw IllegalArgumentException(
            ConstraintSet.f(connectFrom) + " to " + ConstraintSet.f(
                connectTo
            ) + " unknown"
        )
    }
    constraintSet.b(constraintLayout)
}

// Cuts the string down to at most 21 characters.
fun String.maxTo(): String = substring(0, minOf(length, 21))

fun hasText(text: CharSequence?): Boolean = text != null && text.isNotEmpty()

/**
 * Pads to two characters only, e.g. 7 gives "07" and 123 stays "123".
 */
fun twoDigits(value: Int): String = value.toString().padStart(2, '0')

/**
 * Goes through whole units, e.g. 1999 becomes 19.99, rounds to 20.0 and returns 2000; without
 * rounding the cents come back unchanged.
 */
fun roundPriceInCents(cents: Int): Int =
    if (ContentManager.isRoundingRequired()) (roundPrice(cents / 100.0) * 100.0).toInt() else cents

// Rounds to the nearest 0.05 when the content requires rounding.
fun roundPrice(value: Double): Double =
    if (ContentManager.isRoundingRequired()) (value * 20.0).roundToInt() / 20.0 else value

/**
 * Replaces the contents in place, so every holder of this list sees the new items.
 */
fun <E> MutableList<E>.replaceWith(collection: Collection<E>) {
    clear()
    addAll(collection)
}

val String.Companion.empty: String
    get() = ""
