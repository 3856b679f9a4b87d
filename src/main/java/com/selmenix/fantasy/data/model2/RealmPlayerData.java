/*
 * Realm model object for one player, holding a flat set of scalar fields, a link to a
 * RealmPlayerStats and a link to a RealmRosterGroup, followed by a second block of league and
 * entry fields such as fees, places, winnings and scoring ids. The first block is read by the
 * Realm proxy interface through realmGet$ methods and written by setters; the second block has
 * plain getters and setters, with boolean getters named isX. Every accessor reads or writes its
 * field directly and does no checking, conversion or copying, so values pass through exactly as
 * given.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_RealmPlayerDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * The local data for a player in the realm model, including its roster group and stats.
 */
public class RealmPlayerData extends RealmObject implements com_selmenix_fantasy_data_model2_RealmPlayerDataRealmProxyInterface
{
    public int id;
    public int number;
    /**
     * Set by setActive and read by realmGet$active; it is independent of isStarter, isFavorite and
     * the other flags.
     */
    public boolean active;
    public float rating;
    public float expectedPoints;
    public int points;
    public String status;
    public String country;
    public int teamId;
    public String firstName;
    public String lastName;
    /**
     * setCreatedDate keeps the caller's Date object rather than a copy, and the other Date fields
     * behave the same way.
     */
    public Date createdDate;
    /**
     * Distinct from lastUpdate: each has its own setter and neither is updated when the other
     * changes.
     */
    public Date updatedDate;
    /**
     * Also returned by getName in the second block, so realmGet$name and getName always give the
     * same value.
     */
    public String name;
    public float price;
    public float salary;
    /**
     * An int kept apart from the float ownershipRate; setting one never changes the other.
     */
    public int ownership;
    /**
     * Written by setTransfers(int), while the boolean isTransfer is written by setTransfer; the
     * two setter names differ only by the trailing s.
     */
    public int transfers;
    public int pickCount;
    public int captainCount;
    public Date lastMatch;
    public boolean isTransfer;
    public float averagePoints;
    /**
     * Its setter drops the is prefix: setCaptain writes isCaptain, and setViceCaptain writes
     * isViceCaptain.
     */
    public boolean isCaptain;
    public boolean isViceCaptain;
    public int fixtures;
    public float form;
    public float ownershipRate;
    public float weeklyForm;
    /**
     * Link to another Realm object; it stays null until setStats is given one.
     */
    public RealmPlayerStats stats;
    public int starts;
    public int subs;
    public int goals;
    public int assists;
    public int teamsGoals;
    public int yellowCards;
    public int redCards;
    public int bonus;
    public int wins;
    public int draws;
    public int losses;
    public int cleanSheets;
    /**
     * Read by realmGet$roster and also by getPrizeStructure, which returns this same group;
     * setRoster is the only setter that writes it.
     */
    public RealmRosterGroup roster;
    public String nickname;
    public String avatarUrl;
    /**
     * Separate from updatedDate and createdDate, written only through setLastUpdate.
     */
    public Date lastUpdate;
    public boolean isStarter;
    public boolean isFavorite;
    public String title;
    public String label;
    public String code;
    public String tag;
    public String note;
    public String description;
    public String extra;
    public int rank;
    public int level;
    /**
     * Set by setSortOrder and read by realmGet$sortOrder; nothing here orders records by it or
     * checks it for duplicates.
     */
    public int sortOrder;
    public int sequence;

