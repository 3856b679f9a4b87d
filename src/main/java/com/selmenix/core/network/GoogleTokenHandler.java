/*
 * Keeps the chosen Google account and a token for it in a lazily created process-wide singleton.
 * The account comes from the launch activity's private preferences; the token is stored encrypted
 * and Base64-encoded in the same file under "actype". authenticate fetches a first token in the
 * background and, on success, saves it and starts the config request. invalidateToken clears and
 * refetches the token for the stored account. getToken serves the cached value, loading it from
 * preferences when none is held.
 */
package com.selmenix.core.network;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.selmenix.core.EncryptionEngine;
import com.selmenix.sportsbook.FileLogger;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.AppSettings;
import com.selmenix.sportsbook.net.ApiRequestFactory;
import com.selmenix.sportsbook.ui.activities.LaunchActivity;

public class GoogleTokenHandler {
	private static GoogleTokenHandler instance;

	private String accountName;
	private String accountType;
	private String token;

	private GoogleTokenHandler() {
		SportsbookApp app = SportsbookApp.getInstance();
		String packageName = app.getPackageName();
		String className = LaunchActivity.class.getName();
		// The preferences name is the activity class name minus the package prefix and its dot.
		// For example, package com.x with class com.x.ui.LaunchActivity gives "ui.LaunchActivity".
		String prefKey = className.substring(packageName.length() + 1);
		SharedPreferences prefs = app.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
		accountName = prefs.getString("authAccount", null);
		accountType = prefs.getString("accountType", null);

		AccountManager accountManager = AccountManager.get(app);
		// The stored account is kept only if an account of that type with the same name still
		// exists on the device; otherwise both fields are cleared.
		Account[] accounts = accountManager.getAccountsByType(accountType);
		for (Account account : accounts) {
			if (TextUtils.equals(accountName, account.name)) {
				return;
			}
		}
		accountName = null;
		accountType = null;
	}

	/**
	 * Double-checked creation under the class lock, so concurrent first calls build a single
	 * instance.
	 */
	public static GoogleTokenHandler getInstance() {
		GoogleTokenHandler sInstance = instance;
		if (sInstance == null) {
			synchronized (GoogleTokenHandler.class) {
				sInstance = instance;
				if (sInstance == null) {
					sInstance = new GoogleTokenHandler();
					instance = sInstance;
				}
			}
		}
		return sInstance;
	}

	/**
	 * A null result is not treated as final; the next call rereads preferences, so a missing or
	 * unreadable value is retried each time.
	 */
	public final String getToken() {
		String token = this.token;
		if (token == null) {
			synchronized (GoogleTokenHandler.class) {
				token = this.token;
				if (token == null) {
					SportsbookApp app = SportsbookApp.getInstance();
					String packageName = app.getPackageName();
					String className = LaunchActivity.class.getName();
					String prefKey = className.substring(packageName.length() + 1);
					SharedPreferences prefs = app.getSharedPreferences(prefKey, Context.MODE_PRIVATE);

					String encoded = prefs.getString("actype", null);
					if (encoded != null) {
						try {
							// Decoding uses the same URL-safe, no-wrap flags that saveToken
							// encodes with.
							byte[] encrypted = Base64.decode(encoded, Base64.NO_WRAP | Base64.URL_SAFE);
							EncryptionEngine encryptionEngine = new EncryptionEngine();
							byte[] dec = encryptionEngine.decrypt(encrypted);
							// The decrypted bytes become text in the platform default charset.
							token = new String(dec);
						} catch (Exception e) {
							token = null;
						}
					}
					this.token = token;
				}
			}
		}
		return token;
	}

