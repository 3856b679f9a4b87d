/*
 * Maps integer trader codes to enum states by a linear scan of values(). A code outside 0 to 3,
 * such as -1, yields NONE, the same result as code 0.
 */
package com.selmenix.wallet.data.enums;

/**
 * Trader review state of a ticket with codes 0 to 3.
 */
public enum TraderStatus
{
	NONE( 0 ),
	PENDING( 1 ),
	ACCEPTED( 2 ),
	REJECTED( 3 );

	private final int traderStatus;

	TraderStatus( int traderStatus )
	{
		this.traderStatus = traderStatus;
	}

	/**
	 * Unknown codes map to NONE instead of failing.
	 */
	public static TraderStatus getTraderStatus( int traderStatus )
	{
		for( TraderStatus status : values() )
		{
			if( status.traderStatus == traderStatus )
			{
				return status;
			}
		}
		return NONE;
	}
}
