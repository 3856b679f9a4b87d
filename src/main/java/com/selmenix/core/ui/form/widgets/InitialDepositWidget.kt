/*
 * Text field for an initial deposit amount. Once confirmed, it takes numbers with a decimal point.
 * On submission, non-empty text is copied into the registration map under key. Empty text sets the
 * initial-deposit error when mandatory; otherwise it is stored as an empty string.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.empty

internal class InitialDepositWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : EditTextWidget(context, attrs, defStyleAttr) {

  override fun onConfirm() {
    // The input type is set after the parent's setup, and binding is null-checked, so nothing
    // changes when no layout is bound.
    super.onConfirm()
    binding?.editText?.apply {
      inputType = InputType.TYPE_CLASS_NUMBER or
        InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
  }

  override fun setValue(registrationMap: MutableMap<String, String>) {
    when ((value.get() as? CharSequence).isNullOrEmpty()) {
      true -> {
        if (isMandatory) {
          error.set(ErrorResponse(resources.getString(R.string.error_initial_deposit_missing)))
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
