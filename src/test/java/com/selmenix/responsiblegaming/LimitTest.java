/*
 * Drives the responsible gaming screens end to end through AppRun against StandInServer, then
 * checks what the app stored and what the server holds. AppRun keeps one static stack of
 * activities: each follow names the screen expected on top, and a screen left with onBackPressed
 * is popped only by the next follow. The provider preference is written before AppRun.start so
 * that the app reads it while starting. openGamingLimits walks from home to the gaming limits
 * screen and is called once for each limit, because logging out and in again rebuilds the stack
 * from home.
 */
package com.selmenix.responsiblegaming;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.b.ProviderPreferences;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.responsiblegaming.ui.activity.ClosingAccountActivity;
import com.selmenix.responsiblegaming.ui.activity.GamingLimitActivity;
import com.selmenix.responsiblegaming.ui.activity.ResponsibleGamingActivity;
import com.selmenix.responsiblegaming.ui.activity.SetMoneyLimitActivity;
import com.selmenix.responsiblegaming.ui.activity.SetPlayTimeLimitActivity;
import com.selmenix.responsiblegaming.ui.activity.SetSelfExclusionActivity;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.DashboardActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Responsible gaming from the account screen on the MultiBet system: log in as demo, the account
 * dashboard's Setup tab, responsible gaming; gaming limits, a play time limit of 5 hours, which
 * the next login reads back from the server; wager limit, $250 and Yes (the server holds the limit); close account, which with money in the account offers to e-mail customer
 * support; self-exclusion for a year (the server holds it).
 */
public class LimitTest extends AppTest {

