/*
 * Stores wallet keys in the private "wallet_prefs_name" file. Each product (Sports, Race, Fantasy)
 * has a plain key and an encrypted key, each with its own is-set flag; the setters write a string
 * and its flag together, and the clear methods reset them together. A product counts as configured
 * only when both of its flags are true. getKeyParams reads the strings back and decodes them,
 * through AccountUtils from Android M upward and through StringScrambler below that. The class
 * also stores string lists under indexed keys and checks products against ProductSettings and the
 * logged-in accounts. During a sign-on reset it wipes the keys along with the SSO flags.
 */
package com.selmenix.wallet.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.settings.ProductSettings;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.fingerprint.StringScrambler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WalletPreferences
{

	/**
	 * Opened again through the application instance on every call.
	 */
	private static SharedPreferences getPreferences()
    {
        return SportsbookApp.getInstance().getSharedPreferences( "wallet_prefs_name", Context.MODE_PRIVATE );
    }

    private static SharedPreferences.Editor getEditor()
    {
        return getPreferences().edit();
    }

    /**
     * Each typed writer opens its own editor and applies it at once, so a group of puts is not
     * atomic.
     */
    public static void putString( final String key, final String value )
    {
        getEditor().putString( key, value ).apply();
    }

    public static void putBoolean( final String key, final boolean value )
    {
		getEditor().putBoolean( key, value ).apply();
    }

	public static void putInt( final String key, final int value )
	{
		getEditor().putInt( key, value ).apply();
	}

    /**
     * A missing string reads as null, a missing boolean as false and a missing int as 0;
     * getStringList treats that 0 as an empty list.
     */
    public static String getString( final String key )
    {
        return getPreferences().getString( key, null );
    }

    public static boolean getBoolean( final String key )
    {
        return getPreferences().getBoolean( key, false );
    }

	public static int getInt( final String key )
	{
		return getPreferences().getInt( key, 0 );
	}

    public static void remove( final String name )
    {
        getEditor().remove( name ).apply();
    }

    /**
     * Stores the string and then raises the flag; hasSportsKeys checks only the flags, never the
     * string.
     */
    public static void setSportsKey( final String key )
    {
        putString( "sports_key", key );
        putBoolean( "is_sports_key_set", true );
    }

    /**
     * Same two writes as the sports setter, for the race keys.
     */
    public static void setRaceKey( final String key )
    {
    	putString( "race_key", key );
    	putBoolean( "is_race_key_set", true );
    }

    public static void setFantasyKey( final String key )
    {
    	putString( "fantasy_key", key );
    	putBoolean( "is_fantasy_key_set", true );
    }

    /**
     * Encrypted counterpart; hasSportsKeys needs this flag and the plain-key flag both true.
     */
    public static void setSportsEncryptedKey( final String key )
    {
        putString( "sports_encrypted_key", key );
        putBoolean( "is_sports_encrypted_key_set", true );
    }
    
    public static void setRaceEncryptedKey( final String key )
    {
        putString( "race_encrypted_key", key );
        putBoolean( "is_race_encrypted_key_set", true );
    }

    public static void setFantasyEncryptedKey( final String key )
    {
        putString( "fantasy_encrypted_key", key );
        putBoolean( "is_fantasy_encrypted_key_set", true );
    }

    /**
     * True only once both sports setters have run, in either order, and no clear has run since.
     */
    public static boolean hasSportsKeys()
    {
        return getBoolean( "is_sports_key_set" ) && getBoolean( "is_sports_encrypted_key_set" );
    }
    
    public static boolean hasRaceKeys()
    {
    	return getBoolean( "is_race_key_set" ) && getBoolean( "is_race_encrypted_key_set" );
    }

    public static boolean hasFantasyKeys()
    {
    	return getBoolean( "is_fantasy_key_set" ) && getBoolean( "is_fantasy_encrypted_key_set" );
    }

	/**
	 * Builds the names in a fixed order: Sports, Race, Fantasy. For example, with only race and
	 * fantasy keys set the result is [Race, Fantasy]; with none set it is empty.
	 */
	public static List<String> getConfiguredProducts()
	{
		final List<String> configuredProducts = new ArrayList<>();

		if( hasSportsKeys() )
		{
			configuredProducts.add( "Sports" );
		}
		if( hasRaceKeys() )
		{
			configuredProducts.add( "Race" );
		}
		if( hasFantasyKeys() )
		{
			configuredProducts.add( "Fantasy" );
		}

		return configuredProducts;
	}

	/**
	 * Returns at most one map, for a product named exactly "Sports", "Race" or "Fantasy"; any
	 * other name gives an empty list. The map holds "user", decoded from the plain key, and
	 * "user_asset", decoded from the encrypted key. The strings are read without checking the
	 * is-set flags.
	 */
	public static List<Map<String, String>> getKeyParams( final String product )
    {
		final List<Map<String, String>> keyParams = new ArrayList<>();

		if( product.equals( "Sports" ) )
		{
			final Map<String, String> params = new HashMap<>();

			// From API 23 the product and preference names go along to
			// AccountUtils.decryptAccountValue; older versions decode with StringScrambler alone.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
			{
				params.put( "user", AccountUtils.decryptAccountValue( WalletPreferences.getString( "sports_key" ), "Sports", "sports_key" ) );
				params.put( "user_asset",
						AccountUtils.decryptAccountValue( WalletPreferences.getString( "sports_encrypted_key" ), "Sports", "sports_encrypted_key" ) );
			}
			else
			{
				params.put( "user", StringScrambler.decode( WalletPreferences.getString( "sports_key" ) ) );
				params.put( "user_asset", StringScrambler.decode( WalletPreferences.getString( "sports_encrypted_key" ) ) );
			}
			keyParams.add( params );
		}

		// A separate if rather than else-if, but the names differ, so at most one block adds a
		// map.
		if( product.equals( "Race" ) )
        {
        	final Map<String, String> params = new HashMap<>();
            
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
            {
				params.put( "user", AccountUtils.decryptAccountValue( WalletPreferences.getString( "race_key" ), "Race", "race_key" ) );
				params.put( "user_asset",
						AccountUtils.decryptAccountValue( WalletPreferences.getString( "race_encrypted_key" ), "Race", "race_encrypted_key" ) );
            }
            else
            {
                params.put( "user", StringScrambler.decode( WalletPreferences.getString( "race_key" ) ) );
                params.put( "user_asset", StringScrambler.decode( WalletPreferences.getString( "race_encrypted_key" ) ) );
            }
            
            keyParams.add( params );
        }
        
        if( product.equals( "Fantasy" ) )
        {
        	final Map<String, String> params = new HashMap<>();
            
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
            {
				params.put( "user", AccountUtils.decryptAccountValue( WalletPreferences.getString( "fantasy_key" ), "Fantasy", "fantasy_key" ) );
				params.put( "user_asset",
						AccountUtils.decryptAccountValue( WalletPreferences.getString( "fantasy_encrypted_key" ), "Fantasy", "fantasy_encrypted_key" ) );
            }
            else
            {
                params.put( "user", StringScrambler.decode( WalletPreferences.getString( "fantasy_key" ) ) );
                params.put( "user_asset", StringScrambler.decode( WalletPreferences.getString( "fantasy_encrypted_key" ) ) );
            }
            
            keyParams.add( params );
        }
        
        return keyParams;
    }

    /**
     * Stores the count under key + "_size" and each item under the key followed by its index; for
     * example key "ids" with [a, b] writes ids_size=2, ids0=a and ids1=b. An empty list writes
     * nothing and leaves any earlier entries in place. After a shorter list, items past the new
     * size stay in the file but are no longer read.
     */
    public static void putStringList( String key, List<String> values )
    {
        if( !values.isEmpty() )
        {
            WalletPreferences.putInt( key + "_size", values.size() );
            for( int i = 0; i < values.size(); i++ )
            {
                WalletPreferences.putString( key + i, values.get( i ) );
            }
        }
    }

    /**
     * Reads the stored size, which is 0 when absent, and collects that many items; a missing item
     * comes back as null.
     */
    public static List<String> getStringList( String key )
    {
        int size = WalletPreferences.getInt( key + "_size" );

        if( size > 0 )
        {
            List<String> list = new ArrayList<>();
            for( int i = 0; i < size; i++ )
            {
                list.add( WalletPreferences.getString( key + i ) );
            }
            return list;
        }
        else
        {
            return new ArrayList<>();
        }
    }

    /**
     * Reads the list first to learn how many indexed keys to delete; when the size is zero or
     * absent, nothing is removed.
     */
    public static void removeStringList( String key )
    {
        List<String> list = WalletPreferences.getStringList( key );
        if( list.size() > 0 )
        {
            WalletPreferences.remove( key + "_size" );
            for( int i = 0; i < list.size(); i++ )
            {
                WalletPreferences.remove( key + i);
            }

        }
    }

	/**
	 * Sends an exact, case-sensitive product name to that product's key check; any other name
	 * returns false.
	 */
	public static boolean isProductConfigured( final String account )
	{
		if( (account.equals( "Sports" ) || account.equals( "Sports" )) )
		{
			return hasSportsKeys();
		}

		if( (account.equals( "Race" ) || account.equals( "Race" )) )
		{
			return hasRaceKeys();
		}

		if( (account.equals( "Fantasy" ) || account.equals( "Fantasy" )) )
		{
			return hasFantasyKeys();
		}

		return false;
	}

	/**
	 * Adds one key check for each available account type that AccountUtils reports; types other
	 * than the three known names add nothing. The result is true when no check failed, including
	 * for an empty list. Example: available [Sports, Race] with only the sports keys set gives
	 * [true, false] and so false.
	 */
	public static boolean areAllProductsConfigured()
	{
		final List<String> currentProducts = AccountUtils.getAvailableAccountTypes();
		final List<Boolean> statuses = new ArrayList<>();
		for( int i = 0; i < currentProducts.size(); i++ )
		{
			if( currentProducts.get( i ).equals( "Sports" ) )
			{
				statuses.add( hasSportsKeys() );
			}

			if( currentProducts.get( i ).equals( "Race" ) )
			{
				statuses.add( hasRaceKeys() );
			}

			if( currentProducts.get( i ).equals( "Fantasy" ) )
			{
				statuses.add( hasFantasyKeys() );
			}
		}

		return !statuses.contains( false );
	}

	/**
	 * The seven branches cover every combination except all three missing, so the result is true
	 * exactly when at least one product has both key flags set. Each call to a has method reads
	 * the preferences again.
	 */
	public static boolean hasAnyKey()
	{
		if( hasSportsKeys() && hasRaceKeys() && hasFantasyKeys() )
		{
			return true;
		}

		if( !hasSportsKeys() && hasRaceKeys() && hasFantasyKeys() )
		{
			return true;
		}

		if( hasSportsKeys() && !hasRaceKeys() && hasFantasyKeys() )
		{
			return true;
		}

		if( hasSportsKeys() && hasRaceKeys() && !hasFantasyKeys() )
		{
			return true;
		}

		if( !hasSportsKeys() && !hasRaceKeys() && hasFantasyKeys() )
		{
			return true;
		}

		if( hasSportsKeys() && !hasRaceKeys() && !hasFantasyKeys() )
		{
			return true;
		}

		if( !hasSportsKeys() && hasRaceKeys() && !hasFantasyKeys() )
		{
			return true;
		}

		return false;
	}

	/**
	 * Uses contains, not equals, so a longer name such as "Sports Account" also matches. Sports is
	 * tested first, so a name containing both "Sports" and "Race" follows the sports setting.
	 */
	public static boolean isProductEnabled( final String account )
	{
		if( account.contains( "Sports" ) )
		{
			return ProductSettings.instance.isSportsAllowed();
		}
		if( account.contains( "Race" ) )
		{
			return ProductSettings.instance.isRaceAllowed();
		}
		if( account.contains( "Fantasy" ) )
		{
			return ProductSettings.instance.isFantasyAllowed();
		}
		return false;
	}

	/**
	 * Takes the logged-in account names from AccountLoginRegistry. With exactly one name, that
	 * product's setting decides. With several, the first matching group of known names decides,
	 * and the result is true if any product in it is enabled; for example [Race, Fantasy] with
	 * only fantasy allowed gives true. An empty list, or several names with fewer than two of the
	 * known three, gives false.
	 */
	public static boolean isCurrentProductEnabled()
	{
		final List<String> accounts = AccountLoginRegistry.loadAccounts();
		if( accounts.size() == 1 )
		{
			return isProductEnabled( accounts.get( 0 ));
		}

		if( accounts.size() > 1 )
		{
			// Tested before the pairs; with all three present, the Sports and Race pair would
			// otherwise decide and ignore Fantasy.
			if( accounts.contains( "Sports" ) && accounts.contains( "Race" ) && accounts.contains( "Fantasy" ) )
			{
				return isProductEnabled( "Sports" ) || isProductEnabled( "Race" ) || isProductEnabled( "Fantasy" );
			}

			if( accounts.contains( "Sports" ) && accounts.contains( "Race" ) )
			{
				return isProductEnabled( "Sports" ) || isProductEnabled( "Race" );
			}

			if( accounts.contains( "Sports" ) && accounts.contains( "Fantasy" ) )
			{
				return isProductEnabled( "Sports" ) || isProductEnabled( "Fantasy" );
			}

			if( accounts.contains( "Race" ) && accounts.contains( "Fantasy" ) )
			{
				return isProductEnabled( "Race" ) || isProductEnabled( "Fantasy" );
			}
		}

		return false;
	}

	/**
	 * Lowers both flags before removing the strings, so hasSportsKeys is already false after the
	 * first write.
	 */
	public static void clearSportsKeys()
	{
		putBoolean( "is_sports_key_set", false );
		putBoolean( "is_sports_encrypted_key_set", false );
		
		remove("sports_key");
		remove("sports_encrypted_key");
	}

	public static void clearRaceKeys()
	{
		putBoolean( "is_race_key_set", false );
		putBoolean( "is_race_encrypted_key_set", false );
		
		remove("race_key");
		remove("race_encrypted_key");
	}
	
	public static void clearFantasyKeys()
	{
		putBoolean( "is_fantasy_key_set", false );
		putBoolean( "is_fantasy_encrypted_key_set", false );
		
		remove("fantasy_key");
		remove("fantasy_encrypted_key");
	}

	/**
	 * Does nothing unless SSO is configured. Otherwise it removes the stored fingerprint ids,
	 * clears every product key and then resets the SSO flags. The e-wallet primary flag is lowered
	 * here in the wallet file, while the primary account keys are removed from the SSO file.
	 */
	public static void clearSingleSignOnData()
	{
		if( SsoPreferences.isSingleSignOnConfigured() )
		{
			remove( "fingers_ids_names" );

			clearAllKeys();

			// Reads the flag again; it is still true at this point because clearAllKeys writes
			// only to the wallet file.
			if( SsoPreferences.isSingleSignOnConfigured() )
			{
				SsoPreferences.setSingleSignOn( false );
				// Also lowers the four first-time screen flags; the fingerprint and PIN calls that
				// follow clear only their configured flags.
				SsoPreferences.setSsoConfigured( false );
				SsoPreferences.setSkippedSingleSignOn( false );
				SsoPreferences.setFingerprintConfigured( false );
				SsoPreferences.setSecurePinConfigured( false );
				putBoolean( "is_ewallet_primary_account_set", false );
				SsoPreferences.clearPrimaryAccount();
			}
		}
	}

	/**
	 * Lowers all six flags and removes all six strings, reaching the same end state as the three
	 * product clear methods together, though with its writes in a different order.
	 */
	public static void clearAllKeys()
	{
		putBoolean( "is_sports_key_set", false );
		putBoolean( "is_race_key_set", false );
		putBoolean( "is_fantasy_key_set", false );
		remove("fantasy_key");
		remove("race_key");
		remove("sports_key");
		
		putBoolean( "is_sports_encrypted_key_set", false );
		putBoolean( "is_race_encrypted_key_set", false );
		putBoolean( "is_fantasy_encrypted_key_set", false );
		
		remove("sports_encrypted_key");
		remove("race_encrypted_key");
		remove("fantasy_encrypted_key");
	}
}
