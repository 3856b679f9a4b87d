/*
 * Shows the self-exclusion screen: themed texts, an email link, two mutually exclusive period
 * checkboxes and one action button. The chosen period lives in selectedOption, which both the
 * checkbox listener and the confirm dialog read. updateButtonState redraws the button from that
 * choice plus the login and account-permission state whenever any of them changes. Pressing the
 * button either opens login, explains that the account may not be edited, or asks for confirmation
 * and then sends one of two network requests. The callbacks for those requests fade out the
 * progress bar that showLoading faded in.
 */
package com.selmenix.responsiblegaming.ui.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.androidnetworking.AndroidNetworking;
import com.selmenix.Wynn.R;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.LinkSpan;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.responsiblegaming.api.SetGamingLimitResponseHandler;
import com.selmenix.responsiblegaming.api.SetSelfExclusionCall;
import com.selmenix.responsiblegaming.api.SetSelfExclusionResponseHandler;
import com.selmenix.responsiblegaming.data.entity.SelfExclusionOption;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AccountStatus;
import com.selmenix.sportsbook.net.HttpClientProvider;

import java.util.Calendar;

public class SetSelfExclusionActivity extends BaseLoginRestrictedActivity {
  /**
   * The period picked by the checkboxes, or null when neither is checked. Null both gives the
   * button the close background and selects the undated request in doAction.
   */
  private SelfExclusionOption selectedOption;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.responsible_gaming_activity_set_self_exclusion);

    findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
    findViewById(R.id.background_header).setBackgroundColor(ContentManager.getBgTitleAccountColor());

    ImageView header = (ImageView) findViewById(R.id.header_image);
    header.setImageDrawable(ContentManager.getLogoDrawable());

    ImageButton back = (ImageButton) findViewById(R.id.header_back_button);
    // mutate() gives this button its own drawable state, so tinting it does not change other users
    // of the same drawable.
    back.setImageDrawable(ContentManager.getButtonBackDrawable().mutate());
    DrawableCompat.setTint(back.getDrawable(), ContentManager.getTextTitleAccountColor());

    TextView title = (TextView) findViewById(R.id.self_exclusion_title);
    title.setTypeface(TypefaceManager.quaternaryTypeface);
    title.setTextColor(ContentManager.getTextAccountColor());

    TextView description1 = (TextView) findViewById(R.id.self_exclusion_description_1);
    description1.setTypeface(TypefaceManager.quaternaryTypeface);
    description1.setTextColor(ContentManager.getTextSubheadingAccountColor());
    description1.setText(String.format(getString(R.string.self_exclusion_description), getString(R.string.casino_full_name)));

    TextView description2 = (TextView) findViewById(R.id.self_exclusion_description_2);
    description2.setTypeface(TypefaceManager.quaternaryTypeface);
    description2.setTextColor(ContentManager.getTextSubheadingAccountColor());
    Spanned spanned = Html.fromHtml(getString(R.string.self_exclusion_subdescription));
    SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
    // A tap on a link in the subdescription reaches this listener with the link's URL, and it
    // opens an email app chooser instead of following the link.
    CoreUtils.replaceUrlSpans(builder, new LinkSpan.LinkClickListener() {
      @Override
      public void onLinkClick(String url) {
        String address = getString(R.string.email_address);
        String subject = String.format(getString(R.string.email_subject_self_exclusion), getString(R.string.app_name));
        String text = getString(R.string.email_text);
        String chooserTitle = getString(R.string.app_selector);

        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        // The recipient is the URL minus its first seven characters, which strips a leading
        // seven-character "mailto:" so only the address remains; a URL shorter than seven
        // characters would throw here.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { url.substring(7) });
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        startActivity(Intent.createChooser(intent, chooserTitle));
      }
    });
    description2.setText(builder, TextView.BufferType.SPANNABLE);
    // LinkMovementMethod is needed for the spans in the text to receive taps.
    description2.setMovementMethod(LinkMovementMethod.getInstance());

    final CheckBox oneYearBox = (CheckBox) findViewById(R.id.one_year);
    oneYearBox.setTypeface(TypefaceManager.quaternaryTypeface);
    oneYearBox.setButtonDrawable(ContentManager.getRadioSelector());
    oneYearBox.setTextColor(ContentManager.getTextAccountColor());
    // Each box carries its SelfExclusionOption under R.id.tag_data, which the listener copies into
    // selectedOption.
    oneYearBox.setTag(R.id.tag_data, SelfExclusionOption.ONE_YEAR);
    final CheckBox fiveYearsBox = (CheckBox) findViewById(R.id.five_year);
    fiveYearsBox.setTypeface(TypefaceManager.quaternaryTypeface);
    fiveYearsBox.setButtonDrawable(ContentManager.getRadioSelector());
    fiveYearsBox.setTextColor(ContentManager.getTextAccountColor());
    fiveYearsBox.setTag(R.id.tag_data, SelfExclusionOption.FIVE_YEAR);

    // Makes the two boxes act like radio buttons that can also both be off. Each change clears
    // both boxes and, if the change was a check, rechecks only the tapped one. Tapping the already
    // checked box unchecks it and sets selectedOption to null.
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Disable before resetting the state.
        oneYearBox.setOnCheckedChangeListener(null);
        fiveYearsBox.setOnCheckedChangeListener(null);
        // setChecked notifies listeners, so without detaching them above, these calls would
        // re-enter this method and recurse.
        oneYearBox.setChecked(false);
        fiveYearsBox.setChecked(false);

        if (checked) {
          // Rechecking the tapped box after clearing both leaves exactly one box checked.
          compoundButton.setChecked(true);
          selectedOption = (SelfExclusionOption) compoundButton.getTag(R.id.tag_data);
        } else {
          selectedOption = null;
        }

        // Restore listener.
        oneYearBox.setOnCheckedChangeListener(this);
        fiveYearsBox.setOnCheckedChangeListener(this);

        // The button's background depends on selectedOption, so it is redrawn after every change.
        updateButtonState();
      }
    };
    oneYearBox.setOnCheckedChangeListener(checkedChangeListener);
    fiveYearsBox.setOnCheckedChangeListener(checkedChangeListener);

    TextView button = (TextView) findViewById(R.id.button);
    button.setTextColor(ContentManager.getTextActionMain());
    button.setTypeface(TypefaceManager.tertiaryTypeface);
    // Sets the initial background and label before any choice or login event happens.
    updateButtonState();

    ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
    // The spinner is tinted with the same colour as the button text.
    indeterminateDrawable.setColorFilter(ContentManager.getTextActionMain(), PorterDuff.Mode.SRC_IN);
  }

  /**
   * Takes a View so it can serve as a click handler; it behaves like the back key.
   */
  public void finish(View view) {
    onBackPressed();
  }

  /**
   * Handles the action button. A logged-out user is sent to login, and a logged-in user whose
   * account data can't be edited gets an explanation with the account status. Otherwise a yes/no
   * dialog must be confirmed before any request is sent.
   */
  public void doAction(View view) {
    ViewUtils.hideKeyboardFromActivity(this);

    if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
      if (AccountStatus.canEditAccountData()) {
        final MessageDialog alert = new MessageDialog(this);
        alert.setTitle("Self Exclusion");
        alert.setMessage("Are you sure you want to self-exclude for "+getString(R.string.app_name)+"?");
        alert.setPositiveButton(R.string.yes, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            alert.dismiss();
            // With no period chosen, a PUT to the Exclusions endpoint is sent with the user id and
            // sales channel, and GamingLimitCallback handles the reply. showLoading runs first so
            // the button stays disabled while the request is pending.
            if(selectedOption == null){
              showLoading();
              GamingLimitCallback callback = new GamingLimitCallback(SetSelfExclusionActivity.this);
              com.androidnetworking.common.ANRequest.PutRequestBuilder requestBuilder = AndroidNetworking.put(ContentManager.getBaseUrl() + "api/Responsibility/Exclusions");
              requestBuilder.setOkHttpClient(HttpClientProvider.getClient());
              requestBuilder.doNotCacheResponse();
              requestBuilder.getResponseOnlyFromNetwork();
              requestBuilder.addQueryParameter("HostPlayerID", SportsPrefs.getUserId()).addQueryParameter("SalesChannel2", SportsPrefs.getSalesChannel())
                      .doNotCacheResponse().getResponseOnlyFromNetwork().build().getAsString(new SetGamingLimitResponseHandler(callback));
            }else{
              showLoading();
              // With a period chosen, the end date is today plus the option's number of years,
              // taken from the device calendar.
              int year = selectedOption.getYear();
              LogDispatcher.verbose("setSelfExclusion Year: " + year);

              SelfExclusionCallback callback = new SelfExclusionCallback(SetSelfExclusionActivity.this);
              Calendar calendar = Calendar.getInstance();
              calendar.add(Calendar.YEAR, year);
              // %tF prints the date as year-month-day (yyyy-MM-dd), so a one-year option sends the
              // same month and day of the next year in the exclusion query parameter.
              String path = String.format("/api/Responsibility/Suspension?exclusion=%tF", calendar.getTime());
              SetSelfExclusionCall.getInplay(ContentManager.getBaseUrl() + path)
                      .addQueryParameter("HostPlayerID", SportsPrefs.getUserId()).addQueryParameter("SalesChannel2", SportsPrefs.getSalesChannel())
                      .doNotCacheResponse().getResponseOnlyFromNetwork().build().getAsString(new SetSelfExclusionResponseHandler(callback));
            }

          }
        });
        alert.setNegativeButton(R.string.no, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            alert.dismiss();
          }
        });
        alert.show();

      } else {
          final MessageDialog alert = new MessageDialog(this);
          alert.setTitle(R.string.sorry);
          // The not-permitted message's format string is filled with the current account status
          // text.
          alert.setMessage(String.format(getString(R.string.dialog_message_limit_not_permitted), AccountStatus.getStatusString()));
          alert.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              alert.dismiss();
            }
          });
          alert.show();
      }
    } else {
      // After a successful login, onLoggedIn below refreshes the button label.
      openEWalletLogin();
    }
  }

  /**
   * Each of these three session hooks runs the base handling first and then redraws the button,
   * whose look depends on the login state.
   */
  @Override
  public final void onLoggedIn(String username, String password) {
    super.onLoggedIn(username, password);
    updateButtonState();
  }

  @Override
  public final void onError(String errorString) {
    super.onError(errorString);
    updateButtonState();
  }

  @Override
  public final void clearSession() {
    super.clearSession();
    updateButtonState();
  }

  /**
   * Disables the button and shows the waiting label, then fades the progress bar in after a 220 ms
   * delay, making it visible as the fade starts. The callbacks reverse this through
   * ButtonAnimationEndRunnable.
   */
  private void showLoading() {
    TextView button = (TextView) findViewById(R.id.button);
    button.setEnabled(false);
    ViewUtils.setTextFromResource(button, R.string.waiting_button_text);
    final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    progressBar.animate().setStartDelay(220).alpha(1).withStartAction(new Runnable() {
      @Override
      public void run() {
        progressBar.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Redraws the button from the current state. When logged out, it always shows the main
   * background and a login label. When logged in, the background is the close shape until a period
   * is picked, and the label says whether self-exclusion is permitted.
   */
  private void updateButtonState() {
    View buttonLayout = findViewById(R.id.button_layout);

    TextView text = (TextView) findViewById(R.id.button);
    if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
      if (selectedOption == null) {
        buttonLayout.setBackground(ContentManager.getActionCloseGradientShape());
      } else {
        buttonLayout.setBackground(ContentManager.getActionMainGradientShape());
      }
      if (AccountStatus.canEditAccountData()) {
        text.setText(getText(R.string.button_self_exclude));
      } else {
        text.setText(getText(R.string.button_set_limit_not_permitted));
      }
    } else {
      buttonLayout.setBackground(ContentManager.getActionMainGradientShape());
      text.setText(R.string.button_log_in_to_self_exclude);
    }
  }
}
