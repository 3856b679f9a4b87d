/*
 * Maps integer transaction codes to enum states and to display labels. Both lookups go through
 * getMoneyStatus, so an unknown code such as 7 reads as PENDING and gets the label "Pending".
 */
package com.selmenix.wallet.data.enums;

/**
 * State of a money transaction (deposit, withdrawal, transfer) with codes 0 to 3.
 */
public enum MoneyTransactionStatus
{
	PENDING( 0 ),
	COMPLETED( 1 ),
	REJECTED( 2 ),
	CANCELLED( 3 );

	private final int moneyStatus;

	MoneyTransactionStatus( int moneyStatus )
	{
		this.moneyStatus = moneyStatus;
	}

	/**
	 * Unknown codes map to PENDING instead of failing.
	 */
	public static MoneyTransactionStatus getMoneyStatus( int moneyStatus )
	{
		// Scans values() in declaration order and returns the first state whose code matches.
		for( MoneyTransactionStatus status : values() )
		{
			if( status.moneyStatus == moneyStatus )
			{
				return status;
			}
		}
		return PENDING;
	}

	public static String getStatusString( int moneyStatus )
	{
		switch( getMoneyStatus( moneyStatus ) )
		{
			case COMPLETED:
				return "Completed";
			case REJECTED:
				return "Rejected";
			case CANCELLED:
				return "Cancelled";
			default:
				return "Pending";
		}
	}
}
