/*
 * View, text, image and number helpers shared by the screens, many of them wrappers that do
 * nothing when the view is null. A small set of base functions does the work: color and drawable
 * setters, ripple building, ConstraintSet editing, price rounding driven by ContentManager's
 * five-cent flag, and list replacement. The ViewUtils object and the extension functions at the
 * end forward to these base functions under many other names, so changing a base function changes
 * all its aliases. Display helpers read the density from the resources held by AppComponentHolder,
 * so that component must be ready before they are called.
 */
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
import com.selmenix.core.ui.CustomTabActivity
import com.selmenix.sportsbook.ContentManager

import kotlin.math.roundToInt

/**
 * Scales by the display density and rounds to the nearest whole pixel, so 10 dp at density 2.625
 * gives 26.25, which becomes 26.
 */
fun Int.dpToPx(): Int =
     (this * ( AppComponentHolder.getComponent().resources().displayMetrics.density)).roundToInt()

/**
 * A getter, so it re-reads the display metrics on each access and follows the current font scale:
 * 16 sp at a scaled density of 3 gives 48 pixels.
 */
val defaultTextSizePx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 16f,  AppComponentHolder.getComponent().resources().displayMetrics
    )

/**
 * Opens a dialer with the number filled in rather than placing the call, wrapped in a chooser
 * titled with app_selector; a null or empty number does nothing.
 */
fun dialPhone(context: Context, phoneNumber: String?){
    if(phoneNumber.isNullOrEmpty()) return
    val intent = Intent(Intent.ACTION_DIAL)
    // The tel: URI scheme is what routes the intent to dialer apps.
    intent.data = Uri.parse("tel:$phoneNumber")
    val title = context.getString(R.string.app_selector)
    val chooser = Intent.createChooser(intent, title)

    context.startActivity(chooser)
}

/**
 * Runs the action on the view's UI thread half a second later; with a null view the action is
 * dropped and never runs.
 */
fun postDelayedAction(view : View?, action : () -> Unit) {
    view?.postDelayed(FunctionRunnable(action), 500L)
}

/**
 * Builds the fragment through the manager's FragmentFactory, so any custom factory set on the
 * manager takes part; the class is loaded by the class loader that loaded Fragment.
 */
fun FragmentManager.instantiate(className: String): Fragment {
    val fragment = fragmentFactory
        .instantiate(
            Fragment::class.java.classLoader!!,
            className
        )
    // The fragment starts with no arguments bundle; callers that need arguments set them after
    // this returns.
    fragment.arguments = null
    return fragment
}

/**
 * Walks down the ContextWrapper chain until it finds a BaseActivity, since a view's context may be
 * a themed wrapper around the activity.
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
        // Reached only when the chain ends without a BaseActivity; the cast then throws
        // ClassCastException, so the getter never returns a non-activity context.
        return context as BaseActivity
    }

/**
 * Uses absolute left and right rather than start and end, so the two sides do not swap in
 * right-to-left layouts.
 */
inline fun View.paddingHorizontal(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}

inline fun View.leftPadding(value: Int) {
    setPadding(value, paddingTop, paddingRight, paddingBottom)
}

/**
 * Replaces the whole background drawable, dropping any shape, border or ripple the view had.
 */
fun setBackgroundColor(view: View?, color: Int) {
    view?.background = ColorDrawable(color)
}

/**
 * A listener is installed even when the action is null, which makes the view clickable with no
 * effect.
 */
fun setOnClickAction(view: View?, action: (() -> Unit)?){
    view?.setOnClickListener{ action?.invoke() }
}

inline fun setClickListener(view: View?, listener: View.OnClickListener?){
    view?.setOnClickListener(listener)
}

/**
 * Takes a string resource id; an id that does not resolve throws Resources.NotFoundException.
 */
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

/**
 * Adds subpixel text positioning to the existing paint flags rather than overwriting them, then
 * sets the typeface.
 */
fun setTypefaceWithFlags(view: TextView?, bold: Typeface?){
    view?.apply {
        paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
        typeface = bold
    }
}

fun setHintColor(view: TextView?, value: Int){
    view?.setHintTextColor(value)
}

