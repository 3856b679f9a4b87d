/*
 * Builds the shared text field when onConfirm runs. It inflates the layout into this view, colours
 * it from ContentManager, and connects focus, text and error changes to short colour and hint
 * animations. The error field is the hub: typing clears it, setValue sets it, and propertyListener
 * reacts to every change by toggling the counter and recolouring. Before onConfirm, setters only
 * store plain fields such as counterMaxLength, and the animations have no visible effect. The
 * title doubles as a hint: it stays full size in place while the field is unfocused and empty, and
 * otherwise shrinks to 0.8 and moves up and left.
 */
package com.selmenix.core.ui.form.widgets

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.selmenix.empty
import com.selmenix.Wynn.R
import com.selmenix.colorize
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.ui.MaxLengthFilter
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.databinding.BaseTextFieldBinding

/**
 * Base for single-line text form fields: a title that shrinks into a hint, a colored input box,
 * and a counter shown only while an error is set. Subclasses must call onConfirm before any
 * animation or setter does visible work, since binding stays null until then.
 */
abstract class EditTextWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), CounterTextWidget {

    override val title = ObservableField<CharSequence?>(String.empty())
    override val value = ObservableField<CharSequence?>(String.empty())
    /**
     * Null means no error. Once onConfirm has registered propertyListener, every change, including
     * clearing to null, reaches it.
     */
    override val error = ObservableField<ErrorResponse?>()

    override var key: String = String.empty()
    override var isMandatory = false
    /**
     * A value of 0 or less means no length filter is added.
     */
    override var counterMaxLength = 0

    protected var binding: BaseTextFieldBinding? = null

    /**
     * The input box's line count as of the previous edit, compared in afterTextChanged to detect
     * wrapping changes.
     */
    private var lineCount = 0

    fun updateCounterMaxLength(maxLength: Int) {
        this.counterMaxLength = maxLength

        // A value of 0 or less stores the number but leaves the current filters untouched. Before
        // onConfirm, binding is null, so only the number is kept and onConfirm applies it.
        if(counterMaxLength > 0) {
            binding?.editText?.apply {
                // Every existing MaxLengthFilter is dropped before appending the new one, so
                // calling with 50 and then 30 leaves a single 30-character limit. Other filters
                // keep their order.
                val current = filters.filter { it !is MaxLengthFilter }.toTypedArray()
                filters = current
                filters = filters + MaxLengthFilter(counterMaxLength)
            }
        }
    }

