/*
 * Section header whose title arrives as one string and is split into a title and a subtitle after
 * the base class has inflated and bound the header.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * This widget is used to indicate the contact information section.
 * Its title text is split at line breaks; the first two parts become title and subtitle.
 */
internal class ContactInformationHeaderWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : HeaderWidget(context, attrs, defStyleAttr) {

  override fun onConfirm() {
    super.onConfirm()
    // For example, the text Contact, then a line break, then Details gives title Contact and
    // subtitle Details. Parts after the second are dropped, and a null title leaves both fields
    // null.
    val parts = title.get()?.split('\n')
    title.set(parts?.getOrNull(0))
    subtitle.set(parts?.getOrNull(1))

    // Empty parts hide their view, so a title with no line break shows no subtitle.
    binding?.let { headerBinding ->
      headerBinding.titleView.visibility =
        if (title.get().isNullOrEmpty()) View.GONE else View.VISIBLE
      headerBinding.subtitleView.visibility =
        if (subtitle.get().isNullOrEmpty()) View.GONE else View.VISIBLE
    }
  }
}
