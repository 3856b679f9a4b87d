/*
 * Wraps a FantasyTeamMate behind the PlayerView interface and gives it a custom serialized form.
 * The wrapped object sits in a transient field, so default serialization skips it; writeObject
 * writes a fixed list of its fields one by one, and readObject builds a new FantasyTeamMate and
 * reads them back in the same order. The PlayerView getters read fields of the wrapped object
 * directly, and equality and hashing both use personId.
 */
package com.selmenix.fantasy.data.serial;

import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.entity.Tier;
import com.selmenix.fantasy.data.model.PlayerView;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

/**
 * A lightweight data object from FantasyTeamMate that implements the {@link PlayerView} interface and can be
 * serialized. Only the fields of the wrapped team mate are written, in a fixed order.
 */
public final class SerializableFantasyTeamMate implements PlayerView
{
    /**
     * Streams written by this class can be read back only while this value stays the same; if it
     * changes, ObjectInputStream rejects older data with InvalidClassException.
     */
    private static final long serialVersionUID = 8215060893799570173L;

    /**
     * The player data that we hold
     */
    private transient FantasyTeamMate teamMate;

    /**
     * @param object The player data to hold
     */
    public SerializableFantasyTeamMate(FantasyTeamMate object)
    {
        // Keeps the caller's object itself, not a copy, so setPoints changes the team mate the
        // caller still holds.
        this.teamMate = object;
    }

    @Override
    public final boolean equals(Object object)
    {
        // Matches any PlayerView whose getNumber equals this personId, not only this class: a
        // SerializablePlayer with id 7 equals a wrapper whose personId is 7, and both hash to 7.
        return object instanceof PlayerView && this.teamMate.personId == ((PlayerView)object).getNumber();
    }
    @Override
    public final int getNumber()
    {
        return this.teamMate.personId;
    }
    @Override
    public final String getName()
    {
        return this.teamMate.lastName;
    }
    @Override
    public final String getDisplayName()
    {
        return this.teamMate.name;
    }
    @Override
    public final int getRank()
    {
        return this.teamMate.posId;
    }
    @Override
    public final String getPosition()
    {
        return this.teamMate.position;
    }
    @Override
    public final int getAge()
    {
        return this.teamMate.teamId;
    }
    @Override
    public final String getTeamName()
    {
        return this.teamMate.teamAlias;
    }
    /**
     * Returns teamAlias, the same value getTeamName returns.
     */
    @Override
    public final String getCountry()
    {
        return this.teamMate.teamAlias;
    }
    @Override
    public final Tier getTier()
    {
        return this.teamMate.tier;
    }
    /**
     * Always 0, whatever the wrapped team mate holds.
     */
    @Override
    public final int getLevel()
    {
        return 0;
    }
    @Override
    public final float getMinutes()
    {
        return this.teamMate.salary;
    }
    @Override
    public final float getRating()
    {
        return this.teamMate.averagePoints;
    }
    @Override
    public final boolean isInjured()
    {
        return this.teamMate.isActive;
    }
    @Override
    public final int getPoints()
    {
        return this.teamMate.rosterSlot;
    }
    /**
     * Writes rosterSlot, the field getPoints reads back.
     */
    @Override
    public final void setPoints(int points)
    {
        this.teamMate.rosterSlot = points;
    }
    @Override
    public final PlayerStats getStats()
    {
        return this.teamMate.playerStats;
    }

    @Override
    public final String getPhotoUrl()
    {
        return this.teamMate.vendorGlobalPid;
    }

