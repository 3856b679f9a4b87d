/*
 * Whether the terms have been accepted, as two plain constants.
 */
package com.selmenix.wallet.data.enums;

public enum Terms
{
	ACCEPTED,
	NOT_ACCEPTED
}
