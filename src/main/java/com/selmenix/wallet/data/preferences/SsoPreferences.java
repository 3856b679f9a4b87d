/*
 * Each setter writes through a new editor and applies at once, so every key is committed
 * separately and asynchronously rather than as one batch. Several setters fan out to related keys.
 * Configuring SSO writes the same value to four first-time screen flags. Turning secure PIN or
 * fingerprint on also raises the enabled and notified_once flags, while turning either off clears
 * only its configured flag.
 */
package com.selmenix.wallet.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmenix.sportsbook.SportsbookApp;

/**
 * Boolean single sign-on flags kept in the private "selmenix_sso_config" file. Every missing key
 * reads as false.
 */
public class SsoPreferences
{
	private static final String TAG = "a";

	/**
	 * The preferences are looked up again through the application instance on every call.
	 */
	private static SharedPreferences getPreferences()
	{
		return SportsbookApp.getInstance().getSharedPreferences( "selmenix_sso_config", Context.MODE_PRIVATE );
	}

	private static SharedPreferences.Editor getEditor()
	{
		return getPreferences().edit();
	}

	/**
	 * apply() makes the value visible to later reads in memory at once and writes it to disk in
	 * the background.
	 */
	private static void putBoolean( final String key, final boolean value )
	{
		getEditor().putBoolean( key, value ).apply();
	}

	private static boolean getBoolean( final String key )
	{
		return getPreferences().getBoolean( key, false );
	}

	/**
	 * Deletes the key entirely, so later reads fall back to false.
	 */
	private static void remove( final String name )
	{
		getEditor().remove( name ).apply();
	}

	/**
	 * Generic access for keys chosen by the caller, stored in the same file as the named flags
	 * below.
	 */
	public static void setFlag( final String name, final boolean flag )
	{
		putBoolean( name, flag );
	}

	public static boolean getFlag( final String name )
	{
		return getBoolean( name );
	}

	/**
	 * Passing false therefore also resets all four first-time screen flags, through five separate
	 * writes.
	 */
	public static void setSsoConfigured( final boolean isSsoConfigured )
	{
		putBoolean( "is_single_sign_on_configured", isSsoConfigured );
		putBoolean( "first_time_screen", isSsoConfigured );
		putBoolean( "sports_first_time_screen", isSsoConfigured );
		putBoolean( "race_first_time_screen", isSsoConfigured );
		putBoolean( "fantasy_first_time_screen", isSsoConfigured );
	}

	public static boolean isSingleSignOnConfigured()
	{
		return getBoolean( "is_single_sign_on_configured" );
	}

	public static boolean isNotSingleSignOnConfigured()
	{
		return !getBoolean( "is_single_sign_on_configured" );
	}

	public static void setSingleSignOn( final boolean singleSignOn )
	{
		putBoolean( "single_sign_on", singleSignOn );
	}

	public static boolean isSingleSignOn()
	{
		return getBoolean( "single_sign_on" );
	}

	/**
	 * Only true also raises is_secure_pin_enabled and notified_once. False clears
	 * is_secure_pin_configured but leaves the enabled flag as it was.
	 */
	public static void setSecurePinConfigured( final boolean isSecurePinConfigured )
	{
		putBoolean( "is_secure_pin_configured", isSecurePinConfigured);
		if( isSecurePinConfigured )
		{
			putBoolean( "is_secure_pin_enabled", isSecurePinConfigured );
			putBoolean( "notified_once", isSecurePinConfigured );
		}
	}

	public static boolean isFirstTimeAfterSecurePinConfig()
	{
		return getBoolean( "first_time_after_secure_pin_config" );
	}

	/**
	 * Writes false rather than removing the key; both read the same through getBoolean.
	 */
	public static void clearFirstTimeAfterSecurePinConfig()
	{
		putBoolean( "first_time_after_secure_pin_config", false );
	}

	public static boolean isFirstTimeAfterTouchIdConfig()
	{
		return getBoolean( "first_time_after_touch_id_config" );
	}

	public static void clearFirstTimeAfterTouchIdConfig()
	{
		putBoolean( "first_time_after_touch_id_config", false );
	}

	public static boolean isSecurePinConfigured()
	{
		return getBoolean( "is_secure_pin_configured" );
	}

	/**
	 * As with the PIN setter, only true also raises is_touch_id_enabled, notified_once and the
	 * first-time flag that isFirstTimeAfterTouchIdConfig reads. False writes
	 * is_fingerprint_configured only.
	 */
	public static void setFingerprintConfigured( final boolean isFingerprintConfigured )
	{
		putBoolean( "is_fingerprint_configured", isFingerprintConfigured );
		if( isFingerprintConfigured )
		{
			putBoolean( "is_touch_id_enabled", isFingerprintConfigured );
			putBoolean( "notified_once", isFingerprintConfigured );
			putBoolean( "first_time_after_touch_id_config", isFingerprintConfigured );
		}
	}

	public static boolean isFingerprintConfigured()
	{
		return getBoolean( "is_fingerprint_configured" );
	}

	/**
	 * Lowers the notified_once flag that both the PIN setter and the fingerprint setter raise.
	 */
	public static void clearNotifiedOnce()
	{
		putBoolean( "notified_once", false);
	}

	public static void setSkippedSingleSignOn( final boolean skipSso )
	{
		putBoolean( "do_user_skipped_single_sign_on", skipSso);
	}

	public static boolean isSkippedSingleSignOn()
	{
		return getBoolean( "do_user_skipped_single_sign_on" );
	}

	public static void setSecurePinCodeLogin( final boolean isSecurePinCodeLogin )
	{
		putBoolean( "secure_pin_code_login", isSecurePinCodeLogin );
	}

	public static boolean isSecurePinCodeLogin()
	{
		return getBoolean( "secure_pin_code_login" );
	}

	public static void setSsoSecurePinCodeLogin( final boolean isSsoSecurePinCodeLogin )
	{
		putBoolean( "sso_secure_pin_code_login", isSsoSecurePinCodeLogin );
	}

	public static boolean isSsoSecurePinCodeLogin()
	{
		return getBoolean( "sso_secure_pin_code_login" );
	}

	public static void enableSsoRedirection()
	{
		putBoolean( "sso_redirection", true);
	}

	public static void disableSsoRedirection()
	{
		putBoolean( "sso_redirection", false);
	}

	public static boolean isSsoRedirection()
	{
		return getBoolean( "sso_redirection" );
	}

	/**
	 * Removes both primary account keys from this file, so they read as absent afterwards.
	 */
	public static void clearPrimaryAccount()
	{
		remove( "primary_account" );
		remove( "is_primary_account_available" );
	}
}