    /**
     * @param stream The output stream to write the state to
     * @throws IOException If writing to the stream fails
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // writeUTF throws NullPointerException for a null string and UTFDataFormatException when
        // the encoded form passes 65535 bytes, so each string field written here must be set and
        // within that size; any change to this order must be mirrored in readObject.
        stream.writeUTF(this.teamMate.firstName);
        stream.writeUTF(this.teamMate.lastName);
        stream.writeUTF(this.teamMate.playerAlias);
        // Objects such as tier, the two dates and playerStats go through writeObject, so they may
        // be null but must themselves be serializable.
        stream.writeObject(this.teamMate.tier);
        stream.writeFloat(this.teamMate.curPoints);
        stream.writeUTF(this.teamMate.gameStatus);
        stream.writeInt(this.teamMate.gameTimeRemaining);
        stream.writeUTF(this.teamMate.gameTimeRemainingUnits);
        stream.writeInt(this.teamMate.gameElapsedTime);
        stream.writeUTF(this.teamMate.gameElapsedTimeUnits);
        stream.writeInt(this.teamMate.gameId);
        stream.writeObject(this.teamMate.gameStartDate);
        // Booleans take one byte each, 1 for true and 0 for false.
        stream.writeByte((byte)(this.teamMate.gameStarted ? 1 : 0));
        stream.writeByte((byte)(this.teamMate.gameFinal ? 1 : 0));
        stream.writeUTF(this.teamMate.sflGameStatus);
        stream.writeFloat(this.teamMate.salary);
        stream.writeInt(this.teamMate.myId);
        stream.writeInt(this.teamMate.posId);
        stream.writeObject(this.teamMate.lastEdited);
        stream.writeInt(this.teamMate.fantasyTeamId);
        stream.writeFloat(this.teamMate.averagePoints);
        stream.writeUTF(this.teamMate.name);
        stream.writeInt(this.teamMate.fantasyTeamRosterId);
        stream.writeUTF(this.teamMate.position);
        stream.writeUTF(this.teamMate.fillingPosition);
        stream.writeByte((byte)(this.teamMate.isBench ? 1 : 0));
        stream.writeUTF(this.teamMate.homeTeamAlias);
        stream.writeInt(this.teamMate.homeTeamId);
        stream.writeUTF(this.teamMate.awayTeamAlias);
        stream.writeInt(this.teamMate.awayTeamId);
        stream.writeUTF(this.teamMate.teamAlias);
        stream.writeInt(this.teamMate.personId);
        stream.writeInt(this.teamMate.teamId);
        stream.writeUTF(this.teamMate.vendorGlobalPid);
        stream.writeObject(this.teamMate.playerStats);
    }

    /**
     * @param stream The input stream to read the state from
     * @throws IOException If reading from the stream fails
     * @throws ClassNotFoundException If the class of a serialized object cannot be found
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        // A fresh FantasyTeamMate is needed because the transient field is null on a deserialized
        // instance; reads must follow writeObject's order exactly, or values land in the wrong
        // fields or reading fails.
        this.teamMate = new FantasyTeamMate();
        this.teamMate.firstName = stream.readUTF();
        this.teamMate.lastName = stream.readUTF();
        this.teamMate.playerAlias = stream.readUTF();
        this.teamMate.tier = (Tier)stream.readObject();
        this.teamMate.curPoints = stream.readFloat();
        this.teamMate.gameStatus = stream.readUTF();
        this.teamMate.gameTimeRemaining = stream.readInt();
        this.teamMate.gameTimeRemainingUnits = stream.readUTF();
        this.teamMate.gameElapsedTime = stream.readInt();
        this.teamMate.gameElapsedTimeUnits = stream.readUTF();
        this.teamMate.gameId = stream.readInt();
        this.teamMate.gameStartDate = (Date)stream.readObject();
        // Any nonzero byte reads as true; writeObject only ever writes 1 or 0.
        this.teamMate.gameStarted = (stream.readByte() != 0);
        this.teamMate.gameFinal = (stream.readByte() != 0);
        this.teamMate.sflGameStatus = stream.readUTF();
        this.teamMate.salary = stream.readFloat();
        this.teamMate.myId = stream.readInt();
        this.teamMate.posId = stream.readInt();
        this.teamMate.lastEdited = (Date)stream.readObject();
        this.teamMate.fantasyTeamId = stream.readInt();
        this.teamMate.averagePoints = stream.readFloat();
        this.teamMate.name = stream.readUTF();
        this.teamMate.fantasyTeamRosterId = stream.readInt();
        this.teamMate.position = stream.readUTF();
        this.teamMate.fillingPosition = stream.readUTF();
        this.teamMate.isBench = (stream.readByte() != 0);
        this.teamMate.homeTeamAlias = stream.readUTF();
        this.teamMate.homeTeamId = stream.readInt();
        this.teamMate.awayTeamAlias = stream.readUTF();
        this.teamMate.awayTeamId = stream.readInt();
        this.teamMate.teamAlias = stream.readUTF();
        this.teamMate.personId = stream.readInt();
        this.teamMate.teamId = stream.readInt();
        this.teamMate.vendorGlobalPid = stream.readUTF();
        // Fields outside this list, such as isActive and rosterSlot, are not restored and keep
        // whatever a new FantasyTeamMate starts with.
        this.teamMate.playerStats = (PlayerStats)stream.readObject();
    }

    @Override
    public final int hashCode()
    {
        // Uses personId, the same value equals compares, so equal wrappers always share a hash
        // code.
        return this.teamMate.personId;
    }
}
