/*
 * Two sports game types, pregame and in-play, with conversions between constant, number and
 * display string, plus the account icon for each. Each lookup falls back to SPORTS_PREGAME or its
 * name for any input it does not list.
 */
package com.selmenix.wallet.data.enums;

import android.graphics.drawable.Drawable;

import com.selmenix.sportsbook.ContentManager;

public enum GameType
{
	SPORTS_PREGAME( 0 ),
	SPORTS_INPLAY( 1 );

	/**
	 * The number passed to each constant is discarded, so the int overloads rely on their own case
	 * labels.
	 */
	GameType( int gameType )
	{

	}

	public static String getGameType( GameType gameType )
	{
		switch( gameType )
		{
			case SPORTS_PREGAME:
				return "Sports PreGame";
			case SPORTS_INPLAY:
				return "Sports InPlay";
			default:
				return "Sports PreGame";
		}
	}

	public static String getGameType( int gameType )
	{
		switch( gameType )
		{
			case 0:
				return "Sports PreGame";
			case 1:
				return "Sports InPlay";
			default:
				return "Sports PreGame";
		}
	}

	/**
	 * Accepts "Sports Bet" as a second name for pregame; matching is exact and case-sensitive, and
	 * a null string throws NullPointerException in the string switch.
	 */
	public static GameType getType( String gameType )
	{
		switch( gameType )
		{
			case "Sports Bet":
				return SPORTS_PREGAME;
			case "Sports PreGame":
				return SPORTS_PREGAME;
			case "Sports InPlay":
				return SPORTS_INPLAY;
			default:
				return SPORTS_PREGAME;
		}
	}

	public static GameType getType( int gameType )
	{
		switch( gameType )
		{
			case 0:
				return SPORTS_PREGAME;
			case 1:
				return SPORTS_INPLAY;
			default:
				return SPORTS_PREGAME;
		}
	}

	/**
	 * Fetches the drawable from ContentManager on each call; in-play has its own icon and the
	 * sports icon covers every other case.
	 */
	public static Drawable getIcon( GameType gameType )
	{
		switch( gameType )
		{
			case SPORTS_PREGAME:
				return ContentManager.getAccountSportsIcon();
			case SPORTS_INPLAY:
				return ContentManager.getAccountInplayIcon();
			default:
				return ContentManager.getAccountSportsIcon();
		}
	}

}
