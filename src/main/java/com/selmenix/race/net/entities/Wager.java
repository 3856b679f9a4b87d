/*
 * Holds a race wager or account transaction and turns its raw flags and amounts into display text,
 * colour and dates. Money fields start as NaN so formatting can tell an absent amount from zero.
 * Identity is the pair of provider type and transaction code.
 */
package com.selmenix.race.net.entities;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Race wager.
 */
public final class Wager extends BaseEntity {
  private static final long serialVersionUID = -2431678856817140649L;

  public String description;
  public String wagerId;
  public String transactionCode;
  public String placedAt;
  public String settledAt;
  public String currency;
  public String raceCode;
  public String accountCode;
  public String meetingCode;
  public String selection;
  public float stake;
  public String typeLabel;
  public int betTypeId;
  public PoolTotals odds;
  public boolean placed;
  public boolean onHold;
  public float payout;
  public float returnAmount;
  public float finalReturn;
  public int lostFlag;
  public int cashedFlag;
  public int cancelledFlag;
  public int deductionFlag;
  public float refund;
  public String providerType;

  /**
   * NaN marks each money amount as not supplied; formatReturn and formatPayout test for it before
   * formatting.
   */
  public Wager() {
    // Default fields.
    returnAmount = Float.NaN;
    payout = Float.NaN;
    finalReturn = Float.NaN;
    stake = Float.NaN;
    refund = Float.NaN;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof Wager) {
      Wager o = (Wager) object;
      return TextUtils.equals(providerType, o.providerType) && TextUtils.equals(transactionCode, o.transactionCode);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int result = 13;
    // Both providerType and transactionCode must be non-null before hashing, while equals accepts
    // nulls through TextUtils.equals.
    result = 17 * result + providerType.hashCode();
    result = 17 * result + transactionCode.hashCode();
    return result;
  }

  public String formatReturn() {
    return Float.isNaN(returnAmount) ? "" : CoreUtils.formatDollars(returnAmount);
  }

  public String formatPayout() {
    // finalReturn wins when present, then payout, then N/A. For example, finalReturn NaN and
    // payout 12.5 gives the dollar form of 12.5.
    if(Float.isNaN(finalReturn)) {
      return Float.isNaN(payout) ? "N/A" : CoreUtils.formatDollars(payout);
    }
    else {
      return CoreUtils.formatDollars(finalReturn);
    }
  }

  public String statusText() {
    // Checks run in priority order, so a cancelled wager that is also flagged lost shows as
    // cancelled. The two provider-type checks apply only when no flag or hold matched.
    if (cancelledFlag == 1) {
      return SportsbookApp.getStaticString(R.string.wager_status_cancelled);
    }
    if (cashedFlag == 1) {
      return SportsbookApp.getStaticString(R.string.wager_status_cashed);
    }
    if (onHold) {
      return SportsbookApp.getStaticString(R.string.wager_status_on_hold);
    }
    if (lostFlag == 1) {
      return SportsbookApp.getStaticString(R.string.wager_status_lost);
    }
    if ("Selmenix.Gaming.Relay.Providers.AWIS.depositDef, LVDCRelay".equalsIgnoreCase(providerType)) {
      return SportsbookApp.getStaticString(R.string.wager_status_debit);
    }
    if ("Selmenix.Gaming.Relay.Providers.AWIS.withdrawalDef, LVDCRelay".equalsIgnoreCase(providerType)) {
      return SportsbookApp.getStaticString(R.string.wager_status_credit);
    }
    return "";
  }

  public int statusColor() {
    // Uses the same priority as statusText for the three flags. On-hold wagers and the
    // provider-type cases fall through to the transparent colour.
    if (cancelledFlag == 1) {
      return ContentManager.getTextBetDecrease();
    }
    if (cashedFlag == 1) {
      return ContentManager.getTextBetIncrease();
    }
    if (lostFlag == 1) {
      return ContentManager.getTextBetDecrease();
    }
    return SportsbookApp.getTransparentColor();
  }

  public Date parsePlacedDate() {
    try {
      // Both attempts read placedAt as UTC. The plain-seconds pattern is tried first, then one
      // with fractional seconds, and null is returned after logging if neither parses.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      return format.parse(placedAt);
    } catch (ParseException e) {
      // Fallback.
    }
    try {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS", Locale.US);
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      return format.parse(placedAt);
    } catch (ParseException e) {
      LogDispatcher.error("Race Can't parse this date: " + placedAt);
    }
    return null;
  }

  public String transactionLabel() {
    // Substring tests run in order, so a code containing both cs and ds reads as Withdrawal. Codes
    // matching none of the tests fall back to typeLabel, and transactionCode must be non-null.
    if (transactionCode.contains("cs") || transactionCode.contains("cgp")) {
      return "Withdrawal";
    } else {
      if (transactionCode.contains("ds") || transactionCode.contains("dgp")) {
        return "Deposit";
      } else {
        if (transactionCode.contains("pnm")) return "";
      }
    }
    return typeLabel;
  }
}
