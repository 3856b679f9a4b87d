/*
 * Shows the account-closing screen and chooses its single action button from login state, edit
 * permission and a stored balance. onCreate inflates and styles the layout, makes links in the
 * description open email drafts, then calls updateButtons. The onLoggedIn, onError and
 * clearSession callbacks each call updateButtons again after the base class, so the button follows
 * session changes while the screen is open. The three listener fields are built once and swapped
 * onto the button layout by updateButtons.
 */
package com.selmenix.responsiblegaming.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.LinkSpan;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AccountStatus;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

public class ClosingAccountActivity extends BaseLoginRestrictedActivity{
    /**
     * Opens the e-wallet login through the inherited openEWalletLogin; updateButtons attaches it
     * only when the primary network reports no login.
     */
    private final View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openEWalletLogin();
        }
    };
    /**
     * Used when no balance can be read, so the button simply leaves the screen the way the back
     * key does.
     */
    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };
    /**
     * Shared by the zero-balance and non-zero-balance states: both send the same draft to the
     * address in the email_address resource, and only the button label differs.
     */
    private final View.OnClickListener emailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String emailTo = getString(R.string.email_address);
            // The subject resource is a format string whose placeholder receives the app name.
            String emailSubject = String.format(getString(R.string.email_subject_close_account), getString(R.string.app_name));
            String emailText = getString(R.string.email_text);
            String selector = getString(R.string.app_selector);

            // ACTION_SENDTO with a bare mailto: URI lets only email apps answer, while the
            // recipient goes in EXTRA_EMAIL as a one-element array, the type that extra expects.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            // The chooser titled by app_selector asks for an app each time instead of using a
            // stored default.
            startActivity(Intent.createChooser(emailIntent, selector));
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.responsible_gaming_activity_closing_account);

        findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        findViewById(R.id.background_header).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        ((ImageView)findViewById(R.id.header_image)).setImageDrawable(ContentManager.getLogoDrawable());

        final ImageButton button = (ImageButton) findViewById(R.id.header_back_button);

        // mutate() gives this drawable its own state, so the tint applied after it does not change
        // other drawables loaded from the same source.
        button.setImageDrawable(ContentManager.getButtonBackDrawable().mutate());
        DrawableCompat.setTint(button.getDrawable(), ContentManager.getTextTitleAccountColor());

        TextView title = (TextView)findViewById(R.id.close_account_title);
        title.setTypeface(TypefaceManager.quaternaryTypeface);
        title.setTextColor(ContentManager.getTextAccountColor());

        TextView description1 = (TextView)findViewById(R.id.close_account_description_1);
        description1.setTypeface(TypefaceManager.quaternaryTypeface);
        description1.setTextColor(ContentManager.getTextSubheadingAccountColor());

        // Html.fromHtml turns the markup into styled text with link spans, and copying it into a
        // SpannableStringBuilder gives replaceUrlSpans an editable target.
        SpannableStringBuilder sbb = new SpannableStringBuilder(Html.fromHtml(getString(R.string.close_account_description)));
        // The listener receives the tapped link's URL and, unlike emailClickListener, takes the
        // recipient from that URL instead of the email_address resource, while reusing the same
        // subject, body and chooser.
        CoreUtils.replaceUrlSpans(sbb, new LinkSpan.LinkClickListener() {
            @Override
            public void onLinkClick(String url) {

                String emailTo = getString(R.string.email_address);
                String emailSubject = String.format(getString(R.string.email_subject_close_account), getString(R.string.app_name));
                String emailText = getString(R.string.email_text);
                String selector = getString(R.string.app_selector);

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                // strip the "mailto:" prefix
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{url.substring(7)});
                emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                startActivity(Intent.createChooser(emailIntent, selector));
            }
        });
        // SPANNABLE keeps the spans, and LinkMovementMethod routes taps to them; without it the
        // links would render but not respond.
        description1.setText(sbb, TextView.BufferType.SPANNABLE);
        description1.setMovementMethod(LinkMovementMethod.getInstance());

        TextView description2 = (TextView)findViewById(R.id.close_account_description_2);
        description2.setTypeface(TypefaceManager.quaternaryTypeface);
        description2.setTextColor(ContentManager.getTextSubheadingAccountColor());
        sbb = new SpannableStringBuilder(Html.fromHtml(getString(R.string.close_account_subdescription)));
        CoreUtils.replaceUrlSpans(sbb, new LinkSpan.LinkClickListener() {
            @Override
            public void onLinkClick(String url) {

            }
        });
        description2.setText(sbb, TextView.BufferType.SPANNABLE);
        description2.setMovementMethod(LinkMovementMethod.getInstance());

        TextView helpNetworkLink = (TextView)findViewById(R.id.close_account_help_network_link);
        helpNetworkLink.setTypeface(TypefaceManager.tertiaryTypeface);
        helpNetworkLink.setTextColor(ContentManager.getTextAccountLinksColor());

        TextView organizationLink = (TextView)findViewById(R.id.close_account_organization_link);
        organizationLink.setTypeface(TypefaceManager.tertiaryTypeface);
        organizationLink.setTextColor(ContentManager.getTextAccountLinksColor());

        ((TextView)findViewById(R.id.button)).setTypeface(TypefaceManager.tertiaryTypeface);

        updateButtons();
    }

    /**
     * Takes a View so it can serve as a click handler from the layout, and goes back through
     * onBackPressed rather than Activity.finish().
     */
    public void finish(View view) {
        onBackPressed();
    }

    public void showHelpNetwork(View view) {
        openUrl("https://www.1800gambler.net/");
    }

    public void showOrganization(View view) {
        openUrl("https://www.ncpgambling.org/");
    }

    /**
     * Declared final so subclasses cannot drop the button refresh; the base handling runs before
     * updateButtons reads the login state.
     */
    @Override
    public final void onLoggedIn(String accountNumber, String accountName) {
        super.onLoggedIn(accountNumber, accountName);
        updateButtons();
    }

    @Override
    public final void onError(String errorMessage) {
        super.onError(errorMessage);
        updateButtons();
    }

    @Override
    public final void clearSession() {
        super.clearSession();
        updateButtons();
    }

    /**
     * Chooses among five states: logged out (login prompt), logged in without edit rights
     * (not-permitted notice), no readable balance (close button that goes back), zero balance
     * (close-account email) and any other balance (support email). Every branch sets background,
     * text colour and label, so the method can be rerun after any session change.
     */
    private void updateButtons() {
        View buttonLayout = findViewById(R.id.button_layout);
        TextView button = (TextView)findViewById(R.id.button);
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()){
            if (AccountStatus.canEditAccountData()) {
                // The balance is stored as a string preference, and a missing key yields null,
                // which TextUtils.isEmpty treats like an empty string.
                String totalBalanceStr = SettingsScreenItems.getPreferences().getString("total_balance", null);
                // NaN means no balance. A missing preference gives NaN and the close branch, a
                // value parsing to 0.0 picks the close-account email, and 12.5 picks the support
                // email; if parseDoubleValue itself returns NaN, the close branch is taken too.
                double totalBalance = TextUtils.isEmpty(totalBalanceStr) ? Double.NaN : CoreUtils.parseDoubleValue(totalBalanceStr);
                if (Double.isNaN(totalBalance)){
                    buttonLayout.setBackground(ContentManager.getActionCloseGradientShape());
                    button.setTextColor(ContentManager.getTextActionClose());
                    button.setText(R.string.close_button_text);
                    buttonLayout.setOnClickListener(backClickListener);
                } else if (Double.compare(totalBalance, 0) == 0){
                    buttonLayout.setBackground(ContentManager.getActionMainGradientShape());
                    button.setTextColor(ContentManager.getTextActionMain());
                    button.setText(R.string.button_close_account);
                    buttonLayout.setOnClickListener(emailClickListener);
                } else {
                    buttonLayout.setBackground(ContentManager.getActionMainGradientShape());
                    button.setTextColor(ContentManager.getTextActionMain());
                    button.setText(R.string.button_email_customer_support);
                    buttonLayout.setOnClickListener(emailClickListener);
                }
            } else {
                // Accounts whose status forbids edits get an explanatory label; tapping it opens a
                // dialog whose message is filled with AccountStatus.getStatusString().
                buttonLayout.setBackground(ContentManager.getActionMainGradientShape());
                button.setTextColor(ContentManager.getTextActionMain());
                button.setText(R.string.button_set_limit_not_permitted);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MessageDialog dialog = new MessageDialog(ClosingAccountActivity.this);
                        dialog.setTitle(R.string.sorry);
                        dialog.setMessage(String.format(getString(R.string.dialog_message_limit_not_permitted), AccountStatus.getStatusString()));
                        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                });
            }
        } else {
            // Logged-out users see a login prompt, and when onLoggedIn fires this method reruns
            // and switches to one of the logged-in states.
            buttonLayout.setBackground(ContentManager.getActionMainGradientShape());
            button.setTextColor(ContentManager.getTextActionMain());
            button.setText(R.string.button_log_in_to_close_account);
            buttonLayout.setOnClickListener(loginClickListener);
        }
    }

}
