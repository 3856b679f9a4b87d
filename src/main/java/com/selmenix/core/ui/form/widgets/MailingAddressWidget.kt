/*
 * First mailing-address line with a 30-character counter. On confirm it switches to
 * word-capitalised text with a postal-address autofill hint on API 26 and later. On submission a
 * non-empty value goes into the registration map under key. An empty one sets the mailing-address
 * error when mandatory, or stores an empty string.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.empty

internal class MailingAddressWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : EditTextWidget(context, attrs, defStyleAttr) {

  init {
    counterMaxLength = 30
  }

  override fun onConfirm() {
    super.onConfirm()
    binding?.editText?.apply {
      inputType = InputType.TYPE_CLASS_TEXT or
        InputType.TYPE_TEXT_FLAG_CAP_WORDS
      // Autofill hints exist only from Android O (API 26); older devices keep the plain
      // capitalised text input.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setAutofillHints(View.AUTOFILL_HINT_POSTAL_ADDRESS)
      }
    }
  }

  override fun setValue(registrationMap: MutableMap<String, String>) {
    when ((value.get() as? CharSequence).isNullOrEmpty()) {
      true -> {
        if (isMandatory) {
          error.set(ErrorResponse(resources.getString(R.string.error_mailing_address_missing)))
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
