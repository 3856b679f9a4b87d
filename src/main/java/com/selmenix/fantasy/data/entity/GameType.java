/*
 * Maps an integer game type code to an enum: 1 gives SALARY_CAP, 2 gives QUICK_PICK and any other
 * value gives INVALID.
 */
package com.selmenix.fantasy.data.entity;

public enum GameType
{
    INVALID, SALARY_CAP, QUICK_PICK;

    public static GameType valueOf (int gameType)
    {
        if (gameType == 1) {
            return SALARY_CAP;
        }

        if (gameType == 2) {
            return QUICK_PICK;
        }

        return INVALID;
    }
}