/**
 * Replaces only the end slot. compoundDrawablesRelative is ordered start, top, end, bottom, and
 * the other three drawables are passed back unchanged.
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

/**
 * A fully opaque color drops to alpha 80 of 255 so the content stays visible under the ripple; a
 * color that is already translucent is used as given.
 */
fun Drawable.toRippleDrawable(@ColorInt colorRipple: Int): RippleDrawable {
    val alpha = Color.alpha(colorRipple)
    var color = colorRipple
    if (alpha == 255) {
        color = Color.argb(80, Color.red(colorRipple), Color.green(colorRipple), Color.blue(colorRipple))
    }
    // Pressed, focused and activated all map to the same ripple color.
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
    // With no mask layer, the ripple is masked against this drawable's content.
    return RippleDrawable(colorStateList, this, null)
}

/**
 * Edits one anchor of view id inside constraintLayout: it clones the layout's current
 * ConstraintSet, changes that view's layout parameters and applies the set back. connectFrom and
 * connectTo are side codes (1 left, 2 right, 3 top, 4 bottom, 5 baseline, 6 start, 7 end), and the
 * value in margin is written as the id of the view to connect to. For example, connectFrom 1,
 * connectTo 2 and margin R.id.label set leftToRight to label, so this view's left edge sits on
 * label's right.
 */
fun setConstraint(constraintLayout: ConstraintLayout, id: Int, connectFrom: Int, margin: Int, connectTo: Int) {
    val constraintSet =  ConstraintSet()
    constraintSet.clone(constraintLayout)
    // Null when the set has no entry for this id; the !! below then throws NullPointerException.
    val constraint = constraintSet.getParameters(id)
    // Each branch sets the chosen anchor, sets the competing anchor on the same side to -1 (unset)
    // and zeroes that side's margin. Left and right may target only left or right, top and bottom
    // only top or bottom, baseline only baseline, and start and end only start or end; any other
    // pair throws IllegalArgumentException.
    when (connectFrom) {
        1 -> {
            when (connectTo) {
                1 -> {
                    constraint!!.layout.leftToRight = -1
                    constraint.layout.leftToLeft = margin
                }

                2 -> {
                    constraint!!.layout.leftToRight = margin
                    constraint.layout.leftToLeft = -1
                }

                else -> throw IllegalArgumentException("Left to " + connectTo.toString() + " undefined")
            }
            constraint.layout.leftMargin = 0
        }
        2 -> {
            when (connectTo) {
                1 -> {
                    constraint!!.layout.rightToRight = -1
                    constraint.layout.rightToLeft = margin
                }

                2 -> {
                    constraint!!.layout.rightToRight = margin
                    constraint.layout.rightToLeft = -1
                }

                else -> throw IllegalArgumentException("right to " + connectTo.toString() + " undefined")
            }
            constraint.layout.rightMargin = 0
        }
        3 -> {
            when (connectTo) {
                3 -> {
                    constraint!!.layout.topToTop = margin
                    constraint.layout.topToBottom = -1
                    // Every top or bottom anchor also clears the baseline link, and the baseline
                    // branch clears all four vertical links, so the two kinds never coexist.
                    constraint.layout.baselineToBaseline = -1
                }

                4 -> {
                    constraint!!.layout.topToBottom = margin
                    constraint.layout.topToTop = -1
                    constraint.layout.baselineToBaseline = -1
                }

                else -> throw IllegalArgumentException("right to " + connectTo.toString() + " undefined")
            }
            constraint.layout.topMargin = 0
        }
        4 -> {
            when (connectTo) {
                4 -> {
                    constraint!!.layout.bottomToBottom = margin
                    constraint.layout.bottomToTop = -1
                    constraint.layout.baselineToBaseline = -1
                }

                3 -> {
                    constraint!!.layout.bottomToTop = margin
                    constraint.layout.bottomToBottom = -1
                    constraint.layout.baselineToBaseline = -1
                }

                else -> throw IllegalArgumentException("right to " + connectTo.toString() + " undefined")
            }
            constraint.layout.bottomMargin = 0
        }
        5 -> {
            when (connectTo) {
                5 -> {
                    // Unlike the other sides, the baseline branch resets no margin.
                    constraint!!.layout.bottomToBottom = -1
                    constraint.layout.bottomToTop = -1
                    constraint.layout.topToTop = -1
                    constraint.layout.topToBottom = -1
                    constraint.layout.baselineToBaseline = margin
                }

                else -> throw IllegalArgumentException("right to " + connectTo.toString() + " undefined")
            }
        }
        6 -> {
            when (connectTo) {
                6 -> {
                    constraint!!.layout.startToStart = margin
                    constraint.layout.startToEnd = -1
                }

                7 -> {
                    constraint!!.layout.startToEnd = margin
                    constraint.layout.startToStart = -1
                }

                else -> throw IllegalArgumentException("right to " + connectTo.toString() + " undefined")
            }
            constraint.layout.startMargin = 0
        }
        7 -> {
            when (connectTo) {
                7 -> {
                    constraint!!.layout.endToEnd = margin
                    constraint.layout.endToStart = -1
                }

                6 -> {
                    constraint!!.layout.endToStart = margin
                    constraint.layout.endToEnd = -1
                }

                else -> throw IllegalArgumentException("right to " + connectTo.toString() + " undefined")
            }
            constraint.layout.endMargin = 0
        }
        else -> throw IllegalArgumentException(
            connectFrom.toString() + " to " + connectTo.toString() + " unknown"
        )
    }
    // Nothing changes on screen until the edited set is applied back to the layout.
    constraintSet.applyTo(constraintLayout)
}

