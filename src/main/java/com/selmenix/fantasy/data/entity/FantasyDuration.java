/*
 * Pairs each contest duration with an integer ID from 1 to 6. fromID tests the constants one by
 * one and returns null for any other value, such as 0, so callers must check the result before
 * using it.
 */
package com.selmenix.fantasy.data.entity;

public enum FantasyDuration {
	DAILY    (1),
	TWODAYS  (2),
	WEEKLY   (3), 
	SEASON   (4),
    CUSTOM   (5),
	MOCK     (6);
	
	private final int mID;

	FantasyDuration(int id)
	{
        mID = id;
    }

	
	public final int getID()
	{
        return mID;
    }
	
	
	public static FantasyDuration fromID(int id)
	{
		if (id == DAILY.getID())
        {
            return DAILY;
        }
		
		if (id == TWODAYS.getID())
		{
            return TWODAYS;
        }
		
		if (id == WEEKLY.getID())
		{
            return WEEKLY;
        }

		if (id == SEASON.getID())
		{
            return SEASON;
        }

		if (id == CUSTOM.getID())
		{
            return CUSTOM;
        }

		if (id == MOCK.getID())
		{
			return MOCK;
		}
        
		return null;
    }

}
