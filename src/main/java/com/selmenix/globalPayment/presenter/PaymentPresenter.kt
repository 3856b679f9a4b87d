/*
 * Drives the payment flow behind a data-bound view. It builds the wallet accounts the user can pay
 * from, loads or enrolls user details, looks up the linked card account, and then runs debit or
 * credit transfers. Results go into observable fields and lists that the layouts bind to, while
 * navigation, errors and dialogs go back through the PaymentView. Each remote call follows one
 * shape: the service result is checked for failure, unwrapped from its nested envelope, moved to
 * the main thread and then applied. Loading stored details or enrolling leads to fetchAccountInfo,
 * which saves the account and loads its banks before it navigates, so limits and bank choices are
 * set before the next screen opens.
 */
package com.selmenix.globalPayment.presenter

import android.widget.Toast
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R
import com.selmenix.core.data.AnalyticsEvent
import com.selmenix.core.data.entity.Account
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.core.util.ViewUtils
import com.selmenix.empty
import com.selmenix.globalPayment.database.entity.BankAccount
import com.selmenix.globalPayment.database.entity.UserAccount
import com.selmenix.globalPayment.model.EmptyCardNumberException
import com.selmenix.globalPayment.model.UserDetails
import com.selmenix.globalPayment.network.GlobalPaymentService
import com.selmenix.globalPayment.network.data.InquireAccountData
import com.selmenix.globalPayment.network.data.SignUpResponse
import com.selmenix.globalPayment.network.data.TransferResponse
import com.selmenix.globalPayment.repository.PaymentRepository
import com.selmenix.globalPayment.ui.deposit.CreditFragmentDirections
import com.selmenix.globalPayment.ui.deposit.DepositFragmentDirections
import com.selmenix.globalPayment.ui.intro.IntroKeys
import com.selmenix.globalPayment.ui.intro.signup.SignUpNavigation
import com.selmenix.globalPayment.view.DateListener
import com.selmenix.globalPayment.view.PaymentView
import com.selmenix.replaceAll
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.settings.GlobalPaymentSettings
import com.selmenix.wallet.accounts.AccountUtils
import com.selmenix.wallet.auth.BalanceManager
import com.selmenix.wallet.ui.activities.EWalletLoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Presenter behind the payment screens. It keeps observable state for data binding and runs the
 * service and repository calls. Every subscription goes into one CompositeDisposable, disposed
 * when the activity is destroyed.
 */
