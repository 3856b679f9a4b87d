/*
 * Models a single named statistic with a key, description, type, unit and value, whose identity
 * rests only on normalizedKey. It can be sent as a Parcel carrying key, normalizedKey,
 * description, type, unit and value, or through Java serialization, which stores only key and
 * description and reruns StatParser when reading.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.parse.StatParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Stat implements Parcelable, Serializable {
    
    private static final long serialVersionUID = -6915962016698692246L;
    public String description;
    public boolean hidden;
    public String key;
    public String normalizedKey; // Used for comparisons.
    public StatType type;
    public String unit;
    public Object value;
    
    public Stat() {
        // Nothing extra.
    }
    
    /**
     * normalizedKey is derived here, before StatParser.parse runs, so equals and hashCode work on
     * every instance built this way.
     */
    public Stat(String key, String description) {
        this.key = key;
        this.description = description;
        normalizedKey = CoreUtils.toLowerSafe(key);
        StatParser.parse(this);
    }
    
    private Stat(Parcel in) {
        key = in.readString();
        normalizedKey = in.readString();
        description = in.readString();
        type = (StatType) in.readSerializable();
        unit = in.readString();
        value = in.readValue(Object.class.getClassLoader());
    }
    
    /**
     * Two stats are equal when their normalizedKey values match, regardless of description, type,
     * unit or value. hashCode hashes the same field, so equal stats share a hash code.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof Stat)
                && CoreUtils.equalsNullSafe(normalizedKey, ((Stat) o).normalizedKey);
    }
    
    @Override
    public int hashCode() {
        return CoreUtils.hashCodeSafe(normalizedKey);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(normalizedKey);
        dest.writeString(description);
        dest.writeSerializable(type);
        dest.writeString(unit);
        dest.writeValue(value);
    }
    
    /**
     * Only key and description are written; writeUTF throws on null, so both must be set before
     * serializing.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeUTF(key);
        out.writeUTF(description);
    }
    
    /**
     * Reads in the same order as writeObject, then recomputes normalizedKey and reruns
     * StatParser.parse, just as the two-argument constructor does.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        key = in.readUTF();
        description = in.readUTF();
        normalizedKey = CoreUtils.toLowerSafe(key);
        StatParser.parse(this);
    }
    
    public static final Parcelable.Creator<Stat> CREATOR = new Parcelable.Creator<Stat>() {
        public Stat createFromParcel(Parcel in) {
            return new Stat(in);
        }
        
        public Stat[] newArray(int size) {
            return new Stat[size];
        }
    };
    
}
