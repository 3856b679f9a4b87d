/*
 * A mutable holder with no checks, so the code that fills it must keep each picked range inside
 * its bounds and its lower end no greater than its upper end.
 */
package com.selmenix.fantasy.data.entity;

/**
 * The size and entry fee ranges of the contest grid filter: the bounds found in the listed
 * contests, and the range the user picked within them.
 */
public final class ContestsFilter {
	/** Smallest and largest contest size among the listed contests. */
	public int minPlayers;
	public int maxPlayers;
	/** Lowest and highest entry fee among the listed contests. */
	public float minEntryFee;
	public float maxEntryFee;
	/** The picked contest size range. */
	public int playersFrom;
	public int playersTo;
	/** The picked entry fee range. */
	public float entryFeeFrom;
	public float entryFeeTo;
}
