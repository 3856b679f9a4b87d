package com.selmenix.globalPayment;

import static com.selmenix.paymentgateway.PaymentSteps.*;
import static com.selmenix.sportsbook.AppRun.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmenix.Wynn.R;
import com.selmenix.globalPayment.ui.GlobalPaymentActivity;
import com.selmenix.globalPayment.ui.deposit.succeed.DepositSucceedFragment;
import com.selmenix.globalPayment.ui.intro.signup.SignUpFragment;
import com.selmenix.paymentgateway.deposit.DepositFundsTypeActivity;
import com.selmenix.paymentgateway.withdraw.WithdrawFundsActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.databinding.DepositFragmentBinding;
import com.selmenix.sportsbook.databinding.GlobalPaymentCreditBinding;
import com.selmenix.sportsbook.databinding.IntroFragmentBinding;
import com.selmenix.sportsbook.databinding.SignUpFragmentBinding;
import com.selmenix.sportsbook.databinding.VerifyAccountBinding;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.ManageFundsActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Global payment (VIP Preferred) from Manage funds, as demo: a new card holder's details, the
 * sign-up form (an empty city refused once), the card's bank account listed and chosen, a $100
 * deposit to sports and a $100 withdrawal back (one first left before its answer, which then crashes
 * nothing); the stand-in's card and sports balance move by it,
 * and the success screen tells what was withdrawn from where to where.
 */
public class GlobalPaymentTest extends AppTest {

    @Test
    public void signsUpThenDepositsAndWithdraws() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        logIn(home, "demo", "demo1234");
        Activity funds = manageFunds(home);
        openGateway(funds, R.id.deposit_funds_title, DepositFundsTypeActivity.class, "VIP Preferred");
        Activity payment = AppRun.follow(GlobalPaymentActivity.class);
        AppRun.settle(payment);