    /**
     * The cast assumes the runtime object is a Realm-generated proxy subclass; the proxy then sets
     * up the object's realm context.
     */
    public RealmPlayerData()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    /**
     * These realmGet$ methods satisfy the generated proxy interface; each returns its first-block
     * field as stored, in an order that does not follow the declarations.
     */
    @Override
    public boolean realmGet$active()
    {
        return this.active;
    }
    @Override
    public boolean realmGet$isCaptain()
    {
        return this.isCaptain;
    }
    @Override
    public boolean realmGet$isViceCaptain()
    {
        return this.isViceCaptain;
    }
    @Override
    public boolean realmGet$isTransfer()
    {
        return this.isTransfer;
    }
    @Override
    public boolean realmGet$isStarter()
    {
        return this.isStarter;
    }
    @Override
    public int realmGet$transfers()
    {
        return this.transfers;
    }
    @Override
    public int realmGet$bonus()
    {
        return this.bonus;
    }
    @Override
    public String realmGet$title()
    {
        return this.title;
    }
    @Override
    public int realmGet$wins()
    {
        return this.wins;
    }
    @Override
    public int realmGet$draws()
    {
        return this.draws;
    }
    @Override
    public float realmGet$salary()
    {
        return this.salary;
    }
    @Override
    public String realmGet$label()
    {
        return this.label;
    }
    @Override
    public int realmGet$losses()
    {
        return this.losses;
    }
    @Override
    public String realmGet$code()
    {
        return this.code;
    }
    @Override
    public String realmGet$tag()
    {
        return this.tag;
    }
    @Override
    public int realmGet$cleanSheets()
    {
        return this.cleanSheets;
    }
    @Override
    public int realmGet$fixtures()
    {
        return this.fixtures;
    }
    @Override
    public float realmGet$expectedPoints()
    {
        return this.expectedPoints;
    }
    /**
     * Returns the same reference as getPrizeStructure, so both calls give null when no roster has
     * been set.
     */
    @Override
    public RealmRosterGroup realmGet$roster()
    {
        return this.roster;
    }
    @Override
    public float realmGet$averagePoints()
    {
        return this.averagePoints;
    }
    @Override
    public int realmGet$rank()
    {
        return this.rank;
    }
    @Override
    public Date realmGet$lastMatch()
    {
        return this.lastMatch;
    }
    @Override
    public int realmGet$level()
    {
        return this.level;
    }
    @Override
    public String realmGet$note()
    {
        return this.note;
    }
    @Override
    public float realmGet$form()
    {
        return this.form;
    }
    @Override
    public String realmGet$lastName()
    {
        return this.lastName;
    }
    @Override
    public Date realmGet$lastUpdate()
    {
        return this.lastUpdate;
    }
    @Override
    public String realmGet$firstName()
    {
        return this.firstName;
    }
    @Override
    public int realmGet$sortOrder()
    {
        return this.sortOrder;
    }
    @Override
    public String realmGet$description()
    {
        return this.description;
    }
    @Override
    public RealmPlayerStats realmGet$stats()
    {
        return this.stats;
    }
    @Override
    public String realmGet$extra()
    {
        return this.extra;
    }
    @Override
    public float realmGet$weeklyForm()
    {
        return this.weeklyForm;
    }
    @Override
    public boolean realmGet$isFavorite()
    {
        return this.isFavorite;
    }
    @Override
    public int realmGet$sequence()
    {
        return this.sequence;
    }
    @Override
    public int realmGet$number()
    {
        return this.number;
    }
    @Override
    public int realmGet$points()
    {
        return this.points;
    }
    @Override
    public Date realmGet$createdDate()
    {
        return this.createdDate;
    }
    @Override
    public int realmGet$teamId()
    {
        return this.teamId;
    }
    @Override
    public String realmGet$nickname()
    {
        return this.nickname;
    }
    @Override
    public String realmGet$avatarUrl()
    {
        return this.avatarUrl;
    }
    @Override
    public int realmGet$captainCount()
    {
        return this.captainCount;
    }
    @Override
    public Date realmGet$updatedDate()
    {
        return this.updatedDate;
    }
    @Override
    public float realmGet$price()
    {
        return this.price;
    }
    /**
     * Reads the id that setId wrote; there is no plain getId, so other code reads the id through
     * this method.
     */
    @Override
    public int realmGet$id()
    {
        return this.id;
    }
    @Override
    public int realmGet$ownership()
    {
        return this.ownership;
    }
    @Override
    public int realmGet$pickCount()
    {
        return this.pickCount;
    }
    @Override
    public int realmGet$starts()
    {
        return this.starts;
    }
    @Override
    public int realmGet$subs()
    {
        return this.subs;
    }
    @Override
    public int realmGet$goals()
    {
        return this.goals;
    }
    @Override
    public int realmGet$assists()
    {
        return this.assists;
    }
    @Override
    public int realmGet$teamsGoals()
    {
        return this.teamsGoals;
    }
    @Override
    public String realmGet$status()
    {
        return this.status;
    }
    @Override
    public int realmGet$yellowCards()
    {
        return this.yellowCards;
    }
    @Override
    public float realmGet$ownershipRate()
    {
        return this.ownershipRate;
    }
    @Override
    public String realmGet$name()
    {
        return this.name;
    }
    @Override
    public String realmGet$country()
    {
        return this.country;
    }
    @Override
    public float realmGet$rating()
    {
        return this.rating;
    }
    @Override
    public int realmGet$redCards()
    {
        return this.redCards;
    }

