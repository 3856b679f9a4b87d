/*
 * Wraps a single integer level read from a JSON key that the caller chooses, with -1 marking an
 * unset level. Tiers compare by level alone and can be sent as a Parcel.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Tier implements Parcelable, Serializable {
    
    private static final long serialVersionUID = -6650400125847442580L;
    public int level;
    
    private Tier(Parcel in) {
        level = in.readInt();
    }
    
    public Tier() {
        // Nothing extra.
    }
    
    public static Tier fromJson(JSONObject object, String select) {
        if (object == null || object.length() == 0) {
            return null;
        }
        Tier tier = new Tier();
        // A missing key gives -1, and the check below turns an explicit 0 into -1 as well, so
        // "level": 0 and an absent key both make isUnset true.
        tier.level = object.optInt(select, -1);
        if (tier.level == 0) {
            tier.level = -1;
        }
        return tier;
    }
    
    @Override
    public boolean equals(Object o) {
        // equals and hashCode both use level alone, so any two unset tiers are equal.
        return (o instanceof Tier) && level == ((Tier) o).level;
    }
    
    @Override
    public int hashCode() {
        return level;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
    }
    
    /**
     * Unset and set are exact opposites; any value other than -1, including other negatives,
     * counts as set.
     */
    public final boolean isUnset() {
        return level == -1;
    }
    
    public final boolean isSet() {
        return level != -1;
    }
    
    public static final Parcelable.Creator<Tier> CREATOR = new Parcelable.Creator<Tier>() {
        public Tier createFromParcel(Parcel in) {
            return new Tier(in);
        }
        
        public Tier[] newArray(int size) {
            return new Tier[size];
        }
    };
    
}
