/*
 * Wraps a Player behind the PlayerView interface and gives it a custom serialized form. The Player
 * is held in a transient field that default serialization skips; writeObject writes its fields in
 * a fixed order, and readObject creates a new Player and fills it in that same order. Getters read
 * the wrapped fields directly, while equals and hashCode both go by the player id.
 */
package com.selmenix.fantasy.data.serial;

import com.selmenix.fantasy.data.entity.Player;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.entity.Tier;
import com.selmenix.fantasy.data.model.PlayerView;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A lightweight data object from Player that implements the {@link PlayerView} interface and can be
 * serialized. Only the fields of the wrapped player are written, in a fixed order.
 */
public final class SerializablePlayer implements PlayerView
{
    /**
     * Streams can be read back only while this value matches the one they were written with;
     * otherwise ObjectInputStream throws InvalidClassException.
     */
    private static final long serialVersionUID = 4165268109378372717L;

    /**
     * The player data that we hold
     */
    private transient Player player;

    /**
     * @param object The player data to hold
     */
    public SerializablePlayer(Player object)
    {
        // Stores the given Player itself, so setPoints changes the caller's object as well.
        this.player = object;
    }

    @Override
    public final boolean equals(Object object)
    {
        // Compares this id with any PlayerView's getNumber, so it can equal a
        // SerializableFantasyTeamMate whose personId is the same.
        return object instanceof PlayerView && this.player.id == ((PlayerView)object).getNumber();
    }
    @Override
    public final int getNumber()
    {
        return this.player.id;
    }
    @Override
    public final String getName()
    {
        return this.player.lastName;
    }
    @Override
    public final String getDisplayName()
    {
        return this.player.name;
    }
    @Override
    public final int getRank()
    {
        return this.player.positionId;
    }
    @Override
    public final String getPosition()
    {
        return this.player.position;
    }
    @Override
    public final int getAge()
    {
        return this.player.teamId;
    }
    @Override
    public final String getTeamName()
    {
        return this.player.teamAlias;
    }
    /**
     * Returns teamName, while getTeamName returns teamAlias, so the two can differ.
     */
    @Override
    public final String getCountry()
    {
        return this.player.teamName;
    }
    @Override
    public final Tier getTier()
    {
        return this.player.tier;
    }
    @Override
    public final int getLevel()
    {
        return this.player.playerNumber;
    }
    @Override
    public final float getMinutes()
    {
        return this.player.salary;
    }
    @Override
    public final float getRating()
    {
        return this.player.averageFantasyPoints;
    }
    @Override
    public final boolean isInjured()
    {
        return this.player.isInjured;
    }
    @Override
    public final int getPoints()
    {
        return this.player.season;
    }
    /**
     * Writes season, the field getPoints reads and writeObject serializes, so the new value
     * survives a round trip.
     */
    @Override
    public final void setPoints(int points)
    {
        this.player.season = points;
    }
    @Override
    public final PlayerStats getStats()
    {
        return this.player.stats;
    }
    @Override
    public final String getPhotoUrl()
    {
        return this.player.vendorGlobalPersonId;
    }

    /**
     * @param stream The output stream to write the state to
     * @throws IOException If writing to the stream fails
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // Every string written by writeUTF must be non-null and encode to at most 65535 bytes, or
        // writing throws; readObject depends on this exact order.
        stream.writeInt(this.player.id);
        stream.writeUTF(this.player.fantasyLeagueId);
        stream.writeInt(this.player.sportId);
        stream.writeInt(this.player.teamId);
        stream.writeInt(this.player.positionId);
        stream.writeUTF(this.player.name);
        stream.writeUTF(this.player.firstName);
        stream.writeUTF(this.player.lastName);
        stream.writeUTF(this.player.position);
        stream.writeUTF(this.player.teamName);
        stream.writeUTF(this.player.teamAlias);
        // Each boolean is one byte, 1 for true and 0 for false.
        stream.writeByte((byte)(this.player.isActive ? 1 : 0));
        stream.writeByte((byte)(this.player.isInjured ? 1 : 0));
        stream.writeInt(this.player.ranking);
        stream.writeFloat(this.player.salary);
        stream.writeFloat(this.player.fantasyPoints);
        stream.writeFloat(this.player.averageFantasyPoints);
        stream.writeFloat(this.player.lastGameFantasyPoints);
        stream.writeInt(this.player.season);
        // tier and stats go through writeObject, so they may be null but must be serializable
        // themselves.
        stream.writeObject(this.player.tier);
        stream.writeInt(this.player.vendorId);
        stream.writeInt(this.player.playerNumber);
        stream.writeUTF(this.player.vendorGlobalPersonId);
        stream.writeObject(this.player.stats);
    }
    /**
     * @param stream The input stream to read the state from
     * @throws IOException If reading from the stream fails
     * @throws ClassNotFoundException If the class of a serialized object cannot be found
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        // The transient field is null after default deserialization, so a new Player is built here
        // and filled in writeObject's order.
        this.player = new Player();
        this.player.id = stream.readInt();
        this.player.fantasyLeagueId = stream.readUTF();
        this.player.sportId = stream.readInt();
        this.player.teamId = stream.readInt();
        this.player.positionId = stream.readInt();
        this.player.name = stream.readUTF();
        this.player.firstName = stream.readUTF();
        this.player.lastName = stream.readUTF();
        this.player.position = stream.readUTF();
        this.player.teamName = stream.readUTF();
        this.player.teamAlias = stream.readUTF();
        // Only byte 1 reads as true, so a byte 2 would read false here but true in
        // SerializableFantasyTeamMate; writeObject writes only 1 or 0, so streams from this class
        // read back exactly.
        this.player.isActive = (stream.readByte() == 1);
        this.player.isInjured = (stream.readByte() == 1);
        this.player.ranking = stream.readInt();
        this.player.salary = stream.readFloat();
        this.player.fantasyPoints = stream.readFloat();
        this.player.averageFantasyPoints = stream.readFloat();
        this.player.lastGameFantasyPoints = stream.readFloat();
        this.player.season = stream.readInt();
        this.player.tier = (Tier)stream.readObject();
        this.player.vendorId = stream.readInt();
        this.player.playerNumber = stream.readInt();
        this.player.vendorGlobalPersonId = stream.readUTF();
        this.player.stats = (PlayerStats)stream.readObject();
    }

    @Override
    public final int hashCode()
    {
        // Uses the player id that equals compares, keeping equal objects on equal hash codes.
        return this.player.id;
    }
}