    /**
     * The first-block setters take any value, including zero, negatives and null, and store it as
     * given.
     */
    public void setPrice(float d)
    {
        this.price = d;
    }
    public void setNumber(int d)
    {
        this.number = d;
    }
    public void setRoster(RealmRosterGroup d)
    {
        // Replaces the whole group link; passing null clears it, after which both realmGet$roster
        // and getPrizeStructure return null.
        this.roster = d;
    }
    public void setStats(RealmPlayerStats d)
    {
        this.stats = d;
    }
    public void setFirstName(String d)
    {
        this.firstName = d;
    }
    public void setCreatedDate(Date d)
    {
        this.createdDate = d;
    }
    public void setActive(boolean f)
    {
        this.active = f;
    }
    public void setOwnershipRate(float d)
    {
        this.ownershipRate = d;
    }
    public void setPoints(int d)
    {
        this.points = d;
    }
    public void setLastName(String d)
    {
        this.lastName = d;
    }
    public void setUpdatedDate(Date d)
    {
        this.updatedDate = d;
    }
    /**
     * Writes only isCaptain; a player can have both isCaptain and isViceCaptain true, since
     * neither setter touches the other flag.
     */
    public void setCaptain(boolean f)
    {
        this.isCaptain = f;
    }
    public void setRating(float d)
    {
        this.rating = d;
    }
    public void setTeamId(int d)
    {
        this.teamId = d;
    }
    public void setNickname(String u)
    {
        this.nickname = u;
    }
    public void setLastMatch(Date d)
    {
        this.lastMatch = d;
    }
    public void setViceCaptain(boolean f)
    {
        this.isViceCaptain = f;
    }
    public void setSalary(float d)
    {
        this.salary = d;
    }
    public void setCaptainCount(int d)
    {
        this.captainCount = d;
    }
    public void setAvatarUrl(String u)
    {
        this.avatarUrl = u;
    }
    public void setLastUpdate(Date d)
    {
        this.lastUpdate = d;
    }
    /**
     * Writes the boolean isTransfer, not the transfer count that setTransfers writes.
     */
    public void setTransfer(boolean f)
    {
        this.isTransfer = f;
    }
    public void setExpectedPoints(float d)
    {
        this.expectedPoints = d;
    }
    public void setId(int d)
    {
        this.id = d;
    }
    public void setStatus(String d)
    {
        this.status = d;
    }
    public void setStarter(boolean f)
    {
        this.isStarter = f;
    }
    public void setAveragePoints(float d)
    {
        this.averagePoints = d;
    }
    public void setOwnership(int d)
    {
        this.ownership = d;
    }
    public void setName(String d)
    {
        this.name = d;
    }
    public void setFavorite(boolean f)
    {
        this.isFavorite = f;
    }
    public void setForm(float d)
    {
        this.form = d;
    }
    public void setPickCount(int d)
    {
        this.pickCount = d;
    }
    public void setCountry(String d)
    {
        this.country = d;
    }
    public void setWeeklyForm(float d)
    {
        this.weeklyForm = d;
    }
    public void setStarts(int d)
    {
        this.starts = d;
    }
    public void setTitle(String d)
    {
        this.title = d;
    }
    public void setSubs(int d)
    {
        this.subs = d;
    }
    public void setLabel(String d)
    {
        this.label = d;
    }
    public void setGoals(int d)
    {
        this.goals = d;
    }
    public void setCode(String d)
    {
        this.code = d;
    }
    public void setAssists(int d)
    {
        this.assists = d;
    }
    public void setTag(String d)
    {
        this.tag = d;
    }
    public void setTeamsGoals(int d)
    {
        this.teamsGoals = d;
    }
    public void setNote(String d)
    {
        this.note = d;
    }
    public void setYellowCards(int d)
    {
        this.yellowCards = d;
    }
    public void setDescription(String d)
    {
        this.description = d;
    }
    public void setRedCards(int d)
    {
        this.redCards = d;
    }
    public void setExtra(String d)
    {
        this.extra = d;
    }
    /**
     * Writes the int transfers count, leaving the isTransfer flag unchanged.
     */
    public void setTransfers(int d)
    {
        this.transfers = d;
    }
    public void setBonus(int d)
    {
        this.bonus = d;
    }
    public void setWins(int d)
    {
        this.wins = d;
    }
    public void setDraws(int d)
    {
        this.draws = d;
    }
    public void setLosses(int d)
    {
        this.losses = d;
    }
    public void setCleanSheets(int d)
    {
        this.cleanSheets = d;
    }
    public void setFixtures(int d)
    {
        this.fixtures = d;
    }
    public void setRank(int d)
    {
        this.rank = d;
    }
    public void setLevel(int d)
    {
        this.level = d;
    }
    public void setSortOrder(int d)
    {
        this.sortOrder = d;
    }
    public void setSequence(int d)
    {
        this.sequence = d;
    }

