/*
 * First name text field capped at 20 characters, with a keyboard that capitalizes each word and
 * the name autofill hint.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View

/**
 * First name field of the form.
 */
class FirstNameWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : EditTextWidget(context, attrs, defStyleAttr) {

  init {
    counterMaxLength = 20
  }

  override fun onConfirm() {
    super.onConfirm()
    // The capitalization flag only asks the keyboard to capitalize; it does not change text after
    // it is typed.
    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
      View.AUTOFILL_HINT_NAME)
  }
}
