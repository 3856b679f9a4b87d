/*
 * Maps an integer position ID to a roster position name by testing the ID against a fixed chain of
 * constants and returning the first matching string, or null when none matches. The IDs are not
 * handled in numeric order. Football-style names such as Tight End and Quarter Back sit at 1–15,
 * 36–42 and 55. Baseball-style names such as Pitcher and Designated Hitter sit at 16–21, 43–46,
 * 54, 61 and 73. Names such as Forward, Goaltender and Midfielder fill 26–30 and 47–63. Callers
 * must handle the null result, since 0, negatives, 22–25, 31–35, 64–72 and anything above 73 have
 * no branch.
 */
package com.selmenix.fantasy.data.entity;

/**
 * Holds only a static lookup and declares no constructor, so the default public constructor still
 * lets callers create instances.
 */
public final class PositionNames {

    // Display name for a fantasy position ID, or null when the ID is not known.
    public static String positionName(final int positionID)
    {
        // Each ID matches at most one branch, so branch order changes only how many tests run, not
        // the result; an unlisted ID such as 100 is tested against every constant before falling
        // through to null.
        if(positionID == 1)
        {
            return "Receiver";
        }
        else if(positionID == 2)
        {
            return "Tight End";
        }
        else if(positionID == 3)
        {
            return "Offensive Lineman";
        }
        else if(positionID == 4)
        {
            return "Center";
        }
        else if(positionID == 5)
        {
            return "Guard";
        }
        else if(positionID == 6)
        {
            return "Offensive tackle";
        }
        else if(positionID == 7)
        {
            return "Defensive End";
        }
        else if(positionID == 8)
        {
            return "Defensive Tackle";
        }
        else if(positionID == 9)
        {
            return "Nose Tackle";
        }
        else if(positionID == 10)
        {
            return "Line backer";
        }
        else if(positionID == 11)
        {
            return "Cornerback";
        }
        else if(positionID == 12)
        {
            return "Defensive back";
        }
        else if(positionID == 13)
        {
            return "Safety";
        }
        else if(positionID == 14)
        {
            return "Place kicker";
        }
        else if(positionID == 15)
        {
            return "Punte";
        }
        else if (positionID == 36)
        {
            // IDs 36–42 and 55 continue the football-style names begun at 1–15, so a change to
            // that set must look in both ranges.
            return "Tackle";
        }
        else if (positionID == 37)
        {
            return "Kicker";
        }
        else if (positionID == 38)
        {
            return "Running Bback";
        }
        else if (positionID == 39)
        {
            return "Quarter Back";
        }
        else if (positionID == 40)
        {
            return "Bench Slot";
        }
        else if (positionID == 41)
        {
            return "Flex Slot";
        }
        else if (positionID == 42)
        {
            return "Team Defense";
        }
        else if (positionID == 55)
        {
            return "Injured Reserve";
        }
        else if (positionID == 16)
        {
            // Baseball-style IDs start here at 16 even though 36–55 were tested above, so the
            // ranges interleave rather than ascend.
            return "Pitcher";
        }
        else if(positionID == 17)
        {
            return "Catcher";
        }
        else if(positionID == 18)
        {
            return "First Baseman";
        }
        else if(positionID == 19)
        {
            return "Second Baseman";
        }
        else if(positionID == 20)
        {
            return "Third Baseman";
        }
        else if(positionID == 21)
        {
            return "Short Stop";
        }
        else if (positionID == 43)
        {
            return "Outfielder";
        }
        else if(positionID == 44)
        {
            return "Starting Pitcher";
        }
        else if(positionID == 45)
        {
            return "Relief Pitcher";
        }
        else if(positionID == 46)
        {
            return "Utility";
        }
        else if(positionID == 54)
        {
            return "Infield";
        }
        else if(positionID == 61)
        {
            return "Bench";
        }
        else if(positionID == 73)
        {
            return "Designated Hitter";
        }
        else if(positionID == 26)
        {
            // One name can come from several IDs: Guard from 5 and 26, Center from 4, 30 and 47,
            // Utility from 46, 27 and 60, Bench from 61 and 29, Forward from 28 and 53, and Flex
            // Slot from 41 and 52, so a name cannot be mapped back to a unique ID.
            return "Guard";
        }
        else if(positionID == 27)
        {
            return "Utility";
        }
        else if(positionID == 28)
        {
            return "Forward";
        }
        else if (positionID == 29)
        {
            return "Bench";
        }
        else if (positionID == 30)
        {
            return "Center";
        }
        else if (positionID == 47)
        {
            return "Center";
        }
        else if (positionID == 48)
        {
            return "Right Wing";
        }
        else if (positionID == 49)
        {
            return "Defense";
        }
        else if (positionID == 50)
        {
            return "Goaltender";
        }
        else if (positionID == 51)
        {
            return "Left Wing";
        }
        else if (positionID == 52)
        {
            return "Flex Slot";
        }
        else if (positionID == 53)
        {
            return "Forward";
        }
        else if (positionID == 62)
        {
            return "Winger";
        }
        else if (positionID == 56)
        {
            return "GoalKeeper";
        }
        else if (positionID == 57)
        {
            return "Defender";
        }
        else if (positionID == 58)
        {
            return "Midfielder";
        }
        else if (positionID == 59)
        {
            return "Striker (Forward)";
        }
        else if (positionID == 60)
        {
            return "Utility";
        } else if(positionID == 63)
        {
            // 63 is the last branch tested, while 73 is the largest ID handled overall.
            return "All slot";
        }

        // Reached for every ID without a branch, including 0 and negatives; the method returns
        // null rather than throwing.
        return null;
    }
}
