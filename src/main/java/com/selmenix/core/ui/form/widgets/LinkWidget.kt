package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.empty
import com.selmenix.setOnClickAction
import com.selmenix.setTextSafely
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.databinding.CheckableItemBinding

/**
 * Base for a checkable link row. onConfirm inflates a label, a check box and an error icon, binds
 * them back to this widget and wires two observable callbacks. Tapping the label toggles value.
 * Every change of value clears error, and every change of error updates the binding's checked
 * flag. onDismiss flushes pending bindings so the view reflects the latest values.
 */
abstract class LinkWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
  BooleanFormWidget {

  protected var binding: CheckableItemBinding? = null

  override val title: ObservableField<CharSequence?> = ObservableField(String.empty())
  override val value: ObservableField<Boolean?> = ObservableField(false)
  override val error: ObservableField<ErrorResponse?> = ObservableField()

  override var key: String = String.empty()

  override var isMandatory: Boolean = false

  /**
   * Fires on any change of value, so toggling the row removes a previous validation message before
   * the next submission check.
   */
  private val clearErrorListener =
    object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, arg: Int) {
        error.set(null)
      }
    }

  private val validityListener = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, arg: Int) {
      // The checked flag here mirrors the error state, not the user's choice: it is true only
      // while error holds a non-null response, which shows the error icon.
      binding?.setChecked(error.get() != null)
    }
  }

  override fun onConfirm() {
    // removed first so repeated calls do not register the callbacks twice
    error.removeOnPropertyChangedCallback(validityListener)
    error.addOnPropertyChangedCallback(validityListener)
    value.removeOnPropertyChangedCallback(clearErrorListener)
    value.addOnPropertyChangedCallback(clearErrorListener)

    val inflater = LayoutInflater.from(context)
    // Attaches the inflated layout to this view, so calling onConfirm again inflates a second copy.
    val binding = DataBindingUtil.inflate<CheckableItemBinding>(inflater, R.layout.core_widget_link, this, true)
    val errorDrawable = ContentManager.getErrorIcon()
    // SRC_ATOP keeps the icon's shape but paints it in the form's error text colour. When no icon
    // is returned, these calls are skipped and null is bound.
    errorDrawable?.setTint(ContentManager.getTextErrorForm())
    errorDrawable?.setTintMode(PorterDuff.Mode.SRC_ATOP)
    binding.setIconDrawable(errorDrawable)
    binding.checkBox.setButtonDrawable(ContentManager.getSelectToggleSelector())
    setTextSafely(binding.label, ContentManager.getTextAffirmationsForm())
    // A null value counts as false, so the first tap on a fresh row sets value to true, which in
    // turn clears error.
    setOnClickAction(binding.label) { value.set(!(value.get() ?: false)) }
    binding.setFormWidget(this)
    this.binding = binding
  }

  override fun onDismiss() {
    binding?.executePendingBindings()
  }

  /**
   * The span covers only the text present now, from 0 to its length, so call this after title has
   * been set; a later title replaces the underlined text.
   */
  fun underlineTitle() {
    title.set(SpannableStringBuilder(title.get()).apply {
      setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    })
  }
}
