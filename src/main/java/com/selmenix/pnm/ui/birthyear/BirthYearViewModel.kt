/*
 * Holds the picked birth date and the target account name; submit reduces the date to its calendar
 * year, saves it through BirthYearStore as a string and posts the intent for the transfer screen,
 * which BirthYearActivity starts.
 */
package com.selmenix.pnm.ui.birthyear

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigateToIntent
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.empty
import com.selmenix.pnm.birthyear.BirthYearStore
import com.selmenix.pnm.ui.transfer.TransferFundsActivity
import java.util.Calendar
import java.util.Date

/**
 * Asks for the birth year that PayNearMe orders carry; once one is stored, the transfer screen of
 * the chosen account opens.
 */
class BirthYearViewModel(
    val context: Context,
    val store: BirthYearStore
) : BaseViewModel() {
    val navigation = MutableLiveData<NavigationAction>()
    val selectedDate = MutableLiveData<Date>()
    @JvmField val errorState = ErrorState()

    /**
     * Name of the account whose transfer screen opens afterwards.
     */
    var accountName: String = String.empty()

    /**
     * The year is read in the default time zone, the same one the picker used to build the date,
     * so the title and the stored year match the picked year.
     */
    fun getBirthYear(): Int? = selectedDate.value?.let { date ->
        Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)
    }

    fun isDateInvalid(): Boolean = selectedDate.value == null

    /**
     * Stores the chosen year and moves on; without a chosen date nothing happens.
     */
    fun submit() {
        val year = getBirthYear() ?: return
        store.setBirthYear(year.toString())
        // postValue delivers on the main thread, so submit may be called from any thread.
        navigation.postValue(NavigateToIntent(TransferFundsActivity.newIntent(context, accountName)))
    }
}
