/*
 * House number text field capped at 10 characters; it uses plain text input with no capitalization
 * flag or autofill hint.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

/**
 * House number field of the form.
 */
internal class HouseNumberWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : EditTextWidget(context, attrs, defStyleAttr) {

  init {
    counterMaxLength = 10
  }

  override fun onConfirm() {
    super.onConfirm()
    setInputType(InputType.TYPE_CLASS_TEXT)
  }
}