    @Test
    public void setsLimitClosesAccountAndExcludes() throws Exception {
        // Responsible gaming shows only on the MultiBet system. No screen of the app switches to it
        // (the one switch, SettingsScreenItems.LanguageSwitchAction, is on no settings item and knows
        // Stadium and Ultra Play only), so the device keeps it as the app's own stored setting.
        new ProviderPreferences(RuntimeEnvironment.getApplication()).setProvider("MultiBet");
        // start launches the manifest's launcher activity and plays the startup screens until home
        // shows with the app in its running state.
        Activity home = AppRun.start(HomeActivity.class);
        // The returned login activity is not needed here; logIn ends with home back on top of the
        // stack.
        AppRun.logIn(home, "demo", "demo1234");

        // a play time limit of 5 hours (sent in minutes): the next login reads it back from the server
        Activity dashboard = openGamingLimits(home);
        // tap(String) searches the activity on top, which is GamingLimitActivity after
        // openGamingLimits; the dashboard only supplies the string resource.
        AppRun.tap(dashboard.getString(R.string.title_limit_option_time_available_to_play_limit));
        Activity playTime = AppRun.follow(SetPlayTimeLimitActivity.class);
        // 0 hours typed: the field clears to its hint, and Set limit asks nothing and sends nothing
        ((EditText) playTime.findViewById(R.id.play_time_limit)).setText("0");
        // The short idle gives the app a second of looper time to open a dialog, if it were going
        // to.
        AppRun.tap(playTime.findViewById(R.id.button));
        AppRun.idle(4);
        // Login dialogs may still be the latest one recorded, so the check accepts a dismissed
        // dialog as well as none at all.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) playTime.findViewById(R.id.play_time_limit)).setText("5");
        AppRun.tap(playTime.findViewById(R.id.button));
        // The first dialog asks for confirmation; the request goes to the server only after its
        // positive button is tapped.
        AppRun.tap(AppRun.dialog(playTime.getString(R.string.dialog_question_title)).findViewById(R.id.button_positive));
        AppRun.tap(AppRun.dialog(playTime.getString(R.string.dialog_success_title)).findViewById(R.id.button_positive));
        // Tapping OK finishes the play time screen; this follow pops it, restarts the gaming
        // limits screen, and the back press then finishes that screen too.
        AppRun.follow(GamingLimitActivity.class).onBackPressed();
        AppRun.follow(ResponsibleGamingActivity.class).onBackPressed();
        // A finished screen stays on the stack until the next follow pops it, so the dashboard is
        // followed before its title menu is used.
        home = AppRun.logOutFromTitleMenu(AppRun.follow(DashboardActivity.class));
        AppRun.logIn(home, "demo", "demo1234");
        // The value comes from the second login's answer, not from the first screen, because
        // logging out starts the app again; it is compared as a boxed Integer.
        assertEquals(Integer.valueOf(5), SportsPrefs.getMaxPlayTime());

        dashboard = openGamingLimits(home);
        AppRun.tap(dashboard.getString(R.string.title_limit_option_wager_limit));
        // SetMoneyLimitActivity is now on top, above GamingLimitActivity, which a later follow
        // returns to.
        Activity limit = AppRun.follow(SetMoneyLimitActivity.class);
        ((EditText) limit.findViewById(R.id.money_limit)).setText("250");
        AppRun.tap(limit.findViewById(R.id.button));
        // The field is cleared only after this confirmation, so the amount sent must have been
        // read before the request finished.
        AppRun.tap(AppRun.dialog(limit.getString(R.string.dialog_question_title)).findViewById(R.id.button_positive));
        // the user clears the field while the request runs: the limit sent is the one kept
        ((EditText) limit.findViewById(R.id.money_limit)).setText(null);
        Dialog done = AppRun.dialog(limit.getString(R.string.dialog_success_title));
        // Matching the wager success message shows that the success branch ran, not just any
        // dialog with the same title.
        assertEquals(limit.getString(R.string.dialog_message_set_wager_limit_success), ((TextView) done.findViewById(R.id.alertMessage)).getText().toString());
        AppRun.tap(done.findViewById(R.id.button_positive));
        // The main looper is idled fully so that the finish caused by tapping OK has run before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(limit.isFinishing());
        // A delta of 0 asks for the exact amount of 250 on the server for the demo account.
        assertEquals(250.0, StandInServer.maxWagerOf("demo"), 0);
        assertEquals(250f, SportsPrefs.getWagerAmount(), 0);

        // back to responsible gaming, then closing the account: with money in the account the
        // screen offers to e-mail customer support
        AppRun.follow(GamingLimitActivity.class).onBackPressed();
        // follow pops the finished gaming limits screen and returns the responsible gaming screen
        // that was restarted below it.
        Activity gaming = AppRun.follow(ResponsibleGamingActivity.class);
        AppRun.tap(gaming.getString(R.string.button_close_account));
        Activity closing = AppRun.follow(ClosingAccountActivity.class);
        // The button text shows which branch the closing screen took: with a balance, it offers
        // e-mail to support rather than closing.
        assertEquals(closing.getString(R.string.button_email_customer_support), ((TextView) closing.findViewById(R.id.button)).getText().toString());
        AppRun.tap(closing.findViewById(R.id.button_layout));
        // The click starts a chooser whose EXTRA_INTENT holds the actual e-mail intent, so that is
        // what gets inspected.
        Intent chooser = shadowOf(closing).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // EXTRA_EMAIL is a String array, compared element by element against the single address in
        // the app's resources.
        assertArrayEquals(new String[] {closing.getString(R.string.email_address)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // self-exclusion for a year: the server holds it
        closing.onBackPressed();
        // The same responsible gaming activity instance comes back on top after the closing screen
        // is popped, so gaming still refers to it.
        AppRun.follow(ResponsibleGamingActivity.class);
        AppRun.tap(gaming.getString(R.string.self_exclusion));
        Activity exclusion = AppRun.follow(SetSelfExclusionActivity.class);
        // The one year option is selected before the button that sends the choice.
        AppRun.tap(exclusion.findViewById(R.id.one_year));
        AppRun.tap(exclusion.findViewById(R.id.button));
        // This dialog is matched by a literal title, because dialog compares the title view's text
        // exactly.
        AppRun.tap(AppRun.dialog("Self Exclusion").findViewById(R.id.button_positive));
        AppRun.tap(AppRun.dialog("").findViewById(R.id.button_positive));
        // The expected value is the date a year from the test's today, in ISO form, with a
        // midnight time appended, which is the exact string the server stores.
        LocalDate until = LocalDate.now().plusYears(1);
        assertEquals(until + "T00:00:00", StandInServer.selfExclusionOf("demo"));
    }

    /** From home: the account button, the dashboard's Setup tab, Responsible gaming, Gaming limits; returns the dashboard. */
    private static Activity openGamingLimits(Activity home) throws Exception {
        // The account button opens the dashboard when a user is logged in, where the same button
        // on the logged-out home screen opens the login form.
        AppRun.tap(home.findViewById(R.id.account_login));
        Activity dashboard = AppRun.follow(DashboardActivity.class);
        TabLayout tabs = dashboard.findViewById(R.id.tablayout);
        // A TabLayout's only direct child is its tab strip, so child 1 of that strip is the second
        // tab.
        AppRun.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // the Setup tab
        // settle gives the dashboard five seconds of looper time to load the setup list before it
        // is scrolled.
        AppRun.settle(dashboard);
        // the setup list is taller than the small test screen: the user scrolls down to its last row
        RecyclerView setup = dashboard.findViewById(R.id.setup_accounts);
        // Scrolling to the last position, item count minus one, makes the Responsible gaming row
        // laid out and attached so that tap accepts it.
        setup.scrollToPosition(setup.getAdapter().getItemCount() - 1);
        AppRun.settle(dashboard);
        // clickable searches the dashboard's whole window and climbs to the nearest view with a
        // click listener, because the row's text view itself takes no taps.
        AppRun.tap(AppRun.clickable(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.title_responsible_gaming)));
        AppRun.follow(ResponsibleGamingActivity.class);
        // By now ResponsibleGamingActivity is on top and tap(String) searches it; the dashboard
        // only reads the string.
        AppRun.tap(dashboard.getString(R.string.gaming_limits));
        AppRun.follow(GamingLimitActivity.class);
        // The dashboard is returned, though it sits below two screens, because callers use it only
        // for string resources.
        return dashboard;
    }

}
