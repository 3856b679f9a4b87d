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

  private val webViewCallback = object : AppWebView.WebViewCallback {
    override fun onPageStarted(url: String) {
      //nothing
    }

    override fun onPageLoaded(url: String) {
      binding?.termsRead = true
    }

    override fun onPageFinished() {
      binding?.termsAccepted = true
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
      enrollHandler = viewModel
      enrollState = viewModel.loadingState
      termsRead = false
      enrolling = false
      termsAccepted = false
      //UI actions
      acceptListener = View.OnClickListener {
        viewModel.navigationEvents.a(BackAction)
      }
      retryListener = View.OnClickListener {
        with(viewModel) {
          if (!loadingState.isLoading) {
            loadingState.isLoading = true
            enrollAccount(0)
          }
        }
      }
    }
    TermsBinder.bind(dataBinding)
    binding = dataBinding
    return dataBinding.root
  }

  override fun onStart() {
    super.onStart()

    viewModel.navigationEvents.a(this, { navigation ->
      when (navigation) {
        is BackAction -> {
          //set the web view container to alpha 0 then fade it in
          binding?.webviewParent?.let {
            it.animate().alpha(1f).withStartAction {
              it.alpha = 0f
              it.visibility = View.VISIBLE
            }
          }
          binding?.enrolling = true
        }
      }
    })

    binding?.termsWebView?.setOnWebViewCallback(webViewCallback)

    with(viewModel) {
      accountsToEnroll.getOrNull(0)?.let {
        val transactionId = currentTimestamp()
        it.transactionId = transactionId
        loadingState.termsAndConditionsUrl = EnrollViewModel.buildTermsUrl(
          it.account.sightlineId,
          it.account.requestName,
          transactionId
        )
      }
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
    viewModel.navigationEvents.a(this)

    binding?.termsWebView?.setOnWebViewCallback(null)

    super.onStop()
  }
}
