/*
 * Login screen for the fantasy section: it collects an account id and password and drives a
 * LoginPresenter, acting as both its LoginView and its network listener. The presenter is created
 * once per fragment instance and seeded with the stored account. Its state is saved under
 * State.PRESENTER and restored from that key. Text watchers push each edit to the presenter and
 * remember the previous values. showCredentials compares against those values and animates the
 * continue button between its inactive and active gradients only when the fields become complete
 * or stop being complete. Pressing continue disables the button and shows progress until
 * onLoggedIn, onError or clearSession resets the UI, and a successful login then opens username
 * creation or pops back.
 */
package com.selmenix.fantasy.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.SpanBuilder;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.SimpleTextWatcher;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.fantasy.data.presenter2.LoginPresenter;
import com.selmenix.fantasy.ui.activity.PlayerSelectionActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.ui.activities.ForgottenPasswordActivity;

import java.io.Serializable;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

public class LoginFragment extends FantasyFragment implements CreateUsernameCallback, LoginPresenter.LoginView {

    /**
     * An optional title override read from the arguments; it is null when the fragment was created
     * without arguments.
     */
    private LoginConfig      config;
    private LoginPresenter loginPresenter;
    /**
     * These fields hold the presenter's values from before the latest edit. showCredentials uses
     * them to tell whether the credentials have just become complete or have just stopped being
     * complete.
     */
    private String           lastAccountId;
    private String           lastPassword;

