/*
 * Dagger-injected ViewModelProvider.Factory that builds a ViewModel through a Provider looked up
 * by class.
 */
package com.selmenix.core.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory
@Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Tries the exact class first. Otherwise it takes the first entry whose key is assignable
        // to the requested class, in the map's iteration order. If several subclasses match, that
        // order decides which one is chosen.
        var creator = creators[modelClass]
        if (creator == null) {
            for (entry in creators) {
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        }
        catch (e: Exception) {
            // Any exception from the provider or from the cast is rethrown wrapped in a
            // RuntimeException.
            throw RuntimeException(e)
        }
    }
}
