package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.util.Date;

import org.a.a.d;

/**
 * The AccountFantasyLeague class represents a Fantasy League entered by an account.
 */
public class AccountFantasyLeague implements Parcelable {
	
	public String accountId;
	public String buyInCurrencyId;			// Buy-in Currency ID (the currency used to 'buy in' to the fantasy league.)
	public int currentNumberPlayers;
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
	public float prize;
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
	public AccountTicket ticketUsedToEnter;
	public String topPlayer;
	public float topPlayerScore;
	public boolean wonPrizes;
	
	public int yetToPlay;
	
	public static AccountFantasyLeague fromJson(d json) {
		// A null or empty JSON object yields null rather than an empty league, so callers must
		// check the result before use.
		if((json == null) || (json.b.size() == 0)) { 
			return null; 
		}
		
		AccountFantasyLeague accountFL = new AccountFantasyLeague();
		
		// Set the basic information of the new league.
		accountFL.accountId 				= json.g("accountID");
		accountFL.buyInCurrencyId	        = json.g("buyInCurrencyID");
		// Both currentNumPlayers and currentNumberPlayers are read, each from its own key, and are
		// kept as separate fields.
		accountFL.currentNumPlayers			= json.b("currentNumPlayers", 0);
		accountFL.currentNumberPlayers 		= json.b("currentNumberPlayers", 0);
		accountFL.draftStartTime 			= CoreUtils.parseDate(json.g("draftStartTime"));
		accountFL.draftStyleId 				= json.b("draftStyleID", 0);
		accountFL.draftType 				= json.g("draftType");
		accountFL.duration 					= json.g("duration");
		accountFL.durationId 				= json.b("durationID", 0);
		accountFL.endDate 					= CoreUtils.parseDate(json.g("endDate"));
		accountFL.entryFee 					= json.a("entryFee", Float.NaN);
		accountFL.fantasyDraftStyleId		= json.b("fantasyDraftStyleID", 0);
		accountFL.fantasyLeagueBettingStyleId = json.b("fantasyLeagueBettingStyleID", 0);
		accountFL.fantasyLeagueDurationId	= json.b("fantasyLeagueDurationID", 0);
		accountFL.fantasyLeagueId 			= json.b("fantasyLeagueID", 0);
		accountFL.fantasyLeagueScoringTypeId= json.b("fantasyLeagueScoringTypeID", 0);
		accountFL.fantasyLeagueSeason 		= json.b("fantasyLeagueSeason", 0);
		accountFL.fantasyLeagueStatusId 	= json.b("fantasyLeagueStatusID", 0);
		accountFL.fantasyTeamId 			= json.b("fantasyTeamID", 0);
		accountFL.gameCreator 				= json.g("gameCreator");
		accountFL.gameType 					= json.b("gameType", 0);
		accountFL.highScore 				= json.a("highScore", Float.NaN);
		accountFL.highTeamName 				= json.g("highTeamName");
		accountFL.highTeamTopPlayer 		= json.g("highTeamTopPlayer");
		accountFL.highTeamTopPlayerScore 	= json.a("highTeamTopPlayerScore", Float.NaN);
		accountFL.highTeamYetToPlay 		= json.b("highTeamYetToPlay", 0);
		accountFL.isGuaranteed 				= json.b("isGuaranteed", false);
		accountFL.isPrivate 				= json.b("isPrivate", false);
		accountFL.isQualifier 				= json.b("isQualifier", false);
		accountFL.isSatellite 				= json.b("isSatellite", false);
		accountFL.isValid 					= json.b("isValid", false);
		accountFL.leagueCurrentSeason 		= json.b("leagueCurrentSeason", 0);
		accountFL.leagueId 					= json.b("leagueID", 0);
		accountFL.leagueName 				= json.g("leagueName");
		accountFL.maxNumberEntriesPerUser	= json.b("maxNumberEntriesPerUser", 0);
		accountFL.maxNumberPlayers 			= json.b("maxNumberPlayers", 0);
		accountFL.moneyWinnings 			= json.a("moneyWinnings", Float.NaN);
		accountFL.name 						= json.g("name");
		accountFL.numPlayers 				= json.b("numPlayers", 0);
		accountFL.payoutCurrencyId 			= json.g("payoutCurrencyID");
		accountFL.payoutCurrencyType 		= json.g("payoutCurrencyType");
		accountFL.pickEmVarietyId 			= json.b("pickEmVarietyID", 0);
		accountFL.place 					= json.b("place", 0);
		accountFL.prize 					= json.a("prize", Float.NaN);
		// Nested objects are parsed by their own classes from the sub-object under the key; their
		// result is stored as returned, so it may be null.
		accountFL.prizeStructure 			= PrizeStructure.parse(json.l("prizeStructure"));
		accountFL.score 					= json.a("score", Float.NaN);
		accountFL.scoringMonth 				= json.b("scoringMonth", 0);
		accountFL.scoringStartDate 			= CoreUtils.parseDate(json.g("scoringStartDate"));
		accountFL.scoringTypeId 			= json.b("scoringTypeID", 0);
		accountFL.sport 					= json.g("sport");
		accountFL.starPointsWinnings 		= json.a("starPointsWinnings", Float.NaN);
		accountFL.startDate 				= CoreUtils.parseDate(json.g("startDate"));
		accountFL.statusId 					= json.b("statusID", 0);
		// status is derived from statusId, not from fantasyLeagueStatusID, so the two id fields
		// can differ.
		accountFL.status 					= FantasyLeagueStatus.fromID(accountFL.statusId);
		accountFL.teamName 					= json.g("teamName");
		accountFL.ticketUsedToEnter			= AccountTicket.fromJson(json.l("ticketUsedToEnter"));
		accountFL.topPlayer 				= json.g("topPlayer");
		accountFL.topPlayerScore 			= json.a("topPlayerScore", Float.NaN);
		accountFL.wonPrizes					= json.b("wonPrizes", false);
		accountFL.yetToPlay 				= json.b("yetToPlay", 0);
		
		// Return the new league.
		return accountFL;
	}
	
