/*
 * Screen for picking an account in the payment flow. onCreate injects dependencies, gets
 * AccountSelectorViewModel, and observes its navigation and error LiveData once each through
 * SingleEvents. It then seeds the shared selection from the intent extras and binds the layout.
 * The accounts callback is attached in onStart, together with a reload, and removed in onStop. The
 * selection callback and the observers are removed in onDestroy. Both callbacks only redraw the
 * whole list, and back press returns the chosen account under "account".
 */
package com.selmenix.playplus.ui.payment.selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.eventwrapper.livedata.single.observe.event.SingleEvents
import com.selmenix.Wynn.R
import com.selmenix.core.data.ObservableListCallback
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToActivity
import com.selmenix.core.ui.navigation.NavigateToHome
import com.selmenix.core.ui.navigation.NavigateToLoginActivity
import com.selmenix.core.ui.navigation.NavigateToNavDirections
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.core.data.entity.Account
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.di.DaggerPlayPlusComponent
import com.selmenix.playplus.ui.BasePlayPlusActivity
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.databinding.PaymentSelectorBinding
import com.victor.rxaresult.ActivityResult
import com.victor.rxaresult.RxAResult
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class EntitySelectorActivity : BasePlayPlusActivity() {
    companion object IntentFactory {
        /**
         * These extra keys must match the ones read in onCreate. The PaymentType is required
         * there, while the account may be null.
         */
        fun createIntent(context: Context, type: PaymentType, selectedAccount: Account?): Intent =
            Intent(context, EntitySelectorActivity::class.java).apply {
                putExtra("EntitySelectorActivity://Extra/PaymentType", type)
                putExtra("EntitySelectorActivity://Extra/SelectedAccount", selectedAccount)
            }
    }

    private lateinit var viewModel: AccountSelectorViewModel
    private lateinit var binding: PaymentSelectorBinding

    /**
     * This is lazy because viewModel is lateinit. Its first use comes after viewModel is assigned
     * in onCreate, and an earlier use would throw UninitializedPropertyAccessException.
     */
    private val adapter by lazy { EntityListAdapter(viewModel) }
    /**
     * The cast lets this callback register on the typed accounts list. Any change to the list
     * redraws every row.
     */
    private val viewModelPropertyCallback = object : ObservableListCallback() {
        override fun onChanged(sender: ObservableList<*>) {
            adapter.notifyDataSetChanged()
        }
    } as ObservableList.OnListChangedCallback<ObservableList<Account>>

    /**
     * Rows are bound to the shared selection, so any property change on it redraws them.
     */
    private val viewModelListCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Injection runs before the view model lookup that uses viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init Dagger Injection
        DaggerPlayPlusComponent.builder()
            .withCoreComponent(AppComponentHolder.component)
            .build()
            .inject(this)

        // The view model is created through the activity's factory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AccountSelectorViewModel::class.java)

        // Observer for NavigationEvents,
        SingleEvents.of(viewModel.statusLiveData).observe(this, EventObserver(this))
        // Observer for ErrorEvents
        SingleEvents.of(viewModel.errorLiveData).observe(this, object : Observer<Throwable> {
            override fun onChanged(error: Throwable) {
                // API errors show the server's error name and message; any
                // other error shows a generic dialog.
                when (error) {
                    is ApiErrorException -> showError(error.error)
                    else -> showErrorDialog(
                        getString(R.string.dialog_error_title),
                        error.localizedMessage ?: getString(R.string.error_general)
                    )
                }
            }
        })

        // get the selection + the account type.
        val selection = viewModel.selection
        // A missing or wrong-typed extra throws here, so callers should build the intent with
        // createIntent.
        selection.title = (intent.getSerializableExtra("EntitySelectorActivity://Extra/PaymentType") as? PaymentType
            ?: throw IllegalArgumentException(
                "PaymentSuccessActivity must be called with a PaymentType parameter"
            )).paymentName
        // Null means nothing is preselected.
        selection.selectedAccount = intent.getParcelableExtra("EntitySelectorActivity://Extra/SelectedAccount")
        // This is registered on the selection the adapter rows share. It is removed again in
        // onDestroy.
        selection.addOnPropertyChangedCallback(viewModelListCallback)

        // now do data binding stuff.
        binding = DataBindingUtil.setContentView(this, R.layout.playplus_activity_payment_entity_selector)
        // The layout binds both the view model and the selection item.
        binding.setViewModel(viewModel)
        binding.setItem(selection)

        // setup the list here.
        binding.recyclerView.adapter = adapter

        // style the layout
        SelectorLayoutStyler.applyStyle(binding)

        // This applies the first bindings now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onStart() {
        super.onStart()
        // Attaching before loadAccounts means results that arrive during the load still redraw the
        // list. The reload also runs on every return to this screen.
        viewModel.accounts.addOnListChangedCallback(viewModelPropertyCallback)
        viewModel.loadAccounts()
    }

    override fun onStop() {
        // This mirrors onStart, so a stopped screen does not redraw the list.
        viewModel.accounts.removeOnListChangedCallback(viewModelPropertyCallback)
        super.onStop()
    }

    override fun onDestroy() {
        // The selection object belongs to the view model and can outlive this activity, so the
        // callback is removed here.
        viewModel.selection.removeOnPropertyChangedCallback(viewModelListCallback)
        viewModel.statusLiveData.removeObservers(this)
        viewModel.errorLiveData.removeObservers(this)
        super.onDestroy()
    }

    /**
     * A result is set only when an account is selected. Otherwise the activity keeps its default
     * cancelled result.
     */
    override fun onBackPressed() {
        viewModel.selection.selectedAccount?.let {
            val result = Intent()
            // Account is stored as Parcelable, the same way the selected-account extra is read.
            result.putExtra("account", it as Parcelable)
            setResult(Activity.RESULT_OK, result)
        }
        super.onBackPressed()
    }

    private class EventObserver(
        private val activity: EntitySelectorActivity
    ) : Observer<NavigationAction?> {
        /**
         * Navigation actions not listed here are ignored.
         */
        override fun onChanged(it: NavigationAction?) {
            when (it) {
                is NavigateBack -> activity.onBackPressed()
                is NavigateToActivity -> {
                    // finish only schedules the close, so the new activity still starts.
                    if (it.finishCurrent) {
                        activity.finish()
                    }
                    // Only the class is used; the intent carries no extras.
                    activity.startActivity(Intent(activity, it.activityClass))
                }
                is NavigateToLoginActivity -> RxAResult.with(activity)
                    .start(it.preselectedAccount!!.loginIntent)
                    .filter(ResultOkPredicate.instance)
                    .subscribe(ResultConsumer(this), FunctionConsumer(ErrorLoggerReference()))
                is NavigateToNavDirections -> activity.navigate(it.direction)
                is NavigateToHome -> activity.exitToDashboard()
            }
        }

        /**
         * This runs only for results that passed ResultOkPredicate, which means after a successful
         * login. It reloads the account list.
         */
        private class ResultConsumer(private val observer: EventObserver) : Consumer<ActivityResult> {
            override fun accept(t: ActivityResult?) {
                observer.activity.viewModel.loadAccounts()
            }
        }

        /**
         * This drops login results other than RESULT_OK, so a cancelled login triggers no reload.
         */
        private class ResultOkPredicate : Predicate<ActivityResult> {
            override fun test(result: ActivityResult): Boolean = result.resultCode == Activity.RESULT_OK

            companion object {
                val instance = ResultOkPredicate()
            }
        }

        /**
         * FunctionConsumer wraps this as the error Consumer. Errors from the login result stream
         * are only logged.
         */
        private class ErrorLoggerReference : (Throwable) -> Unit {
            override fun invoke(p1: Throwable) = LogDispatcher.e(p1)
        }
    }
}
