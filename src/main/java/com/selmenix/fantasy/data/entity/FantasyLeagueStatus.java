/*
 * Lists league lifecycle states with IDs 0 to 6 and groups them for settlement. Unlike the other
 * ID enums here, fromID never returns null: any unmatched ID, such as 9, maps to UNKNOWN.
 */
package com.selmenix.fantasy.data.entity;

public enum FantasyLeagueStatus {
	UNKNOWN(0),
	OPEN(1),
	CLOSED(2),
	DRAFTING(3), 
	RUNNING(4),
	COMPLETED(5),
	CANCELLED(6);
	
	private final int mID;


	FantasyLeagueStatus(int id)
	{
        mID = id;
    }

	
	public final int getID()
	{
        return mID;
    }
	
	
	public static FantasyLeagueStatus fromID(int id)
	{
		if (id == FantasyLeagueStatus.OPEN.getID())
        {
            return FantasyLeagueStatus.OPEN;
        }
		
		if (id == FantasyLeagueStatus.CLOSED.getID())
		{
            return FantasyLeagueStatus.CLOSED;
        }
		
		if (id == FantasyLeagueStatus.DRAFTING.getID())
		{
            return FantasyLeagueStatus.DRAFTING;
        }

		if (id == FantasyLeagueStatus.RUNNING.getID())
		{
            return FantasyLeagueStatus.RUNNING;
        }

		if (id == FantasyLeagueStatus.COMPLETED.getID())
		{
			return FantasyLeagueStatus.COMPLETED;
		}

		if (id == FantasyLeagueStatus.CANCELLED.getID())
		{
			return FantasyLeagueStatus.CANCELLED;
		}

		return FantasyLeagueStatus.UNKNOWN;
	}


	/**
	 * Only COMPLETED and CANCELLED count as HISTORY. Every other state, UNKNOWN included, is
	 * PENDING.
	 */
	public final SettlementStatus getSettlementStatus()
	{
		if (this == FantasyLeagueStatus.COMPLETED || this == FantasyLeagueStatus.CANCELLED)
		{
			return SettlementStatus.HISTORY;
		}
		else
		{
			return SettlementStatus.PENDING;
		}
	}

}
