/*
 * Base activity that injects a view model factory, the network service and the birth year store
 * through a component built from the app component. Injection happens in onCreate, so subclasses
 * may use these fields only after calling super.onCreate.
 */
package com.selmenix.pnm.ui

import android.os.Bundle

import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.settings.ViewModelFactory
import com.selmenix.core.ui.BaseLoginRestrictedActivity
import com.selmenix.pnm.activity.PnmComponent
import com.selmenix.pnm.birthyear.BirthYearStore
import com.selmenix.pnm.network.PnmNetwork

import javax.inject.Inject

open class BasePnmActivity : BaseLoginRestrictedActivity() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var pnmService: PnmNetwork
    @Inject lateinit var pnmStorage: BirthYearStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; until attachActivity returns, the lateinit fields above throw
        // if read.
        PnmComponent.builder()
                .appComponent(AppComponentHolder.getComponent())
                .build()
                .attachActivity(this)
    }
}
