/*
 * Direction of a money movement: code 1 is CREDIT, shown as "Deposit", and code 2 is DEBIT, shown
 * as "Withdraw", each with an icon loaded by file name. Codes other than 1 and 2 give "None" and
 * the generic sport icon.
 */
package com.selmenix.wallet.data.enums;

import android.graphics.drawable.Drawable;

import com.selmenix.sportsbook.ContentManager;

public enum MoneyTransactionType
{
	CREDIT( 1 ),
	DEBIT( 2 );

	/**
	 * The code is not kept, so the int overloads match 1 and 2 themselves.
	 */
	MoneyTransactionType( int moneyTransactionType )
	{
	}

	public static String getType( MoneyTransactionType moneyTransactionType )
	{
		switch( moneyTransactionType )
		{
			case CREDIT:
				return "Deposit";
			case DEBIT:
				return "Withdraw";
			default:
				return "None";
		}
	}

	public static String getType(int movementType  )
	{
		switch( movementType )
		{
			case 1:
				return "Deposit";
			case 2:
				return "Withdraw";
			default:
				return "None";
		}
	}

	/**
	 * Loads the drawable by asset file name on every call rather than caching it.
	 */
	public static Drawable getIcon( int moneyTransactionType )
	{
		switch( moneyTransactionType )
		{
			case 1:
				return ContentManager.loadDrawable( "icon_deposit.png" );
			case 2:
				return ContentManager.loadDrawable( "icon_withdrawal.png" );
			default:
				return ContentManager.getGenericSportIcon();
		}
	}
}
