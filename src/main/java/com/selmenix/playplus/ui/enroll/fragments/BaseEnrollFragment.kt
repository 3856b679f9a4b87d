/*
 * Gives each enroll screen the shared EnrollViewModel. onCreate builds a dependency component,
 * injects the factory and then gets the view model scoped to the host activity, so all fragments
 * in that activity share one instance.
 */
package com.selmenix.playplus.ui.enroll.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.settings.ViewModelFactory
import com.selmenix.core.ui.base.BaseFragment
import com.selmenix.playplus.di.DaggerPlayPlusComponent
import com.selmenix.playplus.ui.enroll.EnrollViewModel
import javax.inject.Inject

open class BaseEnrollFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: EnrollViewModel
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = DaggerPlayPlusComponent.builder().withCoreComponent(AppComponentHolder.component).build()
        component.inject(this)

        // Needs an attached activity; without one it throws before the view model is assigned.
        viewModel = ViewModelProvider(activity ?: throw Exception("Activity can not be null"), viewModelFactory).get(EnrollViewModel::class.java)
    }
}