// Cuts the string down to at most 21 characters.
fun String.maxTo(): String = substring(0, minOf(length, 21))

/**
 * False for null and for an empty sequence; whitespace-only text still counts as text.
 */
fun hasText(text: CharSequence?): Boolean = text != null && text.isNotEmpty()

/**
 * Pads to at least two characters: 7 gives 07, 123 stays 123, and -5 stays -5 because it is
 * already two characters long.
 */
fun twoDigits(value: Int): String = value.toString().padStart(2, '0')

/**
 * With rounding on, it goes through currency units and back: 1237 becomes 12.37, rounds to 12.35
 * and returns 1235. With rounding off, the cents come back unchanged.
 */
fun roundPriceInCents(cents: Int): Int =
    if (ContentManager.getFiveCentRounding()) (roundPrice(cents / 100.0) * 100.0).roundToInt() else cents

// Rounds to the nearest 0.05 when the content requires rounding.
fun roundPrice(value: Double): Double =
    if (ContentManager.getFiveCentRounding()) (value * 20.0).roundToInt() / 20.0 else value

/**
 * Clears before adding, so passing the list itself as the collection leaves it empty.
 */
fun <E> MutableList<E>.replaceWith(collection: Collection<E>) {
    clear()
    addAll(collection)
}

val String.Companion.empty: String
    get() = ""

fun String.Companion.empty(): String = ""

/**
 * The helpers above under the names the screens call them by, for callers that reach them through
 * the ViewUtils name.
 */
object ViewUtils {

    /** Java callers (wallet SettingsListAdapter) build a settings page by class name. */
    @JvmStatic
    fun createFragment(fragmentManager: FragmentManager, className: String): Fragment = fragmentManager.instantiate(className)

    /**
     * empty and defaultString use their argument only to reach String.Companion, and both return
     * an empty string.
     */
    fun empty(string: String.Companion): String = string.empty()

    fun defaultString(string: String.Companion): String = string.empty()

    fun dpToPx(dp: Int): Int = dp.dpToPx()

    /**
     * Goes through defaultTextSizePx, so each call reads the current display metrics.
     */
    fun getDefaultTextSize(): Float = defaultTextSizePx

    /**
     * Delegates to the activity getter, which throws ClassCastException when no BaseActivity wraps
     * the view's context.
     */
    fun getActivity(view: View): BaseActivity? = view.activity

    fun twoDigits(value: Int): String = com.selmenix.twoDigits(value)

    /**
     * The Int overload works in cents and the Double overload in currency units; both round only
     * when five-cent rounding is on.
     */
    fun roundAmount(cents: Int): Int = roundPriceInCents(cents)

