/*
 * Holds one fantasy league entry of an account: fromJson builds it from a JSON object, and
 * Android's Parcelable mechanism passes it between components. fromJson copies each JSON key into
 * a public field. Missing keys leave an empty string, 0, false or NaN. The status enum is then
 * derived from the already-read statusId. Equality and hashing look only at the league and team
 * IDs. writeToParcel and the private Parcel constructor must move the fields in exactly the same
 * order and with the same types, and CREATOR is the hook Android uses to reach that constructor.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * The AccountFantasyLeague class represents a Fantasy League entered by an account.
 */
public class AccountFantasyLeague implements Parcelable {
	
	public String accountId;
	public String buyInCurrencyId;			// Buy-in Currency ID (the currency used to 'buy in' to the fantasy league.)
	public int currentNumberPlayers;
	/**
	 * Filled from its own JSON key, currentNumPlayers, independently of currentNumberPlayers
	 * above; both are parceled, each in its own slot.
	 */
	public int currentNumPlayers;
	public Date draftStartTime;
	public int draftStyleId;
	public String draftType;
	public int durationId;
	public String duration;
	public Date endDate;
	public float entryFee;
	public int fantasyDraftStyleId;
	public int fantasyLeagueBettingStyleId;
	public int fantasyLeagueDurationId;
	public int fantasyLeagueId;
	public int fantasyLeagueScoringTypeId;
	public int fantasyLeagueSeason;
	public int fantasyLeagueStatusId;
	/**
	 * Not read from JSON directly: fromJson derives it from statusId, not from
	 * fantasyLeagueStatusId, and it crosses a Parcel as a Serializable enum.
	 */
	public FantasyLeagueStatus status;
	public int fantasyTeamId;
	public String gameCreator;
	public int gameType;
	public float highScore;
	public String highTeamName;
	public String highTeamTopPlayer;
	public float highTeamTopPlayerScore;
	public int highTeamYetToPlay;
	public boolean isGuaranteed;
	public boolean isPrivate;
	public boolean isQualifier;
	public boolean isSatellite;
	public boolean isValid;
	public int leagueCurrentSeason;
	public int leagueId;
	public String leagueName;
	public int maxNumberEntriesPerUser;
	public int maxNumberPlayers;
	public float moneyWinnings;
	public String name;
	public int numPlayers;
	public String payoutCurrencyId;
	public String payoutCurrencyType;
	public int pickEmVarietyId;
	public int place;
	public int placeType;
	public float prize;
	/**
	 * Built by PrizeStructure.parse and parceled as a nested Parcelable, so its own writeToParcel
	 * and CREATOR decide how it is stored.
	 */
	public PrizeStructure prizeStructure;
	public float score;
	public int scoringMonth;
	public Date scoringStartDate;
	public int scoringTypeId;
	public String sport;
	public float starPointsWinnings;
	public Date startDate;
	public int statusId;			// Fantasy League Status ID (see FantasyLeagueStatus enum for details)
	public String teamName;
	/**
	 * Built by AccountTicket.fromJson from the nested ticketUsedToEnter object and parceled as a
	 * nested Parcelable.
	 */
	public AccountTicket ticketUsedToEnter;
	public String topPlayer;
	public float topPlayerScore;
	public boolean wonPrizes;
	
	public int yetToPlay;
	
