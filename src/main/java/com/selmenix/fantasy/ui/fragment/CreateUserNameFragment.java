/*
 * Lets a logged-in user pick a username and sends it through a LoginPresenter. The text field
 * writes each edit into the presenter. The presenter calls showAccountId, which restyles the
 * continue button when the length crosses 4 characters. Tapping continue disables the button,
 * shows a spinner and calls createUsername. The result comes back through onDataReceived, onError
 * or clearSession, which hide the spinner and record a CreateUsernameState. On success the screen
 * closes, after an optional message dialog. Presenter state survives recreation through a nested
 * bundle. Leaving the screen for good without success logs the session out.
 */
package com.selmenix.fantasy.ui.fragment;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.ui.AllowedCharsFilter;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.MaxLengthFilter;
import com.selmenix.core.ui.SimpleTextWatcher;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.fantasy.data.entity.CreateUsernameState;
import com.selmenix.fantasy.data.presenter2.LoginPresenter;
import com.selmenix.fantasy.ui.activity.PlayerSelectionActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

public class CreateUserNameFragment extends FantasyFragment implements CreateUsernameCallback, LoginPresenter.LoginView {

    /**
     * Key of the presenter's own nested bundle inside the fragment's saved state.
     */
    private static final String KEY_PRESENTER = "CreateUserNameFragment://State/Presenter";

    private LoginPresenter loginPresenter;
    private View backgroundButton;
    private TextView continueButton;
    ProgressBar progressContinue;

    /**
     * Holds the username as it was before the latest edit; showAccountId compares it with the new
     * text to animate only when the 4-character threshold is crossed.
     */
    private String userName;

