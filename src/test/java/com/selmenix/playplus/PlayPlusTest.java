package com.selmenix.playplus;

import static com.selmenix.paymentgateway.PaymentSteps.*;
import static com.selmenix.sportsbook.AppRun.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.selmenix.Wynn.R;
import com.selmenix.paymentgateway.deposit.DepositFundsTypeActivity;
import com.selmenix.paymentgateway.withdraw.WithdrawFundsActivity;
import com.selmenix.playplus.ui.enroll.EnrollActivity;
import com.selmenix.playplus.ui.enroll.fragments.finish.FinishEnrollFragment;
import com.selmenix.playplus.ui.enroll.fragments.personal.PersonalDetailsFragment;
import com.selmenix.playplus.ui.fund.FundAccountActivity;
import com.selmenix.playplus.ui.payment.deposit.DepositActivity;
import com.selmenix.playplus.ui.payment.selector.EntitySelectorActivity;
import com.selmenix.playplus.ui.payment.success.PaymentSuccessActivity;
import com.selmenix.playplus.ui.payment.transfer.TransferActivity;
import com.selmenix.playplus.ui.payment.withdraw.WithdrawActivity;
import com.selmenix.playplus.ui.support.SupportActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.databinding.EnrollAccountBinding;
import com.selmenix.sportsbook.databinding.EnrollIntroBinding;
import com.selmenix.sportsbook.databinding.EnrollPersonalDetailsBinding;
import com.selmenix.sportsbook.databinding.EnrollTermsBinding;
import com.selmenix.sportsbook.databinding.FundBinding;
import com.selmenix.sportsbook.databinding.PaymentBinding;
import com.selmenix.sportsbook.databinding.PaymentSuccessBinding;
import com.selmenix.sportsbook.settings.SightlineSettings;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.selmenix.wallet.ui.activities.LogoutActivity;
import com.selmenix.wallet.ui.activities.ManageFundsActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Play+ from the account screen's Manage funds, as demo (logged in to sports and racing): the
 * enrolment's support page (FAQ, call, email), enrolment (an empty SSN refused once), a deposit
 * from the card to sports with the web top-up on the way, a withdrawal from sports to the card and
 * a transfer from sports to racing; the stand-in's card and balances move by the amounts typed,
 * and the success screen tells what was paid from where to where. Logged out of racing, the
 * enrolment's accounts list logs in to racing from its row and then lists it logged in (the list
 * left for the personal details and back no longer following).
 */
public class PlayPlusTest extends AppTest {

    @Test
    public void enrolsThenDepositsWithdrawsAndTransfers() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        logIn(home, "demo", "demo1234");
        Activity funds = manageFunds(home);

        // Deposit: the list of deposit gateways, Play+; no Play+ profile yet, so enrolment opens
        openGateway(funds, R.id.deposit_funds_title, DepositFundsTypeActivity.class, "Play+");
        Activity enroll = AppRun.follow(EnrollActivity.class);
        AppRun.settle(enroll);

        // support, from the intro's info icon: FAQ page, call and email from the skins config
        AppRun.tap(((EnrollIntroBinding) binding(enroll)).backIcon);
        Activity support = AppRun.follow(SupportActivity.class);
        assertTrue(AppRun.print(support).stream().anyMatch(text -> text.contains(SightlineSettings.INSTANCE.getFaqHelp())));
        assertEquals(SightlineSettings.INSTANCE.getFaqUrl(), opened(support, "Answers about the Play+ card"));
        assertEquals("tel:+17025550100", opened(support, "Call Play+ support"));
        assertEquals("mailto:playplus@example.com", opened(support, "Write to Play+ support"));
        support.onBackPressed();
        AppRun.follow(EnrollActivity.class);

        // intro, the accounts to enrol (sports and racing), the personal details
        AppRun.tap(((EnrollIntroBinding) binding(enroll)).continueButton);
        AppRun.settle(enroll);
        // the titles in the default text colour, the messages in the account's
        View accounts = enroll.getWindow().getDecorView();
        assertEquals(ContentManager.getTextDefaultColor(), ((TextView) accounts.findViewById(R.id.quick_enroll_title)).getCurrentTextColor());
        assertEquals(ContentManager.getTextColorAccount(), ((TextView) accounts.findViewById(R.id.note_message)).getCurrentTextColor());
        AppRun.tap(((EnrollAccountBinding) binding(enroll)).titleText);
        AppRun.settle(enroll);
        View form = enroll.getWindow().getDecorView();
        type(form, "Email", "dana@example.com");
        type(form, "Address", "1 Main Street");
        type(form, "City", "Las Vegas");
        type(form, "ZIP code", "89101");
        Spinner states = input(form, "State", Spinner.class);
        for (int i = 0; i < states.getCount(); i++) {
            if ("Nevada".equals(String.valueOf(states.getItemAtPosition(i)))) {
                states.setSelection(i);
            }
        }
        // Continue with no SSN: refused, the SSN field shows its error
        AppRun.tap(((EnrollPersonalDetailsBinding) binding(enroll)).primaryText);
        AppRun.settle(enroll);
        assertTrue(fragment(enroll) instanceof PersonalDetailsFragment);
        assertTrue(widget(form, "SSN").hasError());
        assertFalse(StandInServer.paymentsOf("demo").get("playPlusEnrolled").getAsBoolean());
        type(form, "SSN", "123456789");
        AppRun.tap(((EnrollPersonalDetailsBinding) binding(enroll)).primaryText);
        AppRun.settle(enroll);

