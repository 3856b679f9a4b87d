/*
 * Drives a five-step password reset through a ViewFlipper whose displayed child index (0 to 4) is
 * the only record of the current step: email, emailed token, three security answers, new password,
 * and a finished page. Each EditText writes its text into one of seven ObservableValue fields, and
 * this activity observes those values while resumed so that update() can enable or disable the
 * submit button under the current step's rule. onMainButtonPressed reads the values for the
 * current step, posts them as JSON, and moves to the next child from the response callback. Steps
 * 0, 1 and 3 each make one request; step 2 only advances the flipper.
 */
package com.selmenix.wallet.ui.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.graphics.drawable.DrawableCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.SimpleTextWatcher;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.ObservableValue;
import com.selmenix.wallet.auth.ForgotPasswordApi;
import com.selmenix.wallet.auth.ForgotPasswordApi.MessageCallback;
import com.selmenix.wallet.auth.ResetBeginResponseHandler;
import com.selmenix.wallet.auth.ResetCompleteResponseHandler;
import com.selmenix.wallet.auth.ResetValidateResponseHandler;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgottenPasswordActivity extends BaseLoginRestrictedActivity implements Observer {

    /**
     * Each input field has its own ObservableValue, filled through bindInputField's text watcher.
     * The requests in onMainButtonPressed and the checks in update read its public value field.
     */
    private ObservableValue email;
    private ObservableValue token;
    private ObservableValue securityAnswer1;
    private ObservableValue securityAnswer2;
    private ObservableValue securityAnswer3;
    private ObservableValue newPassword1;
    private ObservableValue newPassword2;
    /**
     * The displayed child index is the reset step: 0 is email, 1 is token, 2 is security answers,
     * 3 is new password and 4 is finished. onBackPressed, updateSubmitState and
     * onMainButtonPressed all branch on this index.
     */
    private ViewFlipper contentFlipper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh launch starts with empty values. A recreated activity rebuilds each value from
        // the saved bundle under the keys below.
        if (savedInstanceState == null) {
            email = new ObservableValue();
            token = new ObservableValue();
            securityAnswer1 = new ObservableValue();
            securityAnswer2 = new ObservableValue();
            securityAnswer3 = new ObservableValue();
            newPassword1 = new ObservableValue();
            newPassword2 = new ObservableValue();
        } else {
            // Bundle.getString returns null for a missing key, so a restored value can be null.
            // The TextUtils checks in update treat null the same as empty text.
            email = new ObservableValue(savedInstanceState.getString("ForgottenPasswordActivity://State/Email"));
            token = new ObservableValue(savedInstanceState.getString("ForgottenPasswordActivity://State/Token"));
            securityAnswer1 = new ObservableValue(savedInstanceState.getString("ForgottenPasswordActivity://State/Security/Answer/1"));
            securityAnswer2 = new ObservableValue(savedInstanceState.getString("ForgottenPasswordActivity://State/Security/Answer/2"));
            securityAnswer3 = new ObservableValue(savedInstanceState.getString("ForgottenPasswordActivity://State/Security/Answer/3"));
            newPassword1 = new ObservableValue(savedInstanceState.getString("ForgottenPasswordActivity://State/NewPassword/1"));
            newPassword2 = new ObservableValue(savedInstanceState.getString("ForgottenPasswordActivity://State/NewPassword/2"));
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgotten_password);

        // Colours, gradients and drawables all come from ContentManager getters, so the theme is
        // applied here in code rather than from the layout.
        this.findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        this.findViewById(R.id.background_header).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        ImageButton headerBackButton = (ImageButton) this.findViewById(R.id.header_back_button);
        // mutate() gives this button its own drawable state, so the tint set on the next line does
        // not change other users of the same back drawable.
        headerBackButton.setImageDrawable(ContentManager.getButtonBackDrawable().mutate());
        DrawableCompat.setTint(headerBackButton.getDrawable(), ContentManager.getTextTitleAccountColor());

        TextView headerTitle = (TextView) this.findViewById(R.id.header_title);
        headerTitle.setTextColor(ContentManager.getTextTitleAccountColor());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        TextView buttonSubmit = (TextView) this.findViewById(R.id.button_submit);
        buttonSubmit.setTextColor(ContentManager.getTextActionMain());
        buttonSubmit.setTypeface(TypefaceManager.tertiaryTypeface);

        ProgressBar progressSubmit = (ProgressBar) this.findViewById(R.id.progress_submit);
        // SRC_IN recolours the spinner's indeterminate drawable to the main action colour while
        // keeping its shape.
        progressSubmit.getIndeterminateDrawable().setColorFilter(ContentManager.getTextActionMain(),
                PorterDuff.Mode.SRC_IN);

        contentFlipper = (ViewFlipper) this.findViewById(R.id.content_flipper);

        // Each page gets its shared header styling, and then its EditTexts are bound to the
        // matching values. The security answers go to page3 and the two passwords to page4.
        stylePage(R.id.page1);
        bindInputField(R.id.page_email, email);
        stylePage(R.id.page2);
        bindInputField(R.id.page_token, token);
        stylePage(R.id.page3);
        // The security titles and questions are not covered by stylePage's header, subheader and
        // description ids, so each is styled by hand.
        TextView securityTitle1 = (TextView) findViewById(R.id.page_security_title_1);
        securityTitle1.setTypeface(TypefaceManager.quaternaryTypeface);
        securityTitle1.setTextColor(ContentManager.getBgSectionAccountColor());
        TextView securityTitle2 = (TextView) findViewById(R.id.page_security_title_2);
        securityTitle2.setTypeface(TypefaceManager.quaternaryTypeface);
        securityTitle2.setTextColor(ContentManager.getBgSectionAccountColor());
        TextView securityTitle3 = (TextView) findViewById(R.id.page_security_title_3);
        securityTitle3.setTypeface(TypefaceManager.quaternaryTypeface);
        securityTitle3.setTextColor(ContentManager.getBgSectionAccountColor());
        TextView securityQuestion1 = (TextView) findViewById(R.id.page_security_question_1);
        securityQuestion1.setTypeface(TypefaceManager.quaternaryTypeface);
        securityQuestion1.setTextColor(ContentManager.getTextHeadingAccountColor());
        securityQuestion1.setBackgroundColor(ContentManager.getBgListAccountColor());
        TextView securityQuestion2 = (TextView) findViewById(R.id.page_security_question_2);
        securityQuestion2.setTypeface(TypefaceManager.quaternaryTypeface);
        securityQuestion2.setTextColor(ContentManager.getTextHeadingAccountColor());
        securityQuestion2.setBackgroundColor(ContentManager.getBgListAccountColor());
        TextView securityQuestion3 = (TextView) findViewById(R.id.page_security_question_3);
        securityQuestion3.setTypeface(TypefaceManager.quaternaryTypeface);
        securityQuestion3.setTextColor(ContentManager.getTextHeadingAccountColor());
        securityQuestion3.setBackgroundColor(ContentManager.getBgListAccountColor());
        bindInputField(R.id.page_security_answer_1, securityAnswer1);
        bindInputField(R.id.page_security_answer_2, securityAnswer2);
        bindInputField(R.id.page_security_answer_3, securityAnswer3);
        stylePage(R.id.page4);
        TextView newPassword1Hint = (TextView) findViewById(R.id.page_new_password_1_hint);
        newPassword1Hint.setTypeface(TypefaceManager.quaternaryTypeface);
        newPassword1Hint.setTextColor(ContentManager.getTextSubheadingAccountColor());
        TextView newPassword2Hint = (TextView) findViewById(R.id.page_new_password_2_hint);
        newPassword2Hint.setTypeface(TypefaceManager.quaternaryTypeface);
        newPassword2Hint.setTextColor(ContentManager.getTextSubheadingAccountColor());
        bindInputField(R.id.page_new_password_1, newPassword1);
        bindInputField(R.id.page_new_password_2, newPassword2);
        stylePage(R.id.page5);

        // The button starts disabled, whatever was restored. It becomes enabled only once update
        // or updateSubmitState accepts the current page's values.
        disableSubmit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observers are registered only between onResume and onPause, so value changes reach
        // update only while the activity is in the foreground.
        token.addObserver(this);
        email.addObserver(this);
        securityAnswer1.addObserver(this);
        securityAnswer2.addObserver(this);
        securityAnswer3.addObserver(this);
        newPassword1.addObserver(this);
        newPassword2.addObserver(this);
    }

    @Override
    public void onPause() {
        // These removals mirror onResume, so the values drop their reference to this activity
        // while it is paused.
        token.deleteObserver(this);
        email.deleteObserver(this);
        securityAnswer1.deleteObserver(this);
        securityAnswer2.deleteObserver(this);
        securityAnswer3.deleteObserver(this);
        newPassword1.deleteObserver(this);
        newPassword2.deleteObserver(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // On the first page and on the finished page, back leaves the activity through the default
        // behaviour. On any other page it steps back one page.
        if (contentFlipper.getDisplayedChild() == 0 || contentFlipper.getDisplayedChild() == 4) {
            super.onBackPressed();
        } else {
            // The slide animations here run in the opposite direction to the forward ones used in
            // onMainButtonPressed.
            contentFlipper.setInAnimation(getApplicationContext(), R.anim.push_left_in);
            contentFlipper.setOutAnimation(getApplicationContext(), R.anim.push_right_out);
            // For example, from the password page (3) this returns to the security answers page
            // (2), and the answers typed earlier are still in their fields.
            contentFlipper.setDisplayedChild(contentFlipper.getDisplayedChild() - 1);

            // The page now showing has a different rule, so the button state is recomputed for it.
            updateSubmitState();
        }
    }

    /**
     * Each of the three text views is looked up inside the given page and may be absent, which is
     * why every one has a null check. A page can therefore have any mix of header, subheader and
     * description.
     */
    private void stylePage(int pageId) {
        View page = findViewById(pageId);

        TextView header = (TextView) page.findViewById(R.id.page_header);
        if (header != null) {
            header.setTypeface(TypefaceManager.quaternaryTypeface);
            header.setTextColor(ContentManager.getTextHeadingAccountColor());
        }

        TextView subheader = (TextView) page.findViewById(R.id.page_subheader);
        if (subheader != null) {
            subheader.setBackgroundColor(ContentManager.getBgSectionAccountColor());
            subheader.setTypeface(TypefaceManager.quaternaryTypeface);
            subheader.setTextColor(ContentManager.getTextSectionAccountColor());
        }

        TextView description = (TextView) page.findViewById(R.id.page_description);
        if (description != null) {
            description.setTypeface(TypefaceManager.quaternaryTypeface);
            description.setTextColor(ContentManager.getTextSubheadingAccountColor());
        }
    }

    /**
     * Besides styling the input, the watcher copies the whole current text into the given value on
     * every edit. That makes the value the source the requests and validation read, rather than
     * the EditText.
     */
    private void bindInputField(int inputId, final ObservableValue field) {
        EditText input = (EditText) findViewById(inputId);
        input.setTypeface(TypefaceManager.quaternaryTypeface);
        input.setTextColor(ContentManager.getTextHeadingAccountColor());
        input.setBackgroundColor(ContentManager.getBgListAccountColor());
        input.setHintTextColor(ContentManager.getTextSubheadingAccountColor());
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                field.setValue(s.toString());
            }
        });
    }

    /**
     * The enabled state and the active gradient are set on background_button, not on the
     * button_submit text view.
     */
    private void enableSubmit() {
        View buttonSubmitBackground = findViewById(R.id.background_button);
        buttonSubmitBackground.setBackground(ContentManager.getActionMainGradientShape());
        buttonSubmitBackground.setEnabled(true);
    }

    private void disableSubmit() {
        View buttonSubmitBackground = findViewById(R.id.background_button);
        buttonSubmitBackground.setBackground(ContentManager.getActionCloseGradientShape());
        buttonSubmitBackground.setEnabled(false);
    }

    /**
     * Asks update to check the page currently shown by passing that page's first value as the
     * changed observable. The finished page (4) always has the button enabled, and any other index
     * disables it.
     */
    private void updateSubmitState() {
        if (contentFlipper.getDisplayedChild() == 0) {
            update(email, null);
        } else if (contentFlipper.getDisplayedChild() == 1) {
            update(token, null);
        } else if (contentFlipper.getDisplayedChild() == 2) {
            // Passing only the first answer is enough, because update checks all three answers
            // whenever any of them is named. The password branch below works the same way for both
            // password fields.
            update(securityAnswer1, null);
        } else if (contentFlipper.getDisplayedChild() == 3) {
            update(newPassword1, null);
        } else if (contentFlipper.getDisplayedChild() == 4) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    /**
     * The button text is swapped at once. The spinner is made visible when its fade to full
     * opacity starts, 220 ms later.
     */
    private void showSubmitProgress() {
        TextView buttonSubmit = (TextView) findViewById(R.id.button_submit);
        ViewUtils.setTextFromResource(buttonSubmit, R.string.waiting_button_text);
        final ProgressBar progressView = (ProgressBar) findViewById(R.id.progress_submit);
        progressView.animate()
                .setStartDelay(220)
                .alpha(1f)
                .withStartAction(new Runnable() {
                    public void run() {
                        progressView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The spinner fades out, is then hidden, and only after that the button text is set to
     * textResource. Callers pass the label the next page needs.
     */
    private void hideSubmitProgress(final int textResource) {
        final ProgressBar progressView = (ProgressBar) findViewById(R.id.progress_submit);
        progressView.animate()
                .alpha(0f)
                .withEndAction(new Runnable() {
                    public void run() {
                        progressView.setVisibility(View.INVISIBLE);
                        TextView buttonSubmit = (TextView) findViewById(R.id.button_submit);
                        ViewUtils.setTextFromResource(buttonSubmit, textResource);
                    }
                });
    }

    /**
     * Sends the header back button through the same page-by-page back logic as the system back
     * key.
     */
    public void onBackButtonPressed(View view) {
        onBackPressed();
    }

    /**
     * Each branch handles one step, chosen by the displayed child. Server steps show the spinner
     * and post a request. Their callbacks hide the spinner and then either advance the flipper and
     * recompute the button, or show the error and stay on the same page so the user can retry.
     */
    public void onMainButtonPressed(View view) {
        if (contentFlipper.getDisplayedChild() == 0) {
            showSubmitProgress();

            // The email is read when the button is pressed, so edits made while the request is in
            // flight do not change what is sent.
            final String emailValue = email.value;

            ForgotPasswordApi.SimpleCallback callback = new ForgotPasswordApi.SimpleCallback() {
                @Override
                public final void onSuccess() {
                    hideSubmitProgress(R.string.forgotten_submit_text);
                    contentFlipper.setInAnimation(getApplicationContext(), R.anim.push_right_in);
                    contentFlipper.setOutAnimation(getApplicationContext(), R.anim.push_left_out);
                    contentFlipper.setDisplayedChild(1);
                    updateSubmitState();
                }

                @Override
                public final void onError(String error) {
                    hideSubmitProgress(R.string.forgotten_submit_text);
                    // The server's error text is passed to showError inside an ErrorResponse. The
                    // flipper does not move.
                    showError(new ErrorResponse(null, 0, error));
                }
            };

            // The path is appended straight to the base URL, so the base must end with a slash.
            String url = ContentManager.getInplayUrl() + "api/Accounts/ResetPasswordBegin";
            JSONObject body = new JSONObject();
            try {
                body.put("EmailAddress", emailValue);
            } catch (JSONException e) {
                LogDispatcher.warn("Memory error?", e);
            }
            postJson(url, body, new ResetBeginResponseHandler(callback));
        } else if (contentFlipper.getDisplayedChild() == 1) {
            showSubmitProgress();

            final String emailValue = email.value;
            final String tokenValue = token.value;

            // A valid token returns the three security questions, which are written into the page
            // 3 question views before the flipper moves there.
            ForgotPasswordApi.SecurityQuestionsCallback callback = new ForgotPasswordApi.SecurityQuestionsCallback() {
                @Override
                public final void onSecurityQuestions(String question1,
                                            String question2,
                                            String question3) {
                    hideSubmitProgress(R.string.forgotten_submit_text);

                    TextView secretQuestion1 = (TextView) findViewById(R.id.page_security_question_1);
                    secretQuestion1.setText(question1);
                    TextView secretQuestion2 = (TextView) findViewById(R.id.page_security_question_2);
                    secretQuestion2.setText(question2);
                    TextView secretQuestion3 = (TextView) findViewById(R.id.page_security_question_3);
                    secretQuestion3.setText(question3);

                    contentFlipper.setInAnimation(getApplicationContext(), R.anim.push_right_in);
                    contentFlipper.setOutAnimation(getApplicationContext(), R.anim.push_left_out);
                    contentFlipper.setDisplayedChild(2);

                    updateSubmitState();
                }

                @Override
                public final void onError(String error) {
                    hideSubmitProgress(R.string.forgotten_submit_text);
                    showError(new ErrorResponse(null, 0, error));
                }
            };

            String url = ContentManager.getInplayUrl() + "api/Accounts/ResetPasswordValidate";
            JSONObject body = new JSONObject();
            try {
                body.put("EmailAddress", emailValue);
                body.put("ValidationToken", tokenValue);
            } catch (JSONException e) {
                LogDispatcher.warn("Memory error?", e);
            }

            postJson(url, body, new ResetValidateResponseHandler(callback));
        } else if (contentFlipper.getDisplayedChild() == 2) {
            // The security answers page sends nothing. Its answers are kept and sent with the new
            // password in step 3.
            contentFlipper.setInAnimation(getApplicationContext(), R.anim.push_right_in);
            contentFlipper.setOutAnimation(getApplicationContext(), R.anim.push_left_out);
            contentFlipper.setDisplayedChild(3);

            updateSubmitState();
        } else if (contentFlipper.getDisplayedChild() == 3) {
            showSubmitProgress();

            // All six values are captured before the request. The confirmation field newPassword2
            // is not sent; it only takes part in the match check in update.
            final String emailValue = email.value;
            final String tokenValue = token.value;
            final String answer1 = securityAnswer1.value;
            final String answer2 = securityAnswer2.value;
            final String answer3 = securityAnswer3.value;
            final String password1 = newPassword1.value;

            ForgotPasswordApi.MessageCallback callback = new MessageCallback() {
                @Override
                public final void onSuccess() {
                    // The button label changes to forgotten_home_text, because on the finished
                    // page the main button acts as back and leaves the activity.
                    hideSubmitProgress(R.string.forgotten_home_text);
                    contentFlipper.setInAnimation(getApplicationContext(), R.anim.push_right_in);
                    contentFlipper.setOutAnimation(getApplicationContext(), R.anim.push_left_out);
                    contentFlipper.setDisplayedChild(4);

                    // If the reset account is the stored sports username, the stored sports keys
                    // are cleared. This happens only when single sign-on is configured and such
                    // keys exist.
                    if (email.value.equals(SportsPrefs.getUsername())) {
                        if (SsoPreferences.isSingleSignOnConfigured() &&
                                WalletPreferences.hasSportsKeys()) {
                            WalletPreferences.clearSportsKeys();
                        }
                    }
                    updateSubmitState();
                }

                @Override
                public final void onError(String error) {
                    hideSubmitProgress(R.string.forgotten_submit_text);
                    showError(new ErrorResponse(null, 0, error));
                }
            };

            String url = ContentManager.getInplayUrl() + "api/Accounts/ResetPasswordComplete";
            JSONObject body = new JSONObject();
            try {
                body.put("EmailAddress", emailValue);
                body.put("ValidationToken", tokenValue);
                body.put("ValidationField1", answer1);
                body.put("ValidationField2", answer2);
                body.put("ValidationField3", answer3);
                body.put("NewPassword", password1);
            } catch (JSONException e) {
                LogDispatcher.warn("Memory error?", e);
            }
            postJson(url, body, new ResetCompleteResponseHandler(callback));
        } else if (contentFlipper.getDisplayedChild() == 4) {
            onBackPressed();
        }
    }

    /**
     * Posts the JSON body to the sportsbook address and hands the answer to the handler.
     */
    private static void postJson(String url, JSONObject body, com.androidnetworking.interfaces.StringRequestListener handler) {
        // The builder comes from ForgotPasswordApi.postSportsbook. The JSON is sent as a string
        // body with JSON content and accept headers, and the response text is passed to the
        // handler, which turns it into the callbacks above.
        com.androidnetworking.common.ANRequest.PostRequestBuilder request = ForgotPasswordApi.postSportsbook(url);
        request.addStringBody(body.toString());
        request.addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .build()
                .getAsString(handler);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable == email) {
            final String emailValue = email.value;
            // Empty, null or badly formed email addresses, as judged by Patterns.EMAIL_ADDRESS,
            // keep the button disabled.
            if (TextUtils.isEmpty(emailValue) || !Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
                disableSubmit();
            } else {
                enableSubmit();
            }
        } else if (observable == token) {
            final String tokenValue = token.value;
            // The only token check is that it is non-empty; the server decides whether it is
            // valid.
            if (TextUtils.isEmpty(tokenValue)) {
                disableSubmit();
            } else {
                enableSubmit();
            }
        } else if (observable == securityAnswer1 ||
                observable == securityAnswer2 ||
                observable == securityAnswer3) {
            // All three answers must be non-empty, whichever one changed.
            final String answer1 = securityAnswer1.value;
            final String answer2 = securityAnswer2.value;
            final String answer3 = securityAnswer3.value;
            if (TextUtils.isEmpty(answer1) ||
                    TextUtils.isEmpty(answer2) ||
                    TextUtils.isEmpty(answer3)) {
                disableSubmit();
            } else {
                enableSubmit();
            }
        } else if (observable == newPassword1 ||
                observable == newPassword2) {
            final String password1 = newPassword1.value;
            final String password2 = newPassword2.value;

            // TextUtils.equals treats two nulls as equal, but password1 being null then fails the
            // length check anyway.
            final boolean matches = TextUtils.equals(password1, password2);

            final boolean valid;

            // At least 8 characters drawn from at least two character classes
            if (password1 == null || password1.length() < 8) {
                valid = false;
            } else {
                boolean containsUpper = false;
                boolean containsLower = false;
                boolean containsDigit = false;
                boolean containsSpecial = false;

                // Every character counts toward exactly one class. Anything that is not an
                // upper-case letter, lower-case letter or digit counts as special, which includes
                // spaces, punctuation and letters that have no case.
                for (int i = 0, length = password1.length(); i < length; ++i) {
                    if (Character.isUpperCase(password1.charAt(i))) {
                        containsUpper = true;
                    } else if (Character.isLowerCase(password1.charAt(i))) {
                        containsLower = true;
                    } else if (Character.isDigit(password1.charAt(i))) {
                        containsDigit = true;
                    } else {
                        containsSpecial = true;
                    }
                }
                int minCharSetCount = 2;
                // For example, "abcdefgh" gives only the lower-case class, a count of 1, and is
                // rejected. "abcdefg1" adds the digit class, a count of 2, and passes.
                int charSetCount = (containsUpper ? 1 : 0) +
                        (containsLower ? 1 : 0) +
                        (containsDigit ? 1 : 0) +
                        (containsSpecial ? 1 : 0);

                valid = minCharSetCount <= charSetCount;
            }

            // The button is enabled only when the first password meets the rule and the
            // confirmation is identical to it.
            if (matches && valid) {
                enableSubmit();
            } else {
                disableSubmit();
            }
        }
    }
}