	/**
	 * The field is set before anything is persisted, so getToken returns the new token even if
	 * encryption or the write fails; apply() writes in the background. The log records only
	 * whether the token is null.
	 */
	private void saveToken(String token) {
		this.token = token;

		SportsbookApp app = SportsbookApp.getInstance();
		String packageName = app.getPackageName();
		String className = LaunchActivity.class.getName();
		String prefKey = className.substring(packageName.length() + 1);
		SharedPreferences prefs = app.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
		try {
			byte[] encrypted = (new EncryptionEngine()).encrypt(this.token);
			String encoded = Base64.encodeToString(encrypted, Base64.NO_WRAP | Base64.URL_SAFE);
			prefs.edit().putString("actype", encoded).apply();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String str = "TOKEN IS: " + (this.token == null ? "null" : "[hidden]");
		LogDispatcher.error(str);
		FileLogger.writeLog("GoogleTokenHandler", str);
	}

	public final void invalidateToken() {
		// GoogleAuthUtil calls block on the network, so a call from the main looper throws right
		// away.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			throw new IllegalThreadStateException("GoogleTokenHandler.invalidateToken() must be called in the background thread!!!");
		}

		SportsbookApp app = SportsbookApp.getInstance();
		try {
			// Removes the current token from Google's cache so the request below returns a fresh
			// one; a failure is printed and the refetch still runs.
			GoogleAuthUtil.clearToken(app, this.token);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Uses the account fields set by the constructor or by authenticate. If the fetch
			// throws, the old token stays in the field and in preferences.
			Account account = new Account(accountName, accountType);
			saveToken(GoogleAuthUtil.getToken(app, account,
					"audience:server:client_id:YOUR_CLIENT_ID.apps.googleusercontent.com", null));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The account is kept only in memory here, not written to preferences. Tasks run on the shared
	 * thread pool, so repeated calls fetch in parallel.
	 */
	public final void authenticate(LaunchActivity launchActivity, String accountName, String accountType) {
		this.accountName = accountName;
		this.accountType = accountType;
		Account account = new Account(this.accountName, this.accountType);
		(new TokenFetchTask(launchActivity, account)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	/**
	 * Fetches the token off the main thread. Then, on the main thread, it saves the token and
	 * moves the launch activity on to loading config if that activity is still alive. As a raw
	 * AsyncTask its result is an Object, in practice a String or null.
	 */
	static final class TokenFetchTask extends AsyncTask {
		private final LaunchActivity activity;
		private final Account account;

		@Override
		protected final Object doInBackground(Object[] voidArr) {
			return this.fetchToken();
		}

		@Override
		protected final void onPostExecute(Object obj) {
			String str = (String)obj;
			// A null or empty token stops here; on the exception path fetchToken has already
			// reported the failure to the activity.
			if (!TextUtils.isEmpty(str)) {
				GoogleTokenHandler.getInstance().saveToken(str);
				LaunchActivity launchActivity = this.activity;
				if (launchActivity != null && !launchActivity.isFinishing()) {
					this.activity.setLoadProgress(10);
					// The language is lowercased and its spaces removed before it goes into the
					// format, e.g. "Pt BR" becomes "ptbr".
					String lang = AppSettings.getLanguage().toLowerCase().replace(" ", "");
					String configUrl = String.format(AppSettings.getConfigUrlFormat(), lang);
					ApiRequestFactory.create(configUrl, new RequestCallback() {
						@Override
						public void onRequestComplete(final String url, int statusCode, final Object obj) {
							activity.handleApiCallComplete(url, obj);
						}
					}).start();
				}
			}
		}

		TokenFetchTask(LaunchActivity activity, Account account) {
			this.activity = activity;
			this.account = account;
		}

		/**
		 * On error the exception goes to the activity on its UI thread and null is returned, which
		 * onPostExecute ignores.
		 */
		private String fetchToken() {
			try {
				return GoogleAuthUtil.getToken(this.activity, this.account,
						"audience:server:client_id:YOUR_CLIENT_ID.apps.googleusercontent.com", null);
			} catch (final Exception e) {
				this.activity.runOnUiThread(() -> reportError(e));
				return null;
			}
		}

		private void reportError(Exception exception) {
			this.activity.handleAuthException(exception);
		}
	}
}
