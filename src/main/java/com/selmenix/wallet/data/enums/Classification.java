/*
 * Bet classifications numbered 0 to 6, with static lookups from a constant or a number to a
 * display name, and from a number to a constant. Every lookup sends a number outside 0 to 6 to
 * NONE or "None".
 */
package com.selmenix.wallet.data.enums;

public enum Classification
{
	NONE( 0 ),
	STRAIGHT( 1 ),
	PARLAY( 2 ),
	ROUND_ROBIN( 3 ),
	IF_BET( 4 ),
	REVERSE_BET( 5 ),
	TEASER( 6 );

	private final int classification;

	Classification( final int classification )
	{
		this.classification = classification;
	}

	/**
	 * Display name for a constant; a null argument throws NullPointerException from the enum
	 * switch.
	 */
	public static String getClassificationString( final Classification classification )
	{
		switch( classification )
		{
			case NONE:
				return "None";
			case STRAIGHT:
				return "Straight";
			case PARLAY:
				return "Parlay";
			case ROUND_ROBIN:
				return "Round Robin";
			case IF_BET:
				return "If Bet";
			case REVERSE_BET:
				return "Reverse Bet";
			case TEASER:
				return "Teaser";
			default:
				return "None";
		}
	}

	/**
	 * Maps the numeric code to its constant; for example 3 gives ROUND_ROBIN, and 9 or -1 falls to
	 * NONE.
	 */
	public static Classification getClassification( final int status )
	{
		switch( status )
		{
			case 0:
				return NONE;
			case 1:
				return STRAIGHT;
			case 2:
				return PARLAY;
			case 3:
				return ROUND_ROBIN;
			case 4:
				return IF_BET;
			case 5:
				return REVERSE_BET;
			case 6:
				return TEASER;
			default:
				return NONE;
		}
	}

	/**
	 * Gives the same names as the constant overload, keyed by number, so both
	 * getClassificationString(4) and getClassificationString(IF_BET) return "If Bet".
	 */
	public static String getClassificationString( final int status )
	{
		switch( status )
		{
			case 0:
				return "None";
			case 1:
				return "Straight";
			case 2:
				return "Parlay";
			case 3:
				return "Round Robin";
			case 4:
				return "If Bet";
			case 5:
				return "Reverse Bet";
			case 6:
				return "Teaser";
			default:
				return "None";
		}
	}

}
