package com.selmenix.instadebit;

import static com.selmenix.paymentgateway.PaymentSteps.*;
import static com.selmenix.sportsbook.AppRun.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.instadebit.ui.InstadebitActivity;
import com.selmenix.instadebit.ui.deposit.DepositFragment;
import com.selmenix.instadebit.ui.deposit.HelpFragment;
import com.selmenix.instadebit.ui.login.LoginFragment;
import com.selmenix.paymentgateway.deposit.DepositFundsTypeActivity;
import com.selmenix.paymentgateway.withdraw.WithdrawFundsActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.databinding.DepositBinding;
import com.selmenix.sportsbook.databinding.FragmentInstadebitWithdrawBinding;
import com.selmenix.sportsbook.databinding.HelpBinding;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.ManageFundsActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Instadebit from Manage funds, as demo: the deposit's help (FAQ, phone and e-mail open their
 * addresses), a deposit (Continue with no amount sends nothing; $400
 * above a deposit limit is refused; $30 left before its answer is stored, the answer crashing
 * nothing; $40 is
 * stored with the stand-in, the user logs in on Instadebit's page, whose return address has the
 * app confirm the transaction at the code's fixed https address and go back to the list) and a
 * $25 withdrawal; the stand-in's sports balance moves by each.
 */
public class InstadebitTest extends AppTest {

    @Test
    public void depositsThenWithdraws() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        logIn(home, "demo", "demo1234");
        Activity funds = manageFunds(home);
        openGateway(funds, R.id.deposit_funds_title, DepositFundsTypeActivity.class, "Instadebit");
        Activity instadebit = AppRun.follow(InstadebitActivity.class);
        // demo has no deposit limit: the screen shows no maximum
        List<String> shown = AppRun.settle(instadebit);
        assertFalse(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("Maximum")));

        // the info icon: help, whose FAQ, phone and e-mail entries each open their own address; back to the deposit
        AppRun.tap(((DepositBinding) binding(instadebit)).closeIcon);
        AppRun.settle(instadebit);
        assertTrue(fragment(instadebit) instanceof HelpFragment);
        assertEquals("https://www.instadebit.com/faqs.jsp#general", opened(instadebit, "Answers to common questions."));
        assertEquals("tel:18005001973", opened(instadebit, "Call the Instadebit support team."));
        assertEquals("mailto:support@instadebit.com", opened(instadebit, "Email the Instadebit support team."));
        AppRun.tap(((HelpBinding) binding(instadebit)).closeIcon);
        AppRun.settle(instadebit);

        // Continue with no amount: nothing is sent
        DepositBinding deposit = (DepositBinding) binding(instadebit);
        AppRun.tap(deposit.submitButton);
        AppRun.settle(instadebit);
        assertTrue(fragment(instadebit) instanceof DepositFragment);
        assertEquals(500, StandInServer.walletOf("demo")[0], 0.001);

        // a deposit limit of $350 set meanwhile: $400 is refused with the server's message, nothing moves
        StandInServer.setDepositLimit("demo", 350);
        deposit.amountInput.setText("400");
        AppRun.tap(deposit.submitButton);
        Dialog refused = AppRun.dialog("Payment");
        assertEquals("The deposit is above your deposit limit of 350.00", ((TextView) refused.findViewById(R.id.alertMessage)).getText().toString());
        AppRun.tap(refused.findViewById(R.id.button_positive));
        assertTrue(fragment(instadebit) instanceof DepositFragment);
        assertEquals(500, StandInServer.walletOf("demo")[0], 0.001);

        // $30, and the user leaves before its answer comes: the stand-in stores it, and the answer
        // leaves no error uncaught on the main thread (which ends the app on a device) as it
        // reaches the closed screen; back to Instadebit from the list
        CountDownLatch slow = StandInServer.hold("storepaymentdata.aspx");
        deposit.amountInput.setText("30");
        AppRun.tap(deposit.submitButton);
        AppRun.waitFor(() -> StandInServer.walletOf("demo")[0] == 530 ? true : null);
        instadebit.onBackPressed();
        Activity types = AppRun.follow(DepositFundsTypeActivity.class);
        assertTrue(instadebit.isDestroyed());
        AppRun.releaseWithoutCrash(slow);
        tapRow(types, "Instadebit");
        instadebit = AppRun.follow(InstadebitActivity.class);
        AppRun.settle(instadebit);
        deposit = (DepositBinding) binding(instadebit);

        // $40: stored with the stand-in, then Instadebit's login page; once the user has logged in
        // there, the page goes to the return address and the app confirms the transaction
        deposit.amountInput.setText("40");
        AppRun.tap(deposit.submitButton);
        AppRun.settle(instadebit);
        assertTrue(fragment(instadebit) instanceof LoginFragment);
        assertEquals(570, StandInServer.walletOf("demo")[0], 0.001);
        WebView page = instadebit.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://return.url"));
        Activity list = AppRun.follow(DepositFundsTypeActivity.class);
        assertTrue("still on " + list, list instanceof DepositFundsTypeActivity);
        list.onBackPressed();

        // withdraw $25
        funds = AppRun.follow(ManageFundsActivity.class);
        openGateway(funds, R.id.withdraw_title, WithdrawFundsActivity.class, "Instadebit");
        instadebit = AppRun.follow(InstadebitActivity.class);
        AppRun.settle(instadebit);
        FragmentInstadebitWithdrawBinding withdraw = (FragmentInstadebitWithdrawBinding) binding(instadebit);
        withdraw.inputAmount.setText("25");
        AppRun.tap(withdraw.buttonConfirm);
        AppRun.settle(instadebit);
        assertEquals(545, StandInServer.walletOf("demo")[0], 0.001);
        // the payout's answer has no body: only logged, no error shown
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
