/*
 * Loads the player's accounts from PlayerRepository on an IO thread, maps them with
 * AccountListMapper and keeps only those with isEnrolledInSightline, then replaces the observable
 * accounts list on the main thread. Any error in that chain is posted to errorLiveData instead.
 */
package com.selmenix.playplus.ui.payment.selector

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.selmenix.ViewUtils
import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.ui.payment.AccountListMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class AccountSelectorViewModel(
    private val context: Context,
    private val repository: PlayerRepository
) : BaseViewModel() {
    val selection = SelectorViewModel()
    val statusLiveData = MutableLiveData<NavigationAction>()
    internal val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Filled by loadAccounts, which changes it only on the main thread after observeOn.
     */
    internal val accounts = ObservableArrayList<Account>()

    fun loadAccounts() {
        // The subscription goes into disposables, and each call to loadAccounts starts and
        // registers a new one.
        disposables.add(repository.getAccounts()
            .subscribeOn(Schedulers.io())
            .map { enrolledAccounts ->
                // Only accounts enrolled in Sightline are offered
                @Suppress("UNCHECKED_CAST")
                (AccountListMapper(context).apply(enrolledAccounts) as List<Account>).filter { it.isEnrolledInSightline }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { accounts ->
                    ViewUtils.replaceItems(this.accounts, accounts)
                },
                errorLiveData::postValue
            ))
    }
}
