/*
 * Holds the support screen's navigation events as LiveData. requestBack posts NavigateBack, which
 * SupportActivity observes and turns into onBackPressed.
 */
package com.selmenix.playplus.ui.support

import androidx.lifecycle.MutableLiveData
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.pnm.ui.support.SupportBaseActivity

class SupportViewModel : BaseViewModel() {

    private val repository = SupportBaseActivity()

    val events = MutableLiveData<NavigationAction>()

    fun requestBack() {
        // Assigning value, rather than calling postValue, means this must be called on the main
        // thread.
        events.value = NavigateBack
    }
}
