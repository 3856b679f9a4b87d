/*
 * Payout styles of a league, each with a numeric ID, a title and a description, resolved from an
 * ID by valueOf(int).
 */
package com.selmenix.fantasy.data.entity;

public enum BettingStyle {
  UNKNOWN(0, "Unknown", "WTF???"),
  STANDARD(1, "Standard", "A sliding distribution payout where the distribution of the prize pool is decided based on the number of fantasy teams."),
  DOUBLEUP(2, "Double-Up", "A \"50/50\" payout. The prize pool is split evenly amongst the highest scoring 1/2 players. The number of Fantasy Teams in the Fantasy League should be divisible by 2. Double-up is a misnomer - Double-up implies doubling the Buy-In, where slightly less than the top 1/2 players win. In this payout style, winners receive double the Buy-In minus the entry fee."),
  WINNERTAKEALL(3, "Winner Take All", "The highest scoring Fantasy Team wins the entire prize pool."),
  /**
   * The 55, 30, 15 split exists only in this text; nothing in this enum computes payouts from it.
   */
  TOP3(4, "TOP 3", "The top 3 highest scoring Fantasy Teams receive payouts. This is a 55%, 30%, 15% payout of the prize pool"),
  TOP20PERCENT(5, "TOP 20 Percent", "A sliding distribution payout where the distribution of the prize pool is decided based on the number of fantasy teams."),
  TRIPLEUP(6, "Triple Up", "A variation of the \"50/50\" payout. The prize pool is split evenly amongst the highest scoring 1/3 players. The number of Fantasy Teams in the Fantasy League should be divisible by 3.");

  /**
   * Overloads the enum's own valueOf(String). An unmatched ID, 0 included, yields UNKNOWN rather
   * than null, so callers always get a constant: 6 returns TRIPLEUP and 7 returns UNKNOWN.
   */
  public static BettingStyle valueOf(final int id) {
    if (id == STANDARD.getID()) {
      return STANDARD;
    }
    if (id == DOUBLEUP.getID()) {
      return DOUBLEUP;
    }
    if (id == WINNERTAKEALL.getID()) {
      return WINNERTAKEALL;
    }
    if (id == TOP3.getID()) {
      return TOP3;
    }
    if (id == TOP20PERCENT.getID()) {
      return TOP20PERCENT;
    }
    if (id == TRIPLEUP.getID()) {
      return TRIPLEUP;
    }
    return UNKNOWN;
  }

  /**
   * The lookup key for valueOf(int); title and description are returned unchanged by their
   * getters.
   */
  private final int mID;
  private final String mTitle;
  private final String mDescription;

  private BettingStyle(final int id, final String title, final String description) {
    mID = id;
    mTitle = title;
    mDescription = description;
  }

  public final int getID() {
    return mID;
  }

  public final String getTitle() {
    return mTitle;
  }

	public final String getDescription() {
		return mDescription;
	}
}
