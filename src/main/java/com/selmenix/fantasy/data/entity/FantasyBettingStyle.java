/*
 * Maps betting styles to fixed integer IDs 1 to 6 and back. fromID compares the argument with each
 * constant's ID in turn and returns null for any ID outside that range, such as 0 or 7, so callers
 * must handle null.
 */
package com.selmenix.fantasy.data.entity;

public enum FantasyBettingStyle {
    STANDARD     (1), 
    DOUBLEUP     (2),
    WINNERTAKEALL(3),
    TOP3         (4),
    TOP20PERCENT (5),
    TRIPLEUP     (6);
	
	private final int mID;

	FantasyBettingStyle(int id)
	{
        mID = id;
    }

	
	public final int getID()
	{
        return mID;
    }
	
	
	public static FantasyBettingStyle fromID(int id)
	{
		if (id == STANDARD.getID())
        {
            return STANDARD;
        }
		
		if (id == DOUBLEUP.getID())
		{
            return DOUBLEUP;
        }
		
		if (id == WINNERTAKEALL.getID())
		{
            return WINNERTAKEALL;
        }

		if (id == TOP3.getID())
		{
            return TOP3;
        }

		if (id == TOP20PERCENT.getID())
		{
            return TOP20PERCENT;
        }
		
		if (id == TRIPLEUP.getID())
		{
            return TRIPLEUP;
        }
        
		return null;
    }

}
