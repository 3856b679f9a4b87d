package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.ap;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * The local data for a player in the realm model, including its roster group and stats.
 */
public class RealmPlayerData extends RealmObject implements ap
{
    public int id;
    public int number;
    public boolean active;
    public float rating;
    public float expectedPoints;
    public int points;
    public String status;
    public String country;
    public int teamId;
    public String firstName;
    public String lastName;
    public Date createdDate;
    public Date updatedDate;
    public String name;
    public float price;
    public float salary;
    public int ownership;
    public int transfers;
    public int pickCount;
    public int captainCount;
    public Date lastMatch;
    public boolean isTransfer;
    public float averagePoints;
    public boolean isCaptain;
    public boolean isViceCaptain;
    public int fixtures;
    public float form;
    public float ownershipRate;
    public float weeklyForm;
    /**
     * Linked object; null means no stats are stored.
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
     * Linked roster group; may be null.
     */
    public RealmRosterGroup roster;
    public String nickname;
    public String avatarUrl;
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
    public int sortOrder;
    public int sequence;

    /**
     * The cast assumes this instance is the realm proxy subclass.
     */
    public RealmPlayerData()
    {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).b();
    }

    @Override
    public boolean A()
    {
        return this.active;
    }
    @Override
    public boolean B()
    {
        return this.isCaptain;
    }
    @Override
    public boolean C()
    {
        return this.isViceCaptain;
    }
    @Override
    public boolean D()
    {
        return this.isTransfer;
    }
    @Override
    public boolean E()
    {
        return this.isStarter;
    }
    @Override
    public int F()
    {
        return this.transfers;
    }
    @Override
    public int G()
    {
        return this.bonus;
    }
    @Override
    public String H()
    {
        return this.title;
    }
    @Override
    public int I()
    {
        return this.wins;
    }
    @Override
    public int J()
    {
        return this.draws;
    }
    @Override
    public float K()
    {
        return this.salary;
    }
    @Override
    public String L()
    {
        return this.label;
    }
    @Override
    public int M()
    {
        return this.losses;
    }
    @Override
    public String N()
    {
        return this.code;
    }
    @Override
    public String O()
    {
        return this.tag;
    }
    @Override
    public int P()
    {
        return this.cleanSheets;
    }
    @Override
    public int Q()
    {
        return this.fixtures;
    }
    @Override
    public float R()
    {
        return this.expectedPoints;
    }
    /**
     * Returns the linked group itself, so changes to it are stored.
     */
    @Override
    public RealmRosterGroup S()
    {
        return this.roster;
    }
    @Override
    public float T()
    {
        return this.averagePoints;
    }
    @Override
    public int U()
    {
        return this.rank;
    }
    @Override
    public Date V()
    {
        return this.lastMatch;
    }
    @Override
    public int W()
    {
        return this.level;
    }
    @Override
    public String X()
    {
        return this.note;
    }
    @Override
    public float Y()
    {
        return this.form;
    }
    @Override
    public String Y_()
    {
        return this.lastName;
    }
    @Override
    public Date Z()
    {
        return this.lastUpdate;
    }
    @Override
    public String a()
    {
        return this.firstName;
    }
    @Override
    public int aa()
    {
        return this.sortOrder;
    }
    @Override
    public String ab()
    {
        return this.description;
    }
    /**
     * Returns the linked stats object itself, not a copy.
     */
    @Override
    public RealmPlayerStats ac()
    {
        return this.stats;
    }
    @Override
    public String ad()
    {
        return this.extra;
    }
    @Override
    public float ae()
    {
        return this.weeklyForm;
    }
    @Override
    public boolean af()
    {
        return this.isFavorite;
    }
    @Override
    public int ag()
    {
        return this.sequence;
    }
    @Override
    public int c()
    {
        return this.number;
    }
    @Override
    public int d()
    {
        return this.points;
    }
    @Override
    public Date e()
    {
        return this.createdDate;
    }
    @Override
    public int f()
    {
        return this.teamId;
    }
    @Override
    public String g()
    {
        return this.nickname;
    }
    @Override
    public String h()
    {
        return this.avatarUrl;
    }
    @Override
    public int i()
    {
        return this.captainCount;
    }
    @Override
    public Date j()
    {
        return this.updatedDate;
    }
    @Override
    public float k()
    {
        return this.price;
    }
    @Override
    public int l()
    {
        return this.id;
    }
    @Override
    public int m()
    {
        return this.ownership;
    }
    @Override
    public int n()
    {
        return this.pickCount;
    }
    @Override
    public int o()
    {
        return this.starts;
    }
    @Override
    public int p()
    {
        return this.subs;
    }
    @Override
    public int q()
    {
        return this.goals;
    }
    @Override
    public int r()
    {
        return this.assists;
    }
    @Override
    public int s()
    {
        return this.teamsGoals;
    }
    @Override
    public String t()
    {
        return this.status;
    }
    @Override
    public int u()
    {
        return this.yellowCards;
    }
    @Override
    public float v()
    {
        return this.ownershipRate;
    }
    @Override
    public String w()
    {
        return this.name;
    }
    @Override
    public String x()
    {
        return this.country;
    }
    @Override
    public float y()
    {
        return this.rating;
    }
    @Override
    public int z()
    {
        return this.redCards;
    }

    public void setPrice(float d)
    {
        this.price = d;
    }
    public void setNumber(int d)
    {
        this.number = d;
    }
    /**
     * Links the given group rather than copying it.
     */
    public void setRoster(RealmRosterGroup d)
    {
        this.roster = d;
    }
    /**
     * Links the given stats object rather than copying it.
     */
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
}