	/**
	 * Maps one JSON object onto a new instance key by key; returns null when the object is null or
	 * has no keys, so callers such as AccountFantasyLeagues.fromJson must check the result.
	 */
	public static AccountFantasyLeague fromJson(JSONObject json) {
		if((json == null) || (json.length() == 0)) { 
			return null; 
		}
		
		AccountFantasyLeague accountFL = new AccountFantasyLeague();
		
		// Set the basic information of the new league.
		accountFL.accountId 				= json.optString("accountID");
		accountFL.buyInCurrencyId	        = json.optString("buyInCurrencyID");
		accountFL.currentNumPlayers			= json.optInt("currentNumPlayers", 0);
		accountFL.currentNumberPlayers 		= json.optInt("currentNumberPlayers", 0);
		// Date strings go through CoreUtils.parseDate, which is handed an empty string when the
		// key is missing.
		accountFL.draftStartTime 			= CoreUtils.parseDate(json.optString("draftStartTime"));
		accountFL.draftStyleId 				= json.optInt("draftStyleID", 0);
		accountFL.draftType 				= json.optString("draftType");
		accountFL.duration 					= json.optString("duration");
		accountFL.durationId 				= json.optInt("durationID", 0);
		accountFL.endDate 					= CoreUtils.parseDate(json.optString("endDate"));
		// Float amounts default to NaN instead of 0, so a missing entry fee stays distinguishable
		// from a fee of 0; callers comparing values must use Float.isNaN.
		accountFL.entryFee 					= (float) json.optDouble("entryFee", Float.NaN);
		accountFL.fantasyDraftStyleId		= json.optInt("fantasyDraftStyleID", 0);
		accountFL.fantasyLeagueBettingStyleId = json.optInt("fantasyLeagueBettingStyleID", 0);
		accountFL.fantasyLeagueDurationId	= json.optInt("fantasyLeagueDurationID", 0);
		accountFL.fantasyLeagueId 			= json.optInt("fantasyLeagueID", 0);
		accountFL.fantasyLeagueScoringTypeId= json.optInt("fantasyLeagueScoringTypeID", 0);
		accountFL.fantasyLeagueSeason 		= json.optInt("fantasyLeagueSeason", 0);
		accountFL.fantasyLeagueStatusId 	= json.optInt("fantasyLeagueStatusID", 0);
		accountFL.fantasyTeamId 			= json.optInt("fantasyTeamID", 0);
		accountFL.gameCreator 				= json.optString("gameCreator");
		accountFL.gameType 					= json.optInt("gameType", 0);
		accountFL.highScore 				= (float) json.optDouble("highScore", Float.NaN);
		accountFL.highTeamName 				= json.optString("highTeamName");
		accountFL.highTeamTopPlayer 		= json.optString("highTeamTopPlayer");
		accountFL.highTeamTopPlayerScore 	= (float) json.optDouble("highTeamTopPlayerScore", Float.NaN);
		accountFL.highTeamYetToPlay 		= json.optInt("highTeamYetToPlay", 0);
		accountFL.isGuaranteed 				= json.optBoolean("isGuaranteed", false);
		accountFL.isPrivate 				= json.optBoolean("isPrivate", false);
		accountFL.isQualifier 				= json.optBoolean("isQualifier", false);
		accountFL.isSatellite 				= json.optBoolean("isSatellite", false);
		accountFL.isValid 					= json.optBoolean("isValid", false);
		accountFL.leagueCurrentSeason 		= json.optInt("leagueCurrentSeason", 0);
		accountFL.leagueId 					= json.optInt("leagueID", 0);
		accountFL.leagueName 				= json.optString("leagueName");
		accountFL.maxNumberEntriesPerUser	= json.optInt("maxNumberEntriesPerUser", 0);
		accountFL.maxNumberPlayers 			= json.optInt("maxNumberPlayers", 0);
		accountFL.moneyWinnings 			= (float) json.optDouble("moneyWinnings", Float.NaN);
		accountFL.name 						= json.optString("name");
		accountFL.numPlayers 				= json.optInt("numPlayers", 0);
		accountFL.payoutCurrencyId 			= json.optString("payoutCurrencyID");
		accountFL.payoutCurrencyType 		= json.optString("payoutCurrencyType");
		accountFL.pickEmVarietyId 			= json.optInt("pickEmVarietyID", 0);
		accountFL.place 					= json.optInt("place", 0);
		accountFL.prize 					= (float) json.optDouble("prize", Float.NaN);
		// optJSONObject yields null when the key is missing or not an object, and that null is
		// passed straight to PrizeStructure.parse.
		accountFL.prizeStructure 			= PrizeStructure.parse(json.optJSONObject("prizeStructure"));
		accountFL.score 					= (float) json.optDouble("score", Float.NaN);
		accountFL.scoringMonth 				= json.optInt("scoringMonth", 0);
		accountFL.scoringStartDate 			= CoreUtils.parseDate(json.optString("scoringStartDate"));
		accountFL.scoringTypeId 			= json.optInt("scoringTypeID", 0);
		accountFL.sport 					= json.optString("sport");
		accountFL.starPointsWinnings 		= (float) json.optDouble("starPointsWinnings", Float.NaN);
		accountFL.startDate 				= CoreUtils.parseDate(json.optString("startDate"));
		accountFL.statusId 					= json.optInt("statusID", 0);
		// Must run after statusId is assigned on the line above, otherwise fromID would always see
		// the default 0.
		accountFL.status 					= FantasyLeagueStatus.fromID(accountFL.statusId);
		accountFL.teamName 					= json.optString("teamName");
		accountFL.ticketUsedToEnter			= AccountTicket.fromJson(json.optJSONObject("ticketUsedToEnter"));
		accountFL.topPlayer 				= json.optString("topPlayer");
		accountFL.topPlayerScore 			= (float) json.optDouble("topPlayerScore", Float.NaN);
		accountFL.wonPrizes					= json.optBoolean("wonPrizes", false);
		accountFL.yetToPlay 				= json.optInt("yetToPlay", 0);
		
		// Return the new league.
		return accountFL;
	}
	
