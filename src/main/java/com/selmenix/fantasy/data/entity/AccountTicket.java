/*
 * Holds one ticket record of an account. It is built from a JSON object by fromJson, passed
 * between Android components as a Parcelable, or written as a Java Serializable. fromJson maps
 * each JSON key onto its field. writeToParcel and the private Parcel constructor copy the same
 * fields in one fixed order. A new field must be read in fromJson and also written and read at the
 * same position in both Parcel methods, or every later value shifts.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.TicketDesignation;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Date;

public class AccountTicket implements Parcelable, Serializable {

  /**
   * Kept fixed so Java serialization does not derive its own version id from the class shape;
   * stored tickets read back only while this value matches.
   */
  private static final long serialVersionUID = 2719267685837160235L;
  public String accountId; // data type is string
  public String adminName;
  public Date awardedDate;
  public String canBeUsedToJoin;
  public String emailAdminOnAward;
  public float entryFeeWaived;
  public String entryFeeWaivedCurrencyId; // data type is string
  public Date expiresDate;
  public int fantasyLeagueEventCategoryCanJoinWith;
  public int fantasyLeagueIdRedeemedFor;
  public int fantasyLeagueIdWonFrom;
  public int fantasyTeamIdRedeemedFor;
  public int fantasyTeamIdWonFrom;
  public String iconImageUrl;
  public boolean isRedeemed;
  public String ticketName;
  public String prizeImageUrl;
  public float purchasePrice;
  public String purchasePriceCurrencyId; // data type is string
  public Date redeemedDate;
  public int ticketAwardTypeId;
  public String ticketDescription;
  public TicketDesignation ticketDesignation;
  public int ticketId;
  public int ticketTemplateId;
  public float ticketValue;
  public String ticketValueCurrencyId; // data type is string

  /**
   * Returns null for a null or empty object, otherwise a ticket with every field set: missing text
   * keys become empty strings, missing ints 0, a missing isRedeemed false and the three money
   * amounts Float.NaN. For example {"ticketID":7} yields ticketId 7, ticketName "" and ticketValue
   * NaN.
   */
  public static AccountTicket fromJson(final JSONObject jsonObject) {
    AccountTicket result = null;

    if (jsonObject != null && jsonObject.length() != 0) {
      result = new AccountTicket();
      // Keys keep the JSON spelling with a capital ID (accountID, ticketID), so renaming a field
      // never changes the key that is read.
      result.accountId = jsonObject.optString("accountID");
      result.adminName = jsonObject.optString("adminName");
      result.awardedDate = CoreUtils.parseDate(jsonObject.optString("awardedDate"));
      result.canBeUsedToJoin = jsonObject.optString("canBeUsedToJoin");
      result.emailAdminOnAward = jsonObject.optString("emailAdminOnAward");
      // The NaN default keeps a missing fee apart from a real 0, so test with Float.isNaN; the
      // cast narrows the double to float.
      result.entryFeeWaived = (float) jsonObject.optDouble("entryFeeWaived", Float.NaN);
      result.entryFeeWaivedCurrencyId = jsonObject.optString("entryFeeWaivedCurrencyID");
      result.expiresDate = CoreUtils.parseDate(jsonObject.optString("expiresDate"));
      result.fantasyLeagueEventCategoryCanJoinWith = jsonObject.optInt("fantasyLeagueEventCategoryCanJoinWith", 0);
      result.fantasyLeagueIdRedeemedFor = jsonObject.optInt("fantasyLeagueIDRedeemedFor", 0);
      result.fantasyLeagueIdWonFrom = jsonObject.optInt("fantasyLeagueIDWonFrom", 0);
      result.fantasyTeamIdRedeemedFor = jsonObject.optInt("fantasyTeamIDRedeemedFor", 0);
      result.fantasyTeamIdWonFrom = jsonObject.optInt("fantasyTeamIDWonFrom", 0);
      result.iconImageUrl = jsonObject.optString("iconImageURL");
      result.isRedeemed = jsonObject.optBoolean("isRedeemed", false);
      // Read from the key name, not ticketName.
      result.ticketName = jsonObject.optString("name");
      result.prizeImageUrl = jsonObject.optString("prizeImageURL");
      result.purchasePrice = (float) jsonObject.optDouble("purchasePrice", Float.NaN);
      result.purchasePriceCurrencyId = jsonObject.optString("purchasePriceCurrencyID");
      result.redeemedDate = CoreUtils.parseDate(jsonObject.optString("redeemedDate"));
      result.ticketAwardTypeId = jsonObject.optInt("ticketAwardTypeID", 0);
      result.ticketDescription = jsonObject.optString("ticketDescription");
      // A missing ticketDesignation reaches TicketDesignation.fromID as 0.
      result.ticketDesignation = TicketDesignation.fromID(jsonObject.optInt("ticketDesignation", 0));
      result.ticketId = jsonObject.optInt("ticketID", 0);
      result.ticketTemplateId = jsonObject.optInt("ticketTemplateID", 0);
      result.ticketValue = (float) jsonObject.optDouble("ticketValue", Float.NaN);
      result.ticketValueCurrencyId = jsonObject.optString("ticketValueCurrencyID");
    }

    return result;
  }

  /**
   * Lets Android rebuild tickets from a Parcel through the private constructor and size arrays of
   * them.
   */
  public static final Creator<AccountTicket> CREATOR = new Creator<AccountTicket>() {
    @Override
    public AccountTicket createFromParcel(final Parcel source) {
      return new AccountTicket(source);
    }

    @Override
    public AccountTicket[] newArray (final int size) {
      return new AccountTicket[size];
    }
  };

  /**
   * Reads fields in exactly the order writeToParcel writes them; reordering either side alone puts
   * values into the wrong fields or makes a read fail.
   */
  private AccountTicket(final Parcel in) {
    this.accountId = in.readString();
    this.adminName = in.readString();
    this.awardedDate = (Date) in.readSerializable();
    this.canBeUsedToJoin = in.readString();
    this.emailAdminOnAward = in.readString();
    this.entryFeeWaived = in.readFloat();
    this.entryFeeWaivedCurrencyId = in.readString();
    this.expiresDate = (Date) in.readSerializable();
    this.fantasyLeagueEventCategoryCanJoinWith = in.readInt();
    this.fantasyLeagueIdRedeemedFor = in.readInt();
    this.fantasyLeagueIdWonFrom = in.readInt();
    this.fantasyTeamIdRedeemedFor = in.readInt();
    this.fantasyTeamIdWonFrom = in.readInt();
    this.iconImageUrl = in.readString();
    // The boolean travels as one byte, any nonzero value meaning true, matching the 1 or 0 that
    // writeToParcel writes.
    this.isRedeemed = in.readByte() != 0;
    this.ticketName = in.readString();
    this.prizeImageUrl = in.readString();
    this.purchasePrice = in.readFloat();
    this.purchasePriceCurrencyId = in.readString();
    this.redeemedDate = (Date) in.readSerializable();
    this.ticketAwardTypeId = in.readInt();
    this.ticketDescription = in.readString();
    this.ticketDesignation = (TicketDesignation) in.readSerializable();
    this.ticketId = in.readInt();
    this.ticketTemplateId = in.readInt();
    this.ticketValue = in.readFloat();
    this.ticketValueCurrencyId = in.readString();
  }

  /**
   * Leaves every field at its Java default (null, 0, false) until a caller or fromJson fills it.
   */
  public AccountTicket() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(this.accountId);
    dest.writeString(this.adminName);
    dest.writeSerializable(this.awardedDate);
    dest.writeString(this.canBeUsedToJoin);
    dest.writeString(this.emailAdminOnAward);
    dest.writeFloat(this.entryFeeWaived);
    dest.writeString(this.entryFeeWaivedCurrencyId);
    dest.writeSerializable(this.expiresDate);
    dest.writeInt(this.fantasyLeagueEventCategoryCanJoinWith);
    dest.writeInt(this.fantasyLeagueIdRedeemedFor);
    dest.writeInt(this.fantasyLeagueIdWonFrom);
    dest.writeInt(this.fantasyTeamIdRedeemedFor);
    dest.writeInt(this.fantasyTeamIdWonFrom);
    dest.writeString(this.iconImageUrl);
    dest.writeByte((byte) (this.isRedeemed ? 1 : 0));
    dest.writeString(this.ticketName);
    dest.writeString(this.prizeImageUrl);
    dest.writeFloat(this.purchasePrice);
    dest.writeString(this.purchasePriceCurrencyId);
    dest.writeSerializable(this.redeemedDate);
    dest.writeInt(this.ticketAwardTypeId);
    dest.writeString(this.ticketDescription);
    dest.writeSerializable(this.ticketDesignation);
    dest.writeInt(this.ticketId);
    dest.writeInt(this.ticketTemplateId);
    dest.writeFloat(this.ticketValue);
    dest.writeString(this.ticketValueCurrencyId);
  }
}
