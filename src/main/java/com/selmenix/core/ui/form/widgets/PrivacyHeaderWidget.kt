/*
 * Privacy section header that, after the base header is inflated, makes its subtitle view open
 * privacyUrl.
 */
package com.selmenix.core.ui.form.widgets

import android.content.Context
import android.util.AttributeSet
import com.selmenix.navigator
import com.selmenix.setOnClickAction

/**
 * Header of the privacy section: a title and a subtitle that names the privacy policy; tapping the
 * subtitle opens privacyUrl.
 */
class PrivacyHeaderWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : HeaderWidget(context, attrs, defStyleAttr) {

  var privacyUrl: String? = null

  override fun onConfirm() {
    super.onConfirm()
    // Nothing opens while privacyUrl is null; setting it later takes effect on the next tap.
    setOnClickAction(binding?.subtitleView) {
      privacyUrl?.let { navigator.openUrl(it) }
    }
  }
}
