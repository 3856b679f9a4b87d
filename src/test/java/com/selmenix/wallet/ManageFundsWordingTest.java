/*
 * Drives the app from the home screen, logged in as demo, through the account button and then the
 * dashboard's Manage funds button, and checks the words on the funds screen. The texts that AppRun
 * prints must include the deposit and withdraw labels with their messages and must not include the
 * transfer label. checkWords then walks the whole window's view tree, starting from the decor
 * view.
 */
package com.selmenix.wallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.ManageFundsActivity;

import java.util.List;

import org.junit.Test;

/**
 * Manage funds from the home screen (account button, then the dashboard's Manage funds): every
 * visible text view shows words of its own, none left empty and none that only spells its id,
 * and the transfer row stays hidden with its words while demo has a single account.
 */
public class ManageFundsWordingTest extends AppTest {

    @Test
    public void manageFundsShowsItsWords() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.logIn(home, "demo", "demo1234");
        // WalletTest.tap pauses and stops the activity on top, then launches the intent that the
        // tap started, so each step returns the activity that now shows.
        Activity dashboard = WalletTest.tap(home, home.findViewById(R.id.account_login));
        Activity funds = WalletTest.tap(dashboard, dashboard.findViewById(R.id.manage_funds));
        // Lets queued work run before the texts are read.
        AppRun.idle(8);
        List<String> texts = AppRun.print(funds);

        assertTrue(funds instanceof ManageFundsActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of(funds.getString(R.string.manage_funds_deposit),
                funds.getString(R.string.manage_funds_deposit_message), funds.getString(R.string.manage_funds_withdraw),
                funds.getString(R.string.manage_funds_withdraw_message))));
        // The transfer label must be absent from the printed texts, which is a stricter check than
        // the view being hidden.
        assertFalse(texts.toString(), texts.contains(funds.getString(R.string.manage_funds_transfer)));
        checkWords(funds.getWindow().getDecorView());
    }

    /** Each visible text view with an id shows text, and not just the words of that id. */
    private static void checkWords(View view) {
        // A view that is not visible ends the walk for its whole subtree, so text inside a hidden
        // container is never checked.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id are skipped, because getResourceEntryName needs one; the header
        // title is left out by its id.
        if (view instanceof TextView && view.getId() != View.NO_ID && !(view.getId() == R.id.header_title)) {
            String id = view.getResources().getResourceEntryName(view.getId());
            String text = ((TextView) view).getText().toString();
            assertFalse(id + " is empty", text.trim().isEmpty());
            // The id, with underscores turned into spaces, is compared with the trimmed text
            // ignoring case: an id manage_funds_deposit fails here if the view shows "Manage Funds
            // Deposit".
            assertFalse(id + " shows " + text, text.trim().equalsIgnoreCase(id.replace('_', ' ')));
        }
        if (view instanceof ViewGroup) {
            // Recurses depth first into each child in layout order, and the first failing view
            // stops the test.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkWords(((ViewGroup) view).getChildAt(i));
        }
    }
}
