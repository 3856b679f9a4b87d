/*
 * Shows and changes a maximum play time limit in hours, which is kept in SportsPrefs. onCreate
 * styles the views, loads the stored limit into the input field and attaches a watcher that keeps
 * playTimeLimit in step with the text. doAction then checks, in order, login, account status, the
 * 18-hour ceiling and a yes/no confirmation before it sends the limit to the server in minutes. On
 * success the limit is saved and a success dialog closes the screen. On error the submit button is
 * restored. refreshButton recomputes the button's background and label after every change in text,
 * login, error or session state.
 */
package com.selmenix.responsiblegaming.ui.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.SimpleTextWatcher;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.responsiblegaming.api.SetMaxPlaytimeCall;
import com.selmenix.responsiblegaming.api.SetMaxPlaytimeResponseHandler;
import com.selmenix.responsiblegaming.data.entity.LimitsOption;
import com.selmenix.responsiblegaming.ui.limit.LimitOptionText;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AccountStatus;

import java.util.Locale;

public class SetPlayTimeLimitActivity extends BaseLoginRestrictedActivity {
    /**
     * Limit in hours as currently entered, or null when the field is empty or holds zero; doAction
     * reads it to decide what to send, and refreshButton reads it to pick the button background.
     */
    Integer playTimeLimit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.responsible_gaming_activity_set_play_time_limit);

        findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());

        findViewById(R.id.background_header).setBackgroundColor(ContentManager.getBgTitleAccountColor());
        ((ImageView) findViewById(R.id.header_image)).setImageDrawable(ContentManager.getLogoDrawable());

        ImageButton headerBackButton = (ImageButton) findViewById(R.id.header_back_button);
        // mutate() gives this button its own drawable state, so the tint applied next does not
        // change other places that share the same back drawable.
        headerBackButton.setImageDrawable(ContentManager.getButtonBackDrawable().mutate());
        DrawableCompat.setTint(headerBackButton.getDrawable(), ContentManager.getTextTitleAccountColor());

        TextView limitTitle = (TextView) findViewById(R.id.play_time_limit_title);
        limitTitle.setTypeface(TypefaceManager.quaternaryTypeface);
        limitTitle.setTextColor(ContentManager.getTextAccountColor());
        limitTitle.setText(LimitOptionText.getTitle(this, LimitsOption.TIME_AVAILABLE_TO_PLAY_LIMIT));

        // The stored value is read as a plain number, and zero is turned into null on the next
        // lines so the field starts empty rather than showing "0".
        playTimeLimit = SportsPrefs.getMaxPlayTime();

        // NULL means NO LIMIT
        if (playTimeLimit == 0) {
            playTimeLimit = null;
        }

        String playTimeLimitString = (playTimeLimit != null) ? String.valueOf(playTimeLimit) : null;
        // This length puts the cursor after the last digit: a stored 12 becomes "12" with the
        // cursor at position 2, while no limit gives an empty field and position 0.
        int playTimeLimitLength = TextUtils.isEmpty(playTimeLimitString) ? 0 : playTimeLimitString.length();

        final EditText playTimeLimitEditText = (EditText) findViewById(R.id.play_time_limit);
        playTimeLimitEditText.setBackgroundColor(ContentManager.getBgListAccountColor());
        playTimeLimitEditText.setTypeface(TypefaceManager.quaternaryTypeface);
        playTimeLimitEditText.setTextColor(ContentManager.getTextAccountColor());
        playTimeLimitEditText.setHintTextColor(ContentManager.getTextSubheadingAccountColor());
        playTimeLimitEditText.setText(playTimeLimitString);
        playTimeLimitEditText.setSelection(playTimeLimitLength, playTimeLimitLength);
        // Every edit re-derives playTimeLimit from the whole text, not from the changed range, so
        // pasting or deleting several digits at once gives the same result as typing them one by
        // one.
        playTimeLimitEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String depositAmountText = charSequence.toString();
                if (TextUtils.isEmpty(depositAmountText)) {
                    playTimeLimit = null;
                } else {
                    playTimeLimit = CoreUtils.parseIntOrZero(depositAmountText);
                }

                // Empty text, and text that parses to 0, both end as no limit with a blank field;
                // typing "0" therefore clears the field at once. The listener is removed around
                // setText(null) so that clearing the text does not call this method again from
                // inside itself, and it is re-added so later edits are still seen.
                if (playTimeLimit == null || playTimeLimit == 0) {
                    playTimeLimit = null;
                    playTimeLimitEditText.removeTextChangedListener(this);
                    playTimeLimitEditText.setText(null);
                    playTimeLimitEditText.addTextChangedListener(this);
                }

                // Called after every edit so the button background follows the field, switching
                // between the no-limit and the limit style as the text empties or fills.
                refreshButton();
            }
        });

        TextView playTimeLimitPrefix = findViewById(R.id.play_time_limit_prefix);
        playTimeLimitPrefix.setTypeface(TypefaceManager.quaternaryTypeface);
        playTimeLimitPrefix.setTextColor(ContentManager.getTextSubheadingAccountColor());

        TextView playTimeLimitDescription = (TextView) findViewById(R.id.play_time_limit_description);
        playTimeLimitDescription.setTypeface(TypefaceManager.quaternaryTypeface);
        playTimeLimitDescription.setTextColor(ContentManager.getTextSubheadingAccountColor());
        playTimeLimitDescription.setText(LimitOptionText.getDescription(this, LimitsOption.TIME_AVAILABLE_TO_PLAY_LIMIT));


        TextView button = (TextView) findViewById(R.id.button);
        button.setTextColor(ContentManager.getTextActionMain());
        button.setTypeface(TypefaceManager.tertiaryTypeface);

        // Sets the first button state from the limit loaded above and the current login state,
        // before the user has typed anything.
        refreshButton();

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContentManager.getTextActionMain(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Delegates to onBackPressed, so a click on the bound view closes the screen the same way the
     * back key does.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * Runs the whole submit flow: the keyboard is hidden first, then the user is sent to login
     * when logged out. When logged in, each failed check shows a dialog and returns early. A null
     * limit with editing allowed does nothing at all.
     */
    public void doAction(View view) {
        ViewUtils.hideKeyboardFromActivity(this);

        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            // Limits can only be changed when the account status allows editing
            if (!AccountStatus.canEditAccountData()) {
                // The message is filled with the account's status string, so the user sees which
                // status blocks the change.
                final MessageDialog playTimeLimitDialog = new MessageDialog(this);
                playTimeLimitDialog.setTitle(R.string.sorry);
                playTimeLimitDialog.setMessage(String.format(getString(R.string.dialog_message_limit_not_permitted),
                        AccountStatus.getStatusString()));
                playTimeLimitDialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playTimeLimitDialog.dismiss();
                    }
                });
                playTimeLimitDialog.show();
                return;
            }

            // With no limit entered the method falls through both branches and ends without a
            // request or a dialog.
            if (playTimeLimit != null) {
                // 18 hours is the highest accepted value and is also passed into the warning text:
                // 18 goes on to the confirmation, and 19 shows the warning and stops.
                if (playTimeLimit > 18) {

                    final MessageDialog playTimeLimitDialog = new MessageDialog(this);
                    playTimeLimitDialog.setTitle(R.string.dialog_warning_title);
                    playTimeLimitDialog.setMessage(String.format(getString(R.string.dialog_message_play_time_limit_too_high_error), 18));
                    playTimeLimitDialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playTimeLimitDialog.dismiss();
                        }
                    });
                    playTimeLimitDialog.show();
                    return;
                } else {

                    final MessageDialog cancelBetDialog = new MessageDialog(this);
                    cancelBetDialog.setTitle(R.string.dialog_question_title);
                    // Builds the amount shown in the question: a limit of 5 gives "5" followed by
                    // the plural form that the hour resource picks for 5. Locale.US keeps the
                    // digits in ASCII whatever the device locale is.
                    String limitDescription = String.format(Locale.US, "%d %s", playTimeLimit, CoreUtils.getQuantityText(getResources(), R.plurals.hour, playTimeLimit));
                    cancelBetDialog.setMessage(String.format(getString(R.string.dialog_message_set_limit_question), limitDescription));
                    cancelBetDialog.setPositiveButton(R.string.dialog_yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button is disabled and relabelled before the request starts, so
                            // it cannot start a second request while one is in flight.
                            cancelBetDialog.dismiss();

                            final TextView button = (TextView) findViewById(R.id.button);
                            button.setEnabled(false);
                            ViewUtils.setTextFromResource(button, R.string.waiting_button_text);
                            final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
                            // The progress bar fades in after a 220 ms delay and is made visible
                            // only when that animation starts.
                            progressBar.animate()
                                    .setStartDelay(220L)
                                    .alpha(1.0f)
                                    .withStartAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBar.setVisibility(View.VISIBLE);
                                        }
                                    });

                            // the limit is entered in hours
                            int durationInMinutes = playTimeLimit * 60;

                            // Sends the limit as minutes with one decimal place: 5 hours gives 300
                            // and the string "300.0", which passes through normalizeKey before it
                            // is appended as duration. The user id and sales channel come from
                            // SportsPrefs, and the response is neither cached nor read from cache,
                            // so the callback always reflects a network reply.
                            SetMaxPlaytimeCall
                                    .getInplay(ContentManager.getInplayUrl() + "api/Responsibility/MaxPlaytime"
                                            + "?duration=" + CoreUtils.normalizeKey(String.format(Locale.US, "%d.0", durationInMinutes)))
                                    .addQueryParameter("HostPlayerID", SportsPrefs.getUserId())
                                    .addQueryParameter("SalesChannel2", SportsPrefs.getSalesChannel2())
                                    .doNotCacheResponse()
                                    .getResponseOnlyFromNetwork()
                                    .build()
                                    .getAsString(new SetMaxPlaytimeResponseHandler(new SetMaxPlaytimeCall.SetMaxPlaytimeCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // The new limit is stored before the isFinishing
                                            // check, so it is kept even if the screen closed while
                                            // the request was in flight. It is the limit that was
                                            // sent, whatever the field holds by now.
                                            SportsPrefs.setMaxPlayTime(durationInMinutes / 60);

                                            // Past this point the code touches views and shows a
                                            // dialog, which is skipped once the activity is
                                            // finishing; the saved limit above is kept either way.
                                            if (isFinishing()) {
                                                return;
                                            }

                                            // A resultCode of -1 selects the branch in the end
                                            // action below that fades out and then hides the whole
                                            // button layout, so a saved limit leaves no submit
                                            // button on screen.
                                            final int resultCode = -1;
                                            final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
                                            progressBar.animate().alpha(0.0f).withEndAction(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressBar.setVisibility(View.INVISIBLE);

                                                    if (resultCode == -1) {
                                                        findViewById(R.id.button_layout).animate()
                                                                .alpha(0.0f)
                                                                .withEndAction(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        findViewById(R.id.button_layout).setVisibility(View.INVISIBLE);
                                                                    }
                                                                });

                                                    } else {
                                                        TextView button = (TextView) findViewById(R.id.button);
                                                        button.setEnabled(true);
                                                        ViewUtils.setTextFromResource(button, resultCode);
                                                    }
                                                }
                                            });

                                            // The dialog is shown while the progress bar is still
                                            // fading out, and only its OK button closes the
                                            // screen.
                                            final MessageDialog successDialog = new MessageDialog(SetPlayTimeLimitActivity.this);
                                            successDialog.setTitle(R.string.dialog_success_title);
                                            successDialog.setMessage(R.string.dialog_message_set_play_time_limit_limit_success);
                                            successDialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    successDialog.dismiss();

                                                    // Calls the superclass's back handling directly, so
                                                    // the screen closes right after the user
                                                    // acknowledges success.
                                                    SetPlayTimeLimitActivity.super.onBackPressed();
                                                }
                                            });

                                            successDialog.show();
                                        }

                                        @Override
                                        public void onError(String errorMessage) {
                                            // A finishing activity gets no UI updates; unlike
                                            // onSuccess, nothing is stored on this path.
                                            if (isFinishing()) {
                                                return;
                                            }

                                            // resultCode here is a string resource id, not -1, so
                                            // the end action takes the else branch: it re-enables
                                            // the button and labels it with the
                                            // log-in-to-set-limit text.
                                            final int resultCode = R.string.button_log_in_to_set_limit;
                                            final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
                                            progressBar.animate().alpha(0.0f).withEndAction(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressBar.setVisibility(View.INVISIBLE);

                                                    if (resultCode == -1) {
                                                        findViewById(R.id.button_layout).animate()
                                                                .alpha(0.0f)
                                                                .withEndAction(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        findViewById(R.id.button_layout).setVisibility(View.INVISIBLE);
                                                                    }
                                                                });

                                                    } else {
                                                        TextView button = (TextView) findViewById(R.id.button);
                                                        button.setEnabled(true);
                                                        ViewUtils.setTextFromResource(button, resultCode);
                                                    }
                                                }
                                            });

                                            // The error text from the handler is wrapped in an
                                            // ErrorResponse so that the base class's showError can
                                            // display it.
                                            showError(new ErrorResponse(errorMessage));
                                        }
                                    }));
                        }
                    });
                    // Answering no only closes the question; playTimeLimit, the field and the
                    // button stay as they were.
                    cancelBetDialog.setNegativeButton(R.string.dialog_no, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelBetDialog.dismiss();
                        }
                    });
                    cancelBetDialog.show();
                    return;
                }
            }


        } else {
            // After a successful login, onLoggedIn reloads the limit and updates the button, so
            // the user can press it again.
            openEWalletLogin();


        }
    }


    /**
     * Login may have changed the stored limit, so the field is reloaded with the same
     * zero-means-none rule as in onCreate. setText also fires the text watcher, which parses the
     * new text into playTimeLimit again; a stored 0 therefore ends as an empty field with a null
     * limit.
     */
    @Override
    public void onLoggedIn(String transaction, String message) {
        super.onLoggedIn(transaction, message);

        // Maybe it returned limits
        playTimeLimit = SportsPrefs.getMaxPlayTime();

        if (playTimeLimit == 0) {
            playTimeLimit = null;
        }

        EditText playTimeLimitEditText = (EditText) findViewById(R.id.play_time_limit);
        String playTimeLimitString = (playTimeLimit != null) ? String.valueOf(playTimeLimit) : null;
        int playTimeLimitLength = TextUtils.isEmpty(playTimeLimitString) ? 0 : playTimeLimitString.length();
        playTimeLimitEditText.setText(playTimeLimitString);
        playTimeLimitEditText.setSelection(playTimeLimitLength, playTimeLimitLength);

        refreshButton();
    }

    /**
     * Beyond the base class's handling, this re-syncs the button with whatever login state is left
     * after the error.
     */
    @Override
    public void onError(String errorMessage) {
        super.onError(errorMessage);

        refreshButton();
    }

    /**
     * After the session is cleared the user counts as logged out, so refreshButton switches the
     * label to the log-in prompt.
     */
    @Override
    public void clearSession() {
        super.clearSession();

        refreshButton();
    }

    /**
     * The background depends on whether a limit is entered only while logged in; logged out it is
     * always the main style with the login label. When logged in, the label shows whether the
     * account status allows editing, though the button stays tappable and doAction repeats that
     * check.
     */
    private void refreshButton() {
        View buttonLayout = findViewById(R.id.button_layout);
        TextView button = (TextView) findViewById(R.id.button);

        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            if (playTimeLimit == null) {
                buttonLayout.setBackground(ContentManager.getActionCloseGradientShape());
            } else {
                buttonLayout.setBackground(ContentManager.getActionMainGradientShape());
            }

            button.setText(AccountStatus.canEditAccountData() ? getText(R.string.button_set_limit) : getText(R.string.button_set_limit_not_permitted));

        } else {
            buttonLayout.setBackground(ContentManager.getActionMainGradientShape());
            button.setText(R.string.button_log_in_to_set_limit);
        }
    }
}
