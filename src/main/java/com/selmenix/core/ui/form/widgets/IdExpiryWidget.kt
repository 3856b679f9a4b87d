package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * Expiry date of the identity document: a date field like the birth date, without a latest date.
 */
internal class IdExpiryWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : BirthDateWidget(context, attrs, defStyleAttr)
