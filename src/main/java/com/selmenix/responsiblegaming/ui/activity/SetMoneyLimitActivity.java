/*
 * Lets the user set a wager, deposit or loss limit: it shows the stored amount in an editable
 * field, keeps one time period selected, and sends the new amount to the server after
 * confirmation. onCreate styles the views, loads the stored limit for the chosen option and
 * attaches listeners that keep limitAmount and selectedTimeOption in sync with the UI. doAction
 * checks login, permission, input and the stored limit, then asks for confirmation and fires the
 * matching BaseLimitCall. On success the new amount is written to SportsPrefs and the screen
 * closes. updateButtonState repaints the bottom button whenever input, login or session state
 * changes.
 */
package com.selmenix.responsiblegaming.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.selmenix.responsiblegaming.api.BaseLimitCall;
import com.selmenix.responsiblegaming.api.BaseLimitResponseHandler;
import com.selmenix.responsiblegaming.api.MaxDepositCall;
import com.selmenix.responsiblegaming.api.MaxLossCall;
import com.selmenix.responsiblegaming.api.MaxWagerCall;
import com.selmenix.responsiblegaming.data.entity.LimitsOption;
import com.selmenix.responsiblegaming.data.entity.TimeOption;
import com.selmenix.responsiblegaming.ui.limit.LimitOptionText;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AccountStatus;

import java.math.BigDecimal;

public class SetMoneyLimitActivity extends BaseLoginRestrictedActivity {
    /**
     * Intent extra key under which createIntent stores the LimitsOption that onCreate reads back.
     */
    public static final String EXTRA_LIMIT_OPTION = "SetMoneyLimitActivity://Extra/Limit/Option";
    /**
     * Which limit this screen edits; it picks the stored value, the text resources and the call
     * class used in doAction.
     */
    LimitsOption limitsOption;
    /**
     * Period chosen through the check boxes; null when none is checked, which keeps doAction from
     * sending anything.
     */
    private TimeOption selectedTimeOption;

    /**
     * Amount parsed from the field; null means no usable number, for example an empty field or
     * none stored.
     */
    BigDecimal limitAmount;

    /**
     * The option is passed as a serializable extra, so onCreate must read it back with
     * getSerializableExtra and the same key.
     */
    public static Intent createIntent(final Context context, final LimitsOption limitsOption) {
        final Intent intent = new Intent(context, SetMoneyLimitActivity.class);
        intent.putExtra(EXTRA_LIMIT_OPTION, limitsOption);
        return intent;
    }

