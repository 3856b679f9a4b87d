/*
 * Shows the enrollment terms in a web view and drives acceptance through data-binding flags backed
 * by the shared view model. onCreateView inflates the binding, resets the read, enrolling and
 * accepted flags to false, wires the accept and retry listeners, and hands styling to TermsBinder.
 * onStart observes navigation events, attaches the web view callback, and stamps each of the first
 * two accounts to enroll with a fresh transaction id that is built into the primary and alternate
 * terms URLs on loadingState. onStop removes the observer and callback, so each start and stop
 * pair stays balanced.
 */
package com.selmenix.playplus.ui.enroll.fragments.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.core.ui.widget.AppWebView
import com.selmenix.playplus.ui.enroll.EnrollViewModel
import com.selmenix.playplus.ui.enroll.fragments.BaseEnrollFragment
import com.selmenix.playplus.ui.enroll.actions.BackAction
import com.selmenix.sportsbook.databinding.EnrollTermsBinding

class TermsAndConditionsFragment : BaseEnrollFragment() {

  private var binding: EnrollTermsBinding? = null

  private val webViewCallback = object : AppWebView.Callback {
    override fun onPageStarted(url: String) {
      //nothing
    }

    override fun onPageFinished(url: String) {
      // Marks the terms read whenever any page finishes loading, including later navigations
      // inside the web view.
      binding?.setTermsRead(true)
    }

    override fun onScrolledToBottom() {
      // The accepted flag is set only when the web view reports reaching the bottom of its
      // content.
      binding?.setTermsAccepted(true)
    }

    override fun shouldOverrideUrl(url: String) = false
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val dataBinding = EnrollTermsBinding.inflate(inflater, container)
    dataBinding.apply {
      setEnrollHandler(viewModel)
      setEnrollState(viewModel.loadingState)
      setTermsRead(false)
      setEnrolling(false)
      setTermsAccepted(false)
      //UI actions
      setAcceptListener(View.OnClickListener {
        viewModel.navigationEvents.postValue(BackAction)
      })
      setRetryListener(View.OnClickListener {
        with(viewModel) {
          // The isLoading check, set before the call, keeps repeated taps from starting
          // overlapping enrollAccount calls.
          if (!loadingState.isLoading) {
            loadingState.isLoading = true
            enrollAccount(0)
          }
        }
      })
    }
    TermsBinder.bind(dataBinding)
    binding = dataBinding
    return dataBinding.root
  }

  override fun onStart() {
    super.onStart()

    viewModel.navigationEvents.observe(this, { navigation ->
      when (navigation) {
        is BackAction -> {
          //set the web view container to alpha 0 then fade it in
          binding?.webviewParent?.let {
            // The start action drops alpha to 0 and shows the container as the animation begins,
            // so it fades from invisible to fully opaque.
            it.animate().alpha(1f).withStartAction {
              it.alpha = 0f
              it.visibility = View.VISIBLE
            }
          }
          binding?.setEnrolling(true)
        }
      }
    })

    binding?.termsWebView?.setOnWebViewCallback(webViewCallback)

    with(viewModel) {
      accountsToEnroll.getOrNull(0)?.let {
        // Each account gets its own timestamp id, stored on the account and built into its URL so
        // the two stay matched.
        val transactionId = currentTimestamp()
        it.transactionId = transactionId
        loadingState.termsAndConditionsUrl = EnrollViewModel.buildTermsUrl(
          it.account.sightlineId,
          it.account.requestName,
          transactionId
        )
      }
      // The alternate URL is set only when a second account exists; otherwise it is left as it
      // was.
      accountsToEnroll.getOrNull(1)?.let {
        val transactionId = currentTimestamp()
        it.transactionId = transactionId
        loadingState.alternateTermsAndConditionsUrl = EnrollViewModel.buildTermsUrl(
          it.account.sightlineId,
          it.account.requestName,
          transactionId
        )
      }
    }
  }

  override fun onStop() {
    //remove this fragment's observers
    viewModel.navigationEvents.removeObservers(this)

    // Detaching the callback keeps page events from changing the flags while the fragment is
    // stopped.
    binding?.termsWebView?.setOnWebViewCallback(null)

    super.onStop()
  }
}
