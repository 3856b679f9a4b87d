/*
 * Hosts the support screen. It gets SupportViewModel from the shared factory, observes its
 * navigation events, inflates the layout, and hands the binding to SupportViewBinder for theming.
 * Each event becomes one action: going back, opening a URL, or starting an ACTION_VIEW intent for
 * a URI. The observer is registered before the layout exists and is removed again in onDestroy.
 */
package com.selmenix.pnm.ui.support

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selmenix.Wynn.R
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToUri
import com.selmenix.core.ui.navigation.NavigateToUrl
import com.selmenix.pnm.ui.BasePnmActivity
import com.selmenix.sportsbook.databinding.ContactUsBaseBinding

class SupportActivity : BasePnmActivity() {

    lateinit var viewModel: SupportViewModel
    lateinit var binding: ContactUsBaseBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping the view model to this activity means the same instance, with its events, is
        // returned after a configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SupportViewModel::class.java)

        viewModel.events.observe(this, Observer { action ->
            when (action) {
                is NavigateBack -> onBackPressed()
                is NavigateToUrl -> openUrl(action.url)
                is NavigateToUri -> {
                    // No chooser or resolve check is made, so a URI that no installed app handles
                    // makes startActivity throw.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = action.data
                    startActivity(intent)
                }
            }
        })

        binding = DataBindingUtil.setContentView(this, R.layout.pnm_activity_support)

        binding.setViewModel(viewModel)
        SupportViewBinder.bind(binding)
        // Applies the view model binding now rather than on the next frame, so the screen is
        // complete when onCreate returns.
        binding.executePendingBindings()
    }

    override fun onDestroy() {
        // Detaches this activity's observers from events before the base teardown runs.
        viewModel.events.removeObservers(this)

        super.onDestroy()
    }

    companion object
}
