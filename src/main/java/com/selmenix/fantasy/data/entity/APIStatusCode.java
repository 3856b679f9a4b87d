package com.selmenix.fantasy.data.entity;

/**
 * Numeric ids come from API responses; keep each id unique, since valueOf returns the first
 * constant whose id matches. Ids are grouped in ranges: 0-8 general, 100-106 cash, 200-213 entry.
 */
public enum APIStatusCode {
	/*
	 * Unknown response from the API.
	 */
	UNKNOWN(0, "Status is unknown."),
	
	/*
	 * Success responses from the API.
	 */
	SUCCESS(1, "The operation completed successfully."), 
	
	/*
	 * General error responses from the API.
	 */
	FAILURE(2, "The operation did not complete successfully."),
	/**
	 * The message texts are kept as written; nothing in this enum reads or alters them beyond
	 * getMessage.
	 */
	MODEL_ERRORS(3, "There were errors with the model. Additional errors may exist in the response."),
	INTERNAL_SERVER_ERROR(4, "There was an internal server error."),
	UNAUTHORIZED_TENANT(5, "The Tenant of the user is not configured to peform the requested action."), 
	FORBIDDEN(6, "The authenticated user cannot access the requested data."), 
	UNAUTHENTICATED(7, "The user is not authenticated, and needs to be."), 
	BAD_REQUEST(8, "The request has some sort of error with it."),

	/*
	 * Cash related error responses from the API.
	 */
	NOT_AUTHORIZED_FOR_CASH_GAMES(100, "The user is not authorized to perform cash actions."), 
	IN_COOLOFF_PERIOD(101, "The user is currently in a cool-off period and cannot peform cash actions."), 
	INSUFFICIENT_POINTS(102, "The user does not have enough Bonus Points to peform the requested action."), 
	INSUFFICIENT_CASH(103, "The user does not have enough money to peform the requested action."), 
	TICKET_INVALID(104, "The ticket provided cannot be used to peform the requested action."), 
	TICKET_EXPIRED(105, "The ticket provided has expired and cannot be used."), 
	TICKET_ALREADY_USED(106, "The ticket provided has already been used and cannot be used again."), 
	
	/*
	 * Entry related error responses from the API.
	 */
	INVALID_FANTASY_LEAGUE_ID(200, "The Fantasy League ID provided is invalid."), 
	INVALID_FANTASY_LEAGUE_NAME_CHARACTERS(201, "The Fantasy League Name provided has invalid characters."), 
	INVALID_FANTASY_LEAGUE_NAME_MAXIMUM_LENGTH(202, "The Fantasy League Name provided is too long."), 
	INVALID_FANTASY_LEAGUE_NAME_MINIMUM_LENGTH(203, "The Fantasy League Name provided is too short."), 
	INAPPROPRIATE_FANTASY_LEAGUE_NAME(204, "The Fantasy League Name provided has profoanity."), 
	INCORRECT_PASSWORD(205, "The password provided is incorrect."), 
	JOINED_TOO_MANY_FREE_FANTASY_LEAGUES(206, "The user has joined too many free Fantasy Leauges to perform the requested action."), 
	FANTASY_LEAGUE_CLOSED(207, "The Fantasy League has already closed, and Fantasy Teams cannot be added or removed."), 
	ALREADY_JOINED_FANTASY_LEAGUE(208, "The user has already joined this Fantasy League, and it cannot be joined again."), 
	JOINED_FANTASY_LEAGUE_MAXIMUM_AMOUNT_OF_TIMES(209, "The user has already joined this Fantasy League the maximum amount of times."), 
	CAN_NOT_JOIN_WITH_CASH_OR_POINTS(210, "The Fantasy League cannot be joined using Cash or Bonus Points. A ticket may be required."), 
	ALREADY_JOINED_FANTASY_LEAGUE_DIFFERENT_TENANT(211, "The user has been detected to have joined this Fantasy League already on a different account on a different Tenant."), 
	CAN_NOT_JOIN_BECAUSE_CATEGORY_RESTRICTION(212, "The user cannot join this Fantasy League because of a Category Restriction. Some Fantasy Leagues are in categories that prevent the number of entries per user from exceeding an amount."), 
	USER_EXCEEDED_NUMBER_OF_CREATED_GAMES_ALLOWED(213, "The user cannot create any more Fantasy Leagues.");
	
	/**
	 * Retrieve the status code that is associated with the numeric id.
	 * @param id the numeric id of the status code
	 * @return the status code associated with the numeric id
	 */
	public static APIStatusCode valueOf(int id) {
		// A linear scan over all constants on every call; the list is short, so no lookup map is
		// kept.
		APIStatusCode[] statusCodes = values();
		for (APIStatusCode statusCode : statusCodes) {
			if (id == statusCode.getID()) {
				return statusCode;
			}
		}
		// Any id not declared here, including negative or future codes, maps to UNKNOWN rather
		// than throwing, so callers never receive null.
		return UNKNOWN;
	}
	
	//--------------------------------------------------------------------------
	
	private final int mID;
	private final String mMessage;
	
	/**
	 * Enum constructors are implicitly private; each constant fixes its id and message once, so
	 * both fields never change after class loading.
	 */
	APIStatusCode(int id, String message) {
		mID = id;
		mMessage = message;
	}
	
	/**
	 * Get the identifier of the status code.
	 * @return the identifier of the status code
	 */
	public final int getID() {
		return mID;
	}
	
	/**
	 * Get the message associated with the status code.
	 * @return the message associated with the status code
	 */
	public final String getMessage() {
		return mMessage;
	}
}
