/*
 * Check box row whose ticked state lives in the value field. Two property callbacks keep the bound
 * view in step: one mirrors value into the box and clears any error, and the other recolors the
 * title when the error changes. onConfirm must run before the row appears, because it registers
 * the callbacks and inflates the layout; before that, binding is null and the callbacks change no
 * view.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.empty
import com.selmenix.setTextColorValue
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.databinding.CheckBoxItemBinding

/**
 * Base of the form's check boxes: a title and subtitle beside a box whose ticked state is the
 * value. Changing the value clears the error.
 */
abstract class CheckBoxWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SubtitledBooleanWidget {

    override val title = ObservableField<CharSequence?>(String.empty())
    override val subtitle = ObservableField<CharSequence?>()
    /**
     * Starts unticked; the value == true checks also read a null value as unticked.
     */
    override val value = ObservableField<Boolean?>(false)
    override val error = ObservableField<ErrorResponse?>()

    override var key: String = String.empty()
    override var isMandatory: Boolean = false

    protected var binding: CheckBoxItemBinding? = null

    private val valueListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Clearing the error fires errorListener, which turns the title back to the
            // affirmation color.
            error.set(null)
            binding?.setChecked(value.get() == true)
        }
    }

    private val errorListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // An error shows the title in the form's error color.
            setTextColorValue(binding?.title,
                if (error.get() != null) ContentManager.getTextErrorForm() else ContentManager.getTextAffirmationsForm())
        }
    }

    override fun onConfirm() {
        // Removed first so repeated calls do not register the callbacks twice.
        value.removeOnPropertyChangedCallback(valueListener)
        value.addOnPropertyChangedCallback(valueListener)
        error.removeOnPropertyChangedCallback(errorListener)
        error.addOnPropertyChangedCallback(errorListener)

        // The layout is attached to this frame, so the widget itself is the row's view.
        val binding = DataBindingUtil.inflate<CheckBoxItemBinding>(
            LayoutInflater.from(context), R.layout.core_widget_checkbox, this, true
        )
        binding.setCheckedDrawable(ContentManager.getSelectToggleSelector())
        binding.setChecked(value.get() == true)
        setTextColorValue(binding.title, ContentManager.getTextAffirmationsForm())
        setTextColorValue(binding.subtitle, ContentManager.getTextDefaultForm())
        binding.setWidget(this)
        // Stored last, so any callback that fires before this point sees a null binding.
        this.binding = binding
    }

    override fun onDismiss() {
        // Releases the binding when the form is dismissed.
        binding?.executePendingBindings()
    }
}
