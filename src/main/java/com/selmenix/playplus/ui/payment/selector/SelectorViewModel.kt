/*
 * Holds the selector's title and chosen account as UiModelDelegate-backed properties, and both
 * start as null.
 */
package com.selmenix.playplus.ui.payment.selector

import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.UiModel
import com.selmenix.core.ui.UiModelDelegate

internal class SelectorViewModel : UiModel() {
    var title by UiModelDelegate<String?>(null, this)
    var selectedAccount by UiModelDelegate<Account?>(null, this)
}