	//-- EQUATABLE INTERFACE -------------------------------------------------------------------//
	
	@Override
	public boolean equals(Object object) {
		// Two entries are equal when both fantasyLeagueId and fantasyTeamId match; names, scores,
		// dates and every other field are ignored.
		boolean equivalent = false;
		if (object instanceof AccountFantasyLeague) {
			AccountFantasyLeague otherMember = (AccountFantasyLeague) object;
			if ((this.fantasyLeagueId == otherMember.fantasyLeagueId) && 
					(this.fantasyTeamId == otherMember.fantasyTeamId)) {
				equivalent = true;
			}
		}
		return equivalent;
	}
	
	@Override
	public int hashCode() {
		// Uses the same two IDs as equals, keeping equal objects' hashes equal; for league 5 and
		// team 2 the hash is 11 * (143 + 5) + 2 = 1630.
		int hash = 11 * (143 + fantasyLeagueId) + fantasyTeamId;
		return hash;
	}
	
	//-- PARCELABLE INTERFACE ------------------------------------------------------------------//
	
	@Override
	public int describeContents() {
	    // No file descriptors are written, so no special content flags are reported.
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    // The write order here is the wire format; each line must match, in position and type, the
	    // read at the same point in the private Parcel constructor.
	    dest.writeString(accountId);
	    dest.writeString(buyInCurrencyId);
	    dest.writeInt(currentNumberPlayers);
	    dest.writeInt(currentNumPlayers);
	    dest.writeSerializable(draftStartTime);
	    dest.writeInt(draftStyleId);
	    dest.writeString(draftType);
	    dest.writeString(duration);
	    dest.writeInt(durationId);
	    dest.writeSerializable(endDate);
	    dest.writeFloat(entryFee);
	    dest.writeInt(fantasyDraftStyleId);
	    dest.writeInt(fantasyLeagueBettingStyleId);
	    dest.writeInt(fantasyLeagueDurationId);
	    dest.writeInt(fantasyLeagueId);
	    dest.writeInt(fantasyLeagueScoringTypeId);
	    dest.writeInt(fantasyLeagueSeason);
	    dest.writeInt(fantasyLeagueStatusId);
	    dest.writeInt(fantasyTeamId);
	    dest.writeString(gameCreator);
	    dest.writeInt(gameType);
	    dest.writeFloat(highScore);
	    dest.writeString(highTeamName);
	    dest.writeString(highTeamTopPlayer);
	    dest.writeFloat(highTeamTopPlayerScore);
	    dest.writeInt(highTeamYetToPlay);
	    // Booleans travel as one byte, 1 for true and 0 for false, and are read back as byte != 0.
	    dest.writeByte((byte) (isGuaranteed ? 1 : 0));
		dest.writeByte((byte) (isPrivate ? 1 : 0));
	    dest.writeByte((byte) (isQualifier ? 1 : 0));
	    dest.writeByte((byte) (isSatellite ? 1 : 0));
	    dest.writeByte((byte) (isValid ? 1 : 0));
	    dest.writeInt(leagueCurrentSeason);
	    dest.writeInt(leagueId);
	    dest.writeString(leagueName);
	    dest.writeInt(maxNumberEntriesPerUser);
	    dest.writeInt(maxNumberPlayers);
	    dest.writeFloat(moneyWinnings);
	    dest.writeString(name);
	    dest.writeInt(numPlayers);
	    dest.writeString(payoutCurrencyId);
	    dest.writeString(payoutCurrencyType);
	    dest.writeInt(pickEmVarietyId);
	    dest.writeInt(place);
	    dest.writeFloat(prize);
	    // Nested Parcelables are written with the same flags, and their class name is stored so
	    // readParcelable can rebuild them.
	    dest.writeParcelable(prizeStructure, flags);
	    dest.writeFloat(score);
	    dest.writeInt(scoringMonth);
	    dest.writeSerializable(scoringStartDate);
	    dest.writeInt(scoringTypeId);
	    dest.writeString(sport);
	    dest.writeFloat(starPointsWinnings);
	    dest.writeSerializable(startDate);
	    // status is written before statusId, which is the reverse of their order in fromJson; the
	    // constructor reads them in this same order.
	    dest.writeSerializable(status);
	    dest.writeInt(statusId);
	    dest.writeString(teamName);
	    dest.writeParcelable(ticketUsedToEnter, flags);
	    dest.writeString(topPlayer);
	    dest.writeFloat(topPlayerScore);
	    dest.writeByte((byte) (wonPrizes ? 1 : 0));
	    dest.writeInt(yetToPlay);
	}
	
