/*
 * Holds the support screen's navigation events. requestSupport emits NavigateBack, and
 * SupportActivity handles it by calling onBackPressed.
 */
package com.selmenix.pnm.ui.support

import androidx.lifecycle.MutableLiveData
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.playplus.ui.support.SupportBase

class SupportViewModel : BaseViewModel() {

    private val repository: SupportBase = SupportBase()
    @JvmField
    val events = MutableLiveData<NavigationAction>()

    fun requestSupport() {
        events.value = NavigateBack
    }
}