        // the terms: the device's web view loads them and the user reads to the bottom; accept
        EnrollTermsBinding terms = (EnrollTermsBinding) binding(enroll);
        AppRun.loadPage(terms.termsWebView, shadowOf(terms.termsWebView).getLastLoadedUrl(), "GET");
        AppRun.tap(terms.acceptButton);
        AppRun.settle(enroll);
        AppRun.tap(terms.acceptButton);
        AppRun.settle(enroll);
        assertTrue(fragment(enroll) instanceof FinishEnrollFragment);
        JsonObject card = StandInServer.paymentsOf("demo");
        assertTrue(card.get("playPlusEnrolled").getAsBoolean());
        JsonObject details = card.getAsJsonObject("playPlusDetails");
        assertEquals("123456789", details.get("ssn").getAsString());
        assertEquals("32", details.get("stateCode").getAsString()); // Nevada's code
        assertEquals("dana@example.com", details.get("email").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(R.id.alertMessage)).getText().toString().contains("Race - Welcome"));

        // "Fund deposit now": the deposit screen shows the card's funds, and no maximum (demo has no
        // deposit limit)
        AppRun.tap(done.findViewById(R.id.button_positive));
        Activity deposit = AppRun.follow(DepositActivity.class);
        List<String> depositScreen = AppRun.settle(deposit);
        assertTrue(depositScreen.contains("$1,000.00"));
        assertFalse(depositScreen.toString(), depositScreen.stream().anyMatch(text -> text.startsWith("Maximum")));
        PaymentBinding pay = binding(deposit.findViewById(android.R.id.content));

        // web top-up from the balance line: the top-up page is handed the stored profile
        AppRun.tap(pay.amountText);
        Activity topup = AppRun.follow(FundAccountActivity.class);
        AppRun.settle(topup);
        FundBinding fund = binding(topup.findViewById(android.R.id.content));
        AppRun.loadPage(fund.webView, SightlineSettings.INSTANCE.getWebTopup(), "POST");
        JsonObject handed = StandInServer.paymentsOf("demo").getAsJsonObject("topup");
        assertEquals("demo", handed.get("MemberNumber").getAsString());
        assertEquals("Dana", handed.get("FirstName").getAsString());
        assertEquals("dana@example.com", handed.get("Email").getAsString());
        assertEquals("89101", handed.get("PostalCode").getAsString());
        topup.onBackPressed();
        AppRun.follow(DepositActivity.class);

        // deposit $40 from the card to sports
        AppRun.tap(pay.footerText);
        choose("Sports", DepositActivity.class);
        pay.amountInput.setText("40");
        pay.codeInput.setText("6789");
        AppRun.tap(pay.submitButton);
        Activity success = AppRun.follow(PaymentSuccessActivity.class);
        AppRun.settle(success);
        assertMoved(960, 540, 250);

        // withdraw $25 from sports to the card
        funds = backToManageFunds(success);
        openGateway(funds, R.id.withdraw_title, WithdrawFundsActivity.class, "Play+");
        Activity withdraw = AppRun.follow(WithdrawActivity.class);
        AppRun.settle(withdraw);
        pay = binding(withdraw.findViewById(android.R.id.content));
        AppRun.tap(pay.methodContainer);
        choose("Sports", WithdrawActivity.class);
        pay.amountInput.setText("25");
        AppRun.tap(pay.submitButton);
        success = AppRun.follow(PaymentSuccessActivity.class);
        List<String> receipt = AppRun.settle(success);
        assertTrue(receipt.toString(), receipt.containsAll(List.of("Withdraw complete", "Withdraw amount", "25", "Sports", "Play+", "Done")));
        assertMoved(985, 515, 250);

        // transfer $15 from sports to racing, chosen in the entity selector
        funds = backToManageFunds(success);
        assertEquals(View.VISIBLE, funds.findViewById(R.id.transfer_funds_section).getVisibility());
        AppRun.tap(funds.findViewById(R.id.transfer_funds_title));
        Activity transfer = AppRun.follow(TransferActivity.class);
        AppRun.settle(transfer);
        pay = binding(transfer.findViewById(android.R.id.content));
        AppRun.tap(pay.methodContainer);
        choose("Sports", TransferActivity.class);
        AppRun.tap(pay.footerText);
        choose("Race", TransferActivity.class);
        pay.amountInput.setText("15");
        pay.codeInput.setText("6789");
        AppRun.tap(pay.submitButton);
        success = AppRun.follow(PaymentSuccessActivity.class);
        receipt = AppRun.settle(success);
        assertTrue(receipt.toString(), receipt.containsAll(List.of("Transfer complete", "Transfer amount", "15", "Sports", "Race", "Done")));
        assertMoved(985, 500, 265);
    }

    @Test
    public void enrolmentListsAccountLoggedInFromIt() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        logIn(home, "demo", "demo1234");

        // logged out of racing only: the dashboard's title menu, Logout, the racing row
        AppRun.tap(home.findViewById(R.id.account_login));
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        AppRun.tap(dashboard.findViewById(R.id.header_menu_button));
        AppRun.idle(2);
        ListView menu = AppRun.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        AppRun.tap(menu.getChildAt(2)); // "Logout"
        AppRun.tap(AppRun.follow(LogoutActivity.class).findViewById(R.id.logout_from_race_account));
        AppRun.tap(AppRun.dialog(dashboard.getString(R.string.dialog_question_title)).findViewById(R.id.button_positive));
        AppRun.tap(AppRun.follow(DashboardActivity.class).findViewById(R.id.manage_funds));
        Activity funds = AppRun.follow(ManageFundsActivity.class);
        AppRun.settle(funds);

        // the accounts to enrol: racing's row asks for its login, which the list then shows
        openGateway(funds, R.id.deposit_funds_title, DepositFundsTypeActivity.class, "Play+");
        Activity enroll = AppRun.follow(EnrollActivity.class);
        AppRun.settle(enroll);
        AppRun.tap(((EnrollIntroBinding) binding(enroll)).continueButton);
        AppRun.settle(enroll);
        // on to the personal details and back: the list shown before no longer follows the accounts
        ListAdapter<?, ?> old = (ListAdapter<?, ?>) ((EnrollAccountBinding) binding(enroll)).recyclerView.getAdapter();
        AppRun.tap(((EnrollAccountBinding) binding(enroll)).titleText);
        AppRun.settle(enroll);
        enroll.onBackPressed();
        AppRun.settle(enroll);
        List<?> oldRows = old.getCurrentList();
        tapRow(enroll, "Race");
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_number)).setText("demo");
        ((EditText) login.findViewById(R.id.password)).setText("demo1234");
        AppRun.tap(login.findViewById(R.id.background_button));
        AppRun.tap(AppRun.dialog(login.getString(R.string.wallet_login_title)).findViewById(R.id.button_positive));
        AppRun.follow(EnrollActivity.class);
        List<String> listed = AppRun.settle(enroll);
        assertTrue(listed.toString(), listed.containsAll(List.of("Sports", "Race")));
        assertFalse(listed.toString(), listed.contains(enroll.getString(R.string.log_in_title_for_list)));
        assertSame(oldRows, old.getCurrentList());
    }

    private static void assertMoved(double card, double sports, double racing) {
        assertEquals(card, StandInServer.paymentsOf("demo").get("playPlusFunds").getAsDouble(), 0.001);
        assertEquals(sports, StandInServer.walletOf("demo")[0], 0.001);
        assertEquals(racing, StandInServer.walletOf("demo")[1], 0.001);
    }

    /** The success screen's back button: the dashboard, and Manage funds from it. */
    private static Activity backToManageFunds(Activity success) throws Exception {
        PaymentSuccessBinding receipt = binding(success.findViewById(android.R.id.content));
        AppRun.tap(receipt.titleBar.backButton);
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        AppRun.tap(dashboard.findViewById(R.id.manage_funds));
        Activity funds = AppRun.follow(ManageFundsActivity.class);
        AppRun.settle(funds);
        return funds;
    }

    /** In the entity selector that opened, taps the account's row; back on {@code back}. */
    private static void choose(String account, Class<? extends Activity> back) throws Exception {
        Activity selector = AppRun.follow(EntitySelectorActivity.class);
        AppRun.settle(selector);
        tapRow(selector, account);
        AppRun.settle(AppRun.follow(back));
    }
}
