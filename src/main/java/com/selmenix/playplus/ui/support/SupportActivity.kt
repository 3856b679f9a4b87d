/*
 * Hosts the support screen. onCreate gets SupportViewModel from the inherited viewModelFactory and
 * observes its navigation events, then inflates the data-bound layout and hands the binding to
 * SupportViewBinder for styling. An event either goes back, opens a URL, or starts a view intent
 * for a URI. onDestroy detaches the observer.
 */
package com.selmenix.playplus.ui.support

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selmenix.Wynn.R
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToUri
import com.selmenix.core.ui.navigation.NavigateToUrl
import com.selmenix.playplus.ui.BasePlayPlusActivity
import com.selmenix.sportsbook.databinding.PlayplusActivitySupportBinding

class SupportActivity : BasePlayPlusActivity() {

    lateinit var viewModel: SupportViewModel

    lateinit var binding: PlayplusActivitySupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model has to exist before this point, because both the observer and the binding
        // below use it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SupportViewModel::class.java)

        // Because the activity is the lifecycle owner, actions arrive only while it is active.
        // Action types not matched by the when are ignored.
        viewModel.events.observe(this, Observer { action ->
            when (action) {
                is NavigateBack -> onBackPressed()
                is NavigateToUrl -> openUrl(action.url)
                is NavigateToUri -> startActivity(Intent(Intent.ACTION_VIEW).apply { data = action.data })
            }
        })

        binding = DataBindingUtil.setContentView(this, R.layout.playplus_activity_support)
        binding.setPresenter(viewModel)
        binding.also(SupportViewBinder::bindViews)
        // This runs after setPresenter and bindViews, so the presenter and the styled views take
        // effect now rather than on a later binding pass.
        binding.executePendingBindings()
    }

    override fun onDestroy() {
        viewModel.events.removeObservers(this)
        super.onDestroy()
    }

    companion object
}
