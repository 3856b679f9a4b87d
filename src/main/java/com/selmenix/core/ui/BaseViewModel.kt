/*
 * Holds one CompositeDisposable for a ViewModel's Rx subscriptions and disposes it when the
 * ViewModel is cleared; onCleared is final so subclasses cannot skip this.
 */
package com.selmenix.core.ui

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {
    val disposables = CompositeDisposable()

    final override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
