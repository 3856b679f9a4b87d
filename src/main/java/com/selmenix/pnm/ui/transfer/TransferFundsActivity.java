/*
 * Drives a deposit screen. On creation it asks the network service to create an order for the
 * account named in the launch intent, shows the order's tracking page in a web view, then polls
 * for top-up data every five seconds until it arrives. Once top-up data loads, it picks the
 * Sports, Race or Fantasy balance stream by account name and shows a success dialog with the
 * amount and balance, closing the screen on OK. A debug-only simulate button posts a simulated
 * payment for the current order, and all subscriptions share one CompositeDisposable cleared on
 * destroy.
 */
package com.selmenix.pnm.ui.transfer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.error.ApiErrorException;
import com.selmenix.core.network.entity.ApiResponse;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.ui.widget.AppWebView;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.pnm.network.entity.PayNearMeOrder;
import com.selmenix.pnm.network.entity.PayNearMeSimulate;
import com.selmenix.pnm.network.entity.PayNearMeTopupData;
import com.selmenix.pnm.network.requests.PayNearMeOrderRequest;
import com.selmenix.pnm.network.requests.PayNearMeSimulateRequest;
import com.selmenix.pnm.network.requests.PayNearMeTopupDataRequest;
import com.selmenix.pnm.ui.BasePnmActivity;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.auth.BalanceManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class TransferFundsActivity extends BasePnmActivity {

    /**
     * Intent extra key for the account name; newIntent writes it and onCreate reads it back.
     */
    private static final String ACCOUNT = "TransferFundsActivity://Extra/Account";

    public static Intent newIntent(Context context, String account) {
        Intent intent = new Intent(context, TransferFundsActivity.class);
        intent.putExtra(ACCOUNT, account);
        return intent;
    }

    /**
     * Holds every in-flight request, so that clearing it in onDestroy stops their callbacks from
     * reaching a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set from the created order in onOrderCreated; simulate() checks it before sending a request,
     * and top-up polling sends it with each fetch.
     */
    private String orderId;
    private String accountName;

    private AppWebView webView;
    private TextView simulateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_pay_near_me);

        // Null if the activity was started without this extra; the value is sent as-is to the
        // service and later matched against account names.
        accountName = getIntent().getStringExtra(ACCOUNT);


        TitleLayout titleLayout = findViewById(R.id.header_layout);
        titleLayout.setHeaderText(R.string.depositefundstitle);
        titleLayout.setDefaultBackAction();
        titleLayout.hideAccountButton();
        titleLayout.hideMenuButton();

        ViewUtils.setBackground(findViewById(R.id.fragment_parent), ContentManager.getDefaultBackgroundGradient());

        ProgressBar progressBar = findViewById(R.id.webview_progress);

        webView = findViewById(R.id.webview);
        webView.progressBar = progressBar;
        // Disables caching so the tracking page is loaded from the network rather than from a
        // stored copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        TextView amount = findViewById(R.id.amount_box);

        amount.setTypeface(TypefaceManager.primaryTypeface);
        // Falls back to the normal cell text colour when the theme leaves the betslip colour
        // transparent.
        int color = ContentManager.getBetslipYourBetTextColor();
        if (color == Color.TRANSPARENT) {
            color = ContentManager.getCellNormalTextColor();
        }
        amount.setTextColor(color);

        simulateButton = findViewById(R.id.simulate_button);
        simulateButton.setTextColor(ContentManager.getActionTextColorStates());
        simulateButton.setTypeface(TypefaceManager.quaternaryTypeface);
        simulateButton.setOnClickListener(this::simulate);
        DrawableCompat.setTint(simulateButton.getBackground(), ContentManager.getActionMain());
        DrawableCompat.setTintMode(simulateButton.getBackground(), PorterDuff.Mode.SRC_ATOP);

        View simulateLayout = findViewById(R.id.simulate_layout);
        // The simulate controls are visible only in debug builds.
        simulateLayout.setVisibility(BuildFlags.isDebug ? View.VISIBLE : View.GONE);

        disposables.clear();

        // The request and parsing run on the io scheduler, and results reach onOrderCreated or
        // onOrderError on the main thread because both touch views.
        final Disposable disposable = getPnmService().createOrder(accountName, getPnmStorage().getBirthYear())
                .subscribeOn(Schedulers.io())
                .map(TransferFundsActivity::parseOrderResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrderCreated, this::onOrderError);

        disposables.add(disposable);
    }

    private void simulate(View view) {
        // The button's alpha serves as the busy flag: it is faded to 0 when a request starts and
        // restored to 1 on success or error.
        if (view.getAlpha() > 0) {
            String amount = ((TextView) findViewById(R.id.amount_box)).getText().toString();
            // Both an entered amount and an order id are required; otherwise the click does
            // nothing.
            if (!TextUtils.isEmpty(amount) && !CoreUtils.isEmpty(orderId)) {
                simulateButton.animate().alpha(0);
                Disposable disposable = getPnmService().simulatePayment(accountName, orderId, amount, getPnmStorage().getBirthYear())
                        .subscribeOn(Schedulers.io())
                        .map(TransferFundsActivity::parseSimulateResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSimulateSuccess, this::onSimulateError);

                disposables.add(disposable);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Clears before super so that no pending subscription delivers to this activity after it
        // is torn down.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Unwraps the response body; a missing data wrapper or body becomes a NullPointerException,
     * which the subscriber receives in onOrderError.
     */
    private static PayNearMeOrder parseOrderResponse(PayNearMeOrderRequest request) throws Exception {
        PayNearMeOrder result = null;

        if (request.getData() != null) {
            result = request.getData().getResponseBody();
        }

        return Objects.requireNonNull(result, "Cannot parse the order response");
    }

    /**
     * The order id is stored before the page loads so simulate() can use it, and polling for
     * top-up data starts right away.
     */
    private void onOrderCreated(PayNearMeOrder order) throws Exception {
        this.orderId = order.getOrderId();

        webView.loadUrl(order.getOrderTrackingUrl());

        requestTopupData();
    }

    private void onOrderError(Throwable error) throws Exception {
        // Nothing is shown once the activity is finishing; otherwise the message may be swapped
        // for a known localized one by showErrorDialog.
        if (!isFinishing()) {
            showErrorDialog(error.getLocalizedMessage());
        }
    }

    /**
     * There are three outcomes: a body is returned as is; data present without a body throws and
     * reaches onSimulateError; no data at all counts as success, with a PayNearMeSimulate built
     * from "ok".
     */
    private static PayNearMeSimulate parseSimulateResponse(PayNearMeSimulateRequest request) throws Exception {
        PayNearMeSimulate result = null;

        if (request.getData() != null) {
            result = request.getData().getResponseBody();
        }

        if (result == null && request.getData() != null) {
            throw new NullPointerException("Cannot parse the simulate response");
        }

        if (result == null) {
            result = new PayNearMeSimulate("ok");
        }

        return result;
    }

    /**
     * Only restores the button so that another simulation can be sent; the response content is not
     * shown.
     */
    private void onSimulateSuccess(PayNearMeSimulate response) throws Exception {
        if (simulateButton != null) {
            simulateButton.animate().alpha(1);
        }
    }

    private void onSimulateError(Throwable error) throws Exception {
        if (!isFinishing()) {
            // The button is restored before the dialog appears so the user can try again after
            // dismissing it.
            if (simulateButton != null) {
                simulateButton.animate().alpha(1);
            }

            showErrorDialog(error.getLocalizedMessage());
        }
    }

    /**
     * Maps known server error fragments to localized messages. The checks run in order and the
     * first match wins, so text containing two codes gets the earlier one. A null message uses the
     * generic error text, and unmatched text is shown as received.
     */
    private void showErrorDialog(String error) {
        if (isFinishing()) {
            return;
        }

        if (error == null) {
            error = getString(R.string.error_general);
        }

        if (error.contains("ERR_LOGIN_USER_PWD")) {
            error = getString(R.string.session_login_error_password);
        } else if (error.contains("ERR_LOGIN_ACCT_LOCKED")) {
            error = getString(R.string.session_login_error_account_locked);
        } else if (error.contains("ERR_GOOGLE_VALIDATION")) {
            // This case keeps the raw text, inserted into the session token message format.
            error = String.format(getString(R.string.session_token_error), error);
        } else if (error.contains("Maximum Teams Exceeded")) {
            error = getString(R.string.error_max_teams_exceeded);
        } else if (error.contains("ERR_AW_ID_EXPIRED") || error.contains("Your Account Wagering ID is expired")) {
            error = getString(R.string.error_wagering_id_expired);
        } else if (error.contains("ERR_OBJECT_LOCKED")) {
            error = getString(R.string.error_account_used);
        } else if (error.equalsIgnoreCase("Timeout")) {
            error = getString(R.string.error_timeout_validate);
        }


        MessageDialog alert = new MessageDialog(this);
        alert.setTitle(R.string.dialog_error_title);
        alert.setMessage(error);
        // OK only cancels the dialog; the screen stays open, unlike with the success dialog.
        alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), view -> cancelDialog(alert, view));
        alert.show();
    }

    private static void cancelDialog(MessageDialog dialog, View view) {
        dialog.cancel();
    }

    /**
     * Fetches the top-up state for the current order. Any failure, including an empty body,
     * schedules another attempt five seconds later instead of showing an error.
     */
    private void requestTopupData() {
        Disposable disposable = getPnmService().fetchTopupData(accountName, orderId)
                .subscribeOn(Schedulers.io())
                .map(TransferFundsActivity::parseTopupDataResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTopupDataLoaded, this::scheduleRetry);

        disposables.add(disposable);
    }

    /**
     * Uses the same unwrapping as the order response: missing data or body throws, which here
     * leads to a retry.
     */
    private static PayNearMeTopupData parseTopupDataResponse(PayNearMeTopupDataRequest request) throws Exception {
        PayNearMeTopupData result = null;

        if (request.getData() != null) {
            result = request.getData().getResponseBody();
        }

        return Objects.requireNonNull(result, "Cannot parse the topUpData response");
    }

    /**
     * Account names are compared case-insensitively, so "sports" selects the sports balance. Any
     * other name, or a null one, shows an error and no success dialog.
     */
    private void onTopupDataLoaded(PayNearMeTopupData data) throws Exception {
        Single<Double> balanceObservable = null;

        if ("Sports".equalsIgnoreCase(accountName)) {
            balanceObservable = BalanceManager.observeSportsBalance();
        } else if ("Race".equalsIgnoreCase(accountName)) {
            balanceObservable = BalanceManager.observeRaceBalance();
        } else if ("Fantasy".equalsIgnoreCase(accountName)) {
            balanceObservable = BalanceManager.observeFantasyBalance();
        }

        if (balanceObservable == null) {
            showErrorMessage("No account exists with the name: " + accountName);
            return;
        }

        // The balance is requested only after top-up data arrives, so the success dialog can show
        // it alongside the deposited amount.
        final Disposable disposable = balanceObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(balance -> this.showDepositSuccess(data, balance), this::onBalanceError);

        disposables.add(disposable);
    }

    /**
     * If the formatted balance is empty, amount "20" gives "You have successfully deposit $20."
     * with no balance line. Otherwise the balance is added after a blank line.
     */
    private void showDepositSuccess(PayNearMeTopupData data, Double balance) throws Exception {
        if (!isFinishing()) {
            String amount = data.getAmount();
            String formattedBalance = CoreUtils.formatDollarsWithCents(balance);

            String message;

            if (TextUtils.isEmpty(formattedBalance)) {
                message = "You have successfully deposit $" + amount + ".";
            } else {
                message = "You have successfully deposit $" + amount +
                        ".\n\nYour balance is now: " + formattedBalance;
            }

            MessageDialog dialog = new MessageDialog(this);
            dialog.setTitle(R.string.dialog_success_title);
            dialog.setMessage(message);
            // OK on this dialog closes the screen, ending the deposit flow.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), view -> dismissAndFinish(dialog, view));
            dialog.show();
        }
    }

    /**
     * API errors go to showError with their structured error object; other errors show their
     * localized message.
     */
    private void onBalanceError(Throwable error) throws Exception {
        if (error instanceof ApiErrorException) {
            showError(((ApiErrorException) error).getError());
        } else {
            showErrorMessage(error.getLocalizedMessage());
        }
    }

    /**
     * Retries after 5000 ms through the window's decor view. The error itself is never shown, so
     * polling continues until top-up data loads or the activity finishes.
     */
    private void scheduleRetry(Throwable error) throws Exception {
        if (!isFinishing()) {
            getWindow().getDecorView().postDelayed(this::retryTopupData, 5000);
        }
    }

    /**
     * Checks again for finishing, since the activity may have closed during the delay.
     */
    private void retryTopupData() {
        if (!isFinishing()) {
            requestTopupData();
        }
    }

    private void dismissAndFinish(MessageDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }
}
