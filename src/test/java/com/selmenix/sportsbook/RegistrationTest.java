/*
 * Drives the logged-out home screen through Robolectric. For each promo row it scrolls to the row,
 * taps it, checks the page loaded in the web view and returns home. It then opens the registration
 * form and submits it with the second text box empty: the last-name widget must show an error, and
 * the server must hold no registration for the typed email. The box is then filled and the form
 * sent again. The server's stored registration is checked field by field, and the success text
 * must appear.
 */
package com.selmenix.sportsbook;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.form.widgets.FormField;
import com.selmenix.core.ui.form.widgets.LastNameWidget;
import com.selmenix.core.ui.registration.RegistrationActivity;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.ui.activities.CustomWebview;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.StandInServer;

/**
 * From home, logged out: each promo row opens its page in the app's web view, and "Account
 * register" sends the pre-registration form (an empty required field is refused first).
 */
public class RegistrationTest extends AppTest {

    @Test
    public void opensPromosAndRegisters() throws Exception {
        Activity home = AppRun.start(HomeActivity.class);

        // each promo row: the web view loads the row's page, which the server serves
        for (String promo : List.of("Welcome bonus on your first wager", "Live odds on every game today")) {
            // waitFor retries the lookup until the row exists, so the swipe waits for the promo
            // list to render; swipeTo brings the row on screen before press looks for its text
            // again.
            AppRun.swipeTo(SportsRun.waitFor(() -> AppRun.findText(home.getWindow().getDecorView(), promo)));
            SportsRun.press(home, promo);
            Activity web = AppRun.follow(CustomWebview.class);
            String html = AppRun.loadedPage(web.findViewById(R.id.webview));
            assertTrue(html, html.contains("<h1>Promo"));
            AppRun.tap(web.findViewById(R.id.header_back_button));
            // Following HomeActivity before the next row means every pass starts from the same
            // home activity, whose decor view the next lookup searches.
            AppRun.follow(HomeActivity.class);
        }

        // the registration form, the last name left empty: refused, nothing sent
        AppRun.tap(home.findViewById(R.id.account_register));
        RegistrationActivity form = (RegistrationActivity) AppRun.follow(RegistrationActivity.class);
        // The fields can appear over several looper steps, so the check returns null (keep
        // waiting) until exactly five shown EditTexts exist. The typed values below depend on that
        // layout order.
        List<EditText> boxes = SportsRun.waitFor(() -> {
            List<EditText> shown = SportsRun.shown(form.getWindow().getDecorView(), EditText.class, new ArrayList<>());
            return shown.size() == 5 ? shown : null;
        });
        // the form's header shows its title
        assertNotNull(AppRun.findText(form.getWindow().getDecorView(), "Register for a sports account"));
        // The empty string at index 1 leaves the last-name box blank, the required field this step
        // expects the form to refuse.
        String[] typed = {"Robin", "", "robin.new@example.com", "7025550199", "89109"};
        for (int i = 0; i < typed.length; i++) {
            boxes.get(i).setText(typed[i]);
        }
        // Only the first shown check box is ticked; the stored registration is later expected to
        // carry "minage":"true".
        AppRun.tap(SportsRun.shown(form.getWindow().getDecorView(), CheckBox.class, new ArrayList<>()).get(0));
        SportsRun.press(form, "Register");
        FormField<?> lastName = SportsRun.shown(form.getWindow().getDecorView(), LastNameWidget.class, new ArrayList<>()).get(0);
        // The refusal is read from the widget's error state, and the null from the server shows
        // that the refused press sent nothing.
        assertTrue(lastName.hasError());
        assertNull(StandInServer.registrationOf("robin.new@example.com"));

        // filled in and sent: the account is registered on the server
        boxes.get(1).setText("Rivers");
        SportsRun.press(form, "Register");
        // waitFor treats null as not yet, so this blocks until the server has stored the
        // registration; the next line reads it again to keep the text.
        SportsRun.waitFor(() -> StandInServer.registrationOf("robin.new@example.com"));
        String account = StandInServer.registrationOf("robin.new@example.com");
        System.out.println("== registered " + account);
        // Each pair is matched as a JSON fragment inside the stored text, so field order and any
        // other fields do not affect the check.
        for (String value : new String[] {"\"firstname\":\"Robin\"", "\"lastname\":\"Rivers\"", "\"cellphone\":\"7025550199\"", "\"zip\":\"89109\"", "\"minage\":\"true\""}) {
            assertTrue(account, account.contains(value));
        }
        // the form gives way to the success page
        SportsRun.waitFor(() -> AppRun.findText(form.getWindow().getDecorView(),
                "Thank you. Visit a sportsbook counter to finish your registration."));
    }
}
