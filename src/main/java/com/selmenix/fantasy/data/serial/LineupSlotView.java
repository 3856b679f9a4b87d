/*
 * Adapts a LineupSlotLite to PlayerView by mapping slot fields onto the player getters, with level
 * fixed at 0. The slot is transient and is written and read back field by field by writeObject and
 * readObject. setPoints changes the wrapped slot directly, so any other holder of the same slot
 * sees the change.
 */
package com.selmenix.fantasy.data.serial;

import com.selmenix.fantasy.data.entity.LineupSlotLite;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.entity.Tier;
import com.selmenix.fantasy.data.model.PlayerView;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class LineupSlotView implements PlayerView {
    private static final long serialVersionUID = 1156269734341476438L;

    /**
     * Transient so default serialization skips it; readObject replaces it with a new slot filled
     * from the stream.
     */
    private transient LineupSlotLite slot;

    public LineupSlotView(LineupSlotLite slot) {
        this.slot = slot;
    }

    @Override
    public final int getNumber() { return slot.personId; }

    @Override
    public final String getName() { return slot.lastName; }

    /**
     * String.format joins the two names with one space, and trim removes the space left by an
     * empty part: "" and "Smith" give "Smith". A null part is printed as the text "null".
     */
    @Override
    public final String getDisplayName() { return String.format("%s %s", slot.firstName, slot.lastName).trim(); }

    @Override
    public final String getPosition() { return slot.position; }

    @Override
    public final int getRank() { return slot.positionId; }

    @Override
    public final int getAge() { return slot.teamId; }

    @Override
    public final String getTeamName() { return slot.playerTeamAlias; }

    @Override
    public final String getCountry() { return slot.playerTeamName; }

    @Override
    public final int getLevel() { return 0; }

    @Override
    public final Tier getTier() { return slot.tier; }

    @Override
    public final float getMinutes() { return slot.salary; }

    @Override
    public final float getRating() { return slot.points; }

    @Override
    public final boolean isInjured() { return slot.isStarter; }

    @Override
    public final int getPoints() { return slot.vendorId; }

    /**
     * Writes into the same slot field that getPoints reads, so the new value is returned by the
     * next getPoints call.
     */
    @Override
    public final void setPoints(int points) { slot.vendorId = points; }

    @Override
    public final PlayerStats getStats() { return slot.statistics; }

    @Override
    public final String getPhotoUrl() { return slot.vendorGlobalPid; }

    // Fields are read back in the same order by readObject.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Booleans are written as one byte each, 1 for true and 0 for false, and readObject maps
        // any non-zero byte back to true. Strings use writeUTF, so each must be non-null.
        out.writeInt(slot.fantasyTeamId);
        out.writeUTF(slot.fantasyTeamRosterId);
        out.writeUTF(slot.firstName);
        out.writeByte(slot.isTeam ? 1 : 0);
        out.writeUTF(slot.lastName);
        out.writeUTF(slot.middleName);
        out.writeInt(slot.personId);
        out.writeByte(slot.playerGameHasStarted ? 1 : 0);
        out.writeUTF(slot.playerPosition);
        out.writeInt(slot.playerPositionId);
        out.writeUTF(slot.playerTeamAlias);
        out.writeUTF(slot.playerTeamCity);
        out.writeInt(slot.playerTeamId);
        out.writeUTF(slot.playerTeamName);
        out.writeUTF(slot.position);
        out.writeInt(slot.positionId);
        out.writeFloat(slot.points);
        out.writeFloat(slot.salary);
        out.writeInt(slot.teamId);
        out.writeObject(slot.tier);
        out.writeUTF(slot.vendorGlobalPid);
        out.writeObject(slot.statistics);
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // A new slot is built because the transient field is null after deserialization and this
        // class's constructor does not run.
        slot = new LineupSlotLite();
        slot.fantasyTeamId = in.readInt();
        slot.fantasyTeamRosterId = in.readUTF();
        slot.firstName = in.readUTF();
        slot.isTeam = in.readByte() != 0;
        slot.lastName = in.readUTF();
        slot.middleName = in.readUTF();
        slot.personId = in.readInt();
        slot.playerGameHasStarted = in.readByte() != 0;
        slot.playerPosition = in.readUTF();
        slot.playerPositionId = in.readInt();
        slot.playerTeamAlias = in.readUTF();
        slot.playerTeamCity = in.readUTF();
        slot.playerTeamId = in.readInt();
        slot.playerTeamName = in.readUTF();
        slot.position = in.readUTF();
        slot.positionId = in.readInt();
        slot.points = in.readFloat();
        slot.salary = in.readFloat();
        slot.teamId = in.readInt();
        // Tier and statistics were written with writeObject, so they may come back null; their
        // classes must be serializable for the write to succeed.
        slot.tier = (Tier)in.readObject();
        slot.vendorGlobalPid = in.readUTF();
        slot.statistics = (PlayerStats)in.readObject();
    }
}