    fun roundAmount(value: Double): Double = roundPrice(value)

    fun <E> replaceItems(list: MutableList<E>, items: Collection<E>) = list.replaceWith(items)

    fun <E> replaceList(list: MutableList<E>, items: Collection<E>) = list.replaceWith(items)

    /**
     * Null becomes the empty string, and any other id passes through unchanged; toMerchantUserId
     * does the same.
     */
    fun formatAccountId(accountId: String?): String = accountId ?: String.empty()

    fun toMerchantUserId(accountId: String?): String = accountId ?: String.empty()

    fun dial(context: Context, phoneNumber: String?) = dialPhone(context, phoneNumber)

    /**
     * Calls the top-level dialPhone by its full name, since an unqualified call here would resolve
     * to this member and call itself.
     */
    fun dialPhone(context: Context, phoneNumber: String?) = com.selmenix.dialPhone(context, phoneNumber)

    /**
     * Passes side as connectFrom, targetId in the slot setConstraint stores as the target id, and
     * targetSide as connectTo, with the same side codes.
     */
    fun connectSides(constraintLayout: ConstraintLayout, id: Int, side: Int, targetId: Int, targetSide: Int) =
        setConstraint(constraintLayout, id, side, targetId, targetSide)

    // Clicks

    fun setClickAction(view: View?, action: (() -> Unit)?) = setOnClickAction(view, action)

    /**
     * Qualified for the same reason as dialPhone: this member has the same name and parameters as
     * the top-level function.
     */
    fun setOnClickAction(view: View?, action: (() -> Unit)?) = com.selmenix.setOnClickAction(view, action)

    fun setClickListener(view: View?, listener: View.OnClickListener?) = com.selmenix.setClickListener(view, listener)

    fun setOnClickListener(view: View?, listener: View.OnClickListener?) = com.selmenix.setClickListener(view, listener)

    fun applyClickListener(view: View?, listener: View.OnClickListener?) = com.selmenix.setClickListener(view, listener)

    // Backgrounds

    fun setBackgroundColor(view: View?, color: Int) = com.selmenix.setBackgroundColor(view, color)

    /**
     * Each of these background names sets a plain ColorDrawable from a color int through
     * setBackgroundColor, including setBackgroundDrawable and applyBackgroundForm.
     */
    fun setViewBackgroundColor(view: View?, color: Int) = setBackgroundColor(view, color)

    fun setTextBackgroundColor(view: View?, color: Int) = setBackgroundColor(view, color)

    fun setBackground(view: View?, color: Int) = setBackgroundColor(view, color)

    fun setBackgroundDrawable(view: View?, color: Int) = setBackgroundColor(view, color)

    fun applyBackground(view: View?, color: Int) = setBackgroundColor(view, color)

    fun applyBackgroundColor(view: View?, color: Int) = setBackgroundColor(view, color)

    fun applyBackgroundForm(view: View?, color: Int) = setBackgroundColor(view, color)

    /**
     * The drawable with [overlayColor] shown over it while pressed.
     */
    fun withPressedOverlay(drawable: Drawable, overlayColor: Int): Drawable = drawable.toRippleDrawable(overlayColor)

    /**
     * These four names build the same pressed ripple as withPressedOverlay; the drawable is
     * wrapped, and its own colors are left as they are.
     */
    fun withOverlay(drawable: Drawable, overlayColor: Int): Drawable = withPressedOverlay(drawable, overlayColor)

    fun getDrawable(drawable: Drawable, overlayColor: Int): Drawable = withPressedOverlay(drawable, overlayColor)

    fun tint(drawable: Drawable, overlayColor: Int): Drawable = withPressedOverlay(drawable, overlayColor)

    fun tintDrawable(drawable: Drawable, overlayColor: Int): Drawable = withPressedOverlay(drawable, overlayColor)

    // Text

    fun setTextColor(view: TextView?, color: Int) = setTextColorValue(view, color)

    fun setTextColor(view: TextView?, colors: ColorStateList) = setTextColorStateList(view, colors)

