/*
 * Collects a username for the account passed in as userId and sends it to the network manager with
 * initAccount. It then waits for the CreateUsernameCallback methods to report the result. The
 * typed name and the CreateUsernameState are kept in fields and saved to the instance Bundle, so a
 * recreated activity gets both back before the superclass onCreate runs. The continue button is
 * restyled when the typed length crosses MIN_USERNAME_LENGTH. It is disabled while a request is in
 * flight and re-enabled when onDataReceived, onError or clearSession calls animateButtonText. A
 * successful result ends with RESULT_OK, either at once or after an optional dialog.
 */
package com.selmenix.wallet.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.CreateUsernameState;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.SimpleTextWatcher;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

public class CreateUserNameActivity extends BaseLoginRestrictedActivity
		implements CreateUsernameCallback {
	private static final String BUNDLE_USERNAME = "CreateUserNameActivity://State/UserName";
	private static final String BUNDLE_STATE = "CreateUserNameActivity://State/CreateUsernameState";
	private static final String EXTRA_USERID = "CreateUserNameActivity://Extra/UserID";
	/**
	 * Drives only the button styling: the watcher and onCreate compare lengths against it, while
	 * onContinueClicked rejects just an empty name, so a 3-character name still reaches
	 * initAccount.
	 */
	private static final int MIN_USERNAME_LENGTH = 4;

	private View backgroundButton;
	private TextView continueButton;
	private ProgressBar progressBar;
	private EditText userNameField;
	private String userId;
	private String userName;
	/**
	 * Outcome of the current request; SUCCESS stops onBackPressed from cancelling, and
	 * animateButtonText picks the button label from it.
	 */
	private CreateUsernameState createUsernameState = CreateUsernameState.NONE;

	/**
	 * The userId extra is read once in onCreate and later passed unchanged to initAccount.
	 */
	public static Intent createIntent(Context ctx, String userId) {
		Intent i = new Intent(ctx, CreateUserNameActivity.class);
		i.putExtra(EXTRA_USERID, userId);
		return i;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Reset to NONE, then replaced from the saved Bundle on recreation; both restored fields
		// are set before super.onCreate and before the field text is filled in below.
		createUsernameState = CreateUsernameState.NONE;
		userId = getIntent().getStringExtra(EXTRA_USERID);
		if (savedInstanceState != null) { //restore stored data
			userName = savedInstanceState.getString(BUNDLE_USERNAME);
			createUsernameState = (CreateUsernameState) savedInstanceState.getSerializable(BUNDLE_STATE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fantasy_activity_create_user_name);

		findViewById(R.id.content).setBackground(ContentManager.getFantasyBackgroundGradient());
		findViewById(R.id.background_header).setBackgroundColor(ContentManager.getFantasyTitleBg());

		// Back button setup
		ImageView backButton = (ImageView) findViewById(R.id.header_back_button);
		backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
		backButton.setOnClickListener((View v) -> onBackClicked(v));

		// Title text setup
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setTextColor(ContentManager.getFantasyTitleText());
		headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);
		TextView description = (TextView) findViewById(R.id.description);
		description.setBackgroundColor(ContentManager.getBgSectionFantasy());
		description.setTextColor(ContentManager.getTextSectionFantasy());
		description.setTypeface(TypefaceManager.quaternaryTypeface);

		userNameField = (EditText) findViewById(R.id.user_name);
		userNameField.setBackgroundColor(ContentManager.getBgListAccountColor());
		userNameField.setTextColor(ContentManager.getFantasyHeadingText());
		// The restored name is set before the watcher is attached, so it does not trigger the
		// restyling animation; the static styling at the end of onCreate covers it instead.
		userNameField.setText(userName);
		userNameField.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String value = s.toString();
				// Animates only when the length crosses the threshold, comparing the new text with
				// the previous userName: going from "abcd" to "abc" switches to the close style,
				// "abc" to "abcd" switches to the main style, and "abcde" to "abcdef" animates
				// nothing.
				if(TextUtils.isEmpty(value) || value.length() < MIN_USERNAME_LENGTH) { //only do this check if it's been valid before
					if(!TextUtils.isEmpty(userName) && userName.length() >= MIN_USERNAME_LENGTH) {
						ViewUtils.setBackgroundAnimated(backgroundButton, ContentManager.getActionCloseGradient());
						ViewUtils.setTextColorAnimated(continueButton, ContentManager.getTextActionClose());
					}
				} else if(TextUtils.isEmpty(userName) || userName.length() < MIN_USERNAME_LENGTH) { //only change bg if it hasn't been yet.
					ViewUtils.setBackgroundAnimated(backgroundButton, ContentManager.getActionMainGradient());
					ViewUtils.setTextColorAnimated(continueButton, ContentManager.getTextActionMain());
				}
				LogDispatcher.error("Create Username: " + value);
				// Updated after the comparison because the checks above need the previous value.
				userName = value;
			}
		});
		userNameField.setTypeface(TypefaceManager.quaternaryTypeface);

		TextView userNameTitle = (TextView) findViewById(R.id.user_name_title);
		userNameTitle.setTextColor(ContentManager.getFantasySubheadingText());
		userNameTitle.setTypeface(TypefaceManager.tertiaryTypeface);

		backgroundButton = findViewById(R.id.background_button);
		backgroundButton.setOnClickListener((View v) -> onContinueClicked(v));

		continueButton = (TextView) findViewById(R.id.button_continue);
		continueButton.setTypeface(TypefaceManager.tertiaryTypeface);

		progressBar = (ProgressBar) findViewById(R.id.progress_continue);
		// SRC_IN keeps the spinner drawable's shape and replaces its colour with opaque white.
		progressBar.getIndeterminateDrawable().setColorFilter(
				0xFFFFFFFF, android.graphics.PorterDuff.Mode.SRC_IN);

		// Initial button style without animation, using the same threshold as the watcher, so a
		// restored name of 4 or more characters starts in the main style.
		if (TextUtils.isEmpty(userName) || userName.length() < MIN_USERNAME_LENGTH) {
			backgroundButton.setBackground(ContentManager.getActionCloseGradient());
			continueButton.setTextColor(ContentManager.getTextActionClose());
		} else {
			backgroundButton.setBackground(ContentManager.getActionMainGradient());
			continueButton.setTextColor(ContentManager.getTextActionMain());
		}
	}

	private void onBackClicked(View v) {
		ViewUtils.hideKeyboardFromActivity(this);
		// finish runs 120 ms later on the view's handler, after the keyboard hide request.
		v.postDelayed(this::finish, 120);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered here and removed in onStop, so the network manager holds this activity as a
		// listener only while it is started.
		SportsbookApp.getInstance().getNetworkManager().addListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// While resumed the window resizes for the keyboard; onPause switches back to ADJUST_PAN
		// before the superclass call.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public void onPause() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onPause();
	}

	@Override
	public void onStop() {
		SportsbookApp.getInstance().getNetworkManager().removeListener(this);
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// A request still in progress is cancelled on back, unless onDataReceived has already
		// marked it SUCCESS.
		if (SportsbookApp.getInstance().getNetworkManager().isCreatingUsername() //if waiting to create username
				&& createUsernameState != CreateUsernameState.SUCCESS) // and we are waiting for finish
			SportsbookApp.getInstance().getNetworkManager().cancelCreateUsername(); //then cancel creating username
		super.onBackPressed();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(BUNDLE_USERNAME, userName);
		// The enum is stored as a Serializable and cast back in onCreate.
		outState.putSerializable(BUNDLE_STATE, createUsernameState);
	}

	/**
	 * Left empty; this screen reacts only to onDataReceived, onError and clearSession.
	 */
	@Override
	public void onLoggedIn(String accountId, String username) {
	}

	@Override
	public void onDataReceived(String accountId, String username) {
		// Set first, so animateButtonText shows the created-username label and onBackPressed no
		// longer cancels.
		createUsernameState = CreateUsernameState.SUCCESS;
		animateButtonText();
		if (ContentManager.isResponsiblePopup()) {
			MessageDialog dialog = new MessageDialog(this);
			dialog.setTitle(ContentManager.getResponsibleTitle());
			dialog.setMessage(ContentManager.getResponsibleText());
			dialog.buttonStyle = 2;
			// Each link button is added only when both its text and URL are non-empty; the OK
			// button is always added and is the only dialog path that finishes the activity.
			if (!TextUtils.isEmpty(ContentManager.getResponsibleAction1Text()) &&
					!TextUtils.isEmpty(ContentManager.getResponsibleAction1Url()))
				dialog.setNegativeButton(ContentManager.getResponsibleAction1Text(),
						(View v) -> openFirstLink(v), MessageDialog.neutralColor);
			if (!TextUtils.isEmpty(ContentManager.getResponsibleAction2Text()) &&
					!TextUtils.isEmpty(ContentManager.getResponsibleAction2Url()))
				dialog.setNeutralButton(ContentManager.getResponsibleAction2Text(),
						(View v) -> openSecondLink(v), MessageDialog.neutralColor);
			dialog.setPositiveButton(R.string.ok, (View v) -> onDialogOkClicked(dialog, v));
			dialog.show();
		} else
			finishAfterDelay();
	}

	private void openFirstLink(View v) {
		Intent browserIntent =
				new Intent(Intent.ACTION_VIEW, Uri.parse(ContentManager.getResponsibleAction1Url()));
		// resolveActivity returns null when no installed app handles the URL; the intent is then
		// dropped rather than started, which would throw ActivityNotFoundException.
		if (browserIntent.resolveActivity(getPackageManager()) != null)
			startActivity(browserIntent);
	}

	private void openSecondLink(View v) {
		Intent browserIntent =
				new Intent(Intent.ACTION_VIEW, Uri.parse(ContentManager.getResponsibleAction2Url()));
		if (browserIntent.resolveActivity(getPackageManager()) != null)
			startActivity(browserIntent);
	}

	private void onDialogOkClicked(MessageDialog dlg, View v) {
		dlg.dismiss();
		finishAfterDelay();
	}

	@Override
	public void onError(String errorMsg) {
		// Also called from onContinueClicked for an empty name; in both cases animateButtonText
		// restores the continue label and re-enables the button.
		createUsernameState = CreateUsernameState.FAILED;
		animateButtonText();
		MessageDialog dialog = new MessageDialog(this);
		dialog.setTitle(R.string.dialog_error_title);
		dialog.setMessage(errorMsg);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_ok),
				(View v) -> dismissDialog(dialog, v));
		dialog.show();
	}

	private static void dismissDialog(MessageDialog dialog, View view) {
		dialog.dismiss();
	}

	@Override
	public void clearSession() {
		// Resets to NONE so the button goes back to the continue label and is enabled again.
		createUsernameState = CreateUsernameState.NONE;
		animateButtonText();
	}

	private void finishAfterDelay() {
		ViewUtils.hideKeyboardFromActivity(this);
		// Posted on continueButton 120 ms after the keyboard hide request; finishWithResult then
		// reports RESULT_OK to the caller.
		continueButton.postDelayed(this::finishWithResult, 120);
	}

	private void finishWithResult() {
		setResult(RESULT_OK);
		finish();
	}

	private void showProgress() { progressBar.setVisibility(View.VISIBLE); }

	private void animateButtonText() {
		// Only SUCCESS shows the created label; NONE and FAILED both show the continue label.
		final int textId = createUsernameState == CreateUsernameState.SUCCESS
				? R.string.login_created_username_text : R.string.login_continue_text;
		// The label and enabled state change in withEndAction, after the spinner has faded to
		// alpha 0.
		progressBar.animate().alpha(0.0f).withEndAction(() -> showButtonText(textId));
	}

	private void showButtonText(int res) {
		progressBar.setVisibility(View.INVISIBLE);
		ViewUtils.setTextFromResource(continueButton, res);
		// Re-enables the button that onContinueClicked disabled, so each request allows one click
		// until a callback arrives.
		backgroundButton.setEnabled(true);
	}

	private void onContinueClicked(View v) {
		// Checks the cached userName, which the watcher keeps equal to the field text; initAccount
		// below reads the field directly.
		if (TextUtils.isEmpty(userName)) {
			onError(SportsbookApp.getStaticString(R.string.dialog_empty_username));
			return;
		}
		ViewUtils.hideKeyboardFromActivity(this);
		// Disabled to block repeat submissions until animateButtonText runs from a callback.
		backgroundButton.setEnabled(false);
		ViewUtils.setTextFromResource(continueButton, R.string.login_creating_username_text);
		// After a 220 ms delay withStartAction makes the spinner visible and it fades in to alpha
		// 1.
		progressBar.animate().setStartDelay(220).alpha(1.0f).withStartAction(this::showProgress);
		SportsbookApp.getInstance().getNetworkManager().initAccount(userId, userNameField.getText().toString());
	}
}
