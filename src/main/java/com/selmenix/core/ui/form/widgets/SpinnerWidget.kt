/*
 * Backs a single-choice form field shown as a spinner, keeping title, hint, selected value and
 * error in observable fields. onConfirm registers the value and error observers and inflates the
 * spinner layout; binding is null until it runs. A value change clears the error, and a value or
 * error change starts three 200 ms animations: divider color, label color, and label scale and
 * position. onDismiss and onAttachedToWindow apply the current state to the views again after
 * binding or attachment.
 */
package com.selmenix.core.ui.form.widgets

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.selmenix.setSelectedValue
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.ui.adapter.FilterSpinnerAdapter
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.databinding.SpinnerFormBinding

/**
 * A form widget that provides a spinner from which to select a single value.
 *
 * @param[Value] is the option type.
 *
 * @see SelectableWidget
 */
public abstract class SpinnerWidget<Value>
@JvmOverloads
internal constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), SelectableWidget<Value> {

    override val options: ObservableArrayList<Value> = ObservableArrayList()
    override val title: ObservableField<CharSequence?> = ObservableField("")
    val hint: ObservableField<CharSequence> = ObservableField("")
    override val value: ObservableField<Value?> = ObservableField()
    override val error: ObservableField<ErrorResponse?> = ObservableField()
    override var key: String = ""

    protected var binding: SpinnerFormBinding? = null

    override var isMandatory: Boolean = false

    /**
     * Flushes pending bindings first, then posts the work to the spinner's queue, so the
     * placeholder check and animations run on a later main-loop pass after the flushed values are
     * in place.
     */
    override fun onDismiss() {
        binding?.apply {
            executePendingBindings()
            spinner.post {
                val isNullItemSelected = isNullItemSelected(binding)
                animateBackgroundColor(this@SpinnerWidget)
                animateTextColor(this@SpinnerWidget, isNullItemSelected)
                animateHint(this@SpinnerWidget, isNullItemSelected)
            }
        }
    }

    override fun onConfirm() {
        // Remove the possible instances before setting observers.
        error.removeOnPropertyChangedCallback(errorObserver)
        error.addOnPropertyChangedCallback(errorObserver)
        value.removeOnPropertyChangedCallback(valueObserver)
        value.addOnPropertyChangedCallback(valueObserver)

        // Inflation attaches the layout to this widget. The views are styled before setFormWidget
        // hands the widget to the binding.
        binding = DataBindingUtil.inflate<SpinnerFormBinding>(
            LayoutInflater.from(context),
            R.layout.core_widget_spinner,
            this,
            true
        ).apply {
            setInactiveIcon(ContentManager.getDropdownOffDrawable())
            var asset = ContentManager.getErrorIcon()
            if (asset != null) {
                asset.setTint(ContentManager.getTextErrorForm())
                asset.setTintMode(PorterDuff.Mode.SRC_ATOP)
            }
            setIconDrawable(asset)
            ViewUtils.setBackgroundColor(root, ContentManager.getBgFieldOffForm())
            // Focus landing on the text field is turned into opening the spinner; see
            // FocusRedirectListener.
            inputField.onFocusChangeListener = FocusRedirectListener(this)
            ViewUtils.setTextColor(label, ContentManager.getTextDefaultForm())
            // isNullItemSelected compares the selected item against this nullItemLabel, so the two
            // must stay in step.
            spinner.adapter = FilterSpinnerAdapter(context).apply {
                nullItemLabel = ""
            }
            // The stored value is applied both here and on attach, so a value set before inflation
            // is still shown by the spinner.
            spinner.setSelectedValue(value.get())
            ViewUtils.setBackgroundColor(divider, ContentManager.getLinesOffForm())
        }
        binding?.setFormWidget(this)
    }

    /**
     * Applies the stored value again on every attach so the spinner matches value even if it
     * changed while the view was detached. Before onConfirm, binding is null and only super runs.
     */
    override fun onAttachedToWindow() {
        binding?.spinner?.let {
            it.setSelectedValue(value.get())
        }
        super.onAttachedToWindow()
    }

    /**
     * Paints each animated ARGB frame onto the divider's background, not onto the widget's own
     * background.
     */
    private class BackgroundColorListener(private val widget: SpinnerWidget<*>) :
        ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animator: ValueAnimator) {
            widget.binding?.divider?.apply {
                ViewUtils.setBackgroundColor(
                    this,
                    animator.animatedValue as Int
                )
            }
        }
    }

    /**
     * Sets each animated ARGB frame as the label's text color. animateHint also scales and moves
     * this label.
     */
    private class HintColorListener(private val widget: SpinnerWidget<*>) :
        ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animator: ValueAnimator) {
            widget.binding?.label?.apply {
                setTextColor(animator.animatedValue as Int)
            }
        }
    }

    private inner class SpinnerValueObserver : Observable.OnPropertyChangedCallback() {

        /**
         * When an error was showing, error.set(null) runs SpinnerErrorObserver synchronously, so
         * that observer's animations start before the ones below.
         */
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            error.set(null)
            val isNullItemSelected = isNullItemSelected(binding)
            animateBackgroundColor(this@SpinnerWidget)
            animateTextColor(this@SpinnerWidget, isNullItemSelected)
            animateHint(this@SpinnerWidget, isNullItemSelected)
        }
    }

    private inner class SpinnerErrorObserver : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The checked flag mirrors error presence. The animations then move the divider toward
            // the error color or back, depending on hasError().
            binding?.setChecked(error.get() != null)
            val isNullItemSelected = isNullItemSelected(binding)
            animateBackgroundColor(this@SpinnerWidget)
            animateTextColor(this@SpinnerWidget, isNullItemSelected)
            animateHint(this@SpinnerWidget, isNullItemSelected)
        }
    }

    /**
     * When the text field gains focus, the focus is dropped and a click is performed on the
     * spinner, which opens its selection popup.
     */
    private class FocusRedirectListener(private val binding: SpinnerFormBinding) :
        View.OnFocusChangeListener {

        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                binding.inputField.clearFocus()
                binding.spinner.performClick()
            }
        }
    }

    /**
     * Built at construction and reused, so the remove-then-add in onConfirm drops any earlier
     * registration of these exact instances.
     */
    private val errorObserver = SpinnerErrorObserver()

    private val valueObserver = SpinnerValueObserver()

    companion object {

        /**
         * Animate hint
         *
         * @param widget
         * @param isNullItemSelected
         */
        @JvmStatic
        fun animateHint(widget: SpinnerWidget<*>, isNullItemSelected: Boolean) {
            widget.binding?.label?.apply {
                // With nothing chosen, the label sits at full size at its origin. Once a value is
                // chosen, it shrinks to 80% and shifts by the two translation helpers, which move
                // it up and left when the root is taller than the label.
                val scale = if (isNullItemSelected) 1f else .8f
                val translationX =
                    if (isNullItemSelected) 0f else widget.getHintLateralTranslation()
                val translationY =
                    if (isNullItemSelected) 0f else widget.getHintLongitudinalTranslation()
                animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .translationX(translationX)
                    .translationY(translationY)
                    .setDuration(200)
                    .start()
            }
        }

        /**
         * Animate text color
         *
         * @param widget
         * @param isNullItemSelected
         */
        @JvmStatic
        fun animateTextColor(widget: SpinnerWidget<*>, isNullItemSelected: Boolean) {
            // Starts from the color the label shows now, so repeated calls continue from the
            // latest frame rather than from a fixed color.
            val from = widget.binding?.label?.currentTextColor
            val to =
                if (isNullItemSelected) ContentManager.getTextDefaultForm() else ContentManager.getTextLabelForm()
            ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
                duration = 200
                addUpdateListener(HintColorListener(widget))
                start()
            }
        }

        /**
         * Animate background color
         *
         * @param widget
         */
        @JvmStatic
        fun animateBackgroundColor(widget: SpinnerWidget<*>) {
            // A divider whose background is not a plain ColorDrawable is treated as having the
            // lines-off color.
            val from = when (val background = widget.binding?.divider?.background) {
                is ColorDrawable -> background.color
                else -> ContentManager.getLinesOffForm()
            }
            val to =
                if (widget.hasError()) ContentManager.getTextErrorForm() else ContentManager.getLinesOffForm()
            ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
                duration = 200
                addUpdateListener(BackgroundColorListener(widget))
                start()
            }
        }
    }

    /**
     * Moves the label up by half of the vertical space the root has beyond it. For example, a
     * 120px root and a 40px label give -40px. Returns 0 while binding is null.
     */
    private fun getHintLongitudinalTranslation(): Float {
        binding?.apply {
            val progress = 0.5f
            val baseMargin = root.height - label.height
            return -((baseMargin * progress))
        }
        return 0f
    }

    /**
     * With a centre pivot, scaling a 200px label to 80% pulls its left edge in by 20px. This
     * returns -20px, which puts that edge back where it started. Returns 0 while binding is null.
     */
    private fun getHintLateralTranslation(): Float {
        binding?.apply {
            val progress = 0.5f
            val width = label.width
            val baseMargin = width - width * .8f
            return -((baseMargin * progress))
        }
        return 0f
    }

    // True when the spinner shows the adapter's empty placeholder item.
    private fun isNullItemSelected(binding: SpinnerFormBinding?): Boolean {
        val spinner = binding?.spinner
        // Only a String selection can match, so any chosen option of type Value, such as a State,
        // counts as a real choice. A null spinner, null selection or null adapter label yields
        // false.
        return when (val selected = spinner?.selectedItem) {
            is String -> TextUtils.equals(
                selected,
                (spinner.adapter as? FilterSpinnerAdapter)?.nullItemLabel
            )
            else -> false
        }
    }
}