	/**
	 * Android looks up this static field by name to unmarshal instances; createFromParcel
	 * delegates to the private constructor and newArray only allocates an empty array.
	 */
	public static final Parcelable.Creator<AccountFantasyLeague> CREATOR = new Parcelable.Creator<AccountFantasyLeague>() {
		
		@Override
		public AccountFantasyLeague createFromParcel(Parcel in) {
			return new AccountFantasyLeague(in);
		}
		
		@Override
		public AccountFantasyLeague[] newArray(int size) {
			return new AccountFantasyLeague[size];
		}
	};
	
	//-- CONSTRUCTORS --------------------------------------------------------------------------//
	
    public AccountFantasyLeague() {
    }
    
    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding, removing or reordering a
     * field on one side without the other shifts every later read.
     */
    private AccountFantasyLeague(Parcel parcel) {
    	accountId 					= parcel.readString();
    	buyInCurrencyId 			= parcel.readString();
    	currentNumberPlayers 		= parcel.readInt();
    	currentNumPlayers 			= parcel.readInt();
    	// Dates are written as Serializable, so a null date written by writeToParcel reads back as
    	// null before the cast.
    	draftStartTime 				= (Date)parcel.readSerializable();
    	draftStyleId 				= parcel.readInt();
    	draftType 					= parcel.readString();
    	duration 					= parcel.readString();
    	durationId 					= parcel.readInt();
    	endDate 					= (Date)parcel.readSerializable();
    	entryFee 					= parcel.readFloat();
    	fantasyDraftStyleId 		= parcel.readInt();
    	fantasyLeagueBettingStyleId = parcel.readInt();
    	fantasyLeagueDurationId 	= parcel.readInt();
    	fantasyLeagueId 			= parcel.readInt();
    	fantasyLeagueScoringTypeId 	= parcel.readInt();
    	fantasyLeagueSeason 		= parcel.readInt();
    	fantasyLeagueStatusId 		= parcel.readInt();
    	fantasyTeamId 				= parcel.readInt();
    	gameCreator 				= parcel.readString();
    	gameType 					= parcel.readInt();
    	highScore 					= parcel.readFloat();
    	highTeamName 				= parcel.readString();
    	highTeamTopPlayer 			= parcel.readString();
    	highTeamTopPlayerScore 		= parcel.readFloat();
    	highTeamYetToPlay 			= parcel.readInt();
    	isGuaranteed 				= parcel.readByte() != 0;
    	isPrivate 					= parcel.readByte() != 0;
    	isQualifier 				= parcel.readByte() != 0;
    	isSatellite 				= parcel.readByte() != 0;
    	isValid 					= parcel.readByte() != 0;
    	leagueCurrentSeason 		= parcel.readInt();
    	leagueId 					= parcel.readInt();
    	leagueName 					= parcel.readString();
    	maxNumberEntriesPerUser 	= parcel.readInt();
    	maxNumberPlayers 			= parcel.readInt();
    	moneyWinnings 				= parcel.readFloat();
    	name 						= parcel.readString();
    	numPlayers 					= parcel.readInt();
    	payoutCurrencyId 			= parcel.readString();
    	payoutCurrencyType 			= parcel.readString();
    	pickEmVarietyId 			= parcel.readInt();
    	place 						= parcel.readInt();
    	prize 						= parcel.readFloat();
    	// The class loader of PrizeStructure is passed so the stored class name can be resolved
    	// when the nested object is rebuilt.
    	prizeStructure 				= parcel.readParcelable(PrizeStructure.class.getClassLoader());
    	score 						= parcel.readFloat();
    	scoringMonth 				= parcel.readInt();
    	scoringStartDate 			= (Date)parcel.readSerializable();
    	scoringTypeId 				= parcel.readInt();
    	sport 						= parcel.readString();
	    starPointsWinnings 			= parcel.readFloat();
    	startDate 					= (Date)parcel.readSerializable();
    	// Read as a Serializable and cast back to the enum.
    	status 						= (FantasyLeagueStatus)parcel.readSerializable();
    	statusId 					= parcel.readInt();
    	teamName 					= parcel.readString();
    	ticketUsedToEnter 			= parcel.readParcelable(AccountTicket.class.getClassLoader());
    	topPlayer 					= parcel.readString();
    	topPlayerScore 				= parcel.readFloat();
	    // Like the other booleans, any non-zero byte reads back as true.
	    wonPrizes 					= parcel.readByte() != 0;
    	yetToPlay 					= parcel.readInt();
    }
}