    /**
     * Each name down to setTextStyle sets only the text color from an int.
     */
    fun setTextColorCompat(view: TextView?, color: Int) = setTextColorValue(view, color)

    fun applyTextColor(view: TextView?, color: Int) = setTextColorValue(view, color)

    fun applyTextForm(view: TextView?, color: Int) = setTextColorValue(view, color)

    fun setTextStyle(view: TextView?, color: Int) = setTextColorValue(view, color)

    /**
     * These take a ColorStateList, so the text color follows the view's pressed, enabled and other
     * states.
     */
    fun setTextColorList(view: TextView?, colors: ColorStateList) = setTextColorStateList(view, colors)

    fun setTextColorStates(view: TextView?, colors: ColorStateList) = setTextColorStateList(view, colors)

    fun setTextColorStateList(view: TextView?, colors: ColorStateList) = com.selmenix.setTextColorStateList(view, colors)

    fun applyTextColors(view: TextView?, colors: ColorStateList) = setTextColorStateList(view, colors)

    fun applyStateColors(view: TextView?, colors: ColorStateList) = setTextColorStateList(view, colors)

    /**
     * This overload takes an ImageView and sets its drawable, unlike the TextView overload above.
     */
    fun applyStateColors(view: ImageView?, drawable: Drawable?) = setImage(view, drawable)

    fun setHintColor(view: TextView?, color: Int) = com.selmenix.setHintColor(view, color)

    fun setHintTextColor(view: TextView?, color: Int) = com.selmenix.setHintColor(view, color)

    fun setLinkColor(view: TextView?, color: Int) = com.selmenix.setLinkColor(view, color)

    fun setTextResource(view: TextView?, textRes: Int) = setTextRes(view, textRes)

    fun setTextFromResource(view: TextView?, textRes: Int) = setTextRes(view, textRes)

    /**
     * Sets only the typeface; setTypefaceWithFlags also adds subpixel text positioning.
     */
    fun setFont(view: TextView?, typeface: Typeface?) {
        view?.typeface = typeface
    }

    fun setTypefaceWithFlags(view: TextView?, typeface: Typeface?) = com.selmenix.setTypefaceWithFlags(view, typeface)

    /**
     * Puts the drawable on the end side and keeps the start, top and bottom drawables.
     */
    fun applyDrawable(view: TextView, drawable: Drawable?) = view.endCompoundDrawableWithIntrinsicBounds(drawable)

    // Images

    fun setImage(view: ImageView?, drawable: Drawable?) = com.selmenix.setImage(view, drawable)

    /**
     * Each image name down to applyImageSelector sets the drawable directly, and a null drawable
     * clears the image.
     */
    fun setImageDrawable(view: ImageView?, drawable: Drawable?) = setImage(view, drawable)

    fun setIcon(view: ImageView?, drawable: Drawable?) = setImage(view, drawable)

    fun setIconDrawable(view: ImageView?, drawable: Drawable?) = setImage(view, drawable)

    fun setDrawable(view: ImageView?, drawable: Drawable?) = setImage(view, drawable)

    fun applyImage(view: ImageView?, drawable: Drawable?) = setImage(view, drawable)

    fun applyImageDrawable(view: ImageView?, drawable: Drawable?) = setImage(view, drawable)

    fun applyImageSelector(view: ImageView?, drawable: Drawable?) = setImage(view, drawable)

    // Size

    fun setWidth(view: View, width: Int) {
        // Reassigning layoutParams rather than only changing width makes the view request a new
        // layout. A view with no layout params yet throws NullPointerException.
        view.layoutParams = view.layoutParams.apply { this.width = width }
    }

    /**
     * Sets only the left and right padding; top and bottom keep their current values.
     */
    fun setPadding(view: View, padding: Int) = view.paddingHorizontal(padding)
}

// The helpers above as the extension and top-level forms the screens import

val String.Companion.dash: String
    get() = "-"

fun String.Companion.emptyString(): String = ""

/**
 * Ten random letters and digits.
 */
fun String.Companion.getRandomString(): String {
    // 62 candidate characters, and each of the ten is drawn independently with the default Random,
    // so repeats are possible.
    val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    return (1..10).map { chars.random() }.joinToString("")
}