    public static CreateUserNameFragment newInstance() {
        return new CreateUserNameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built once per instance and seeded with the stored account; a saved
        // state, when present, is then restored over it.
        if (loginPresenter == null) {
            SportsbookApp app = SportsbookApp.getInstance();
            loginPresenter = new LoginPresenter(app.getNetworkManager());
            loginPresenter.updateAccountId(app.getFantasyRepository().getAccount());
        }
        if (savedInstanceState != null) {
            Bundle presenterState = savedInstanceState.getBundle(KEY_PRESENTER);
            loginPresenter.restoreState(presenterState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_create_user_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.content).setBackground(ContentManager.getFantasyBackgroundGradient());
        view.findViewById(R.id.background_header).setBackgroundColor(ContentManager.getFantasyTitleBg());
        final ImageView backButton = (ImageView) view.findViewById(R.id.header_back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first and the back stack popped 120 ms later, on the
                // activity captured before the delay.
                final BaseActivity activity = (BaseActivity) getActivity();
                ViewUtils.hideKeyboardFromActivity(activity);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                }, 120);
            }
        });
        final TextView headerTitle = (TextView) view.findViewById(R.id.header_title);
        headerTitle.setTextColor(ContentManager.getFantasyTitleText());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        final TextView descriptionText = (TextView) view.findViewById(R.id.description);
        descriptionText.setBackgroundColor(ContentManager.getBgSectionFantasy());
        descriptionText.setTextColor(ContentManager.getTextSectionFantasy());
        descriptionText.setTypeface(TypefaceManager.quaternaryTypeface);

        final EditText userNameInput = (EditText) view.findViewById(R.id.user_name);
        userNameInput.setBackgroundColor(ContentManager.getBgListAccountColor());
        userNameInput.setTextColor(ContentManager.getFantasyHeadingText());
        // The text is set before the watcher is added, so pre-filling it does not run
        // onTextChanged.
        userNameInput.setText(loginPresenter.username);
        userNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The order matters: the previous value goes into userName before the presenter
                // takes the new text, so showAccountId sees both the old and the new username.
                userName = loginPresenter.username;
                loginPresenter.username = s.toString();
                if (loginPresenter.view != null) {
                    loginPresenter.view.showAccountId(loginPresenter.username);
                }
            }
        });
        // Filters are set after setText, so they govern later edits: a limit of 20 and a set of
        // ASCII letters, digits and underscore.
        userNameInput.setFilters(new InputFilter[]{
                new MaxLengthFilter(20),
                new AllowedCharsFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_")
        });
        userNameInput.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView userNameTitle = (TextView) view.findViewById(R.id.user_name_title);
        userNameTitle.setTextColor(ContentManager.getFantasySubheadingText());
        userNameTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        backgroundButton = view.findViewById(R.id.background_button);
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled against repeat taps, relabelled, and the spinner faded in
                // before the request starts; onDataReceived, onError and clearSession each call
                // hideProgress to undo this. The tap itself does not check the username length.
                ViewUtils.hideKeyboardFromActivity((BaseActivity) getActivity());

                backgroundButton.setEnabled(false);
                ViewUtils.setTextFromResource(continueButton, R.string.login_creating_username_text);
                progressContinue.animate().alpha(1.0f).withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        progressContinue.setVisibility(View.VISIBLE);
                    }
                });

                loginPresenter.createUsername();
            }
        });

        continueButton = (TextView) view.findViewById(R.id.button_continue);
        continueButton.setTypeface(TypefaceManager.tertiaryTypeface);

        progressContinue = (ProgressBar) view.findViewById(R.id.progress_continue);
        progressContinue.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);

        // Initial styling uses the same rule as showAccountId, without animation: no text or fewer
        // than 4 characters gets the close style, anything longer the main style.
        if (CoreUtils.isEmpty(loginPresenter.username) || loginPresenter.username.length() < 4) {
            backgroundButton.setBackground(ContentManager.getActionCloseGradient());
            continueButton.setTextColor(ContentManager.getTextActionClose());
        } else {
            backgroundButton.setBackground(ContentManager.getActionMainGradient());
            continueButton.setTextColor(ContentManager.getTextActionMain());
        }

        // The presenter gets its view and network listener only after every widget it may touch is
        // bound.
        loginPresenter.view = this;
        loginPresenter.setNetworkListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While shown, the window resizes above the keyboard so the field and button stay
        // reachable; onPause sets pan mode again.
        final Window window = getActivity().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onPause() {
        final Window window = getActivity().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // Callbacks are detached first. Leaving the screen for good, not through a configuration
        // change, with an active session and no created username logs the session out.
        loginPresenter.view = null;
        loginPresenter.setNetworkListener(null);
        super.onDestroyView();
        if (!getActivity().isChangingConfigurations() && LoginPresenter.isSessionActive() && loginPresenter.usernameState != CreateUsernameState.SUCCESS) {
            SportsbookApp app = SportsbookApp.getInstance();
            app.getNetworkManager().logout();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final Bundle presenterState = new Bundle();
        // Presenter state goes into its own bundle, which onCreate reads back under the same key.
        loginPresenter.saveState(presenterState);
        outState.putBundle(KEY_PRESENTER, presenterState);
    }

    @Override
    public final void onDataReceived(String response, String message) {
        hideProgress();
        // Success is recorded before the screen closes, so the onDestroyView triggered by the pop
        // does not log out.
        loginPresenter.usernameState = CreateUsernameState.SUCCESS;

        // When ContentManager asks for the responsible popup, the next screen waits until OK is
        // tapped on that message.
        if (ContentManager.isResponsiblePopup()) {
            final MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setTitle(ContentManager.getResponsibleTitle());
            dialog.setMessage(ContentManager.getResponsibleText());
            dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    proceedToNextScreen();
                }
            });
            dialog.show();
        } else {
            proceedToNextScreen();
        }
    }

    @Override
    public final void onLoggedIn(String request, String response) {
    }

    @Override
    public final void showCredentials(String request, String response) {
    }

    @Override
    public final void onError(String message) {
        hideProgress();
        // Marked FAILED and the button re-enabled, so the user can edit the name and try again.
        loginPresenter.usernameState = CreateUsernameState.FAILED;

        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(R.string.dialog_error_title);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public final void clearSession() {
        hideProgress();
        // Resets the state to NONE; onDestroyView then only logs out if a session is still active.
        loginPresenter.usernameState = CreateUsernameState.NONE;
    }

    @Override
    public final void showAccountId(final String accountId) {
        // Only threshold crossings animate: going from "abc" to "abcd" has the old length 3 and
        // the new length 4, so the main style fades in; "abcd" to "abcde" changes nothing; "abcd"
        // to "abc" fades back to the close style.
        if (CoreUtils.isEmpty(accountId) || accountId.length() < 4) {
            if (!CoreUtils.isEmpty(userName) && userName.length() >= 4) {
                ViewUtils.setBackgroundAnimated(backgroundButton, ContentManager.getActionCloseGradient());
                ViewUtils.setTextColorAnimated(continueButton, ContentManager.getTextActionClose());
            }
        } else {
            if (CoreUtils.isEmpty(userName) || userName.length() < 4) {
                ViewUtils.setBackgroundAnimated(backgroundButton, ContentManager.getActionMainGradient());
                ViewUtils.setTextColorAnimated(continueButton, ContentManager.getTextActionMain());
            }
        }
    }

    private void proceedToNextScreen() {
        final BaseActivity activity = (BaseActivity) getActivity();
        ViewUtils.hideKeyboardFromActivity(activity);
        // The activity is captured before the delay, so the runnable does not call getActivity
        // once the fragment may be gone. It pops the back stack with flag 1 and, if the host is a
        // PlayerSelectionActivity, asks it to check league entries.
        continueButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.getSupportFragmentManager().popBackStack(null, 1);
                if (activity instanceof PlayerSelectionActivity) {
                    ((PlayerSelectionActivity) activity).checkLeagueEntries();
                }
            }
        }, 120);
    }

    private void hideProgress() {
        backgroundButton.setEnabled(true);
        // The label depends on the session: the created-username text while a session is active,
        // otherwise the plain continue text.
        ViewUtils.setTextFromResource(continueButton, LoginPresenter.isSessionActive() ? R.string.login_created_username_text : R.string.login_continue_text);
        // Fades the spinner out and hides it at the end, the reverse of the fade-in in the
        // continue handler.
        progressContinue.animate().alpha(0.0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                progressContinue.setVisibility(View.INVISIBLE);
            }
        });
    }

}
