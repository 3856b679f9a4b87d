/*
 * Holds a nullable title and a loading flag, each backed by UiModelDelegate.
 */
package com.selmenix.playplus.ui.fund

import com.selmenix.core.ui.UiModel
import com.selmenix.core.ui.UiModelDelegate

class FundState : UiModel() {
  var title: String? by UiModelDelegate<String?>(null, this)

  var isLoading: Boolean by UiModelDelegate<Boolean>(false, this)
}
