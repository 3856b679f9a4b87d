package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.empty

/**
 * Number of the identity document; the registration presenter adapts its length and input type to the chosen document type.
 */
class IdNumberWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : EditTextWidget(context, attrs, defStyleAttr) {

  init {
    counterMaxLength = 40
  }

  override fun onConfirm() {
    super.onConfirm()
    binding?.editText?.apply {
      inputType = InputType.TYPE_CLASS_TEXT or
        InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }
  }

  override fun setValue(registrationMap: MutableMap<String, String>) {
    // Empty text fails a mandatory check, naming the field by its title; otherwise the text is
    // stored as typed.
    val text = value.get()?.toString()
    if (text.isNullOrEmpty()) {
      if (isMandatory) {
        error.set(ErrorResponse(resources.getString(R.string.error_unknown_field_missing,
          title.get()?.toString() ?: key)))
      } else {
        registrationMap[key] = String.empty()
      }
    } else {
      registrationMap[key] = text
    }
  }
}
