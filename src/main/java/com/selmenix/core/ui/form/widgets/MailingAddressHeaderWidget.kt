package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * This widget is used to indicate mailing address section.
 * Its title text is split at line breaks; the first two parts become title and subtitle.
 */
internal class MailingAddressHeaderWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : HeaderWidget(context, attrs, defStyleAttr) {

  override fun onConfirm() {
    super.onConfirm()
    // A title "Street\nCity" becomes title "Street" and subtitle "City"; any third part is
    // dropped.
    val mailingAddressAndCity = title.get()?.split('\n')
    title.set(mailingAddressAndCity?.getOrNull(0))
    subtitle.set(mailingAddressAndCity?.getOrNull(1))

    // Empty parts hide their view, so a title with no line break shows no subtitle.
    binding?.let { headerBinding ->
      headerBinding.titleView.visibility =
        if (title.get().isNullOrEmpty()) View.GONE else View.VISIBLE
      headerBinding.subtitleView.visibility =
        if (subtitle.get().isNullOrEmpty()) View.GONE else View.VISIBLE
    }
  }
}
