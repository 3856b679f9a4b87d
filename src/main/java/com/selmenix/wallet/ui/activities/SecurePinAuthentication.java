/*
 * A four-digit PIN keypad screen that runs in one of two modes chosen by boolean intent extras:
 * set-PIN mode (enter the PIN, enter it again to confirm, then store it encrypted) or login mode
 * (check the typed PIN against the stored one and finish with RESULT_OK). Digit taps fill four
 * single-character fields from left to right, the clear key empties the rightmost filled field,
 * and one action button (cancelButton) changes its label and meaning with the state: cancel,
 * confirm, set or continue. The flags primaryPinSet, pinConfirmed, pinMatched and pinResetJustNow,
 * together with originalPin and enteredPin, carry the progress from one tap to the next. On API 23
 * and above the PIN is stored under the "secure_pin_code_key" preference through KeystoreCipher,
 * and below that through StringScrambler. A forgot-PIN link asks for the primary account's
 * password and, when it matches, switches the screen into set-PIN mode with pinResetJustNow set.
 */
package com.selmenix.wallet.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ViewIds;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.data.fingerprint.KeystoreCipher;
import com.selmenix.wallet.data.fingerprint.StringScrambler;
import com.selmenix.wallet.data.SingleSignOnHtml;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SecurePinAuthentication extends BaseLoginRestrictedActivity implements View.OnClickListener {

    //digit button
    private Button key0Button;
    private Button key1Button;
    private Button key2Button;
    private Button key3Button;
    private Button key4Button;
    private Button key5Button;
    private Button key6Button;
    private Button key7Button;
    private Button key8Button;
    private Button key9Button;

    //digit edit
    private EditText firstDigitField;
    private EditText secondDigitField;
    private EditText thirdDigitField;
    private EditText fourthDigitField;

    /**
     * The single action button under the keypad. Its text and background are rewritten as the
     * state changes, and a tap on it is handled in the t9_key_cancel branch of onClick, whatever
     * label it shows at the time.
     */
    private Button cancelButton;

    /**
     * Set only by onPinMatched, after a confirmed new PIN has gone through the store step. The
     * next tap on the action button then returns RESULT_OK and leaves.
     */
    private boolean pinMatched;
    /**
     * Becomes true once the first entry has been saved into originalPin. From then on, a full
     * four-digit entry is compared with originalPin instead of being taken as a new first entry.
     */
    private boolean primaryPinSet = false;
    /**
     * Becomes true when the second entry equals originalPin. The action button stores the PIN only
     * when this flag is set.
     */
    private boolean pinConfirmed = false;
    /**
     * Set by verifyPrimaryPassword after the primary account password matches. When the user later
     * leaves through the action button, it causes the "pin_reset_just_now" preference flag to be
     * written first.
     */
    private boolean pinResetJustNow = false;

    /**
     * Either login flag being true selects login mode, and both being false selects set-PIN mode.
     * Both are read from the intent, and verifyPrimaryPassword clears both to switch the screen to
     * set-PIN mode.
     */
    private boolean securePinCodeLogin = false;
    private boolean ssoSecurePinCodeLogin = false;

    /**
     * originalPin holds the four digits joined at the first entry, and enteredPin holds them at
     * the confirming entry. Both stay null until their step is reached.
     */
    private String originalPin;
    private String enteredPin;

    private TitleLayout headerLayout;

    private TextView introText;
    private TextView forgotPinView;

    /**
     * Two gradients from ContentManager that are swapped onto cancelButton. activeBackground marks
     * an action that is ready (set, confirm, continue), and inactiveBackground marks the plain
     * cancel state.
     */
    private GradientDrawable activeBackground;
    private GradientDrawable inactiveBackground;

    /**
     * The returned intent carries no extras, so the screen opens in set-PIN mode. Callers that
     * want login mode must add "secure_pin_code_login" or "sso_secure_pin_code_login" themselves.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SecurePinAuthentication.class);
    }

    /**
     * Reads the mode from the intent, themes the header, fields and keys, and wires every key to
     * this activity's onClick. The mode flags must be read before the header text and the
     * forgot-PIN visibility are chosen, because both depend on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_number_keypad);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Intent intent = getIntent();
        // getBooleanExtra defaults to false, so each flag becomes true only when its extra is
        // present and true. A missing extra leaves the field's false initializer in place.
        if (intent.getBooleanExtra("secure_pin_code_login", false)) {
            securePinCodeLogin = intent.getBooleanExtra("secure_pin_code_login", false);
        }
        if (intent.getBooleanExtra("sso_secure_pin_code_login", false)) {
            ssoSecurePinCodeLogin = intent.getBooleanExtra("sso_secure_pin_code_login", false);
        }

        findViewById(R.id.layout_number_keypad).setBackground(ContentManager.getAccountBgGradient());
        headerLayout = findViewById(R.id.header_layout);
        // This string resource is replaced a few lines below by literal header text chosen from
        // the mode.
        headerLayout.setHeaderText(R.string.set_pin);
        headerLayout.setBackgroundColor(ContentManager.getBgTitleAccountColor());

        headerLayout.hideAccountButton();
        headerLayout.hideMenuButton();
        // RESULT_CANCELED is set before onBackPressed finishes the activity, so the caller always
        // sees a cancel when the header back arrow is used.
        headerLayout.setBackClickListener(v -> {
            FirebaseTracker.logEvent("login_biometrics_pin_back");

            setResult(RESULT_CANCELED);
            onBackPressed();
        });

        forgotPinView = findViewById(R.id.forgot_pin);
        forgotPinView.setTypeface(TypefaceManager.quaternaryTypeface);
        forgotPinView.setTextColor(ContentManager.getTextAccountLinksColor());
        forgotPinView.setOnClickListener(v -> showResetPinConfirmation(v));

        // Set-PIN mode hides the forgot-PIN link, since there is no stored PIN to reset yet. Login
        // mode shows it.
        if (!securePinCodeLogin && !ssoSecurePinCodeLogin) {
            headerLayout.setHeaderText("Set Your PIN");
            forgotPinView.setVisibility(View.GONE);
        } else {
            headerLayout.setHeaderText("Login");
            forgotPinView.setVisibility(View.VISIBLE);
        }

        activeBackground = ContentManager.getActionMainGradientShape();
        inactiveBackground = ContentManager.getActionCloseGradientShape();

        introText = findViewById(R.id.intro_text);
        introText.setTypeface(TypefaceManager.quaternaryTypeface);
        introText.setTextColor(ContentManager.getTextDefaultColor());

        ImageButton clearButton = findViewById(R.id.t9_key_clear);
        clearButton.setImageDrawable(ContentManager.getCloseButtonDrawable());
        clearButton.setColorFilter(ContentManager.getTextHeadingAccountColor(), PorterDuff.Mode.SRC_IN);
        // mutate() gives this view its own drawable state, so the color filter does not tint other
        // views built from the same resource.
        clearButton.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        // The four fields only display digits. Input comes from the on-screen keys, and
        // setupPinField below keeps the system keyboard away.
        firstDigitField = super.findViewById(R.id.password_field);
        firstDigitField.setTypeface(TypefaceManager.quaternaryTypeface);
        firstDigitField.setTextColor(ContentManager.getTextDefaultColor());
        firstDigitField.getBackground().mutate().setColorFilter(ContentManager.getTextDefaultColor(), PorterDuff.Mode.SRC_ATOP);

        secondDigitField = super.findViewById(R.id.password_field1);
        secondDigitField.setTypeface(TypefaceManager.quaternaryTypeface);
        secondDigitField.setTextColor(ContentManager.getTextDefaultColor());
        secondDigitField.getBackground().mutate().setColorFilter(ContentManager.getTextDefaultColor(), PorterDuff.Mode.SRC_ATOP);

        thirdDigitField = super.findViewById(R.id.password_field2);
        thirdDigitField.setTypeface(TypefaceManager.quaternaryTypeface);
        thirdDigitField.setTextColor(ContentManager.getTextDefaultColor());
        thirdDigitField.getBackground().mutate().setColorFilter(ContentManager.getTextDefaultColor(), PorterDuff.Mode.SRC_ATOP);

        fourthDigitField = super.findViewById(R.id.password_field3);
        fourthDigitField.setTypeface(TypefaceManager.quaternaryTypeface);
        fourthDigitField.setTextColor(ContentManager.getTextDefaultColor());
        fourthDigitField.getBackground().mutate().setColorFilter(ContentManager.getTextDefaultColor(), PorterDuff.Mode.SRC_ATOP);


        // Each field gets focus and touch listeners that hide the soft keyboard whenever the field
        // is focused or touched.
        setupPinField(firstDigitField);
        setupPinField(secondDigitField);
        setupPinField(thirdDigitField);
        setupPinField(fourthDigitField);

        key0Button = (Button) super.findViewById(R.id.t9_key_0);
        // Each key gets a fresh StateListDrawable from createKeyBackground. The SRC_ATOP filter
        // applied next then tints that key's own mutated copy, covering both of its states.
        key0Button.setBackground(createKeyBackground());
        key0Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key0Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key0Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        // onClick treats a view as a digit key only when its tag equals "number_button". The key
        // ids do not appear in the switch, so a key without that tag does nothing.
        key0Button.setOnClickListener(this);

        key1Button = (Button) super.findViewById(R.id.t9_key_1);
        key1Button.setBackground(createKeyBackground());
        key1Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key1Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key1Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        key1Button.setOnClickListener(this);

        key2Button = (Button) super.findViewById(R.id.t9_key_2);
        key2Button.setBackground(createKeyBackground());
        key2Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key2Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key2Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        key2Button.setOnClickListener(this);

        key3Button = (Button) super.findViewById(R.id.t9_key_3);
        key3Button.setBackground(createKeyBackground());
        key3Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key3Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key3Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        key3Button.setOnClickListener(this);

        key4Button = (Button) super.findViewById(R.id.t9_key_4);
        key4Button.setBackground(createKeyBackground());
        key4Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key4Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key4Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        key4Button.setOnClickListener(this);

        key5Button = (Button) super.findViewById(R.id.t9_key_5);
        key5Button.setBackground(createKeyBackground());
        key5Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key5Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key5Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        key5Button.setOnClickListener(this);

        key6Button = (Button) super.findViewById(R.id.t9_key_6);
        key6Button.setBackground(createKeyBackground());
        key6Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key6Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key6Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        key6Button.setOnClickListener(this);

        key7Button = (Button) super.findViewById(R.id.t9_key_7);
        key7Button.setBackground(createKeyBackground());
        key7Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key7Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key7Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        key7Button.setOnClickListener(this);

        key8Button = (Button) super.findViewById(R.id.t9_key_8);
        key8Button.setBackground(createKeyBackground());
        key8Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key8Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key8Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        key8Button.setOnClickListener(this);

        key9Button = (Button) super.findViewById(R.id.t9_key_9);
        key9Button.setBackground(createKeyBackground());
        key9Button.setTypeface(TypefaceManager.tertiaryTypeface);
        key9Button.setTextColor(ContentManager.getTextHeadingAccountColor());
        key9Button.getBackground().mutate().setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_ATOP);

        key9Button.setOnClickListener(this);

        // Cancel
        cancelButton = (Button) super.findViewById(R.id.t9_key_cancel);
        cancelButton.setTypeface(TypefaceManager.quaternaryTypeface);
        cancelButton.setTextColor(ContentManager.getTextColorAccount());
        // The action button starts in the inactive look, and its "cancel" meaning applies while
        // fewer than four digits are entered.
        cancelButton.setBackground(inactiveBackground);

        cancelButton.setOnClickListener(this);

        // The clear key shares this listener and is told apart by its id in onClick's switch.
        super.findViewById(R.id.t9_key_clear).setOnClickListener(this);
        // Starts every launch, including a recreated one, with four empty fields.
        clearPinFields();
    }
    /**
     * Builds a round key background from two copies of drawable_circle. drawableSelected is left
     * untinted and used when the key is not pressed, and drawableUnselected is tinted and shown
     * while the key is pressed. The second copy is mutated before its filter is set, so the tint
     * stays off the untinted copy loaded from the same resource.
     */
    private Drawable createKeyBackground()
    {
        Drawable drawableSelected = ContextCompat.getDrawable(getApplicationContext(), R.drawable.drawable_circle);
        Drawable drawableUnselected = ContextCompat.getDrawable(getApplicationContext(), R.drawable.drawable_circle).mutate();
        drawableUnselected.setColorFilter(ContentManager.getBgListAccountColor(), PorterDuff.Mode.SRC_IN);

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_pressed}, drawableSelected);
        drawable.addState(new int[]{android.R.attr.state_pressed}, drawableUnselected);

        // setConstantSize(true) makes the container report one size for every state, so the key
        // does not change size on press. Both states use the same circle in any case.
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) drawable.getConstantState();
        if (drawableContainerState != null)
        {
            drawableContainerState.setConstantSize(true);
        }

        return drawable;
    }

    /**
     * Digit keys fill the first empty field, the action button advances the set-PIN or login flow,
     * and the clear key removes the last digit. Which field counts as empty is decided through
     * getPinText returning null. For example, with fields "1","2","","" a tap on "5" falls into
     * the third branch and fills the third field. With all four filled, no branch matches, so a
     * fifth digit is ignored.
     */
    @Override
    public void onClick(View view) {

        if (view.getTag() != null && "number_button".equals(view.getTag())) {
            Button button = (Button) view;
            // Only the first digit makes its field focusable. The first three branches reset the
            // action button to CANCEL because the entry is not complete yet.
            if (getPinText(firstDigitField) == null && getPinText(secondDigitField) == null && getPinText(thirdDigitField) == null && getPinText(fourthDigitField) == null) {
                LogDispatcher.verbose("Move to digit 2");
                if (!TextUtils.isEmpty(button.getText().toString())) {
                    cancelButton.setText("CANCEL");
                    cancelButton.setBackground(inactiveBackground);
                    firstDigitField.setFocusable(true);
                    firstDigitField.setText(button.getText().toString());
                }

            } else if (getPinText(firstDigitField) != null && getPinText(secondDigitField) == null && getPinText(thirdDigitField) == null && getPinText(fourthDigitField) == null) {
                if (!TextUtils.isEmpty(button.getText().toString())) {
                    cancelButton.setText("CANCEL");
                    cancelButton.setBackground(inactiveBackground);
                    secondDigitField.setText(button.getText().toString());
                    LogDispatcher.verbose("Move to digit 3");
                }


            } else if (getPinText(firstDigitField) != null && getPinText(secondDigitField) != null && getPinText(thirdDigitField) == null && getPinText(fourthDigitField) == null) {
                if (!TextUtils.isEmpty(button.getText().toString())) {
                    cancelButton.setText("CANCEL");
                    cancelButton.setBackground(inactiveBackground);
                    thirdDigitField.setText(button.getText().toString());
                    LogDispatcher.verbose("Move to digit 4");
                }
            } else if (getPinText(firstDigitField) != null && getPinText(secondDigitField) != null && getPinText(thirdDigitField) != null && getPinText(fourthDigitField) == null
                    && !TextUtils.isEmpty(button.getText().toString())) {
                fourthDigitField.setText(button.getText().toString());
                // While the screen waits for the confirming entry, the comparison runs as soon as
                // the fourth digit lands, without waiting for the action button. For example, with
                // originalPin "1234", typing 1,2,3,4 sets pinConfirmed and shows CONFIRM PIN,
                // while typing 1,2,4,3 clears the fields for another try. originalPin is non-null
                // here because primaryPinSet is set only after originalPin has been filled.
                if (primaryPinSet && !pinConfirmed) {
                    enteredPin = getPinText(firstDigitField) + getPinText(secondDigitField) + getPinText(thirdDigitField) + getPinText(fourthDigitField);

                    if (enteredPin.trim() != null && originalPin.trim() != null) {
                        if (enteredPin.trim().equals(originalPin.trim())) {
                            pinConfirmed = true;
                            cancelButton.setText("CONFIRM PIN");
                            cancelButton.setBackground(activeBackground);

                        } else {
                            cancelButton.setText("PINCODE NOT MATCHED, TYPE AGAIN");
                            cancelButton.setBackground(inactiveBackground);
                            clearPinFields();
                            LogDispatcher.verbose("Pin Code not matched and try again");
                        }
                    }
                    LogDispatcher.verbose("Confirm pin set and Continue");
                } else {
                    // For a first entry in set-PIN mode, or for any entry in login mode, a
                    // complete PIN only activates the button. Its label is CONTINUE when a PIN is
                    // already configured and SET PIN otherwise.
                    if (SsoPreferences.isSecurePinConfigured()) {
                        cancelButton.setText("CONTINUE");
                    } else {
                        cancelButton.setText("SET PIN");
                    }
                    cancelButton.setBackground(activeBackground);

                }
            }
            // Returning here keeps digit taps from reaching the id switch below.
            return;
        }

        switch (view.getId()) {
            // The action button. Its effect depends on pinMatched, on whether all four digits are
            // present, and on the mode.
            case R.id.t9_key_cancel:
                FirebaseTracker.logEvent("login_biometrics_pin_cancel");
                // After a new PIN has been stored, this tap only reports success and leaves. The
                // "pin_reset_just_now" preference flag is written before leaving when the PIN came
                // from a forgot-PIN reset.
                if (pinMatched) {
                    setResult(Activity.RESULT_OK);

                    if (pinResetJustNow) {
                        SsoPreferences.setFlag("pin_reset_just_now", true);

                        onBackPressed();
                    } else {
                        onBackPressed();
                    }

                } else {
                    // Every step below needs all four digits. With fewer digits, the else branch
                    // at the end treats the tap as a cancel.
                    if (getPinText(firstDigitField) != null && getPinText(secondDigitField) != null && getPinText(thirdDigitField) != null && getPinText(fourthDigitField) != null) {
                        if (!securePinCodeLogin && !ssoSecurePinCodeLogin) {
                            // In set-PIN mode with a PIN already configured and no reset in
                            // progress, the screen returns RESULT_OK and closes without taking a
                            // new PIN.
                            if (SsoPreferences.isSecurePinConfigured() && !pinResetJustNow) {
                                if (pinResetJustNow) {
                                    SsoPreferences.setFlag("pin_reset_just_now", true);

                                } else {
                                    setResult(Activity.RESULT_OK);

                                    onBackPressed();
                                }
                                return;
                            } else if (pinConfirmed) {
                                try {
                                    SsoPreferences.setSingleSignOn(true);
                                    SsoPreferences.setSecurePinConfigured(true);
                                    SsoPreferences.setSsoConfigured(true);
                                    SsoPreferences.setSkippedSingleSignOn(true);

                                    String pin_code = null;

                                    // The two branches differ only in how the trimmed PIN is
                                    // encoded before it is saved. A login later must decode it
                                    // with the matching class, KeystoreCipher or StringScrambler,
                                    // chosen by the same API check.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        String type = "secure_pin_code";
                                        String path = "SELMENIX_PINCODE_AUTH";

                                        KeystoreCipher keystoreCipher = new KeystoreCipher(this, type, path);
                                        pin_code = keystoreCipher.encrypt(enteredPin.trim());

                                        WalletPreferences.putString("secure_pin_code_key", pin_code);
                                        WalletPreferences.removeStringList("un_associated_account");
                                    } else {
                                        pin_code = StringScrambler.encode(enteredPin.trim());
                                        WalletPreferences.putString("secure_pin_code_key", pin_code);
                                        WalletPreferences.removeStringList("un_associated_account");

                                    }
                                } catch (Exception ex) {
                                    LogDispatcher.error("Exception at securePinConfig:" + ex);
                                } finally {
                                    onPinMatched();
                                }

                                LogDispatcher.verbose("Pin Code matched and secure pin set");
                            }

                            if (getPinText(firstDigitField) == null && getPinText(secondDigitField) == null && getPinText(thirdDigitField) == null && getPinText(fourthDigitField) == null) {

                                setResult(Activity.RESULT_CANCELED);
                                finish();

                            }
                            // This runs the same comparison as the fourth-digit tap, for a tap on
                            // the button while confirmation is still pending. On a match the label
                            // becomes CONTINUE.
                            if (primaryPinSet && !pinConfirmed) {
                                enteredPin = getPinText(firstDigitField) + getPinText(secondDigitField) + getPinText(thirdDigitField) + getPinText(fourthDigitField);

                                if (enteredPin.trim() != null && originalPin.trim() != null) {
                                    if (enteredPin.trim().equals(originalPin.trim())) {
                                        pinConfirmed = true;
                                        cancelButton.setText("CONTINUE");
                                        cancelButton.setBackgroundColor(getResources().getColor(R.color.selmenix_app_theme_color));
                                        cancelButton.setBackground(activeBackground);

                                    } else {
                                        cancelButton.setText("PINCODE NOT MATCHED, TYPE AGAIN");
                                        cancelButton.setBackground(inactiveBackground);
                                        clearPinFields();
                                        LogDispatcher.verbose("Pin Code not matched and try again");
                                    }
                                }
                                LogDispatcher.verbose("Confirm pin set and Continue");
                            }
                            // This block must stay after the one above. It clears the fields and
                            // sets primaryPinSet, so if it ran first, the comparison in the same
                            // tap would read empty fields. For example, typing 1,2,3,4 and tapping
                            // SET PIN stores originalPin "1234", empties the fields and asks for
                            // confirmation.
                            if (!primaryPinSet && !pinConfirmed) {
                                originalPin = getPinText(firstDigitField) + getPinText(secondDigitField) + getPinText(thirdDigitField) + getPinText(fourthDigitField);
                                primaryPinSet = true;

                                // Only the button label differs between these two branches. Both
                                // ask for confirmation and leave the comparison to the next
                                // complete entry.
                                if (SsoPreferences.isSecurePinConfigured()) {
                                    introText.setText("Please confirm the PIN code");
                                    cancelButton.setText("CONFIRM PIN CODE");
                                    cancelButton.setBackground(activeBackground);
                                } else {
                                    introText.setText("Please confirm the PIN code");
                                    cancelButton.setText("CANCEL");
                                    cancelButton.setBackground(inactiveBackground);
                                }
                                LogDispatcher.verbose("Primary pin set and confirm pin code");
                                clearPinFields();
                            }
                        } else {

                            // Login mode checks the entry only when a PIN has been configured.
                            // Otherwise the tap has no effect.
                            if (SsoPreferences.isSecurePinConfigured()) {
                                try {
                                    String securePinCodeStored = null;
                                    String securePinCodeDecrypted = null;

                                    // The stored value is decoded by the same API-level rule used
                                    // when it was saved, then compared as a plain string with the
                                    // four joined digits.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        String type = "secure_pin_code";
                                        String path = "SELMENIX_PINCODE_AUTH";

                                        KeystoreCipher keystoreCipher = new KeystoreCipher(this, type, path);
                                        securePinCodeDecrypted = keystoreCipher.decrypt(WalletPreferences.getString("secure_pin_code_key"));
                                    } else {
                                        securePinCodeDecrypted = StringScrambler.decode(WalletPreferences.getString("secure_pin_code_key"));
                                    }

                                    securePinCodeStored = securePinCodeDecrypted;
                                    String securePinCodeEntered = getPinText(firstDigitField) + getPinText(secondDigitField) + getPinText(thirdDigitField) + getPinText(fourthDigitField);
                                    if (securePinCodeStored.equals(securePinCodeEntered)) {
                                        introText.setText(getResources().getString(R.string.pin_valid));
                                        introText.setTextColor(getResources().getColor(R.color.success_color));


                                        // The login flag matching the launch mode is persisted.
                                        // finish() sits in finally, so the screen closes on a
                                        // match either way: with RESULT_OK normally, or with
                                        // RESULT_CANCELED if persisting the flag threw.
                                        try {
                                            if (securePinCodeLogin) {
                                                SsoPreferences.setSecurePinCodeLogin(true);
                                                LogDispatcher.error("SECURE_PIN_CODE_LOGIN " + SsoPreferences.isSecurePinCodeLogin());
                                            }
                                            if (ssoSecurePinCodeLogin) {
                                                SsoPreferences.setSsoSecurePinCodeLogin(true);
                                                LogDispatcher.error("SSO_SECURE_PIN_CODE_LOGIN" + SsoPreferences.isSsoSecurePinCodeLogin());
                                            }
                                            setResult(Activity.RESULT_OK);
                                        } catch (Exception ex) {
                                            LogDispatcher.error(String.valueOf(ex));
                                            setResult(Activity.RESULT_CANCELED);

                                        } finally {
                                            finish();
                                        }
                                    } else {
                                        // On a wrong PIN the fields are emptied so the user can
                                        // retype at once, and the intro text and a toast both
                                        // report the mismatch.
                                        clearPinFields();
                                        introText.setText(getResources().getString(R.string.pin_invalid));
                                        introText.setTextColor(getResources().getColor(R.color.warning_color));
                                        Toast.makeText(this,"Please enter correct PIN",Toast.LENGTH_SHORT).show();
                                    }

                                } catch (NoSuchPaddingException e) {
                                    // Every failure while reading or decrypting the stored PIN is
                                    // only printed. The screen stays open with the four digits
                                    // still filled in.
                                    e.printStackTrace();
                                } catch (NoSuchAlgorithmException e) {
                                    e.printStackTrace();
                                } catch (UnrecoverableEntryException e) {
                                    e.printStackTrace();
                                } catch (CertificateException e) {
                                    e.printStackTrace();
                                } catch (KeyStoreException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (InvalidAlgorithmParameterException e) {
                                    e.printStackTrace();
                                } catch (InvalidKeyException e) {
                                    e.printStackTrace();
                                } catch (NoSuchProviderException e) {
                                    e.printStackTrace();
                                } catch (BadPaddingException e) {
                                    e.printStackTrace();
                                } catch (IllegalBlockSizeException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } else {
                        // With an incomplete entry the action button works as a plain cancel.
                        setResult(Activity.RESULT_CANCELED);
                        onBackPressed();
                    }
                }

                break;
            // Removes the rightmost filled digit. For example, with "1","2","3","" the third field
            // is emptied. Only that three-filled case resets the button to CANCEL, so after the
            // fourth digit is removed, the label set when it was typed remains. With all fields
            // empty, nothing happens.
            case R.id.t9_key_clear:
                if (getPinText(firstDigitField) != null && getPinText(secondDigitField) != null && getPinText(thirdDigitField) != null && getPinText(fourthDigitField) != null) {
                    fourthDigitField.setText("");
                } else if (getPinText(firstDigitField) != null && getPinText(secondDigitField) != null && getPinText(thirdDigitField) != null && getPinText(fourthDigitField) == null) {
                    thirdDigitField.setText("");
                    cancelButton.setText("CANCEL");
                    cancelButton.setBackground(inactiveBackground);
                } else if (getPinText(firstDigitField) != null && getPinText(secondDigitField) != null && getPinText(thirdDigitField) == null && getPinText(fourthDigitField) == null) {
                    secondDigitField.setText("");
                } else if (getPinText(firstDigitField) != null && getPinText(secondDigitField) == null && getPinText(thirdDigitField) == null && getPinText(fourthDigitField) == null) {
                    firstDigitField.setText("");
                }
                break;
            default:
        }
    }


    /**
     * Keeps the system keyboard from appearing over the digit fields, both when focus moves to a
     * field and when the field is touched.
     */
    private void setupPinField(EditText pinField) {
        pinField.setOnFocusChangeListener((v, hasFocus) -> onPinFieldFocusChanged(pinField, v, hasFocus));
        ViewUtils.hideKeyboard(pinField);
        pinField.setOnTouchListener((v, event) -> onPinFieldTouch(pinField, v, event));
    }

    /**
     * The hide is posted, so it runs after the focus change has been fully handled, by which time
     * any keyboard opened by that focus can be closed.
     */
    private void onPinFieldFocusChanged(EditText pinField, View view, boolean b) {
        pinField.post(() -> hideKeyboard(pinField));
    }

    private void hideKeyboard(EditText pinField) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(pinField.getWindowToken(), 0);
    }

    /**
     * Returning false leaves the touch unconsumed, so the field still receives its normal touch
     * handling after the keyboard is hidden.
     */
    private boolean onPinFieldTouch(EditText pinField, View innerView, MotionEvent motionEvent) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(pinField.getWindowToken(), 0);
        return false;
    }


    /**
     * Turns an empty field into null, and onClick uses that null as its "slot empty" test. For
     * example, "" gives null and "7" gives "7". The joined PIN strings are built only when all
     * four fields are non-null.
     */
    private static String getPinText(EditText editText) {

        if (!TextUtils.isEmpty(editText.getText().toString())) {
            return editText.getText().toString();
        } else {

            return null;
        }
    }

    /**
     * Empties the four fields and leaves every flag and stored PIN string unchanged.
     */
    private void clearPinFields() {
        firstDigitField.setText("");
        secondDigitField.setText("");
        thirdDigitField.setText("");
        fourthDigitField.setText("");
    }

    /**
     * Programmatic exits also go through here, so callers set their result before calling it. The
     * slide transition is applied after the superclass finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * Marks a stored new PIN. After this, the next tap on the action button returns RESULT_OK
     * instead of running the set-PIN steps again.
     */
    private void onPinMatched() {

        pinMatched = true;
        introText.setText("PIN matched");
        cancelButton.setText("CONTINUE");
        cancelButton.setBackground(activeBackground);
    }

    /**
     * Closes the yes/no confirmation and, when saveClicked is true, opens a dialog asking for the
     * primary account password. Its only caller passes true.
     */
    private void showResetPinDialog(MessageDialog resetPinDialog, boolean saveClicked, View view) {
        resetPinDialog.cancel();
        if (saveClicked) {
            final Dialog verifyPriPasswordDialog = new Dialog(this);
            verifyPriPasswordDialog.setContentView(R.layout.reset_pin_layout);

            TextView title = verifyPriPasswordDialog.findViewById(R.id.reset_pin_title);
            title.setTypeface(TypefaceManager.primaryTypeface);
            title.setTextColor(ContentManager.getBgAccountColor());

            TextView message = verifyPriPasswordDialog.findViewById(R.id.reset_pin_message);
            message.setTypeface(TypefaceManager.quaternaryTypeface);
            message.setTextColor(ContentManager.getTextGreyColor());

            final EditText password = verifyPriPasswordDialog.findViewById(R.id.primary_account_password);
            password.setTypeface(TypefaceManager.quaternaryTypeface);
            password.setHintTextColor(ContentManager.getTextGreyColor());
            password.setTextColor(ContentManager.getTextGreyColor());

            Button verifyButton = verifyPriPasswordDialog.findViewById(R.id.verify);
            verifyButton.setTypeface(TypefaceManager.quaternaryTypeface);
            verifyButton.setTextColor(ContentManager.getSettingButtonColor());



            // This local button belongs to the password dialog and is unrelated to the keypad
            // field of the same name.
            Button cancelButton = verifyPriPasswordDialog.findViewById(R.id.cancel);
            cancelButton.setTypeface(TypefaceManager.quaternaryTypeface);
            cancelButton.setTextColor(ContentManager.getTextGreyColor());

            // Verify checks the typed password and, on success, moves this screen into set-PIN
            // mode. Cancel only hides the keyboard and closes the dialog.
            verifyButton.setOnClickListener(v -> verifyPrimaryPassword(password, verifyPriPasswordDialog, message, v));

            cancelButton.setOnClickListener(v -> dismissResetPinDialog(password, verifyPriPasswordDialog, v));
            verifyPriPasswordDialog.show();
        }
    }

    /**
     * Handles the "No" answer of the reset confirmation by closing the dialog and nothing more.
     */
    private static void dismissAlertDialog(MessageDialog resetPinDialog, View view) {
        resetPinDialog.cancel();
    }

    /**
     * Picks the stored password of the configured primary account type ("Sports", "Race" or
     * "Fantasy"), decodes it by the same API-level rule used for the PIN, and compares it with the
     * trimmed input. Any other type, or missing keys, leave actualPassword null. In that case only
     * "Password is null" is logged and the dialog stays open.
     */
    private void verifyPrimaryPassword(EditText password, Dialog couponDialog, TextView message, View view) {
        String primaryAccountType = null;
        String actualPassword = null;

        if (WalletPreferences.getBoolean("is_ewallet_primary_account_set")) {
            primaryAccountType = WalletPreferences.getString("ewallet_primary_account");
            if (primaryAccountType != null) {
                if (primaryAccountType.equals("Sports")) {
                    if (WalletPreferences.hasSportsKeys()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            actualPassword = AccountUtils.decryptAccountValue(WalletPreferences.getString("sports_encrypted_key"),
                                    "Sports", "sports_encrypted_key");
                        } else {
                            actualPassword = StringScrambler.decode(WalletPreferences.getString("sports_encrypted_key"));
                        }
                    }
                } else if (primaryAccountType.equals("Race")) {
                    if (WalletPreferences.hasRaceKeys()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            actualPassword = AccountUtils.decryptAccountValue(WalletPreferences.getString("race_encrypted_key"),
                                    "Race", "race_encrypted_key");
                        } else {
                            actualPassword = StringScrambler.decode(WalletPreferences.getString("race_encrypted_key"));
                        }
                    }
                } else if (primaryAccountType.equals("Fantasy")) {
                    if (WalletPreferences.hasFantasyKeys()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            actualPassword = AccountUtils.decryptAccountValue(WalletPreferences.getString("fantasy_encrypted_key"),
                                    "Fantasy", "fantasy_encrypted_key");
                        } else {
                            actualPassword = StringScrambler.decode(WalletPreferences.getString("fantasy_encrypted_key"));
                        }
                    }
                }
                // Leading and trailing spaces in the typed password are dropped before the
                // comparison.
                String passwordString = password.getText().toString().trim();
                if (passwordString != null && actualPassword != null) {

                    /* Compare the keys */
                    if (actualPassword.equals(passwordString)) {


                        // A match turns the screen into set-PIN mode: fields cleared, header back
                        // arrow and forgot link hidden, login flags cleared, and pinResetJustNow
                        // set. In login mode primaryPinSet and pinConfirmed are never set, so the
                        // next entries start the set-PIN flow from its first step.
                        clearPinFields();
                        ViewUtils.hideKeyboard(password);
                        headerLayout.setHeaderText("Set Your PIN");
                        ImageButton backButton = (ImageButton)headerLayout.findViewById(ViewIds.Ids.header_back_button);
                        backButton.setVisibility(View.GONE);
                        introText.setText("Please set your new PIN");
                        forgotPinView.setVisibility(View.GONE);
                        securePinCodeLogin = false;
                        ssoSecurePinCodeLogin = false;
                        pinResetJustNow = true;
                        couponDialog.dismiss();


                    } else {
                        // A wrong password keeps the dialog open, empties the input and shows the
                        // retry message inside the dialog.
                        message.setText("Password not matched, try again!");
                        password.setText("");
                    }
                } else {
                    LogDispatcher.error("Password is null");
                }
            } else {
                // Without a recorded primary account type a reset cannot be verified, so the
                // dialog closes and a toast explains why.
                couponDialog.dismiss();
                Toast.makeText(this, "Primary Account not set yet, so can't reset your PIN. Please try again later.", Toast.LENGTH_LONG).show();

            }
        } else {
            couponDialog.dismiss();
            Toast.makeText(this, "Primary Account not configured, so can't reset your PIN. Please try again later.", Toast.LENGTH_LONG).show();

        }

    }

    /**
     * The keyboard is hidden while the dialog's window is still attached, before dismiss removes
     * it.
     */
    private static void dismissResetPinDialog(EditText password, Dialog couponDialog, View view) {
        ViewUtils.hideKeyboard(password);
        couponDialog.dismiss();
    }

    /**
     * Offers the PIN reset only when a primary account is recorded. Otherwise a tap on the link
     * does nothing. Answering yes leads to the password dialog built in showResetPinDialog.
     */
    private void showResetPinConfirmation(View view) {

        if (WalletPreferences.getBoolean("is_ewallet_primary_account_set")) {
            final MessageDialog resetPinDialog = new MessageDialog(this);
            resetPinDialog.setTitle(SingleSignOnHtml.getSingleSignOnHtml());
            resetPinDialog.setMessage("Are you sure to reset your PIN?");
            resetPinDialog.setButton(DialogInterface.BUTTON_POSITIVE, SportsbookApp.getInstance().getString(R.string.yes), v -> showResetPinDialog(resetPinDialog, true, v));
            resetPinDialog.setNegativeButton(SportsbookApp.getInstance().getString(R.string.no), (v) -> dismissAlertDialog(resetPinDialog, v));
            resetPinDialog.show();
        }
    }
}