/**
 * Same result as roundPriceInCents, and roundTo5Cents below matches roundPrice.
 */
fun roundToFiveCents(cents: Int): Int = roundPriceInCents(cents)

fun Double.roundTo5Cents(): Double = roundPrice(this)

fun <E> MutableList<E>.replaceContents(collection: Collection<E>) = replaceWith(collection)

/**
 * JvmName gives this a distinct JVM name, because the replaceContents extension above compiles to
 * the same static signature taking a list and a collection.
 */
@JvmName("replaceContentsOf")
fun <E> replaceContents(list: MutableList<E>, collection: Collection<E>) = list.replaceWith(collection)

/**
 * MutableList's own replaceAll takes a UnaryOperator, so this Collection overload does not clash
 * with it; it clears the list before adding.
 */
fun <E> MutableList<E>.replaceAll(collection: Collection<E>) = replaceWith(collection)

/**
 * Appends without clearing, unlike replaceContents, so existing items stay and duplicates are
 * kept.
 */
fun <E> addAllItems(list: MutableList<E>, collection: Collection<E>) {
    list.addAll(collection)
}

/**
 * Runs the action on the view's thread; nothing runs for a null view.
 */
fun runOnView(view: View?, action: () -> Unit) {
    view?.post(FunctionRunnable(action))
}

fun View.setOnClick(action: () -> Unit) = setOnClickAction(this, action)

/**
 * Same as ViewUtils.setWidth: it triggers a new layout pass and fails the same way when the view
 * has no layout params.
 */
fun View.setViewWidth(width: Int) {
    layoutParams = layoutParams.apply { this.width = width }
}

/**
 * Changes only the left padding, unlike ViewUtils.setPadding, which sets both horizontal sides.
 */
fun TextView.setPadding(left: Int) = leftPadding(left)

fun View.backgroundColor(color: Int) = setBackgroundColor(this, color)

fun View.applyBackgroundColor(color: Int) = setBackgroundColor(this, color)

fun View.applyBackground(color: Int) = setBackgroundColor(this, color)

/**
 * Takes a color int and sets a ColorDrawable as the background.
 */
fun setBackgroundDrawable(view: View?, color: Int) = setBackgroundColor(view, color)

/**
 * Same pressed ripple as ViewUtils.tintDrawable; the drawable is wrapped in the ripple.
 */
fun tintDrawable(drawable: Drawable, overlayColor: Int): Drawable = drawable.toRippleDrawable(overlayColor)

fun TextView.textColor(color: Int) = setTextColorValue(this, color)

fun TextView.applyTextColor(color: Int) = setTextColorValue(this, color)

fun TextView.applyTextColors(colors: ColorStateList) = setTextColorStateList(this, colors)

fun TextView.applyHintTextColor(color: Int) = setHintColor(this, color)

fun TextView.applyLinkTextColor(color: Int) = setLinkColor(this, color)

/**
 * The parameter shadows the property, so the assignment must go through this to reach the
 * property.
 */
fun TextView.typeface(typeface: Typeface?) {
    this.typeface = typeface
}

fun TextView.applyTypeface(font: Typeface?) = typeface(font)

/**
 * Sets only the text color; the text itself is not touched.
 */
fun setTextSafely(view: TextView?, color: Int) = setTextColorValue(view, color)

fun ImageView.image(drawable: Drawable?) = setImage(this, drawable)

fun ImageView.applyImage(drawable: Drawable?) = setImage(this, drawable)

fun ImageView.applyIcon(drawable: Drawable?) = setImage(this, drawable)

fun ImageView.setIconDrawable(drawable: Drawable?) = setImage(this, drawable)

/**
 * Text views take the color as their text color, other views as their background.
 */
fun colorize(view: View?, color: Int) {
    // A null view is not a TextView, so it goes to setBackgroundColor, which then does nothing.
    if (view is TextView) setTextColorValue(view, color) else setBackgroundColor(view, color)
}

/**
 * The activity that opens links for this view (in a custom tab).
 */
val View.navigator: CustomTabActivity
    get() = activity
