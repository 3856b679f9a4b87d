/*
 * Text field for a loyalty number. On confirm it switches to numeric input. On submission a
 * non-empty value is copied into the registration map under key. An empty one sets the
 * loyalty-number error when mandatory; otherwise an empty string is stored.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.empty

internal class LoyaltyNumberWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : EditTextWidget(context, attrs, defStyleAttr) {

  override fun onConfirm() {
    super.onConfirm()
    binding?.editText?.apply {
      // The signed flag allows a leading minus sign. The number class alone gives digits only,
      // with no decimal point.
      inputType = InputType.TYPE_CLASS_NUMBER or
        InputType.TYPE_NUMBER_FLAG_SIGNED
    }
  }

  override fun setValue(registrationMap: MutableMap<String, String>) {
    when ((value.get() as? CharSequence).isNullOrEmpty()) {
      true -> {
        if (isMandatory) {
          error.set(ErrorResponse(resources.getString(R.string.error_loyalty_number_missing)))
        } else {
          registrationMap[key] = String.empty()
        }
      }
      false -> {
        registrationMap[key] = value.get().toString()
      }
    }
  }
}
