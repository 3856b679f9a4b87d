/*
 * Posts each account list into the given LiveData with postValue, which is allowed from background
 * threads.
 */
package com.selmenix.playplus.ui.payment

import androidx.lifecycle.MutableLiveData

import com.selmenix.core.data.entity.Account

internal class ListPoster(private val receiver: MutableLiveData<List<Account>>) : (List<Account>) -> Unit {
    override fun invoke(data: List<Account>) {
        receiver.postValue(data)
    }
}
