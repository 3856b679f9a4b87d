/*
 * Hosts a web-based funding flow: it injects dependencies, builds WebTopupViewModel, and reads the
 * product type and payment type from the intent extras that createIntent writes. View-model
 * navigation events become activity actions, including POSTing a URL with a payload into the web
 * view, and errors are shown either as API errors or as a generic dialog. The web view keeps every
 * navigation inside itself and treats a URL containing the finish marker as a request to close,
 * while JavaScript alerts and confirms become MessageDialogs. onStart fetches player info once per
 * activity instance, and onDestroy removes the observers.
 */
package com.selmenix.playplus.ui.fund

import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.eventwrapper.livedata.single.observe.event.SingleEvents
import com.selmenix.Wynn.R
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToActivity
import com.selmenix.core.ui.navigation.NavigateToHome
import com.selmenix.core.ui.navigation.NavigateToNavDirections
import com.selmenix.core.ui.widget.MessageDialog
import com.selmenix.core.ui.widget.AppWebView
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.di.DaggerPlayPlusComponent
import com.selmenix.playplus.ui.BasePlayPlusActivity
import com.selmenix.playplus.ui.fund.navigation.NavigateToUrlWithPayload
import com.selmenix.sportsbook.databinding.FundBinding

class FundAccountActivity : BasePlayPlusActivity() {

  companion object IntentFactory {
    /**
     * These extra keys must match the ones read in onCreate; the payment type is read back with
     * getSerializableExtra.
     */
    fun createIntent(context: Context, account: String, type: PaymentType): Intent =
      Intent(context, FundAccountActivity::class.java)
        .putExtra("FundAccountActivity://Extra/Account", account)
        .putExtra("FundAccountActivity://Extra/PaymentType", type)
  }

  private lateinit var viewModel: WebTopupViewModel
  private lateinit var binding: FundBinding
  /**
   * Guards onStart so player info is requested at most once per instance, not on every return to
   * the foreground.
   */
  private var playerInfoRequested = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injects this activity before the view model is created from viewModelFactory on the next
    // line.
    DaggerPlayPlusComponent.builder()
      .withCoreComponent(AppComponentHolder.getComponent())
      .build()
      .inject(this)
    viewModel = ViewModelProvider(this, viewModelFactory).get(WebTopupViewModel::class.java)

    // A missing account extra falls back to "Sports".
    viewModel.productType = intent.getStringExtra("FundAccountActivity://Extra/Account") ?: "Sports"

    // A missing extra, or one that is not a PaymentType, leaves the title null through the as?
    // cast.
    viewModel.fundItem.title =
      (intent.getSerializableExtra("FundAccountActivity://Extra/PaymentType") as? PaymentType)?.paymentName

    SingleEvents.of(viewModel.navigationEvents).observe(this) { action ->
      when (action) {
        is NavigateBack -> onBackPressed()
        is NavigateToActivity -> {
          // finish only schedules teardown, so the next activity is still started after it.
          if (action.finishCurrent) finish()
          startActivity(Intent(this, action.activityClass))
        }
        is NavigateToUrlWithPayload -> binding.webView.postUrl(
          action.url,
          action.payload
        )
        is NavigateToNavDirections -> {
          navigate(action.direction)
        }
        is NavigateToHome -> exitToDashboard()
      }
    }
    // ApiErrorException goes to showError with its error payload; any other throwable shows a
    // generic dialog, using error_general when the throwable has no message.
    SingleEvents.of(viewModel.errors).observe(this) {
      if (it is ApiErrorException) {
        showError(it.error)
      } else {
        showErrorDialog(
          getString(R.string.dialog_error_title),
          it.localizedMessage ?: getString(R.string.error_general)
        )
      }
    }

    binding = DataBindingUtil.setContentView(this, R.layout.playplus_activity_fund)
    binding.setViewModel(viewModel)
    binding.setFundItem(viewModel.fundItem)

    with(binding) {
      FundBinder.bind(binding)
      // Lets the web view drive the webProgress bar while pages load.
      webView.progressBar = webProgress
      webView.setOnWebViewCallback(object : AppWebView.Callback {
        override fun shouldOverrideUrl(url: String): Boolean {
          // A URL containing the finish marker closes the flow through requestClose instead of
          // loading; every other URL is loaded into this same web view, and returning true reports
          // the URL as handled in both cases.
          if (url.contains("http://finishedurl")) {
            this@FundAccountActivity.viewModel.requestClose()
          } else {
            webView.loadUrl(url)
          }
          return true
        }

        override fun onScrolledToBottom() {}

        override fun onPageStarted(url: String) {}

        override fun onPageFinished(url: String) {}
      })

      webView.setWebChromeClient(object : WebChromeClient() {
        override fun onJsAlert(
          view: WebView?,
          url: String?,
          message: String?,
          result: JsResult
        ): Boolean {
          // Returning true makes this handler own the JsResult, so the OK button must call confirm
          // to release the page script waiting on the alert.
          val builder = MessageDialog(this@FundAccountActivity)
          builder.setTitle(getString(R.string.dialog_warning_title))
          builder.setMessage(message)
          builder.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok)) {
            builder.cancel()
            result.confirm()
          }
          builder.show()
          return true
        }

        override fun onJsConfirm(
          view: WebView?, url: String?, message: String?,
          result: JsResult
        ): Boolean {
          MessageDialog(this@FundAccountActivity).apply {
            this.setTitle(getString(R.string.dialog_information_title))

            this.setMessage(message)

            this.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok)) {
              cancel()
              result.confirm()
            }

            // Cancel maps to result.cancel, so the page's confirm() gets false, while OK gives
            // true.
            this.setNegativeButton(getString(R.string.cancel)) {
              cancel()
              result.cancel()
            }

            show()
          }

          return true
        }
      })

      executePendingBindings()
    }
  }

  override fun onStart() {
    super.onStart()
    // First onStart sets the flag and fetches; a later onStart after returning from another screen
    // finds it true and returns at once.
    if (playerInfoRequested) return
    playerInfoRequested = true

    with(viewModel) {
      // Fetches on the IO scheduler and delivers to playerInfoConsumer or ErrorConsumer on the
      // main thread; the Disposable is kept in the view model's disposables.
      disposables.add(
        repository.getPlayerInfo()
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(
            playerInfoConsumer,
            WebTopupViewModel.ErrorConsumer(this)
          )
      )
    }
  }

  override fun onDestroy() {
    // Removes every observer this activity registered on both streams before teardown.
    viewModel.navigationEvents.removeObservers(this)
    viewModel.errors.removeObservers(this)
    super.onDestroy()
  }
}