class PaymentPresenter(
    private val activity: PaymentView,
    private val service: GlobalPaymentService,
    private val repository: PaymentRepository
) : PaymentViewModel {

    /**
     * Holds every subscription, including the nested ones started inside success handlers. After
     * dispose(), RxJava's CompositeDisposable disposes anything added to it straight away, so this
     * presenter cannot be reused once disposed.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set through setDateListener. While it is null, selectBank only hides the keyboard.
     */
    private var listener: DateListener? = null
    /**
     * Filled by loadAccounts and setFormFields. Its phoneNumber is sent as the card number for the
     * account lookup and for both transfers, so it must be set before fetchAccountInfo runs.
     */
    override val userDetails = UserDetails()

    /**
     * Amount set by setStep and exposed as balance. confirmPayment and selectAccount return
     * without feedback while it is null.
     */
    private val totalAmount = ObservableField<BigDecimal>()
    private val accountList = ObservableArrayList<Account>()
    /**
     * Account used for transfers. saveDetails and setAccount only put logged-in accounts here, and
     * it holds null when no account is logged in.
     */
    private val selectedAccountData = ObservableField<Account>()
    /**
     * Banks from the stored account. saveAccountInfo appends to it with addAll, so a second lookup
     * adds its banks after the earlier ones.
     */
    private val bankList = ObservableArrayList<BankAccount>()
    private val selectedBankData = ObservableField<BankAccount>()
    /**
     * Busy flag bound as isProcessing. It is raised before a lookup or transfer and lowered on
     * each exit path of that flow.
     */
    private val loading = ObservableBoolean(false)
    /**
     * Latest stored account read back in saveAccountInfo.
     */
    private var bankDetails: UserAccount? = null
    /**
     * Set from the lookup's limit and exposed through the amount property.
     */
    private val minimumAmount = ObservableFloat(0f)
    /**
     * Set from the lookup's availableAmount and exposed through fee. selectAccount uses it as the
     * upper bound for a deposit.
     */
    private val maximumAmount = ObservableFloat(0f)

    /**
     * Builds the account list during construction, so selectedAccount and accountData have values
     * before the view first binds. The activity's context and strings are read here, so the view
     * must already be usable.
     */
    init {
        saveDetails()
    }

    override fun setDateListener(listener: DateListener) {
        this.listener = listener
    }

    override val balance: ObservableField<BigDecimal> get() {
        return totalAmount
    }

    override val selectedAccount: ObservableArrayList<Account> get() {
        return accountList

    }

    override val accountData: ObservableField<Account> get() {
        return selectedAccountData
    }

    override val selectedBank: ObservableArrayList<BankAccount> get() {
        return bankList
    }

    override val bankData: ObservableField<BankAccount> get() {
        return selectedBankData
    }

    override val isProcessing: ObservableBoolean get() {
        return loading
    }

    /**
     * Returns the lookup limit, not the amount the user picked; that amount lives in totalAmount.
     */
    override val amount: ObservableFloat get() {
        return minimumAmount
    }

    /**
     * Returns the available amount from the lookup.
     */
    override val fee: ObservableFloat get() {
        return maximumAmount
    }

    /**
     * Loads the stored user details and copies them into userDetails field by field. It then
     * raises the busy flag and starts the card lookup. An EmptyCardNumberException is not shown as
     * an error; the account list is rebuilt instead.
     */
    override fun loadAccounts() {
        disposables.add(repository.loadUserDetails()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                userDetails.firstName = result.firstName
                userDetails.lastName = result.lastName
                userDetails.address = result.address
                userDetails.city = result.city
                userDetails.postCode = result.postCode
                userDetails.dateOfBirth = result.dateOfBirth
                userDetails.phoneNumber = result.phoneNumber
                loading.set(true)
                // A layoutRes of 1 targets the deposit screen. Any other value targets the credit
                // screen.
                val action = if (activity.layoutRes == 1) {
                    IntroKeys.openDepositFragment()
                } else {
                    IntroKeys.openCreditFragment()
                }
                fetchAccountInfo(action)
            }, { throwable ->
                if (throwable is EmptyCardNumberException) {
                    saveDetails()
                    return@subscribe
                }
                activity.showError(throwable)
            }))
    }

    /**
     * Only hides the keyboard and shows the view's loading state. No request starts here, and
     * clearErrors hides that loading state again.
     */
    override fun validateCard() {
        ViewUtils.hideKeyboardFromContext(activity.context)
        activity.showLoading()
    }

    /**
     * Rebuilds the account list from the account types the wallet reports. A type is kept only
     * when its settings flag allows it, and entries are added in the order Sports, Race, Fantasy.
     * The first logged-in entry becomes the selected account. Example: Sports logged out and Race
     * logged in gives two entries with Race selected.
     */
    override fun saveDetails() {
        val availableAccountTypes = AccountUtils.getAvailableAccountTypes()
        val availableAccounts = ObservableArrayList<Account>()

        if (availableAccountTypes.contains("Sports") && GlobalPaymentSettings.isSportsAllowed) {
            // Sports disabled but exchange enabled: the account is listed under the MiOffer name
            if (!ContentManager.isSportsModuleEnabled() && ContentManager.isExchangeModuleEnabled()) {
                val account = Account()
                account.accountName = "MiOffer"
                // Shows the username when the primary network is logged in. Otherwise it shows the
                // log-in prompt text, so this field is a visible label as well as an id.
                account.accountNumber = if (SportsbookApp.getContext().primaryNetwork.isLoggedIn()) SportsPrefs.getUsername() else activity.getString(R.string.log_in_title_for_list)
                account.accountBalance = BalanceManager.getSportsFunds()
                account.isLoggedIn = SportsbookApp.getContext().primaryNetwork.isLoggedIn()
                // Both branches send requestName "Sport"; only the displayed account name differs.
                account.requestName = "Sport"
                account.loginIntent = EWalletLoginActivity.createSportsIntent(activity.context)
                availableAccounts.add(account)
            } else {
                val account = Account()
                account.accountName = "Sports"
                account.accountNumber = if (SportsbookApp.getContext().primaryNetwork.isLoggedIn()) SportsPrefs.getUsername() else activity.getString(R.string.log_in_title_for_list)
                account.accountBalance = BalanceManager.getSportsFunds()
                account.isLoggedIn = SportsbookApp.getContext().primaryNetwork.isLoggedIn()
                account.requestName = "Sport"
                account.loginIntent = EWalletLoginActivity.createSportsIntent(activity.context)
                availableAccounts.add(account)
            }

        }
        if (availableAccountTypes.contains("Race") && GlobalPaymentSettings.isRaceAllowed) {
            val account = Account()
            account.accountName = "Race"
            // Race reads the secondary network's login state and the racing user id.
            account.accountNumber = if (SportsbookApp.getContext().secondaryNetwork.isLoggedIn()) RacingPrefs.getUserId() else activity.getString(R.string.log_in_title_for_list)
            account.accountBalance = BalanceManager.getRaceFunds()
            account.isLoggedIn = SportsbookApp.getContext().secondaryNetwork.isLoggedIn()
            account.requestName = "Race"
            account.loginIntent = EWalletLoginActivity.createRaceIntent(activity.context)
            availableAccounts.add(account)
        }
        if (availableAccountTypes.contains("Fantasy") && GlobalPaymentSettings.isFantasyAllowed) {
            val account = Account()
            account.accountName = "Fantasy"
            // Fantasy reads networkManager's login state and the fantasy handler's user id.
            account.accountNumber = if (SportsbookApp.getContext().networkManager.isLoggedIn()) SportsbookApp.getContext().fantasyAccountHandler.userId else activity.getString(R.string.log_in_title_for_list)
            account.accountBalance = BalanceManager.getFantasyFunds()
            account.isLoggedIn = SportsbookApp.getContext().networkManager.isLoggedIn()
            account.requestName = "Fantasy"
            account.loginIntent = EWalletLoginActivity.createFantasyIntent(activity.context, false)
            availableAccounts.add(account)
        }

        accountList.replaceAll(availableAccounts)

        // Logged-out entries are skipped here. Choosing one later goes through setAccount, which
        // asks the view to show it instead of selecting it.
        val firstAccount = accountList.firstOrNull { account -> account.isLoggedIn }

        selectedAccountData.set(firstAccount)
    }

    /**
     * Hides the loading state raised by validateCard. No error state is touched here.
     */
    override fun clearErrors() {
        ViewUtils.hideKeyboardFromContext(activity.context)
        activity.hideLoading()
    }

    /**
     * Every navigation in this presenter goes through here: the keyboard is hidden first, then the
     * view navigates.
     */
    override fun setNavController(direction: NavDirections) {
        ViewUtils.hideKeyboardFromContext(activity.context)
        activity.navigate(direction)
    }

    /**
     * Opens the verify-account screen.
     */
    override fun showBankList() {
        setNavController(IntroKeys.openVerifyAccountFragment())
    }

    /**
     * Looks up the account tied to userDetails.phoneNumber and decides where the flow goes. If no
     * account data comes back, the busy flag is lowered and the flow navigates to action at once.
     * If data comes back, its limit and available amount are stored, and saveAccountInfo navigates
     * once the banks are loaded. API error code "12" also navigates; any other error is shown, and
     * the user stays on the current screen.
     */
    fun fetchAccountInfo(action: NavDirections) {
        ViewUtils.hideKeyboardFromContext(activity.context)
        disposables.add(service.inquireAccountByCardNumber(userDetails.phoneNumber)
            .observeOn(Schedulers.io())
            .map<List<InquireAccountData>> { inquireAccountRequest ->
                if (inquireAccountRequest.isFailure()) {
                    throw ApiErrorException(inquireAccountRequest.toError())
                }
                // Walks data, responseBody, globalPay and response in turn. If any level is
                // missing, the list is empty (RxJava 2's map takes no null).
                val transferResponse = inquireAccountRequest.data
                listOfNotNull(if (transferResponse != null) {
                    val transferEnvelope = transferResponse.responseBody
                    if (transferEnvelope != null) {
                        val globalPayEnvelope = transferEnvelope.globalPay
                        if (globalPayEnvelope != null) {
                            globalPayEnvelope.response
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ inquireAccountDataList ->
                val inquireAccountData = inquireAccountDataList.firstOrNull()
                if (inquireAccountData == null) {
                    loading.set(false)
                    setNavController(action)
                    return@subscribe
                }
                minimumAmount.set(inquireAccountData.limit)
                maximumAmount.set(inquireAccountData.availableAmount)
                saveAccountInfo(inquireAccountData, action)

            }, { throwable ->
                loading.set(false)
                // Example: error.message "12" lowers the busy flag and navigates to action, while
                // "13" shows the error.
                if (throwable is ApiErrorException) {
                    // Error code "12" still continues to the next screen
                    if (throwable.error.message == "12") {
                        setNavController(action)
                        return@subscribe
                    }
                    activity.showError(throwable)
                    return@subscribe
                }
                activity.showError(throwable)
            }))
    }


    /**
     * Enrolls the user with the submitted form values; an empty map does nothing. On success, the
     * returned cardNumber is kept in userDetails.phoneNumber and the HMPH value becomes postCode.
     * The details are then saved, and the lookup runs with the verification-passed action.
     */
    override fun setFormFields(values: Map<String, String>) {
        ViewUtils.hideKeyboardFromContext(activity.context)
        if (!values.isEmpty()) {
            loading.set(true)

            disposables.add(service.enrollUser(values)
                .observeOn(Schedulers.io())
                .map<List<SignUpResponse>> { signUpRequest ->
                    if (signUpRequest.isFailure()) {
                        throw ApiErrorException(signUpRequest.toError())
                    }
                    val transferResponse = signUpRequest.data
                    listOfNotNull(if (transferResponse != null) {
                        val transferEnvelope = transferResponse.responseBody
                        if (transferEnvelope != null) {
                            val globalPayEnvelope = transferEnvelope.globalPay
                            if (globalPayEnvelope != null) {
                                globalPayEnvelope.response
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ results ->
                    val result = results.firstOrNull()
                    // A missing result or cardNumber becomes the empty string, which the next
                    // check treats as a failed enrollment.
                    userDetails.phoneNumber = result?.cardNumber ?: String.empty()
                    if (userDetails.phoneNumber.isEmpty()) {
                        loading.set(false)
                        Toast.makeText(activity.context, "There was an error while enrolling", Toast.LENGTH_SHORT).show()
                        return@subscribe
                    }
                    // A form without HMPH stores an empty postCode.
                    userDetails.postCode = values["HMPH"] ?: String.empty()

                    // The lookup starts only from this save's success handler, so the details are
                    // stored before fetchAccountInfo reads phoneNumber.
                    disposables.add(repository.saveUserDetails(userDetails)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val action = SignUpNavigation.verificationPassedAction()
                            fetchAccountInfo(action)
                        }, { throwable ->
                            loading.set(false)
                            activity.showError(throwable)
                        }))
                }, { throwable ->
                    loading.set(false)
                    activity.showError(throwable)
                }))
        }
    }

    /**
     * Hides the keyboard and registers a callback on the listener that writes the picked date into
     * userDetails.dateOfBirth. With no listener set, nothing else happens.
     */
    override fun selectBank() {
        ViewUtils.hideKeyboardFromContext(activity.context)

        listener?.setOnDateSelected { date -> userDetails.dateOfBirth = date }
    }

    /**
     * A logged-out account is not selected. The view is asked to show it, and the current
     * selection stays.
     */
    override fun setAccount(account: Account) {
        if (account.isLoggedIn) {
            selectedAccountData.set(account)
        } else {
            activity.showAccount(account)
        }
    }

    override fun setBank(bank: BankAccount) {
        selectedBankData.set(bank)
    }

    /**
     * Saves the lookup data, then reads the stored account back and appends its banks. Navigation
     * to action happens only after both steps succeed; a failure in either lowers the busy flag
     * and shows the error.
     */
    private fun saveAccountInfo(data: InquireAccountData, action: NavDirections) {
        disposables.add(repository.saveAccount(data)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                disposables.add(repository.loadAccount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        bankDetails = result
                        bankList.addAll(result.banks)

                        // Exactly one bank is picked for the user. With more banks, the choice is
                        // left to setBank; with none, nothing is selected.
                        if (bankList.size == 1) {
                            selectedBankData.set(bankList.getOrNull(0))
                        }
                        loading.set(false)
                        setNavController(action)
                    }, { throwable ->
                        loading.set(false)
                        activity.showError(throwable)
                    }))
            }, { throwable ->
                loading.set(false)
                activity.showError(throwable)
            }))
    }

    /**
     * Withdraw path: debits the selected account at the selected bank for totalAmount. It returns
     * silently when the amount, account or bank is missing. compareTo is used because BigDecimal
     * equals also compares scale: 0 and 0.00 are not equal by equals, but compareTo returns 0 for
     * them.
     */
    override fun confirmPayment() {
        ViewUtils.hideKeyboardFromContext(activity.context)
        val amount = totalAmount.get() ?: return
        val account = selectedAccountData.get() ?: return
        val bank = selectedBankData.get() ?: return
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            activity.showError(RuntimeException("ERR_AMN_MISSING"))
            return
        }
        // The exact decimal is converted to a double for the service. Along with the amount, the
        // call sends the first name, the card number, the address and the postcode from
        // userDetails.
        disposables.add(service.debitAccount(bank, account, userDetails.firstName, amount.toDouble(),
            userDetails.phoneNumber, userDetails.address, userDetails.postCode)
            .observeOn(Schedulers.io())
            .map<TransferResponse> { transferRequest ->
                if (transferRequest.isFailure()) {
                    throw ApiErrorException(transferRequest.toError())
                }
                val transferResponse = transferRequest.data
                if (transferResponse != null) {
                    val transferEnvelope = transferResponse.responseBody
                    if (transferEnvelope != null) {
                        val globalPayEnvelope = transferEnvelope.globalPay
                        if (globalPayEnvelope != null) {
                            globalPayEnvelope.response
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({ result ->
                if (!result?.errorMessage.isNullOrEmpty()) {
                    Toast.makeText(activity.context, "There was an error while crediting", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                val analyticsEvent = AnalyticsEvent<String>()
                        .addEventProperty("option", GlobalPaymentSettings.clientDisplayName!!)
                        .addEventProperty("module", account.toString())
                        .addEventProperty("amount", CoreUtils.formatAmount(amount.toDouble()))
                // Success is recorded as the withdraw_success screen, then the flow moves to the
                // success screen with the transaction id.
                FirebaseTracker.logScreen("withdraw_success")
                val transactionId = result?.transactionId
                val action = CreditFragmentDirections.ActionCreditFragmentToDepositSucceedFragment(transactionId)
                setNavController(action)
            }, { throwable ->
                val analyticsEvent = AnalyticsEvent<String>()
                        .addEventProperty("option", GlobalPaymentSettings.clientDisplayName!!)
                        .addEventProperty("module", account.toString())
                        .addEventProperty("errorMessage",
                                throwable.localizedMessage ?: "Unknown error has occured")
                // Failure is recorded as the withdraw_failure screen before the error is shown.
                FirebaseTracker.logScreen("withdraw_failure")
                activity.showError(throwable)
            }))
    }

    /**
     * Deposit path: credits the selected account for totalAmount, read as a float. It makes the
     * same missing-value and zero checks as confirmPayment. It also checks the amount against
     * maximumAmount, which fetchAccountInfo set from availableAmount, so a deposit needs a
     * completed lookup first.
     */
    override fun selectAccount() {
        ViewUtils.hideKeyboardFromContext(activity.context)
        val amount = totalAmount.get()?.toFloat() ?: return
        val account = selectedAccountData.get() ?: return
        val bank = selectedBankData.get() ?: return
        // Zero is checked through CoreUtils.floatsEqual instead of ==, because the value is a float.
        if (CoreUtils.floatsEqual(amount, 0f)) {
            activity.showError(RuntimeException("ERR_AMN_MISSING"))
            return
        }
        // The amount may not exceed what is available on the account
        if (CoreUtils.compareFloats(maximumAmount.get(), amount) < 0) {
            activity.showError(RuntimeException("ERR_AVAIL_EXCEED"))
            return
        }
        // setStep stores whole numbers, so the float-to-double widening keeps the value exact:
        // step 25 gives 25f and then 25.0.
        disposables.add(service.creditAccount(bank, account, userDetails.firstName, amount.toDouble(),
            userDetails.phoneNumber, userDetails.address, userDetails.postCode)
            .observeOn(Schedulers.io())
            .map<TransferResponse> { transferRequest ->
                if (transferRequest.isFailure()) {
                    throw ApiErrorException(transferRequest.toError())
                }
                val transferResponse = transferRequest.data
                if (transferResponse != null) {
                    val transferEnvelope = transferResponse.responseBody
                    if (transferEnvelope != null) {
                        val globalPayEnvelope = transferEnvelope.globalPay
                        if (globalPayEnvelope != null) {
                            globalPayEnvelope.response
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({ result ->
                if (!result?.errorMessage.isNullOrEmpty()) {
                    Toast.makeText(activity.context, "There was an error while depositing", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                val analyticsEvent = AnalyticsEvent<String>()
                        .addEventProperty("option", GlobalPaymentSettings.clientDisplayName!!)
                        .addEventProperty("module", account.toString())
                        .addEventProperty("amount", CoreUtils.formatAmount(amount.toDouble()))
                // Success is recorded as the deposit_success screen, then the flow moves to the
                // deposit success screen with the transaction id.
                FirebaseTracker.logScreen("deposit_success")
                val transactionId = result?.transactionId
                val action = DepositFragmentDirections.ActionDepositFragmentToDepositSucceedFragment(transactionId)
                setNavController(action)
            }, { throwable ->
                val analyticsEvent = AnalyticsEvent<String>()
                        .addEventProperty("option", GlobalPaymentSettings.clientDisplayName!!)
                        .addEventProperty("module", account.toString())
                        .addEventProperty("errorMessage",
                                throwable.localizedMessage ?: "Unknown error has occured")
                // Failure is recorded as the deposit_failure screen before the error is shown.
                FirebaseTracker.logScreen("deposit_failure")
                activity.showError(throwable)
            }))
    }

    /**
     * Stores the step as the amount with scale 0. An Int has no fraction, so HALF_UP never rounds
     * anything: a step of 25 becomes the BigDecimal 25.
     */
    override fun setStep(step: Int) {
        ViewUtils.hideKeyboardFromContext(activity.context)
        totalAmount.set(BigDecimal(step).setScale(0, RoundingMode.HALF_UP))
    }

    override fun cancelPayment() {
        // Passes the configured FAQ address to the view's message display.
        activity.showMessage(GlobalPaymentSettings.faqUrl)
    }

    override fun retryLoad() {
        // Builds a tel: URI from the configured call number and hands it to the view's dialog.
        activity.showDialog("tel:" + GlobalPaymentSettings.callUrl)
    }

    override fun dismissDialog() {
        // Builds a mailto: URI from the configured email address and hands it to the view's
        // dialog.
        activity.showDialog("mailto:" + GlobalPaymentSettings.emailUrl)
    }

    /**
     * Call when the view is destroyed. Afterwards, pending requests deliver no results, and
     * subscriptions added later are disposed at once.
     */
    override fun dispose() {
        disposables.dispose()
    }

    companion object

}