    /**
     * Builds and themes the views, fills the field from the stored limit and wires the listeners;
     * the listener setup order matters for the initial state (see the check box code below).
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.responsible_gaming_activity_set_money_limit);

        limitsOption = (LimitsOption) getIntent().getSerializableExtra(EXTRA_LIMIT_OPTION);

        //account
        findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        findViewById(R.id.background_header).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        //header
        // header image
        ((ImageView) findViewById(R.id.header_image)).setImageDrawable(ContentManager.getLogoDrawable());

        final ImageButton headerBackButton = (ImageButton) findViewById(R.id.header_back_button);
        // mutate() gives this button its own drawable state, so the tint below does not change
        // other views sharing the same drawable.
        final Drawable headerBackDrawable = ContentManager.getButtonBackDrawable().mutate();
        headerBackButton.setImageDrawable(headerBackDrawable);
        DrawableCompat.setTint(headerBackButton.getDrawable(), ContentManager.getTextTitleAccountColor());

        //cash
        final TextView title = (TextView) findViewById(R.id.money_limit_title);
        title.setTypeface(TypefaceManager.quaternaryTypeface);
        title.setTextColor(ContentManager.getTextAccountColor());
        title.setText(LimitOptionText.getTitle(this, limitsOption));

        final EditText moneyLimit = (EditText) findViewById(R.id.money_limit);

        // NaN marks "no stored value"; if limitsOption matches none of the three options it stays
        // NaN and limitAmount becomes null.
        float limitAmountFloat = Float.NaN;
        if (limitsOption == LimitsOption.WAGER_LIMIT) {
            limitAmountFloat =  SportsPrefs.getWagerAmount();
        } else if (limitsOption == LimitsOption.DEPOSIT_LIMIT) {
            limitAmountFloat =  SportsPrefs.getMaxDepositAmount();
        } else if (limitsOption == LimitsOption.LOSS_LIMIT) {
            limitAmountFloat = SportsPrefs.getLossAmount();
        }

        if(Float.isNaN(limitAmountFloat)) {
            limitAmount = null;
        } else {
            limitAmount = new BigDecimal(limitAmountFloat);
        }

        // A stored zero counts as no limit: new BigDecimal(0f) has scale 0 and equals
        // BigDecimal.ZERO, so the field stays empty and the caret stays at 0.
        String hintString = null;
        int selectionStart = 0;
        if (limitAmount != null && !limitAmount.equals(BigDecimal.ZERO)) {
            hintString = CoreUtils.formatDollarsBigDecimal(limitAmount);
            // Drops the first character of the formatted amount, and then all commas, so the field
            // holds a plain number beside the separate prefix view.
            hintString = hintString.substring(1);

            hintString = hintString.replace(",", "");
            selectionStart = hintString.length();
        }

        moneyLimit.setBackgroundColor(ContentManager.getBgListAccountColor());
        moneyLimit.setTypeface(TypefaceManager.quaternaryTypeface);
        moneyLimit.setTextColor(ContentManager.getTextAccountColor());
        moneyLimit.setHintTextColor(ContentManager.getTextSubheadingAccountColor());
        // The text watcher is attached only after this call, so this initial text does not run it;
        // limitAmount was already set above.
        moneyLimit.setText(hintString);
        moneyLimit.setSelection(selectionStart, selectionStart);

        // Parses every edit into limitAmount and writes the text back without commas, then
        // refreshes the button.
        moneyLimit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                String text = "";
                CharSequence ss = s.toString();
                String sss = ss.toString();
                // Commas are removed before parsing, so "1,250" is read as 1250.
                sss = sss.replace(",", "");
                if (TextUtils.isEmpty(sss)) {
                    limitAmount = null;
                } else {
                    // Text ending in "." such as "12." is not parsed; limitAmount keeps the value
                    // from the previous edit ("12"), while the text itself is kept.
                    if (!sss.endsWith(".")) {
                        limitAmount = new BigDecimal(sss);
                    }
                    text = sss;
                }

                // Detached while writing the text back, because setText would otherwise call this
                // watcher again from inside itself.
                moneyLimit.removeTextChangedListener(this);

                int selectionStart = moneyLimit.getSelectionStart();
                int selectionEnd = moneyLimit.getSelectionEnd();
                moneyLimit.setText(text);
                // Clamping is needed because removing commas can shorten the text: "1,000" with
                // the caret at 5 becomes "1000", and the caret moves to 4.
                int clampedStart = Math.min(selectionStart, text.length());
                int clampedEnd = Math.min(selectionEnd, text.length());
                moneyLimit.setSelection(clampedStart, clampedEnd);

                moneyLimit.addTextChangedListener(this);

                updateButtonState();
            }
        });
        // Tapping the field clears it; the watcher then sees empty text and sets limitAmount to
        // null.
        moneyLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyLimit.setText(null);
            }
        });
        // When the back key is released while the field has focus, the text is rebuilt from the
        // last parsed amount, so unparsed text such as a trailing "." is replaced.
        moneyLimit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    String newString = null;
                    if (limitAmount != null) {
                        newString = CoreUtils.formatDollarsBigDecimal(limitAmount);
                        newString = newString.substring(1);
                        newString = newString.replace(",", "");
                    }
                    moneyLimit.setText(newString);
                    int selectionEnd = newString == null ? 0 : newString.length();
                    moneyLimit.setSelection(selectionEnd, selectionEnd);
                }
                // Returning false lets the back key keep its normal handling after the text is
                // rewritten.
                return false;
            }
        });
        moneyLimit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done rewrites the field the same way as the back key; returning false leaves the
                // default Done handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String newString = null;
                    if (limitAmount != null) {
                        newString = CoreUtils.formatDollarsBigDecimal(limitAmount);
                        newString = newString.substring(1);
                        newString = newString.replace(",", "");
                    }
                    moneyLimit.setText(newString);
                    int selectionEnd = newString == null ? 0 : newString.length();
                    moneyLimit.setSelection(selectionEnd, selectionEnd);
                }
                return false;
            }
        });

        final TextView prefix = (TextView) findViewById(R.id.money_limit_prefix);
        prefix.setTypeface(TypefaceManager.quaternaryTypeface);
        prefix.setTextColor(ContentManager.getTextSubheadingAccountColor());

        //cash
        final TextView description = (TextView) findViewById(R.id.money_limit_description);
        description.setTypeface(TypefaceManager.quaternaryTypeface);
        description.setTextColor(ContentManager.getTextSubheadingAccountColor());
        description.setText(LimitOptionText.getDescription(this, limitsOption));

        //time options
        final CheckBox perDay = (CheckBox) findViewById(R.id.per_day);
        perDay.setTypeface(TypefaceManager.quaternaryTypeface);
        perDay.setButtonDrawable(ContentManager.getRadioSelector());
        perDay.setTextColor(ContentManager.getTextAccountColor());
        // The TimeOption stored as a tag is what the shared listener reads back to know which
        // period was picked.
        perDay.setTag(R.id.tag_data, TimeOption.PER_DAY);

        final CheckBox perWeek = (CheckBox) findViewById(R.id.per_week);
        perWeek.setTypeface(TypefaceManager.quaternaryTypeface);
        perWeek.setButtonDrawable(ContentManager.getRadioSelector());
        perWeek.setTextColor(ContentManager.getTextAccountColor());
        perWeek.setTag(R.id.tag_data, TimeOption.PER_WEEK);

        final CheckBox perMonth = (CheckBox) findViewById(R.id.per_month);
        perMonth.setTypeface(TypefaceManager.quaternaryTypeface);
        perMonth.setButtonDrawable(ContentManager.getRadioSelector());
        perMonth.setTextColor(ContentManager.getTextAccountColor());
        perMonth.setTag(R.id.tag_data, TimeOption.PER_MONTH);

        // Makes the three boxes act like radio buttons: clear all, then re-check only the one just
        // checked. Unchecking the current box leaves none selected.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Listeners are removed first, because the setChecked calls below would otherwise
                // run this listener again for each box.
                perDay.setOnCheckedChangeListener(null);
                perWeek.setOnCheckedChangeListener(null);
                perMonth.setOnCheckedChangeListener(null);

                perDay.setChecked(false);
                perWeek.setChecked(false);
                perMonth.setChecked(false);

                if (isChecked) {
                    buttonView.setChecked(true);

                    TimeOption timeOption = (TimeOption) buttonView.getTag(R.id.tag_data);
                    selectedTimeOption = timeOption;
                } else {
                    selectedTimeOption = null;
                }

                // Reattached at the end so later taps are handled again.
                perDay.setOnCheckedChangeListener(this);
                perWeek.setOnCheckedChangeListener(this);
                perMonth.setOnCheckedChangeListener(this);
            }
        };

        // Attached before perDay.setChecked(true), so that call runs the listener and sets
        // selectedTimeOption to PER_DAY.
        perDay.setOnCheckedChangeListener(listener);
        perWeek.setOnCheckedChangeListener(listener);
        perMonth.setOnCheckedChangeListener(listener);

        perDay.setChecked(true);
        // Only the per-day period is offered: it stays checked and disabled, and the other two are
        // hidden but still take up space.
        perDay.setEnabled(false);

        perDay.setVisibility(View.VISIBLE);
        perWeek.setVisibility(View.INVISIBLE);
        perMonth.setVisibility(View.INVISIBLE);

        //bottom button
        final TextView button = (TextView) findViewById(R.id.button);
        button.setTextColor(ContentManager.getTextActionMain());
        button.setTypeface(TypefaceManager.tertiaryTypeface);

        // Called after the period and amount are set up, so the button reflects whether both are
        // present.
        updateButtonState();

        //progress
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        final Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        // SRC_IN tints the spinner's indeterminate drawable with the action text color.
        progressDrawable.setColorFilter(ContentManager.getTextActionMain(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Takes a View so it can serve as a click handler; it just uses the normal back handling.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * Handles the bottom button. Logged-out users are sent to login. Blocked accounts get a
     * dialog. With no period or no amount nothing happens. Otherwise the amount is checked against
     * the stored limit before asking for confirmation.
     */
    public void doAction(View view) {
        ViewUtils.hideKeyboardFromActivity(SetMoneyLimitActivity.this);


        // The login check comes first, so a logged-out user never reaches the permission or input
        // checks.
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            if (!AccountStatus.canEditAccountData()) {
                MessageDialog alertDialog = new MessageDialog(SetMoneyLimitActivity.this);
                alertDialog.setTitle(R.string.sorry);
                // The account status text fills the format placeholder of the not-permitted
                // message.
                alertDialog.setMessage(String.format(getString(R.string.dialog_message_limit_not_permitted), AccountStatus.getStatusString()));
                alertDialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            } else {
                if (selectedTimeOption != null) {
                    if (limitAmount != null) {

                        final BaseLimitCall call;
                        // oldLimit is read from the same SportsPrefs entry that onSuccess writes,
                        // so it is the last limit saved on this device.
                        float oldLimit = 0.0f;
                        if(limitsOption == LimitsOption.WAGER_LIMIT) {
                            call = new MaxWagerCall();
                            oldLimit = SportsPrefs.getWagerAmount();
                        } else if(limitsOption == LimitsOption.DEPOSIT_LIMIT) {
                            call = new MaxDepositCall();
                            oldLimit = SportsPrefs.getMaxDepositAmount();
                        } else if(limitsOption == LimitsOption.LOSS_LIMIT) {
                            call = new MaxLossCall();
                            oldLimit = SportsPrefs.getLossAmount();
                        } else {
                            call = null;
                        }

                        // If the option matches none of the three calls, the screen closes without
                        // sending anything.
                        if(call == null) {
                            super.onBackPressed();
                            return;
                        }

                        // Rules in order: an amount of zero or less is rejected; if a stored limit
                        // above zero exists, the new amount must be strictly below it. With a
                        // stored limit of 100, 150 and 100 are refused and 50 goes to
                        // confirmation; with no stored limit (0), any positive amount goes
                        // through.
                        if (Float.compare(limitAmount.floatValue(), 0.0f) <= 0) {
                            MessageDialog alertDialog = new MessageDialog(SetMoneyLimitActivity.this);
                            alertDialog.setTitle(R.string.dialog_warning_title);
                            alertDialog.setMessage(R.string.dialog_message_limit_too_low_error);
                            alertDialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();

                        } else if (Float.compare(oldLimit, 0f) > 0
                                && Float.compare(limitAmount.floatValue(), oldLimit) >= 0){
                            String maxWagerLimit = CoreUtils.formatDollarsWithCents(oldLimit);
                            if (maxWagerLimit.endsWith(".00")) {
                                maxWagerLimit = maxWagerLimit.substring(0, maxWagerLimit.indexOf('.'));
                            }
                            MessageDialog alertDialog = new MessageDialog(SetMoneyLimitActivity.this);
                            alertDialog.setTitle(R.string.dialog_warning_title);
                            alertDialog.setMessage(getString(R.string.dialog_message_limit_exceeded));
                            alertDialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        } else {
                            // Whole amounts drop their ".00" in the question, so 50 shows as the
                            // formatted amount without cents.
                            String limitString = CoreUtils.formatDollarsBigDecimal(limitAmount);
                            if (limitString.endsWith(".00")) {
                                limitString = limitString.substring(0, limitString.indexOf('.'));
                            }
                            MessageDialog alertDialog = new MessageDialog(SetMoneyLimitActivity.this);
                            alertDialog.setTitle(R.string.dialog_question_title);
                            alertDialog.setMessage(String.format(getString(R.string.dialog_message_set_limit_question), limitString));
                            alertDialog.setPositiveButton(R.string.dialog_yes, new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    alertDialog.dismiss();
                                    final TextView button = (TextView) findViewById(R.id.button);
                                    // The button is disabled while the request runs so it cannot
                                    // be sent twice; the error path enables it again.
                                    button.setEnabled(false);
                                    ViewUtils.setTextFromResource(button, R.string.waiting_button_text);
                                    final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);

                                    // The spinner fades in after 220 ms and is made visible at the
                                    // start of that animation.
                                    progressBar.animate().setStartDelay(220).alpha(1f).withStartAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBar.setVisibility(View.VISIBLE);
                                        }
                                    });

                                    // The amount is read once when Yes is tapped; the same float
                                    // goes into the URL and is saved on success, even if the field
                                    // changes meanwhile.
                                    float maxLoss = SetMoneyLimitActivity.this.limitAmount.floatValue();
                                    String currencyCode = SportsPrefs.getCurrency();

                                    // Callbacks for the limit request; both fade the spinner out,
                                    // one restores the button and the other hides it.
                                    BaseLimitCall.BaseLimitCallback callback = new BaseLimitCall.BaseLimitCallback() {
                                        @Override
                                        public void onError(String errorMessage) {
                                            // Nothing touches the views once the activity is
                                            // finishing.
                                            if (isFinishing()) {
                                                return;
                                            }

                                            // The button label is restored from this string
                                            // resource after the spinner fade ends, and the error
                                            // is shown through showError.
                                            final int resultCode = R.string.button_log_in_to_set_limit;
                                            final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
                                            progressBar.animate().alpha(0f).withEndAction(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressBar.setVisibility(View.INVISIBLE);
                                                    if (resultCode == Activity.RESULT_OK) {
                                                        findViewById(R.id.button_layout).animate().alpha(0).withEndAction(new Runnable() {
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
                                            SetMoneyLimitActivity.this.showError( new ErrorResponse(errorMessage));
                                        }

                                        @Override
                                        public void onSuccess() {
                                            // save limit
                                            float maxWager = maxLoss;

                                            // The limit is saved before the isFinishing check, so
                                            // the stored value is updated even if the screen is
                                            // already closing; the next check in doAction then
                                            // compares against it.
                                            if (limitsOption == LimitsOption.WAGER_LIMIT) {
                                                SportsPrefs.setWagerAmount(Float.valueOf(maxWager));
                                            } else if (limitsOption == LimitsOption.DEPOSIT_LIMIT) {
                                                SportsPrefs.setMaxDepositAmount(Float.valueOf(maxWager));
                                            } else if (limitsOption == LimitsOption.LOSS_LIMIT) {
                                                SportsPrefs.setLossAmount(Float.valueOf(maxWager));
                                            }

                                            if (isFinishing()) {
                                                return;
                                            }

                                            // Set to RESULT_OK, so the fade below hides the whole
                                            // button layout rather than re-enabling the button.
                                            final int résultCode = Activity.RESULT_OK;

                                            final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
                                            progressBar.animate().alpha(0f).withEndAction(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressBar.setVisibility(View.INVISIBLE);
                                                    if (résultCode == Activity.RESULT_OK) {
                                                        findViewById(R.id.button_layout).animate().alpha(0).withEndAction(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.button_layout).setVisibility(View.INVISIBLE);
                                                            }
                                                        });
                                                    } else {
                                                        TextView button = (TextView) findViewById(R.id.button);
                                                        button.setEnabled(true);
                                                        ViewUtils.setTextFromResource(button, résultCode);
                                                    }
                                                }
                                            });

                                            // Picks the success text for the option; the title
                                            // resource is only used as a fallback.
                                            int messageRes = R.string.dialog_success_title;
                                            if (limitsOption == LimitsOption.WAGER_LIMIT) {
                                                messageRes = R.string.dialog_message_set_wager_limit_success;
                                            } else if (limitsOption == LimitsOption.DEPOSIT_LIMIT) {
                                                messageRes = R.string.dialog_message_set_deposit_limit_success;
                                            } else if (limitsOption == LimitsOption.LOSS_LIMIT) {
                                                messageRes = R.string.dialog_message_set_loss_limit_success;
                                            }

                                            MessageDialog alertDialog = new MessageDialog(SetMoneyLimitActivity.this);
                                            alertDialog.setTitle(R.string.dialog_success_title);
                                            alertDialog.setMessage(messageRes);
                                            alertDialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    alertDialog.dismiss();
                                                    // Closing the dialog also closes the screen through
                                                    // the base back handling.
                                                    SetMoneyLimitActivity.super.onBackPressed();
                                                }
                                            });
                                            alertDialog.show();
                                        }
                                    };

                                    // The URL comes from the option-specific call with the amount
                                    // and stored currency. The player id and sales channel are
                                    // added as query parameters, and the response comes only from
                                    // the network, with no caching. BaseLimitResponseHandler
                                    // passes the result to the callback.
                                    BaseLimitCall.getInplay(call.buildLimitUrl(maxLoss, currencyCode))
                                            .addQueryParameter("HostPlayerID", SportsPrefs.getUserId())
                                            .addQueryParameter("SalesChannel2", SportsPrefs.getSalesChannel2())
                                            .doNotCacheResponse().getResponseOnlyFromNetwork().build()
                                            .getAsString(new BaseLimitResponseHandler(call, callback));
                                }
                            });
                            alertDialog.setNegativeButton(R.string.dialog_no, new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                }
            }
        } else {
            // Logged out: the login flow starts, and onLoggedIn refills the field when it
            // completes.
            openEWalletLogin();
        }

    }

    /**
     * After login the stored limit may differ, so the field is reloaded the same way as in
     * onCreate.
     */
    @Override
    public final void onLoggedIn(String localCurrencySymbol, String localCurrencyCode) {
        super.onLoggedIn(localCurrencySymbol, localCurrencyCode);
        float limitAmountFloat = Float.NaN;
        if (limitsOption == LimitsOption.WAGER_LIMIT) {
            limitAmountFloat =  SportsPrefs.getWagerAmount();
        } else if (limitsOption == LimitsOption.DEPOSIT_LIMIT) {
            limitAmountFloat =  SportsPrefs.getMaxDepositAmount();
        } else if (limitsOption == LimitsOption.LOSS_LIMIT) {
            limitAmountFloat = SportsPrefs.getLossAmount();
        }

        if(Float.isNaN(limitAmountFloat)) {
            limitAmount = null;
        } else {
            limitAmount = new BigDecimal(limitAmountFloat);
        }

        String hintString = null;
        int selectionStart = 0;
        if (limitAmount != null && !limitAmount.equals(BigDecimal.ZERO)) {
            hintString = CoreUtils.formatDollarsBigDecimal(limitAmount);
            hintString = hintString.substring(1);
            hintString = hintString.replace(",", "");
            selectionStart = hintString.length();
        }
        EditText moneyLimit = (EditText) findViewById(R.id.money_limit);
        // Unlike in onCreate, the watcher is attached here, so this setText runs it and
        // limitAmount is parsed again from the new text.
        moneyLimit.setText(hintString);
        moneyLimit.setSelection(selectionStart);
        updateButtonState();
    }

    /**
     * A failed login leaves the user logged out, so the button goes back to its login state.
     */
    @Override
    public final void onError(String loginError) {
        super.onError(loginError);
        updateButtonState();
    }

    /**
     * When the session ends, the button switches back to the login label.
     */
    @Override
    public final void clearSession() {
        super.clearSession();
        updateButtonState();
    }

    /**
     * Repaints the bottom button from login state, account permission, selectedTimeOption and
     * limitAmount.
     */
    private void updateButtonState() {
        final View bl = (View) findViewById(R.id.button_layout);
        final TextView button = (TextView) findViewById(R.id.button);
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            // Logged in with no period or no amount, the layout gets the close-style background;
            // once both are set, it gets the main action background.
            if (selectedTimeOption == null || limitAmount == null) {
                bl.setBackground(ContentManager.getActionCloseGradientShape());
            } else {
                bl.setBackground(ContentManager.getActionMainGradientShape());
            }
            // The label tells a blocked account it may not set limits, while doAction shows the
            // reason when tapped.
            if(!AccountStatus.canEditAccountData()) {
                button.setText(getText(R.string.button_set_limit_not_permitted));
            } else {
                button.setText(getText(R.string.button_set_limit));
            }
        } else {
            // Logged out, the button always looks active and offers login, whatever the field
            // holds.
            bl.setBackground(ContentManager.getActionMainGradientShape());
            button.setText(R.string.button_log_in_to_set_limit);
        }
    }
}
