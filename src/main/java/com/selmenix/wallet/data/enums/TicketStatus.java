/*
 * Ticket settlement states numbered 0 to 7, with lookups between constant, number and text and a
 * text colour for each state. Numbers and strings that are not listed map to NOTHING or "Nothing".
 * The two name methods use different wording, and the string parser takes a third set of words, so
 * text from one method does not always parse back.
 */
package com.selmenix.wallet.data.enums;

import com.selmenix.sportsbook.ContentManager;

public enum TicketStatus
{
	PENDING( 0 ),
	CANCELLED( 1 ),
	WIN( 2 ),
	LOST( 3 ),
	REFUND( 4 ),
	HALFWIN( 5 ),
	HALFLOSE( 6 ),
	NOTHING( 7 );

	private final int ticketStatus;

	TicketStatus( int ticketStatus )
	{
		this.ticketStatus = ticketStatus;
	}

	/**
	 * Longer wording than the int overload: WIN gives "Bet Won" here, while 2 gives "Win" there.
	 * NOTHING lands in the default and reads "Nothing".
	 */
	public static String getStatusString( final TicketStatus ticketStatus )
	{
		switch( ticketStatus )
		{
			case PENDING:
				return "Pending";
			case CANCELLED:
				return "Bet Cancelled";
			case WIN:
				return "Bet Won";
			case LOST:
				return "Bet Lost";
			case REFUND:
				return "Refund";
			case HALFWIN:
				return "HalfWin";
			case HALFLOSE:
				return "HalfLose";
			default:
				return "Nothing";
		}
	}

	/**
	 * Keyed by number; 7, or any value outside 0 to 6, gives "Nothing".
	 */
	public static String getStatusString( int ticketStatus )
	{
		switch( ticketStatus )
		{
			case 0:
				return "Pending";
			case 1:
				return "Cancelled";
			case 2:
				return "Win";
			case 3:
				return "Lost";
			case 4:
				return "Refund";
			case 5:
				return "HalfWin";
			case 6:
				return "HalfLose";
			default:
				return "Nothing";
		}
	}

	/**
	 * Reverses the declared numbers: 5 gives HALFWIN, and 7 or any value outside 0 to 6 gives
	 * NOTHING.
	 */
	public static TicketStatus getStatus( final int ticketStatus )
	{
		switch( ticketStatus )
		{
			case 0:
				return PENDING;
			case 1:
				return CANCELLED;
			case 2:
				return WIN;
			case 3:
				return LOST;
			case 4:
				return REFUND;
			case 5:
				return HALFWIN;
			case 6:
				return HALFLOSE;
			default:
				return NOTHING;
		}
	}

	/**
	 * Exact, case-sensitive match: "Won" yields WIN, while "won", "Win" or "Bet Won" yields
	 * NOTHING, and null throws NullPointerException.
	 */
	public static TicketStatus getStatus( final String ticketStatus )
	{
		switch( ticketStatus )
		{
			case  "Pending":
				return PENDING;
			case "Cancelled":
				return CANCELLED;
			case "Won":
				return WIN;
			case  "Lost":
				return LOST;
			case  "Refund":
				return REFUND;
			case  "HalfWin":
				return HALFWIN;
			case  "HalfLose":
				return HALFLOSE;
			default:
				return NOTHING;
		}
	}

	/**
	 * Colours come from ContentManager on each call. HALFWIN and HALFLOSE share the grey colour,
	 * and NOTHING uses the same heading colour as PENDING.
	 */
	public static int getStatusTextColor( final TicketStatus ticketStatus )
	{
		switch( ticketStatus )
		{
			case PENDING:
				return ContentManager.getTextHeadingAccountColor();
			case CANCELLED:
				return ContentManager.getTextStatusCancelledColor();
			case WIN:
				return ContentManager.getTextOnColor();
			case LOST:
				return ContentManager.getTextOffColor();
			case REFUND:
				return ContentManager.getTextStatusCompleteColor();
			case HALFWIN:
			case HALFLOSE:
				return ContentManager.getTextGreyColor();
			default:
				return ContentManager.getTextHeadingAccountColor();
		}
	}

}