    @CallSuper
    override fun onConfirm() {
        // Removing before adding keeps a second onConfirm call from registering the error listener
        // twice.
        error.removeOnPropertyChangedCallback(propertyListener)
        error.addOnPropertyChangedCallback(propertyListener)

        // Inflated and attached to this view. The field binding is assigned only at the end of
        // onConfirm.
        val binding = DataBindingUtil.inflate<BaseTextFieldBinding>(LayoutInflater.from(context), R.layout.core_widget_edittext, this, true)

        // The counter starts hidden. propertyListener shows it only while error is non-null.
        binding.setCounterEnabled(false)

        binding.setEndIcon(ContentManager.getErrorIcon()?.apply {
            setTint(ContentManager.getTextErrorForm())
            setTintMode(PorterDuff.Mode.SRC_ATOP)
        })

        colorize(binding.container, ContentManager.getBgFieldOffForm())
        colorize(binding.counterView, ContentManager.getTextDefaultForm())
        colorize(binding.titleView, ContentManager.getTextDefaultForm())

        // The filter is added here only if counterMaxLength was set before onConfirm; later changes
        // go through updateCounterMaxLength.
        if(counterMaxLength > 0) {
            binding.editText.apply {
                filters = filters + MaxLengthFilter(counterMaxLength)
            }
        }

        binding.editText.apply {
            colorize(this, ContentManager.getTextDefaultForm())

            setOnFocusChangeListener { _, hasFocus ->
                animateBorderColor(hasFocus)
                animateTitleColor(hasFocus)
                animateIconColor(hasFocus)
                animateInputColor()

                // True returns the title to its full-size hint position. It is true only when
                // focus leaves an empty field.
                val hintConfig = !hasFocus && TextUtils.isEmpty(text)
                animateHint(this@EditTextWidget, hintConfig)
            }

            addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any edit clears the error, which through propertyListener hides the counter
                    // and animates the colours back.
                    this@EditTextWidget.error.set(null)

                    // line count of the input box
                    val currentLines = lineCount

                    // the hint position depends on the layout, so it is re-applied once the title is laid out again
                    if (this@EditTextWidget.lineCount != currentLines) {
                        // The listener removes itself after the first layout pass, so each
                        // line-count change re-applies the hint once, using the new heights.
                        binding.titleView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                view.removeOnLayoutChangeListener(this)
                                animateHint(this@EditTextWidget, !binding.editText.hasFocus() && TextUtils.isEmpty(text))
                            }
                        })
                    }

                    this@EditTextWidget.lineCount = currentLines
                }
            })
        }

        colorize(binding.divider, ContentManager.getLinesOffForm())

        binding.setViewModel(this)

        this.binding = binding
    }

    /**
     * Flushes pending data-binding updates.
     */
    override fun onDismiss() {
        binding?.executePendingBindings()
    }

    /**
     * Flushes bindings, then after 500 ms replays every focus animation for the current state. The
     * hint state reads value rather than the edit text, so it follows the bound data.
     */
    fun refreshFocus() {
        binding?.executePendingBindings()

        binding?.editText?.apply {
            postDelayed({
                animateBorderColor(hasFocus())
                animateTitleColor(hasFocus())
                animateIconColor(hasFocus())
                animateInputColor()

                val hintConfig = !hasFocus() && TextUtils.isEmpty(value.get())
                animateHint(this@EditTextWidget, hintConfig)
            }, 500)
        }
    }

    fun setInputType(type: Int) {
        binding?.editText?.apply {
            inputType = type
        }
    }

    /**
     * Sets the input type and, from API 26 (where autofill hints exist), the autofill hint.
     */
    fun setInputType(type: Int, autofillHint: String) {
        setInputType(type)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.editText?.setAutofillHints(autofillHint)
        }
    }

    /**
     * Stores the text as typed. Empty text fails a mandatory check, naming the field by its
     * title; an optional field stores it empty.
     */
    override fun setValue(registrationMap: MutableMap<String, String>) {
        val text = value.get()?.toString()
        if (text.isNullOrEmpty()) {
            if (isMandatory) {
                // A title that is an empty string is still used. The key fills in only when title
                // holds null. Nothing is written to the map in this case.
                error.set(ErrorResponse(resources.getString(R.string.error_unknown_field_missing,
                    title.get()?.toString() ?: key)))
            } else {
                registrationMap[key] = String.empty()
            }
        } else {
            registrationMap[key] = text
        }
    }

    protected fun animateBorderColor(hasFocus: Boolean) {
        // Starts from the container's current colour when its background is a ColorDrawable,
        // otherwise from the off colour, so an interrupted animation resumes from the colour last
        // shown. Each of these animators runs for 200 ms.
        val from = (binding?.container?.background as? ColorDrawable)?.color ?: ContentManager.getBgFieldOffForm()
        val to = if(hasFocus) ContentManager.getBgFieldOnForm() else ContentManager.getBgFieldOffForm()

        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            duration = 200
            addUpdateListener { animator ->
                binding?.container?.run {
                    colorize(this, animator.animatedValue as Int)
                }
            }
            start()
        }
    }

    protected fun animateTitleColor(hasFocus: Boolean) {
        val from = binding?.titleView?.currentTextColor
        // Uses the label colour whenever the field is focused or holds text. The default colour
        // applies only to an unfocused empty field, matching the full-size hint state.
        val to = if(!hasFocus && TextUtils.isEmpty(binding?.editText?.text)) ContentManager.getTextDefaultForm() else ContentManager.getTextLabelForm()

        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            duration = 200
            addUpdateListener { animator ->
                binding?.titleView?.run {
                    setTextColor(animator.animatedValue as Int)
                }
            }
            start()
        }
    }

    protected fun animateIconColor(hasFocus: Boolean) {
        val from = (binding?.divider?.background as? ColorDrawable)?.color ?: ContentManager.getLinesOffForm()
        // Animates the divider colour. hasError() takes precedence over focus, so a focused field
        // with an error goes to the error colour, not the focused line colour.
        val to = if(hasError()) ContentManager.getTextErrorForm() else if(hasFocus) ContentManager.getLinesOnForm() else ContentManager.getLinesOffForm()

        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            duration = 200
            addUpdateListener { animator ->
                binding?.divider?.run {
                    colorize(this, animator.animatedValue as Int)
                }
            }
            start()
        }
    }

    protected fun animateInputColor() {
        val from = binding?.editText?.currentTextColor
        // The input text colour depends only on hasError(), not on focus.
        val to = if(hasError()) ContentManager.getTextErrorForm() else ContentManager.getTextDefaultForm()

        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            duration = 200
            addUpdateListener { animator ->
                binding?.editText?.run {
                    setTextColor(animator.animatedValue as Int)
                }
            }
            start()
        }
    }

    private companion object {

        /**
         * True leaves the title at scale 1 with no offset. False scales it to 0.8 and applies the
         * negative translations below, moving it up and left over 200 ms.
         */
        fun animateHint(editText: EditTextWidget, hasFocus: Boolean) {
            editText.binding?.titleView?.run {
                animate()
                    .scaleX(if(hasFocus) 1F else 0.8F)
                    .scaleY(if(hasFocus) 1F else 0.8F)
                    .translationX(if(hasFocus) 0F else editText.hintLateralTranslation)
                    .translationY(if(hasFocus) 0F else editText.hintLongitudinalTranslation)
                    .setDuration(200)
                    .start()
            }
        }
    }

    /**
     * Half the height gap between the root and the title, negated to move upward. For example, a
     * root of 120 px and a title of 40 px give -40 px. It is 0 when binding is null.
     */
    private val hintLongitudinalTranslation: Float
        get() {
            return -(binding?.run {
                (root.height - titleView.height) * 0.5F
            } ?: 0F)
        }

    private val hintLateralTranslation: Float
        get() {
            // Scaling to 0.8 about the default centre pivot moves the left edge in by 0.1 of the
            // width, and this shift by the same amount keeps that edge aligned. For example, a
            // width of 200 px gives -20 px.
            return -(binding?.run {
                (titleView.width - (titleView.width *0.8F)) * 0.5F
            } ?: 0F)
        }

    /**
     * Reacts to each change of error. The counter is shown only while an error is set, and the
     * title, divider and input colours and the hint are re-applied for the current focus. The
     * border colour is not touched here.
     */
    private val propertyListener = object: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            binding?.apply {
                setCounterEnabled(error.get() != null)
            }


            val isFocused = binding?.editText?.isFocused ?: false

            animateTitleColor(isFocused)
            animateIconColor(isFocused)
            animateInputColor()

            val hintConfig = !isFocused && TextUtils.isEmpty(binding?.editText?.text)

            animateHint(this@EditTextWidget, hintConfig)
        }

    }

}
