package com.selmenix.fantasy.data.presenter2;

import android.os.Bundle;
import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.network.connection.SessionManager;
import com.selmenix.fantasy.data.entity.CreateUsernameState;
import com.selmenix.fantasy.data.entity.LoginState;
import com.selmenix.sportsbook.SportsbookApp;

/**
 * Manages the account login process.
 *
 */
public final class LoginPresenter implements CreateUsernameCallback
{
  /**
   * saveState and restoreState both use these keys, so a saved bundle can only be read back while
   * they stay identical.
   */
  private static final String ACCOUNT_ID_EXTRA = "LoginPresenter://State/AccountID";
  private static final String PASSWORD_EXTRA = "LoginPresenter://State/Password";
  private static final String USERNAME_EXTRA = "LoginPresenter://State/Username";

  /** Interface used to update the view. */
  public interface LoginView
  {
    /** Updates the view with the login details.
     *
     * @param accountId The account ID (username) to show.
     * @param password The password to show.
     */
    void showCredentials(String accountId, String password);

    /** Shows an account ID.
     *
     * @param accountId The account ID to show.
     */
    void showAccountId(String accountId);
  };

  /**
   * This presenter registers itself here as listener and passes every callback on to
   * networkListener.
   */
  private final SessionManager loginService;

  public String accountId;
  public String password;
  public String username;

  public LoginView view;
  private LoginState loginState;
  public CreateUsernameState usernameState;

  /**
   * All forwarded callbacks go here. While it is null, service callbacks and local validation
   * errors are dropped.
   */
  private CreateUsernameCallback networkListener;

  public LoginPresenter(SessionManager loginService)
  {
    this.loginService = loginService;

    this.loginState = LoginState.NONE;
    this.usernameState = CreateUsernameState.NONE;
  }

  /**
   * Notifies the view of a data change in login details.
   */
  public void notifyCredentials()
  {
    if (view != null)
    {
      view.showCredentials(accountId, password);
    }
  }

  /**
   * Restores the view state from a bundle.
   *
   * @param icicle The bundle that holds the saved state.
   */
  public void restoreState(Bundle icicle)
  {
    // A missing key gives null, so a bundle without saved state sets all three fields to null.
    accountId = icicle.getString(ACCOUNT_ID_EXTRA);
    password = icicle.getString(PASSWORD_EXTRA);
    username = icicle.getString(USERNAME_EXTRA);
  }

  /**
   * Saves the view state to a bundle.
   *
   * @param outState The bundle to save the data to.
   */
  public void saveState(Bundle outState)
  {
    outState.putString(ACCOUNT_ID_EXTRA, accountId);
    outState.putString(PASSWORD_EXTRA, password);
    outState.putString(USERNAME_EXTRA, username);
  }

  /**
   * Sets the listener for the login service callbacks and registers with or
   * unregisters from the service.
   *
   * @param listener The object that receives the callbacks, or null to unregister.
   */
  public void setNetworkListener(CreateUsernameCallback listener)
  {
    // The listener is stored before registering, so a callback that arrives right after
    // addListener already finds it set.
    networkListener = listener;

    if (listener == null)
    {
      // A null listener unregisters this presenter, so later service callbacks no longer reach it.
      loginService.removeListener(this);
    }
    else
    {
      loginService.addListener(this);
    }
  }

  /**
   * Updates the account ID and notifies the view.
   *
   * @param accountId The account ID.
   */
  public void updateAccountId(String accountId)
  {
    this.accountId = accountId;
    notifyCredentials();
  }

  /**
   * Tries to login using the existing credentials.
   */
  public void login()
  {
    // Validation errors go through onError and reach the same networkListener as service errors.
    // The account ID is checked before the password, so only one error is reported.
    if (TextUtils.isEmpty(accountId))
    {
      onError(SportsbookApp.getStaticString(R.string.dialog_empty_account_id));
    }
    else if (TextUtils.isEmpty(password))
    {
      onError(SportsbookApp.getStaticString(R.string.dialog_empty_password));
    }
    else
    {
      loginService.setUserName(accountId);
      loginService.setSessionToken(password);
      loginService.login();
    }
  }

  /**
   * Creates a username for the current account ID.
   */
  public void createUsername()
  {
    // Only the username is checked here; accountId is passed on as it stands, even if empty.
    if (TextUtils.isEmpty(username))
    {
      onError(SportsbookApp.getStaticString(R.string.dialog_empty_username));
    }
    else
    {
      loginService.initAccount(accountId, username);
    }
  }

  /**
   * Checks whether the network manager is connected.
   *
   * @return true if connected, false otherwise.
   */
  public static boolean isSessionActive()
  {
    // Reads the app-wide network manager and does not depend on any state of this presenter.
    return SportsbookApp.getInstance().getNetworkManager().isLoggedIn();
  }

  /**
   * The callbacks below only forward to networkListener and do nothing while it is null.
   */
  @Override
  public void onDataReceived(String account, String password)
  {
    if (networkListener != null)
    {
      networkListener.onDataReceived(account, password);
    }
  }

  @Override
  public void onLoggedIn(String accountId, String username)
  {
    if (networkListener != null)
    {
      networkListener.onLoggedIn(accountId, username);
    }
  }

  @Override
  public void onError(String error)
  {
    if (networkListener != null)
    {
      networkListener.onError(error);
    }
  }

  @Override
  public void clearSession()
  {
    if (networkListener != null)
    {
      networkListener.clearSession();
    }
  }
}
