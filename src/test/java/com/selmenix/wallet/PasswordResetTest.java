/*
 * Walks the forgotten-password flow after setting the provider preference that the login form
 * reads. The reset screen is one ViewFlipper whose pages 0 to 4 each take their own fields and
 * share one submit button. The submit helper checks that the button is on, taps it and waits for
 * the expected page index. The token is read from the server's record after the e-mail page; then
 * come the answers and the new password typed twice, and a final login with the new password must
 * leave the primary network logged in.
 */
package com.selmenix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.b.ProviderPreferences;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.selmenix.wallet.ui.activities.ForgottenPasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The forgotten password from the login form (MultiBet system): submit refused while the e-mail
 * is empty, then the reset (the token the server e-mails, the security answers, a new password),
 * and a login with the new password.
 */
public class PasswordResetTest extends AppTest {

    @Test
    public void resetsForgottenPassword() throws Exception {
        // The forgotten-password link shows on the MultiBet system only (see FundsTest).
        new ProviderPreferences(RuntimeEnvironment.getApplication()).setProvider("MultiBet");
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.tap(home.findViewById(R.id.account_login));
        // The login activity returned here is kept, and its fields are filled again after the
        // reset returns to it.
        Activity login = AppRun.follow(EWalletLoginActivity.class);
        AppRun.tap(login.findViewById(R.id.forgot_password));
        Activity reset = AppRun.follow(ForgottenPasswordActivity.class);
        ViewFlipper pages = reset.findViewById(R.id.content_flipper);
        // The same button submits every page, so it is looked up only once.
        View submit = reset.findViewById(R.id.background_button);

        // an empty e-mail: submit stays off
        assertFalse(submit.isEnabled());
        type(reset, R.id.page_email, "demo@example.com");
        submit(submit, pages, 1);
        // The token is read from the server's record for demo once the e-mail page has been
        // submitted; a null token would mean no reset was started.
        String token = StandInServer.resetTokenOf("demo");
        assertNotNull(token);

        type(reset, R.id.page_token, token);
        submit(submit, pages, 2);
        type(reset, R.id.page_security_answer_1, "rex");
        type(reset, R.id.page_security_answer_2, "vegas");
        type(reset, R.id.page_security_answer_3, "blue");
        submit(submit, pages, 3);
        type(reset, R.id.page_new_password_1, "Fresh2024");
        type(reset, R.id.page_new_password_2, "Fresh2024");
        // Page 4 follows the new password, and one more tap on submit there leads back to the
        // login activity.
        submit(submit, pages, 4);
        AppRun.tap(submit);
        AppRun.follow(EWalletLoginActivity.class);

        ((EditText) login.findViewById(R.id.account_number)).setText("demo");
        ((EditText) login.findViewById(R.id.password)).setText("Fresh2024");
        AppRun.tap(login.findViewById(R.id.background_button));
        // The login shows a dialog with the wallet login title, and its positive button must be
        // tapped before home shows again.
        AppRun.tap(AppRun.dialog(login.getString(R.string.wallet_login_title)).findViewById(R.id.button_positive));
        AppRun.follow(HomeActivity.class);
        assertTrue(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Taps submit, which must be on, and waits for the page it leads to. */
    private static void submit(View submit, ViewFlipper pages, int next) throws Exception {
        assertTrue(submit.isEnabled());
        AppRun.tap(submit);
        // Idles up to 40 steps and stops early once the flipper shows page next; for example, next
        // 2 ends as soon as getDisplayedChild returns 2.
        for (int step = 0; step < 40 && pages.getDisplayedChild() != next; step++) {
            AppRun.idle(1);
        }
        // If 40 steps were not enough, this fails and reports the page that actually shows.
        assertEquals(next, pages.getDisplayedChild());
    }
}
