/*
 * Supplies the view given to its constructor; built without arguments, getView throws because view
 * stays uninitialised.
 */
package com.selmenix.core.ui.registration

import dagger.Module
import dagger.Provides

@Module
class RegistrationModule() {

    @Provides
    fun getView() = view

    constructor(view: RegistrationContract.FormView) : this() {
        this.view = view
    }

    private lateinit var view: RegistrationContract.FormView
}
