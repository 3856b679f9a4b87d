package com.selmenix.pnm;

import static com.selmenix.paymentgateway.PaymentSteps.*;
import static com.selmenix.sportsbook.AppRun.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.selmenix.Wynn.R;
import com.selmenix.paymentgateway.deposit.DepositFundsTypeActivity;
import com.selmenix.pnm.ui.accounts.AccountSelectionActivity;
import com.selmenix.pnm.ui.birthyear.BirthYearActivity;
import com.selmenix.pnm.ui.support.SupportActivity;
import com.selmenix.pnm.ui.transfer.TransferFundsActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.databinding.BirthYearBaseBinding;
import com.selmenix.sportsbook.settings.PayNearMeSettings;
import com.selmenix.sportsbook.ui.activities.HomeActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * PayNearMe from Manage funds, as demo: the accounts it pays into (listed again as the phone is
 * turned and back, the replaced screen's list no longer following; sports chosen), the birth year its orders carry (support on the way; no date
 * refused once), and the transfer screen: the order created at the stand-in and its tracking page
 * loaded in the web view. The player pays the order in cash at a store (the simulate button shows
 * in debug builds only), so no balance moves here.
 */
public class PayNearMeTest extends AppTest {

    @Test
    public void ordersCashDepositForChosenAccount() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        logIn(home, "demo", "demo1234");
        Activity funds = manageFunds(home);
        openGateway(funds, R.id.deposit_funds_title, DepositFundsTypeActivity.class, "PayNearMe");

        // the accounts PayNearMe pays into; sports chosen
        Activity accounts = AppRun.follow(AccountSelectionActivity.class);
        List<String> listed = AppRun.settle(accounts);
        assertTrue(listed.contains("Sports") && listed.contains("Race"));
        // the phone turned and turned back: each time the screen is made again and lists them, and
        // the list of the screen it replaced no longer follows them
        for (String turned : List.of("+land", "+port")) {
            ListAdapter<?, ?> old = (ListAdapter<?, ?>) ((RecyclerView) accounts.findViewById(R.id.recycler_view)).getAdapter();
            List<?> oldRows = old.getCurrentList();
            RuntimeEnvironment.setQualifiers(turned);
            accounts.recreate();
            AppRun.idle(1);
            accounts = AppRun.follow(AccountSelectionActivity.class);
            listed = AppRun.settle(accounts);
            assertTrue(listed.toString(), listed.contains("Sports") && listed.contains("Race"));
            assertSame(oldRows, old.getCurrentList());
        }
        tapRow(accounts, "Sports");

        // the birth year the orders carry: support from its help icon, then continue without a
        // date (refused: the error disables the button), then a date from the picker
        Activity birthYear = AppRun.follow(BirthYearActivity.class);
        AppRun.settle(birthYear);
        BirthYearBaseBinding year = binding(birthYear.findViewById(android.R.id.content));
        AppRun.tap(year.closeIcon);
        Activity support = AppRun.follow(SupportActivity.class);
        assertTrue(AppRun.settle(support).stream().anyMatch(text -> text.contains(PayNearMeSettings.INSTANCE.getCallHelp())));
        assertEquals("tel:+17025550100", opened(support, PayNearMeSettings.INSTANCE.getCallHelp()));
        support.onBackPressed();
        AppRun.follow(BirthYearActivity.class);
        AppRun.tap(year.continueButton);
        AppRun.settle(birthYear);
        assertFalse(birthYear.isFinishing());
        assertFalse(year.continueButton.isEnabled());
        AppRun.tap(year.titleText);
        AppRun.settle(birthYear);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1980, 0, 31);
        AppRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.settle(birthYear);
        assertTrue(year.continueButton.isEnabled());
        AppRun.tap(year.continueButton);

        // the transfer screen creates the order and shows its tracking page
        Activity transfer = AppRun.follow(TransferFundsActivity.class);
        AppRun.settle(transfer);
        JsonObject orders = StandInServer.paymentsOf("demo").getAsJsonObject("orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("A10001", order.get("IdPlayer").getAsString());
        assertEquals("open", order.get("Status").getAsString());
        WebView tracking = transfer.findViewById(R.id.webview);
        assertEquals(order.get("OrderTrackingUrl").getAsString(), shadowOf(tracking).getLastLoadedUrl());
        AppRun.loadPage(tracking, shadowOf(tracking).getLastLoadedUrl(), "GET");
        assertEquals(View.GONE, transfer.findViewById(R.id.webview_progress).getVisibility());
        assertFalse(transfer.findViewById(R.id.simulate_button).isShown());
    }
}