	//-- EQUATABLE INTERFACE -------------------------------------------------------------------//
	
	@Override
	public boolean equals(Object object) {
		// Identity is the pair of league id and team id; all other fields are ignored, so two
		// snapshots of the same entry compare equal even if scores differ.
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
		// Uses the same two fields as equals, keeping equal objects on equal hashes. Example:
		// league 5, team 7 gives 11 * 148 + 7 = 1635.
		int hash = 11 * (143 + fantasyLeagueId) + fantasyTeamId;
		return hash;
	}
	
	//-- PARCELABLE INTERFACE ------------------------------------------------------------------//
	
	@Override
	public int describeContents() {
	    return 0;
	}

	/**
	 * Field order here must match the Parcel constructor exactly; Parcel has no field names, so
	 * adding, removing or reordering one side alone shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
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
	    // Booleans are written as one byte each, 1 for true and 0 for false; the reader treats any
	    // non-zero byte as true.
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
	    dest.writeParcelable(prizeStructure, flags);
	    dest.writeFloat(score);
	    dest.writeInt(scoringMonth);
	    dest.writeSerializable(scoringStartDate);
	    dest.writeInt(scoringTypeId);
	    dest.writeString(sport);
	    dest.writeFloat(starPointsWinnings);
	    dest.writeSerializable(startDate);
	    // status is written as a Serializable enum before statusId, and read back in the same
	    // order.
	    dest.writeSerializable(status);
	    dest.writeInt(statusId);
	    dest.writeString(teamName);
	    dest.writeParcelable(ticketUsedToEnter, flags);
	    dest.writeString(topPlayer);
	    dest.writeFloat(topPlayerScore);
	    dest.writeByte((byte) (wonPrizes ? 1 : 0));
	    dest.writeInt(yetToPlay);
	}
	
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
     * Reads fields in the same order writeToParcel writes them. Nested parcelables are read with
     * their own class loader so they can be rebuilt.
     */
    private AccountFantasyLeague(Parcel parcel) {
    	accountId 					= parcel.readString();
    	buyInCurrencyId 			= parcel.readString();
    	currentNumberPlayers 		= parcel.readInt();
    	currentNumPlayers 			= parcel.readInt();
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
    	prizeStructure 				= parcel.readParcelable(PrizeStructure.class.getClassLoader());
    	score 						= parcel.readFloat();
    	scoringMonth 				= parcel.readInt();
    	scoringStartDate 			= (Date)parcel.readSerializable();
    	scoringTypeId 				= parcel.readInt();
    	sport 						= parcel.readString();
	    starPointsWinnings 			= parcel.readFloat();
    	startDate 					= (Date)parcel.readSerializable();
    	status 						= (FantasyLeagueStatus)parcel.readSerializable();
    	statusId 					= parcel.readInt();
    	teamName 					= parcel.readString();
    	ticketUsedToEnter 			= parcel.readParcelable(AccountTicket.class.getClassLoader());
    	topPlayer 					= parcel.readString();
    	topPlayerScore 				= parcel.readFloat();
	    wonPrizes 					= parcel.readByte() != 0;
    	yetToPlay 					= parcel.readInt();
    }
}
