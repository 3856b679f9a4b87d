/*
 * Middle-name text field with a 20-character counter. On confirm it switches to word-capitalised
 * text with a name autofill hint on API 26 and later. On submission non-empty text goes into the
 * registration map under key. Empty text sets the middle-name error when mandatory, or stores an
 * empty string.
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

internal class MiddleNameWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : EditTextWidget(context, attrs, defStyleAttr) {

  init {
    counterMaxLength = 20
  }

  override fun onConfirm() {
    super.onConfirm()
    binding?.editText?.apply {
      inputType = InputType.TYPE_CLASS_TEXT or
        InputType.TYPE_TEXT_FLAG_CAP_WORDS
      // Autofill hints exist only from Android O (API 26), so this call is skipped on older
      // devices.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setAutofillHints(View.AUTOFILL_HINT_NAME)
      }
    }
  }

  override fun setValue(registrationMap: MutableMap<String, String>) {
    when ((value.get() as? CharSequence).isNullOrEmpty()) {
      true -> {
        if (isMandatory) {
          error.set(ErrorResponse(resources.getString(R.string.error_middle_name_missing)))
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
