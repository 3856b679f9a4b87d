/*
 * Kinds of bonus, with NOT_APPLICABLE for none, as plain constants without extra data.
 */
package com.selmenix.wallet.data.enums;

public enum BonusType
{
	NO_DEPOSIT,
	FREE_BET,
	FIRST_DEPOSIT,
	SECOND_DEPOSIT,
	ANY_DEPOSIT,
	FREE_RISK,
	NOT_APPLICABLE,
}
