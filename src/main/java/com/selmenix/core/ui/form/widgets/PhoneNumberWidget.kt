/*
 * Phone number field capped at 15 characters, using the phone keypad and the phone autofill hint.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View

/**
 * Cell phone number field of the form.
 */
class PhoneNumberWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : EditTextWidget(context, attrs, defStyleAttr) {

  init {
    counterMaxLength = 15
  }

  override fun onConfirm() {
    super.onConfirm()
    // TYPE_CLASS_PHONE shows a keypad of digits and dialing symbols.
    setInputType(InputType.TYPE_CLASS_PHONE, View.AUTOFILL_HINT_PHONE)
  }
}
