/*
 * Dagger module keeping the injected Application; the no-argument constructor leaves that lateinit
 * field unset.
 */
package com.selmenix.core.b.b

import android.app.Application
import dagger.Module
import javax.inject.Inject

@Module
class ApplicationHolder {
    private lateinit var application: Application

    @Inject constructor(application: Application) {
        this.application = application
    }

    constructor()
}
