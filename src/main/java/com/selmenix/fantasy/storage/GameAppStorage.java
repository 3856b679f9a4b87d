/*
 * Keeps the login account and the game type in the "application" preference catalog. Both the keys
 * and the values pass through encrypt, so a getter finds data only when it encodes exactly the
 * same key literal as its setter.
 */
package com.selmenix.fantasy.storage;

import android.text.TextUtils;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.GameType;

public final class GameAppStorage extends EncodedPreferences implements AccountStore
{
	public GameAppStorage()
	{
		super("application");
	}
	
	/* Account details */
	public final String getAccount()
	{
		String s = read(encrypt("FantasyAppStorage://Game/Login/Account"));
		return TextUtils.isEmpty(s) ? "" : decrypt(s);
	}
	
	@Override
	public final void setAccount(String account)
	{
		String ka = encrypt("FantasyAppStorage://Game/Login/Account");
		// An empty or null account is written without encoding, and putString with null removes
		// the key. getAccount then finds nothing and returns "".
		if(TextUtils.isEmpty(account)) {
			write(ka, account);
		}else{
			write(ka, encrypt(account));
		}
	}
	
	public final GameType getGameType()
	{
		String gameType = read(encrypt("FantasyAppStorage://Game/Type"));
		// If the stored text does not parse as an integer, 0 is passed to GameType.valueOf. A
		// missing value gives INVALID.
		return TextUtils.isEmpty(gameType) ? GameType.INVALID : GameType.valueOf(CoreUtils.parseIntOrDefault(decrypt(gameType), 0));
	}
	
	public final void setGameType(GameType gameType)
	{
		// Stores the ordinal, so reordering GameType constants changes how values already stored
		// are read back.
		write(encrypt("FantasyAppStorage://Game/Type"), encrypt(String.valueOf(gameType.ordinal())));
	}
}
