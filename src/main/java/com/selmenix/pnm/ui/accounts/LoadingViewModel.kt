/*
 * Holds a loading flag, initially false, stored through UiModelDelegate.
 */
package com.selmenix.pnm.ui.accounts

import com.selmenix.core.ui.UiModel
import com.selmenix.core.ui.UiModelDelegate

class LoadingViewModel : UiModel() {
    var isLoading: Boolean by UiModelDelegate(false, this)
}
