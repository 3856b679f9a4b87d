/*
 * Holds a ticket count and the ticket template it refers to. fromJson builds it from a JSON
 * object, and it passes between Android components as a Parcel with the template nested as its own
 * Parcelable.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TicketAward implements Parcelable, Serializable {
    
    private static final long serialVersionUID = -6210601236254219389L;
    public int numTickets;
    public TicketTemplate template;
    
    private TicketAward(Parcel in) {
        numTickets = in.readInt();
        template = in.readParcelable(TicketTemplate.class.getClassLoader());
    }
    
    public TicketAward() {
        // Nothing extra.
    }
    
    public static TicketAward fromJson(JSONObject object) {
        // A null or empty JSON object yields null rather than an award with default fields.
        if (object == null || object.length() == 0) {
            return null;
        }
        TicketAward ticketAward = new TicketAward();
        ticketAward.numTickets = object.optInt("numTickets", 0);
        // The template comes from the "ticket" key; when that key is missing, optJSONObject
        // returns null, TicketTemplate.fromJson returns null, and template stays null.
        ticketAward.template = TicketTemplate.fromJson(object.optJSONObject("ticket"));
        return ticketAward;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numTickets);
        dest.writeParcelable(template, flags);
    }
    
    public static final Parcelable.Creator<TicketAward> CREATOR = new Parcelable.Creator<TicketAward>() {
        public TicketAward createFromParcel(Parcel in) {
            return new TicketAward(in);
        }
        
        public TicketAward[] newArray(int size) {
            return new TicketAward[size];
        }
    };
    
}