        // no card yet: the card holder's name, SSN and birth date (from the date picker)
        AppRun.tap(((IntroFragmentBinding) binding(payment)).primaryButton);
        AppRun.settle(payment);
        VerifyAccountBinding verify = (VerifyAccountBinding) binding(payment);
        // the header's back button keeps its back icon (which ContentManager centres), and the
        // birth date's row (icon_dob, the binding's infoIcon) shows the calendar
        assertEquals(Gravity.CENTER, ((BitmapDrawable) verify.logoImage.getDrawable()).getGravity());
        assertNotNull(verify.infoIcon.getDrawable());
        verify.firstNameInput.setText("Dana");
        verify.lastNameInput.setText("Demo");
        verify.ssnInput.setText("123-45-6789");
        AppRun.tap(verify.subtitleText);
        AppRun.settle(payment);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1980, 0, 31);
        AppRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.settle(payment);
        assertEquals("Jan 31, 1980", verify.subtitleText.getText().toString());
        AppRun.tap(verify.submitButton);
        AppRun.settle(payment);

        // the sign-up form, sent first without a city: refused
        View form = payment.getWindow().getDecorView();
        type(form, "Routing number", "122000000");
        type(form, "Account number", "000123456789");
        type(form, "House number", "1");
        type(form, "Street", "Main Street");
        type(form, "ZIP code", "89101");
        type(form, "Cell phone", "7025550100");
        type(form, "Email", "dana@example.com");
        Spinner states = input(form, "State", Spinner.class);
        for (int i = 0; i < states.getCount(); i++) {
            if ("Nevada".equals(String.valueOf(states.getItemAtPosition(i)))) {
                states.setSelection(i);
            }
        }
        AppRun.tap(input(form, "I accept the terms of service", CompoundButton.class));
        SignUpFragmentBinding signUp = (SignUpFragmentBinding) binding(payment);
        AppRun.tap(signUp.submitButton);
        Dialog refused = AppRun.dialog(payment.getString(R.string.dialog_error_title));
        assertEquals("City is required", ((TextView) refused.findViewById(R.id.alertMessage)).getText().toString());
        AppRun.tap(refused.findViewById(R.id.button_positive));
        assertTrue(fragment(payment) instanceof SignUpFragment);
        assertNull(StandInServer.paymentsOf("demo").get("globalCard"));
        type(form, "City", "Las Vegas");
        AppRun.tap(signUp.submitButton);
        AppRun.tap(AppRun.dialog(payment.getString(R.string.dialog_success_title)).findViewById(R.id.button_positive));
        AppRun.settle(payment);
        JsonObject card = StandInServer.paymentsOf("demo");
        JsonObject holder = card.getAsJsonObject("globalDetails");
        assertEquals("Dana", holder.get("FNAME").getAsString());
        assertEquals("Demo", holder.get("LNAME").getAsString());
        assertEquals("123456789", holder.get("SSN").getAsString());
        assertEquals("01311980", holder.get("DOB").getAsString());
        assertEquals("Las Vegas", holder.get("CITY").getAsString());

        // deposit: the card's bank accounts listed, one chosen; $100 to sports
        DepositFragmentBinding deposit = (DepositFragmentBinding) binding(payment);
        AppRun.tap(deposit.fromAccountSpinner);
        AppRun.settle(payment);
        tapRow(payment, "Checking 6789");
        payment.onBackPressed();
        AppRun.settle(payment);
        deposit = (DepositFragmentBinding) binding(payment);
        AppRun.tap(deposit.quickAmountTwoView); // $100
        AppRun.tap(deposit.submitButton);
        AppRun.settle(payment);
        assertTrue(fragment(payment) instanceof DepositSucceedFragment);
        assertEquals(900, StandInServer.paymentsOf("demo").get("globalFunds").getAsDouble(), 0.001);
        assertEquals(600, StandInServer.walletOf("demo")[0], 0.001);

        // withdraw: the card is known, straight to the withdrawal form; $100 back to the card
        payment.onBackPressed();
        AppRun.follow(DepositFundsTypeActivity.class).onBackPressed();
        funds = AppRun.follow(ManageFundsActivity.class);
        openGateway(funds, R.id.withdraw_title, WithdrawFundsActivity.class, "VIP Preferred");
        payment = AppRun.follow(GlobalPaymentActivity.class);
        AppRun.settle(payment);
        GlobalPaymentCreditBinding withdraw = (GlobalPaymentCreditBinding) binding(payment);
        // the user closes the screen before the answer comes: the stand-in moves the $100, and the
        // answer leaves no error uncaught on the main thread (which ends the app on a device) as
        // it reaches the closed screen; the withdrawal form again
        CountDownLatch slow = StandInServer.hold("payments.aspx");
        AppRun.tap(withdraw.summaryText); // $100
        AppRun.tap(withdraw.submitButton);
        AppRun.waitFor(() -> StandInServer.walletOf("demo")[0] == 500 ? true : null);
        payment.onBackPressed();
        Activity types = AppRun.follow(WithdrawFundsActivity.class);
        assertTrue(payment.isDestroyed());
        AppRun.releaseWithoutCrash(slow);
        tapRow(types, "VIP Preferred");
        payment = AppRun.follow(GlobalPaymentActivity.class);
        AppRun.settle(payment);
        withdraw = (GlobalPaymentCreditBinding) binding(payment);
        AppRun.tap(withdraw.summaryText); // $100
        AppRun.tap(withdraw.submitButton);
        List<String> receipt = AppRun.settle(payment);
        assertTrue(fragment(payment) instanceof DepositSucceedFragment);
        assertTrue(receipt.toString(), receipt.containsAll(List.of("Withdrawal complete", "Amount withdrawn", "$100.00", "Sports", "Checking 6789", "Done")));
        assertEquals(1100, StandInServer.paymentsOf("demo").get("globalFunds").getAsDouble(), 0.001);
        assertEquals(400, StandInServer.walletOf("demo")[0], 0.001);
    }
}