    /**
     * Second block: these fields have plain getters and setters of their own, and none of the
     * realmGet$ methods above read them.
     */
    public String accountId;
    public String buyInCurrencyId;
    /**
     * currentNumPlayers and currentNumberPlayers are two separate ints with separate accessors;
     * writing one leaves the other as it was.
     */
    public int currentNumPlayers;
    public int currentNumberPlayers;
    public Date draftStartTime;
    /**
     * Separate from fantasyDraftStyleId, just as durationId is separate from
     * fantasyLeagueDurationId and scoringTypeId from fantasyLeagueScoringTypeId; each pair is set
     * independently.
     */
    public int draftStyleId;
    public String draftType;
    public String duration;
    public int durationId;
    /**
     * Returned by getEndDate and written by setEndDate, which stores the caller's Date object
     * rather than a copy.
     */
    public Date endDate;
    public float entryFee;
    public int fantasyDraftStyleId;
    public int fantasyLeagueBettingStyleId;
    public int fantasyLeagueDurationId;
    /**
     * Spelled with a capital ID while its accessors are getFantasyLeagueId and setFantasyLeagueId;
     * leagueId is a different field.
     */
    public int fantasyLeagueID;
    public int fantasyLeagueScoringTypeId;
    public int fantasyLeagueSeason;
    public int fantasyLeagueStatusId;
    /**
     * Also spelled with a capital ID, while its accessors are getFantasyTeamId and
     * setFantasyTeamId.
     */
    public int fantasyTeamID;
    public String gameCreator;
    public int gameType;
    public float highScore;
    public String highTeamName;
    public String highTeamTopPlayer;
    public float highTeamTopPlayerScore;
    public int highTeamYetToPlay;
    public int leagueCurrentSeason;
    public int leagueId;
    public String leagueName;
    public int maxNumberEntriesPerUser;
    public int maxNumberPlayers;
    public float moneyWinnings;
    /**
     * Distinct from maxNumberPlayers and both current player counts; nothing here checks one
     * against another.
     */
    public int numPlayers;
    public String payoutCurrencyId;
    public String payoutCurrencyType;
    public int pickEmVarietyId;
    public int place;
    /**
     * A float held apart from the int points of the first block; setScore does not change points.
     */
    public float score;
    public int scoringMonth;
    public Date scoringStartDate;
    public int scoringTypeId;
    public String sport;
    public float starPointsWinnings;
    public Date startDate;
    /**
     * Accessed through getStatusId and setStatusId, and separate from fantasyLeagueStatusId.
     */
    public int statusID;
    public String teamName;
    public String topPlayer;
    public float topPlayerScore;
    public boolean wonPrizes;
    public int yetToPlay;
    public boolean isGuaranteed;
    public boolean isPrivate;
    public boolean isQualifier;
    public boolean isSatellite;
    public boolean isValid;
    /**
     * Held apart from place; setPlaceType and getPlaceType touch only this field.
     */
    public int placeType;

