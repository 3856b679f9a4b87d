/*
 * Maps draft styles to integer IDs 1 to 5. fromID checks each constant in declaration order and
 * returns null for an unmatched ID such as 0 or 6, so a new constant needs its own check there.
 */
package com.selmenix.fantasy.data.entity;

public enum FantasyDraftStyle {
	SALARY_CAP(1),
	SNAKE     (2),
	TURBO     (3), 
	QUICK_PICK(4),
    AUCTION   (5);
	
	private final int mId;

	FantasyDraftStyle(int id)
	{
        mId = id;
    }

	
	public final int getID()
	{
        return mId;
    }
	
	
	public static FantasyDraftStyle fromID(int id)
	{
		if (id == SALARY_CAP.getID())
        {
            return SALARY_CAP;
        }
		
		if (id == SNAKE.getID())
		{
            return SNAKE;
        }
		
		if (id == TURBO.getID())
		{
            return TURBO;
        }

		if (id == QUICK_PICK.getID())
		{
            return QUICK_PICK;
        }

		if (id == AUCTION.getID())
		{
            return AUCTION;
        }
        
		return null;
    }

}
