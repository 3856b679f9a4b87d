/*
 * Backs a form field whose title and selected text live in observable fields. onConfirm registers
 * two change observers and inflates the selection layout with this widget bound to it. A change to
 * value clears error, and a change to error toggles the binding's checked flag, so picking a new
 * value hides any error shown. binding stays null until onConfirm runs, so onDismiss and the error
 * observer change nothing before then.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.ui.form.data.Options
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.databinding.FlexItemBinding

/**
 * A form widget that shows a selected value under a title, with an error state.
 *
 * @see SelectableTextWidget
 */
public abstract class SelectionWidget
@JvmOverloads
internal constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), SelectableTextWidget {

    override val title: ObservableField<CharSequence?> = ObservableField("")
    override val value: ObservableField<CharSequence?> = ObservableField("")
    override val error: ObservableField<ErrorResponse?> = ObservableField()
    override var key: String = ""
    override val options: ObservableArrayList<Options> = ObservableArrayList()

    protected var binding: FlexItemBinding? = null

    override var isMandatory: Boolean = false

    override fun onDismiss() {
        binding?.executePendingBindings()
    }

    override fun onConfirm() {
        // Remove the possible instances before setting observers.
        error.removeOnPropertyChangedCallback(errorObserver)
        // Removing each callback before adding it lets onConfirm run more than once without the
        // same callback being registered twice and then firing twice per change.
        error.addOnPropertyChangedCallback(errorObserver)
        value.removeOnPropertyChangedCallback(valueObserver)
        value.addOnPropertyChangedCallback(valueObserver)

        // Inflate the view binder
        binding = DataBindingUtil.inflate<FlexItemBinding>(
            LayoutInflater.from(context),
            R.layout.core_widget_selection,
            this,
            true
        ).apply {
            // A null icon is passed on to setIconDrawable untinted. A non-null one is tinted with
            // the form's error text color, and SRC_ATOP keeps the icon's shape while replacing its
            // color.
            var errorIcon = ContentManager.getErrorIcon()
            if (errorIcon != null) {
                errorIcon.setTint(ContentManager.getTextErrorForm())
                errorIcon.setTintMode(PorterDuff.Mode.SRC_ATOP)
            }
            setIconDrawable(errorIcon)
            ViewUtils.setBackgroundColor(root, ContentManager.getBgFieldOffForm())
            ViewUtils.setTextColor(label, ContentManager.getTextDefaultForm())
            setFormWidget(this@SelectionWidget)
        }
    }

    private inner class SelectionValueObserver : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // ObservableField only notifies when the stored reference changes, so this triggers
            // the error observer only if an error was showing.
            error.set(null) // Remove the error
        }
    }

    private inner class SelectionErrorObserver : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The binding's checked flag mirrors error presence: it is true for any non-null
            // ErrorResponse and false once the error is cleared.
            binding?.setChecked(error.get() != null)
        }
    }

    // Both observers are created at construction and reused, which is what lets the
    // remove-then-add step in onConfirm find and drop an earlier registration.
    private val errorObserver = SelectionErrorObserver()

    private val valueObserver = SelectionValueObserver()
}
