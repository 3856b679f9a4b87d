/*
 * Checks three password fields and sends one change request through the ConnectionManager that the
 * account argument selects. A submit tap first validates the fields locally, then shows the
 * progress bar and keeps the request's Disposable while the request runs. That same field guards
 * against a second submission. The result comes back on the main thread: it clears the field,
 * hides the progress bar and shows a MessageDialog, which after a success also leaves the screen
 * once confirmed. onDestroyView disposes any pending request, so no callback reaches views that
 * are gone.
 */
package com.selmenix.wallet.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.connection.ConnectionManager;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Changes the password of one account (sports, race or fantasy) through its connection manager.
 * Opened from the settings list for a logged-in account, or from the login screen with the user
 * name when the server reports an expired password.
 */
public class ChangePasswordFragment extends Fragment {

    /**
     * Argument keys written by create and read back in getConnectionManager and onSubmitClick.
     */
    private static final String EXTRA_ACCOUNT = "ChangePasswordFragment://Extra/Account";
    private static final String EXTRA_USER_NAME = "ChangePasswordFragment://Extra/UserName";

    /**
     * Values of the account argument; getConnectionManager compares the stored string against them
     * with equals.
     */
    private static final String ACCOUNT_SPORTS = "Sports";
    private static final String ACCOUNT_RACE = "Race";
    private static final String ACCOUNT_FANTASY = "Fantasy";

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private TextView submitButton;
    private ProgressBar progressBar;
    /**
     * Non-null from the tap that starts a change until its callback or onDestroyView; while it is
     * set, further taps are ignored.
     */
    private Disposable request;

    /**
     * The sports account of a user who is not logged in yet (an expired password at login).
     */
    public static ChangePasswordFragment newInstance(String userName) {
        // The user name is sent with the request; the other factories pass null for it.
        return create(ACCOUNT_SPORTS, userName);
    }

    public static ChangePasswordFragment newSportsInstance() {
        return create(ACCOUNT_SPORTS, null);
    }

    public static ChangePasswordFragment newRaceInstance() {
        return create(ACCOUNT_RACE, null);
    }

    public static ChangePasswordFragment newFantasyInstance() {
        return create(ACCOUNT_FANTASY, null);
    }

    /**
     * A null userName is stored as null, so getString returns null for it later and changePassword
     * receives null.
     */
    private static ChangePasswordFragment create(String account, String userName) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ACCOUNT, account);
        args.putString(EXTRA_USER_NAME, userName);
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so all input
     * has to come from the arguments.
     */
    public ChangePasswordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setBackground(view, ContentManager.getDefaultBackgroundGradient());

        TextView titleText = (TextView) view.findViewById(R.id.prefs_title_text);
        titleText.setBackgroundColor(ContentManager.getSubHeadingBackgroundColor());
        titleText.setTextColor(ContentManager.getSettingsDetailTitleTextColor());
        titleText.setText(R.string.settings_change_password);
        titleText.setTypeface(TypefaceManager.quaternaryTypeface);

        oldPasswordInput = (EditText) view.findViewById(R.id.old_password);
        newPasswordInput = (EditText) view.findViewById(R.id.new_password);
        confirmPasswordInput = (EditText) view.findViewById(R.id.confirm_password);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        submitButton = (TextView) view.findViewById(R.id.button_submit);
        submitButton.setTypeface(TypefaceManager.tertiaryTypeface);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void onDestroyView() {
        // Disposing drops the pending result, so neither callback runs against destroyed views.
        // Clearing the field lets a view recreated on the same instance submit again.
        if (request != null) {
            request.dispose();
            request = null;
        }
        super.onDestroyView();
    }

    private ConnectionManager getConnectionManager() {
        // A missing argument falls back to Sports, and any value other than Race or Fantasy goes
        // to the primary network. For example, newRaceInstance stores "Race", which selects
        // getSecondaryNetwork.
        String account = getArguments().getString(EXTRA_ACCOUNT, ACCOUNT_SPORTS);
        if (ACCOUNT_RACE.equals(account)) {
            return SportsbookApp.getInstance().getSecondaryNetwork();
        } else if (ACCOUNT_FANTASY.equals(account)) {
            return SportsbookApp.getInstance().getNetworkManager();
        }
        return SportsbookApp.getInstance().getPrimaryNetwork();
    }

    private void onSubmitClick(View view) {
        if (request != null) {
            return;
        }
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirmation = confirmPasswordInput.getText().toString();

        // An empty confirmation is caught by the next check: a new password of "abc" against ""
        // fails the equals test.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            showMessage(R.string.dialog_error_title, getString(R.string.password_change_error_empty), false);
            return;
        }
        if (!newPassword.equals(confirmation)) {
            showMessage(R.string.dialog_error_title, getString(R.string.password_change_error_mismatch), false);
            return;
        }

        // Disabling the button before subscribing keeps the wait showing until a callback ends it.
        setWaiting(true);
        // The callbacks are observed on the main thread, where the views and the request field are
        // touched.
        request = getConnectionManager()
                .changePassword(oldPassword, newPassword, getArguments().getString(EXTRA_USER_NAME))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPasswordChanged, this::onPasswordChangeFailed);
    }

    private void onPasswordChanged() {
        // Cleared first, even when the fragment is no longer added, so the guard in onSubmitClick
        // does not stay shut.
        request = null;
        if (!isAdded()) {
            return;
        }
        setWaiting(false);
        // The fields are emptied only on success; after a failure, the typed input stays for
        // another try.
        oldPasswordInput.setText(null);
        newPasswordInput.setText(null);
        confirmPasswordInput.setText(null);
        // leave is true only here, so only a successful change closes the screen.
        showMessage(R.string.dialog_success_title, getString(R.string.password_change_success), true);
    }

    private void onPasswordChangeFailed(Throwable error) {
        request = null;
        if (!isAdded()) {
            return;
        }
        setWaiting(false);
        // The error's own message is shown unchanged, and the fields are kept.
        showMessage(R.string.dialog_error_title, error.getMessage(), false);
    }

    private void setWaiting(boolean waiting) {
        submitButton.setEnabled(!waiting);
        progressBar.setVisibility(waiting ? View.VISIBLE : View.GONE);
    }

    /**
     * After a change the screen is left once the message is confirmed.
     */
    private void showMessage(int title, String message, boolean leave) {
        // A new dialog is built on the current activity for each message; nothing holds it after
        // dismissal.
        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(getString(title));
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.ok, v -> {
            dialog.dismiss();
            // The dialog can be confirmed after the fragment has lost its activity, hence the null
            // check before going back.
            if (leave && getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        dialog.show();
    }
}
