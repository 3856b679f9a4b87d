/*
 * Identity document number field with a default limit of 40 characters and a text keyboard that
 * capitalizes every character, so it accepts both letters and digits.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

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
    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
  }
}