    /**
     * Cross-fades between the close gradient (layer 0) and the main gradient (layer 1):
     * startTransition moves towards the main gradient and reverseTransition moves back.
     */
    private TransitionDrawable            backgroundTransition;
    private View                          backgroundButton;
    private TextView                      continueText;
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            config = (LoginConfig) args.getSerializable("LoginFragment://Arguments/Config");
        }

        // A presenter is built only when this instance has none. Saved state is applied after the
        // account id has been seeded from the fantasy repository.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(SportsbookApp.getInstance().getNetworkManager());
            loginPresenter.updateAccountId(SportsbookApp.getInstance()
                                                        .getFantasyRepository()
                                                        .getAccount());
        }

        if (savedInstanceState != null) {
            loginPresenter.restoreState(savedInstanceState.getBundle(State.PRESENTER));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view
           .findViewById(R.id.content)
           .setBackground(ContentManager.getFantasyBackgroundGradient());

        view.findViewById(R.id.header_layout)
            .setBackgroundColor(ContentManager.getFantasyTitleBg());

        final ImageView backButton = (ImageView) view.findViewById(R.id.header_back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BaseActivity activity = (BaseActivity) getActivity();
                ViewUtils.hideKeyboardFromActivity(activity);

                // The pop runs 120 ms after the keyboard is hidden, the same delay that
                // navigateBack uses.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                }, 120);
            }
        });

        TextView headerTitle = (TextView) view.findViewById(R.id.header_title);
        headerTitle.setTextColor(ContentManager.getFantasyTitleText());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        TextView description = (TextView) view.findViewById(R.id.description);
        description.setTypeface(TypefaceManager.quaternaryTypeface);

        EditText accountId = (EditText) view.findViewById(R.id.account_id);
        // setText runs before the watcher is attached, so filling the field from the presenter
        // does not count as an edit.
        accountId.setText(loginPresenter.accountId);
        accountId.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The old value must be captured before the presenter is updated so that
                // lastAccountId still holds the value from before the edit.
                lastAccountId = loginPresenter.accountId;
                loginPresenter.updateAccountId(s.toString());
            }
        });
        accountId.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView accountIdTitle = (TextView) view.findViewById(R.id.account_id_title);
        accountIdTitle.setTypeface(TypefaceManager.quaternaryTypeface);

        EditText password = (EditText) view.findViewById(R.id.password);
        password.setText(loginPresenter.password);
        password.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // lastPassword is stored before the new password is set, so it still holds the
                // value from before the edit when notifyCredentials runs.
                lastPassword = loginPresenter.password;
                loginPresenter.password = s.toString();
                loginPresenter.notifyCredentials();
            }
        });
        password.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView passwordTitle = (TextView) view.findViewById(R.id.password_title);
        passwordTitle.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView passwordReset = (TextView) view.findViewById(R.id.password_reset);
        passwordReset.setTypeface(TypefaceManager.tertiaryTypeface);
        passwordReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ForgottenPasswordActivity.class));
            }
        });
        // The reset link text is underlined with a span rather than by styling the whole view.
        passwordReset.setText(new SpanBuilder()
                .append(getText(R.string.login_password_reset_link))
                .markSpan(new UnderlineSpan())
                .build());

        backgroundTransition = new TransitionDrawable(new Drawable[]{
                ContentManager.getActionCloseGradient(),
                ContentManager.getActionMainGradient()
        });
        // With cross-fade enabled, the first layer fades out while the second fades in, instead of
        // the second simply being drawn over the first.
        backgroundTransition.setCrossFadeEnabled(true);

        backgroundButton = view.findViewById(R.id.background_button);
        backgroundButton.setBackground(backgroundTransition);
        // continueText and progressBar are assigned further down; this listener reads them only
        // when tapped, which is after onViewCreated has finished.
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hideKeyboardFromActivity((BaseActivity) getActivity());

                // Disabling the button prevents repeated taps from starting more logins until
                // resetLoginUi enables it again.
                backgroundButton.setEnabled(false);

                ViewUtils.setTextFromResource(continueText, R.string.login_loggin_in_text);
                progressBar.animate().alpha(1).withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });

                loginPresenter.login();
            }
        });

        continueText = (TextView) view.findViewById(R.id.button_continue);
        continueText.setTypeface(TypefaceManager.tertiaryTypeface);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_continue);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // The presenter gets its view and listener only after every view field has been set, and
        // onDestroyView detaches both.
        loginPresenter.view = this;
        loginPresenter.setNetworkListener(this);

        // Sets the initial state without a visible animation. When both fields are already filled,
        // for example after a restore, startTransition(1) jumps to the main gradient in 1 ms.
        if (CoreUtils.isEmpty(loginPresenter.accountId) || CoreUtils.isEmpty(loginPresenter.password)) {
            continueText.setTextColor(ContentManager.getTextActionClose());
        } else {
            backgroundTransition.startTransition(1);
            continueText.setTextColor(ContentManager.getTextActionMain());
        }

        // titleText takes precedence. titleResId is used only when titleText is null and
        // titleResId is not RESOURCE_ID_UNSET; otherwise the layout's own title stays.
        if (config != null) {
            if (config.titleText == null) {
                if (LoginConfig.RESOURCE_ID_UNSET != config.titleResId) {
                    headerTitle.setText(config.titleResId);
                }
            }
            else {
                headerTitle.setText(config.titleText);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window uses resize mode only while this fragment is resumed, and onPause puts it
        // into pan mode.
        getActivity().getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onPause() {
        getActivity().getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_PAN);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        loginPresenter.view = null;
        loginPresenter.setNetworkListener((CreateUsernameCallback) null);

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle buffer = new Bundle();
        // The presenter's state is nested in its own bundle so that onCreate can hand exactly that
        // bundle back to restoreState.
        loginPresenter.saveState(buffer);
        outState.putBundle(LoginFragment.State.PRESENTER, buffer);
    }

    @Override
    public void onLoggedIn(String accountId, String password) {
        resetLoginUi();

        // With no username yet, CreateUserNameFragment is added over android.R.id.content and
        // pushed on the back stack, so back returns to this screen. Otherwise the optional
        // responsible-message dialog is shown first, and navigateBack runs only after it is
        // dismissed with OK.
        if (CoreUtils.isEmpty(SportsbookApp.getInstance().getFantasyManager().getUsername())) {
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.animator.push_right_in,
                            R.animator.push_left_out,
                            R.animator.push_left_in,
                            R.animator.push_right_out)
                    .addToBackStack(CreateUserNameFragment.class.getSimpleName())
                    .add(android.R.id.content, CreateUserNameFragment.newInstance(), "fantasy://home/createusername")
                    .commit();
        } else {
            if (ContentManager.isResponsiblePopup()) {
                final MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setTitle(ContentManager.getResponsibleTitle());
                dialog.setMessage(ContentManager.getResponsibleText());
                dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        navigateBack();
                    }
                });
                dialog.show();
            } else
                navigateBack();
        }
    }

    @Override
    public void onError(String errorMessage) {
        resetLoginUi();

        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(R.string.dialog_error_title);
        dialog.setMessage(errorMessage);
        dialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.dialog_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void clearSession() {
        resetLoginUi();
    }

    /**
     * Does nothing; the account field gets its text only in onViewCreated and from user input.
     */
    @Override
    public void showAccountId(String accountId) {

    }

    @Override
    public void showCredentials(final String accountId, final String password) {
        if (!CoreUtils.isEmpty(accountId) &&
                !CoreUtils.isEmpty(password)) {
            if (CoreUtils.isEmpty(lastAccountId) || CoreUtils.isEmpty(lastPassword)) {
                backgroundTransition.startTransition(220);
                ViewUtils.setTextColorAnimated(continueText, ContentManager.getTextActionMain());
            }
        } else {
            if (!CoreUtils.isEmpty(lastAccountId) &&
                    !CoreUtils.isEmpty(lastPassword)) {
                backgroundTransition.reverseTransition(220);
                ViewUtils.setTextColorAnimated(continueText, ContentManager.getTextActionClose());
            }
        }
    }

    @Override
    public void onDataReceived(String accountId, String errorMessage) {

    }

    /**
     * After 120 ms this pops the back stack and, when the host is a PlayerSelectionActivity, asks
     * it to check its league entries again. The activity is captured before posting, so the
     * delayed runnable does not call getActivity().
     */
    private void navigateBack() {
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        ViewUtils.hideKeyboardFromActivity(baseActivity);

        continueText.postDelayed(new Runnable() {
            @Override
            public void run() {
                baseActivity.getSupportFragmentManager().popBackStack();
                if (baseActivity instanceof PlayerSelectionActivity) {
                    ((PlayerSelectionActivity) baseActivity).checkLeagueEntries();
                }
            }
        }, 120);
    }

    /**
     * Re-enables continue and sets the logged-in text when a session is active, or the continue
     * text when it is not. It then fades the progress bar out and hides it once the fade ends.
     */
    private void resetLoginUi() {
        backgroundButton.setEnabled(true);

        int res = R.string.login_continue_text;
        if (LoginPresenter.isSessionActive()) {
            res = R.string.login_logged_in_text;
        }
        ViewUtils.setTextFromResource(continueText, res);

        progressBar.animate().alpha(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Serializable so that it can be stored in the arguments bundle under the key that onCreate
     * reads.
     */
    public static final class LoginConfig implements Serializable {

        private static final long serialVersionUID = 2516385362700626745L;

        /**
         * A marker value meaning that no title resource was supplied.
         */
        private static final int RESOURCE_ID_UNSET = -1;

        public String titleText;
        public int    titleResId = RESOURCE_ID_UNSET;

    }

    /**
     * Holds the keys used in the saved-instance-state bundle.
     */
    public static final class State {

        private static final String PRESENTER = "LoginFragment://State/Presenter";

    }
}