    public String getAccountId()
    {
        return this.accountId;
    }
    public String getBuyInCurrencyId()
    {
        return this.buyInCurrencyId;
    }
    public int getCurrentNumPlayers()
    {
        return this.currentNumPlayers;
    }
    public int getCurrentNumberPlayers()
    {
        return this.currentNumberPlayers;
    }
    public Date getDraftStartTime()
    {
        return this.draftStartTime;
    }
    public int getDraftStyleId()
    {
        return this.draftStyleId;
    }
    public String getDraftType()
    {
        return this.draftType;
    }
    public String getDuration()
    {
        return this.duration;
    }
    public int getDurationId()
    {
        return this.durationId;
    }
    public Date getEndDate()
    {
        return this.endDate;
    }
    public float getEntryFee()
    {
        return this.entryFee;
    }
    public int getFantasyDraftStyleId()
    {
        return this.fantasyDraftStyleId;
    }
    public int getFantasyLeagueBettingStyleId()
    {
        return this.fantasyLeagueBettingStyleId;
    }
    public int getFantasyLeagueDurationId()
    {
        return this.fantasyLeagueDurationId;
    }
    public int getFantasyLeagueId()
    {
        return this.fantasyLeagueID;
    }
    public int getFantasyLeagueScoringTypeId()
    {
        return this.fantasyLeagueScoringTypeId;
    }
    public int getFantasyLeagueSeason()
    {
        return this.fantasyLeagueSeason;
    }
    public int getFantasyLeagueStatusId()
    {
        return this.fantasyLeagueStatusId;
    }
    public int getFantasyTeamId()
    {
        return this.fantasyTeamID;
    }
    public String getGameCreator()
    {
        return this.gameCreator;
    }
    public int getGameType()
    {
        return this.gameType;
    }
    public float getHighScore()
    {
        return this.highScore;
    }
    public String getHighTeamName()
    {
        return this.highTeamName;
    }
    public String getHighTeamTopPlayer()
    {
        return this.highTeamTopPlayer;
    }
    public float getHighTeamTopPlayerScore()
    {
        return this.highTeamTopPlayerScore;
    }
    public int getHighTeamYetToPlay()
    {
        return this.highTeamYetToPlay;
    }
    public int getLeagueCurrentSeason()
    {
        return this.leagueCurrentSeason;
    }
    public int getLeagueId()
    {
        return this.leagueId;
    }
    public String getLeagueName()
    {
        return this.leagueName;
    }
    public int getMaxNumberEntriesPerUser()
    {
        return this.maxNumberEntriesPerUser;
    }
    public int getMaxNumberPlayers()
    {
        return this.maxNumberPlayers;
    }
    public float getMoneyWinnings()
    {
        return this.moneyWinnings;
    }
    /**
     * Returns the first-block name field, the same value realmGet$name gives.
     */
    public String getName()
    {
        return this.name;
    }
    public int getNumPlayers()
    {
        return this.numPlayers;
    }
    public String getPayoutCurrencyId()
    {
        return this.payoutCurrencyId;
    }
    public String getPayoutCurrencyType()
    {
        return this.payoutCurrencyType;
    }
    public int getPickEmVarietyId()
    {
        return this.pickEmVarietyId;
    }
    public int getPlace()
    {
        return this.place;
    }
    /**
     * Returns the roster link, the same RealmRosterGroup that realmGet$roster returns and
     * setRoster writes; no separate prize field exists.
     */
    public RealmRosterGroup getPrizeStructure()
    {
        return this.roster;
    }
    public float getScore()
    {
        return this.score;
    }
    public int getScoringMonth()
    {
        return this.scoringMonth;
    }
    public Date getScoringStartDate()
    {
        return this.scoringStartDate;
    }
    public int getScoringTypeId()
    {
        return this.scoringTypeId;
    }
    public String getSport()
    {
        return this.sport;
    }
    public float getStarPointsWinnings()
    {
        return this.starPointsWinnings;
    }
    public Date getStartDate()
    {
        return this.startDate;
    }
    public int getStatusId()
    {
        return this.statusID;
    }
    public String getTeamName()
    {
        return this.teamName;
    }
    public String getTopPlayer()
    {
        return this.topPlayer;
    }
    public float getTopPlayerScore()
    {
        return this.topPlayerScore;
    }
    /**
     * Uses a get prefix, unlike the isX getters of the other booleans in this block.
     */
    public boolean getWonPrizes()
    {
        return this.wonPrizes;
    }
    public int getYetToPlay()
    {
        return this.yetToPlay;
    }
    public boolean isGuaranteed()
    {
        return this.isGuaranteed;
    }
    public boolean isPrivate()
    {
        return this.isPrivate;
    }
    public boolean isQualifier()
    {
        return this.isQualifier;
    }
    public boolean isSatellite()
    {
        return this.isSatellite;
    }
    /**
     * Reports the stored isValid field that setValid writes.
     */
    public boolean isValid()
    {
        return this.isValid;
    }
    public void setAccountId(String v)
    {
        this.accountId = v;
    }
    public void setBuyInCurrencyId(String v)
    {
        this.buyInCurrencyId = v;
    }
    /**
     * Writes only currentNumPlayers, so getCurrentNumberPlayers keeps its own value.
     */
    public void setCurrentNumPlayers(int v)
    {
        this.currentNumPlayers = v;
    }
    public void setCurrentNumberPlayers(int v)
    {
        this.currentNumberPlayers = v;
    }
    public void setDraftStartTime(Date v)
    {
        this.draftStartTime = v;
    }
    public void setDraftStyleId(int v)
    {
        this.draftStyleId = v;
    }
    public void setDraftType(String v)
    {
        this.draftType = v;
    }
    public void setDuration(String v)
    {
        this.duration = v;
    }
    public void setDurationId(int v)
    {
        this.durationId = v;
    }
    public void setEndDate(Date v)
    {
        this.endDate = v;
    }
    public void setEntryFee(float v)
    {
        this.entryFee = v;
    }
    public void setFantasyDraftStyleId(int v)
    {
        this.fantasyDraftStyleId = v;
    }
    public void setFantasyLeagueBettingStyleId(int v)
    {
        this.fantasyLeagueBettingStyleId = v;
    }
    public void setFantasyLeagueDurationId(int v)
    {
        this.fantasyLeagueDurationId = v;
    }
    /**
     * Writes the fantasyLeagueID field, not leagueId.
     */
    public void setFantasyLeagueId(int v)
    {
        this.fantasyLeagueID = v;
    }
    public void setFantasyLeagueScoringTypeId(int v)
    {
        this.fantasyLeagueScoringTypeId = v;
    }
    public void setFantasyLeagueSeason(int v)
    {
        this.fantasyLeagueSeason = v;
    }
    public void setFantasyLeagueStatusId(int v)
    {
        this.fantasyLeagueStatusId = v;
    }
    public void setFantasyTeamId(int v)
    {
        this.fantasyTeamID = v;
    }
    public void setGameCreator(String v)
    {
        this.gameCreator = v;
    }
    public void setGameType(int v)
    {
        this.gameType = v;
    }
    /**
     * The boolean setters of this block drop the is prefix: setGuaranteed, setPrivate,
     * setQualifier, setSatellite and setValid.
     */
    public void setGuaranteed(boolean v)
    {
        this.isGuaranteed = v;
    }
    public void setHighScore(float v)
    {
        this.highScore = v;
    }
    public void setHighTeamName(String v)
    {
        this.highTeamName = v;
    }
    public void setHighTeamTopPlayer(String v)
    {
        this.highTeamTopPlayer = v;
    }
    public void setHighTeamTopPlayerScore(float v)
    {
        this.highTeamTopPlayerScore = v;
    }
    public void setHighTeamYetToPlay(int v)
    {
        this.highTeamYetToPlay = v;
    }
    public void setLeagueCurrentSeason(int v)
    {
        this.leagueCurrentSeason = v;
    }
    public void setLeagueId(int v)
    {
        this.leagueId = v;
    }
    public void setLeagueName(String v)
    {
        this.leagueName = v;
    }
    public void setMaxNumberEntriesPerUser(int v)
    {
        this.maxNumberEntriesPerUser = v;
    }
    public void setMaxNumberPlayers(int v)
    {
        this.maxNumberPlayers = v;
    }
    public void setMoneyWinnings(float v)
    {
        this.moneyWinnings = v;
    }
    public void setNumPlayers(int v)
    {
        this.numPlayers = v;
    }
    public void setPayoutCurrencyId(String v)
    {
        this.payoutCurrencyId = v;
    }
    public void setPayoutCurrencyType(String v)
    {
        this.payoutCurrencyType = v;
    }
    public void setPickEmVarietyId(int v)
    {
        this.pickEmVarietyId = v;
    }
    public void setPlace(int v)
    {
        this.place = v;
    }
    public void setPrivate(boolean v)
    {
        this.isPrivate = v;
    }
    public void setQualifier(boolean v)
    {
        this.isQualifier = v;
    }
    public void setSatellite(boolean v)
    {
        this.isSatellite = v;
    }
    public void setScore(float v)
    {
        this.score = v;
    }
    public void setScoringMonth(int v)
    {
        this.scoringMonth = v;
    }
    public void setScoringStartDate(Date v)
    {
        this.scoringStartDate = v;
    }
    public void setScoringTypeId(int v)
    {
        this.scoringTypeId = v;
    }
    public void setSport(String v)
    {
        this.sport = v;
    }
    public void setStarPointsWinnings(float v)
    {
        this.starPointsWinnings = v;
    }
    public void setStartDate(Date v)
    {
        this.startDate = v;
    }
    /**
     * Writes statusID; fantasyLeagueStatusId is changed only by setFantasyLeagueStatusId.
     */
    public void setStatusId(int v)
    {
        this.statusID = v;
    }
    public void setTeamName(String v)
    {
        this.teamName = v;
    }
    public void setTopPlayer(String v)
    {
        this.topPlayer = v;
    }
    public void setTopPlayerScore(float v)
    {
        this.topPlayerScore = v;
    }
    public void setValid(boolean v)
    {
        this.isValid = v;
    }
    public void setWonPrizes(boolean v)
    {
        this.wonPrizes = v;
    }
    public void setYetToPlay(int v)
    {
        this.yetToPlay = v;
    }
    public void setPlaceType(int v)
    {
        this.placeType = v;
    }
    public int getPlaceType()
    {
        return this.placeType;
    }
}
