package com.selmenix.fantasy.storage;

import com.selmenix.core.EncryptionEngine;

/**
 * Preference store with helpers that encode values before storing and decode them after reading
 * 
 */
public class EncodedPreferences extends PreferenceStore
{
	private static final EncryptionEngine codec = new EncryptionEngine();
	
	public EncodedPreferences(String catalog)
	{
		super(catalog);
	}

	/**
	 * If encoding throws, the plain input is returned unchanged, so callers cannot tell an encoded
	 * result from a failed one.
	 */
	public static String encrypt(String clientSide)
	{
		try
		{
			clientSide = EncryptionEngine.encode(codec.encrypt(clientSide));
		}
		catch (Exception ignore) {}
		return clientSide;
	}

	/**
	 * On any decode failure the stored text comes back as is, so values written unencoded still
	 * read back.
	 */
	public static String decrypt(String storageSide)
	{
		try
		{
			return new String(codec.decrypt(storageSide));
		}
		catch (Exception ignore) {}
		return storageSide;
	}
}
