/*
 * Describes a ticket template: names and text, image URLs, prices and values with their currency
 * ids, a join category, and created, modified and expiry dates. fromJson fills it from a JSON
 * object, and missing numbers default to 0. It crosses Android component boundaries as a Parcel
 * whose read and write orders mirror each other field by field.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.io.Serializable;
import java.util.Date;

public class TicketTemplate implements Parcelable, Serializable {
    
    private static final long serialVersionUID = -3183622233710983502L;
    public String adminName;
    public Date createdDate;
    public String emailAdminOnAward;
    public int entryFeeWaived;
    public String entryFeeWaivedCurrencyId;
    public Date expiresDate;
    public int fantasyLeagueEventCategoryCanJoinWith;
    public String iconImageUrl;
    public Date modifiedDate;
    public String name;
    public String prizeImageUrl;
    public int purchasePrice;
    public String purchasePriceCurrencyId;
    public String ticketDescription;
    public int ticketTemplateId;
    public int ticketValue;
    public String ticketValueCurrencyId;
    
    /**
     * Reads fields in exactly the order writeToParcel writes them. The three dates come back
     * through readSerializable and must be cast. Any change to one side must be copied to the
     * other.
     */
    private TicketTemplate(Parcel in) {
        adminName = in.readString();
        createdDate = (Date) in.readSerializable();
        emailAdminOnAward = in.readString();
        entryFeeWaived = in.readInt();
        entryFeeWaivedCurrencyId = in.readString();
        expiresDate = (Date) in.readSerializable();
        fantasyLeagueEventCategoryCanJoinWith = in.readInt();
        iconImageUrl = in.readString();
        modifiedDate = (Date) in.readSerializable();
        name = in.readString();
        prizeImageUrl = in.readString();
        purchasePrice = in.readInt();
        purchasePriceCurrencyId = in.readString();
        ticketDescription = in.readString();
        ticketTemplateId = in.readInt();
        ticketValue = in.readInt();
        ticketValueCurrencyId = in.readString();
    }
    
    public TicketTemplate() {
        // Nothing extra.
    }
    
    public static TicketTemplate fromJson(JSONObject object) {
        // Null or empty JSON gives null, which TicketAward.fromJson passes through as a missing
        // template.
        if (object == null || object.length() == 0) {
            return null;
        }
        TicketTemplate ticketTemplate = new TicketTemplate();
        // optString never returns null, so the text fields set here are non-null even when a key
        // is absent.
        ticketTemplate.adminName = object.optString("adminName");
        // Dates arrive as strings and go through CoreUtils.parseDate; whatever it returns for a
        // missing or malformed string decides whether the Date fields can be null.
        ticketTemplate.createdDate = CoreUtils.parseDate(object.optString("createdDate"));
        ticketTemplate.emailAdminOnAward = object.optString("emailAdminOnAward");
        // Numeric fields default to 0 when absent, so a stored 0 cannot be told apart from a
        // missing value.
        ticketTemplate.entryFeeWaived = object.optInt("entryFeeWaived", 0);
        // JSON keys ending in ID or URL are uppercase while the fields use Id and Url, so renaming
        // either side silently breaks the match.
        ticketTemplate.entryFeeWaivedCurrencyId = object.optString("entryFeeWaivedCurrencyID");
        ticketTemplate.expiresDate = CoreUtils.parseDate(object.optString("expiresDate"));
        ticketTemplate.fantasyLeagueEventCategoryCanJoinWith =
                object.optInt("fantasyLeagueEventCategoryCanJoinWith", 0);
        ticketTemplate.iconImageUrl = object.optString("iconImageURL");
        ticketTemplate.modifiedDate = CoreUtils.parseDate(object.optString("modifiedDate"));
        ticketTemplate.name = object.optString("name");
        ticketTemplate.prizeImageUrl = object.optString("prizeImageURL");
        ticketTemplate.purchasePrice = object.optInt("purchasePrice", 0);
        ticketTemplate.purchasePriceCurrencyId = object.optString("purchasePriceCurrencyID");
        ticketTemplate.ticketDescription = object.optString("ticketDescription");
        ticketTemplate.ticketTemplateId = object.optInt("ticketTemplateID", 0);
        ticketTemplate.ticketValue = object.optInt("ticketValue", 0);
        ticketTemplate.ticketValueCurrencyId = object.optString("ticketValueCurrencyID");
        return ticketTemplate;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay in step with the Parcel constructor. A null Date written with
        // writeSerializable reads back as null.
        dest.writeString(adminName);
        dest.writeSerializable(createdDate);
        dest.writeString(emailAdminOnAward);
        dest.writeInt(entryFeeWaived);
        dest.writeString(entryFeeWaivedCurrencyId);
        dest.writeSerializable(expiresDate);
        dest.writeInt(fantasyLeagueEventCategoryCanJoinWith);
        dest.writeString(iconImageUrl);
        dest.writeSerializable(modifiedDate);
        dest.writeString(name);
        dest.writeString(prizeImageUrl);
        dest.writeInt(purchasePrice);
        dest.writeString(purchasePriceCurrencyId);
        dest.writeString(ticketDescription);
        dest.writeInt(ticketTemplateId);
        dest.writeInt(ticketValue);
        dest.writeString(ticketValueCurrencyId);
    }
    
    public static final Parcelable.Creator<TicketTemplate> CREATOR =
            new Parcelable.Creator<TicketTemplate>() {
                
                public TicketTemplate createFromParcel(Parcel in) {
                    return new TicketTemplate(in);
                }
                
                public TicketTemplate[] newArray(int size) {
                    return new TicketTemplate[size];
                }
                
            };
    
}
