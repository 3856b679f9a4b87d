package com.selmenix.race.net.entities;

import android.text.TextUtils;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.api.WagerApi;
import com.selmenix.sportsbook.LogDispatcher;

import org.a.a.b;
import org.a.a.c;
import org.a.a.d;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the pending and history race wagers and notifies listeners when either list changes; the
 * load flags and listener iteration are guarded by the class lock.
 */
public class RaceWagers
  extends BaseEntity
{
  /**
   * Shared formatter whose pattern is switched per call in fetchHistory, so its pattern is not
   * fixed between uses.
   */
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
  private static final long serialVersionUID = 6216194039264450753L;
  /**
   * Listener lists are transient, so they are null after deserialization until ensureLists
   * recreates them.
   */
  private transient ArrayList<WagersListener> cache;
  public Account2 filter = new Account2();
  public transient ArrayList<WagersListener> historyListeners;
  public transient ArrayList<WagersListener> pendingListeners;
  public boolean pendingLoaded;
  public ArrayList<Wager> pendingRaces = new ArrayList<>();
  public ArrayList<Wager> historyRaces = new ArrayList<>();
  public boolean historyLoaded;
  
  // Resolves a venue id to the value stored for it in the cached look-up table.
  private static String lookupTableValue(int venueId)
  {
    // Each row maps a venue id key to a display value; with nothing stored, the venue id itself is
    // returned as text.
    String stored = RacingPrefs.getString2("look_up_table", "");
    if (!CoreUtils.isEmpty((CharSequence)stored))
    {
      try
      {
        d json = new d(stored);
        LookupTable lookupTable = new LookupTable();
        lookupTable.name = json.g("Name");
        lookupTable.expiresUtc = json.g("ExpiresUTC");
        b rows = json.j("Table");
        // A missing "Table" array gives zero rows, so the result falls back to the venue id.
        int count = rows == null ? 0 : rows.a();
        ArrayList<Map<String, String>> table = new ArrayList<>();
        for (int index = 0; index < count; index++)
        {
          b row = rows.c(index);
          Map<String, String> tableRow = new HashMap<>();
          // Only the first two columns of a row are read, as key and value, with empty strings in
          // place of absent cells.
          tableRow.put(row.a(0, ""), row.a(1, ""));
          table.add(tableRow);
        }
        lookupTable.table = table;
        String result = String.valueOf(venueId);
        Iterator<Map<String, String>> iterator = lookupTable.table.iterator();
        while (iterator.hasNext())
        {
          // The break only leaves the current row's entries; the outer loop keeps going, so a
          // later row with the same key overrides an earlier match.
          for (Map.Entry<String, String> entry : iterator.next().entrySet())
          {
            // A key that is not an integer throws NumberFormatException, which the catch below
            // does not handle.
            if (venueId == Integer.parseInt(entry.getKey()))
            {
              result = entry.getValue();
              break;
            }
          }
        }
        return result;
      }
      catch (c exception)
      {
        exception.getLocalizedMessage();
        // Unparseable stored JSON falls back to the plain venue id.
        return String.valueOf(venueId);
      }
    }
    return String.valueOf(venueId);
  }
  
  public final void clearHistory()
  {
    this.historyRaces.clear();
    // Passing loading=false also resets historyLoaded, so a later fetchHistory can run again.
    finishHistory(true, false);
  }
  
  public final void clearPending()
  {
    this.pendingRaces.clear();
    finishPending(true);
  }
  
  /**
   * Must be called before iterating any listener list, because deserialized instances start with
   * them null.
   */
  public final void ensureLists()
  {
    if (this.cache == null) {
      this.cache = new ArrayList<>();
    }
    if (this.historyListeners == null) {
      this.historyListeners = new ArrayList<>();
    }
    if (this.pendingListeners == null) {
      this.pendingListeners = new ArrayList<>();
    }
  }
  
  public final void fetchHistory(Date endDate, Date startDate)
  {
    // The check-and-set under the class lock ensures only one history load runs at a time; the
    // flag is reset in finishHistory.
    synchronized (RaceWagers.class)
    {
      if (this.historyLoaded) {
        return;
      }
      this.historyLoaded = true;
    }
    this.historyRaces.clear();
    // The start date is sent as a date only, while the end date keeps its time of day; the pattern
    // is restored afterwards for the next caller.
    dateFormat.applyPattern("yyyy-MM-dd");
    this.fromDate = dateFormat.format(Long.valueOf(startDate.getTime()));
    dateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss");
    this.toDate = dateFormat.format(Long.valueOf(endDate.getTime()));
    // A null token requests the first page; further pages follow through onHistoryResponse.
    requestPage(null);
  }
  
  public final void fetchPending()
  {
    // Same single-flight guard as fetchHistory; finishPending clears the flag.
    synchronized (RaceWagers.class)
    {
      if (this.pendingLoaded) {
        return;
      }
      this.pendingLoaded = true;
    }
    this.pendingRaces.clear();
    RequestBuilder request = WagerApi.buildRequest();
    request.callback = (tag, status, response) -> onPendingResponse(tag, status, response);
    request.build().getAsync();
  }
  
  private void onPendingResponse(String tag, int status, Object response)
  {
    if (response instanceof ErrorResponse)
    {
      // On error, listeners still receive a change callback, and the loading flag is cleared so
      // the fetch can be retried.
      finishPending(false);
      return;
    }
    d json = (d)response;
    LogDispatcher.error("Pending Entity: ".concat(String.valueOf(json)));
    b wagers;
    if (json == null) {
      wagers = null;
    } else {
      wagers = json.j("Wagers");
    }
    int count = wagers == null ? 0 : wagers.a();
    for (int index = 0; index < count; index++)
    {
      d item = wagers.e(index);
      Wager wager = new Wager();
      wager.type = item.g("$type");
      // Only this wager type is kept; items of any other type are skipped.
      if ("Selmenix.Gaming.Relay.Wagers.LVDCRacingWager, RelayModelUniversal".equalsIgnoreCase(wager.type))
      {
        wager.betType = item.g("BetType");
        wager.code = item.g("Code");
        wager.howToMark = item.g("howToMarkField");
        wager.pool = item.g("poolField");
        wager.eventId = item.g("NvId");
        wager.meetingId = item.g("SelmenixEventID");
        wager.runners = item.g("Runners");
        // NaN marks an absent amount; unlike history entries, these are not divided by 100.
        wager.stake = item.a("Stake", Float.NaN);
        wager.cost = item.a("Cost", Float.NaN);
        wager.raceId = item.b("Race", 0);
        wager.track = item.g("Track");
        wager.customerId = item.g("custIdField");
        wager.transactionTime = item.g("TransactionTime");
        wager.tfAddress = item.g("tfAddress");
        d wagerStatus = item.l("Status");
        if (wagerStatus != null)
        {
          wager.called = wagerStatus.b("Called", false) ? 1 : 0;
          wager.cancelled = wagerStatus.b("Cancelled", false) ? 1 : 0;
          wager.cashed = wagerStatus.b("Cashed", false) ? 1 : 0;
          wager.paid = wagerStatus.b("Paid", false) ? 1 : 0;
          wager.refund = wagerStatus.a("Refund", Float.NaN);
          wager.winnings = wagerStatus.a("Winnings", Float.NaN);
          wager.taxHold = wagerStatus.b("TaxHold", false);
          wager.canCancel = wagerStatus.b("CanCancel", false);
        }
        // Called wagers are left out of the pending list, and duplicates are skipped according to
        // Wager.equals.
        if (wager.called == 0 && !this.pendingRaces.contains(wager)) {
          this.pendingRaces.add(wager);
        }
      }
    }
    finishPending(false);
  }
  
  /**
   * The loading argument becomes the new historyLoaded value, so true keeps further fetchHistory
   * calls blocked while pages are still arriving.
   */
  private void finishHistory(boolean cleared, boolean loading)
  {
    LogDispatcher.error("Race pending size: " + this.pendingRaces.size());
    LogDispatcher.error("Race history size: " + this.historyRaces.size());
    synchronized (RaceWagers.class)
    {
      ensureLists();
      this.historyLoaded = loading;
      for (WagersListener listener : this.historyListeners) {
        listener.onChanged(cleared);
      }
    }
  }
  
  private void finishPending(boolean cleared)
  {
    LogDispatcher.error("Race pending size: " + this.pendingRaces.size());
    LogDispatcher.error("Race history size: " + this.historyRaces.size());
    synchronized (RaceWagers.class)
    {
      ensureLists();
      // Pending loads are single-page, so the flag is always cleared here.
      this.pendingLoaded = false;
      for (WagersListener listener : this.pendingListeners) {
        listener.onChanged(cleared);
      }
    }
  }
  
  private String fromDate;
  private String toDate;
  private void requestPage(String pageToken)
  {
    // Note the argument order: toDate comes before fromDate.
    RequestBuilder request = WagerApi.fetchWagerHistory(pageToken, this.toDate, this.fromDate);
    request.callback = (tag, status, response) -> onHistoryResponse(tag, status, response);
    request.build().getAsync();
  }
  
  private void onHistoryResponse(String tag, int status, Object response)
  {
    if (response instanceof ErrorResponse)
    {
      finishHistory(false, false);
      return;
    }
    d json = (d)response;
    LogDispatcher.error("Entity: ".concat(String.valueOf(json)));
    b transactions = null;
    d original;
    if (json == null) {
      original = null;
    } else {
      // History transactions sit under Original.transField, and each one wraps its details in
      // itemField.
      original = json.l("Original");
    }
    if (original != null) {
      transactions = original.j("transField");
    }
    Calendar.getInstance();
    Calendar.getInstance();
    int count;
    if (transactions == null) {
      count = 0;
    } else {
      count = transactions.a();
    }
    for (int index = 0; index < count; index++)
    {
      d transaction = transactions.e(index);
      d item = transaction.l("itemField");
      Wager wager = new Wager();
      wager.type = item.g("$type");
      if ("Selmenix.Gaming.Relay.Providers.AWIS.sellDef, LVDCRelay".equalsIgnoreCase(wager.type))
      {
        wager.betType = item.g("betTypeField");
        // Prefers the item's own sell TFA when present, otherwise falls back to the transaction's
        // TFA.
        wager.code = item.a("sellTfaField") ? item.g("sellTfaField") : transaction.g("tfaField");
        wager.howToMark = item.g("howToMarkField");
        wager.pool = item.g("poolField");
        wager.eventId = item.g("eventField");
        wager.meetingId = item.g("meetField");
        wager.runners = item.g("runnersField");
        // History amounts arrive in cents, for example 250 becomes 2.5; a missing value stays NaN.
        wager.stake = item.a("amtField", Float.NaN) / 100.0F;
        wager.cost = item.a("costField", Float.NaN) / 100.0F;
        wager.raceId = item.b("nvIDField", 0);
        wager.track = lookupTableValue(item.b("nvIDField", 0));
        wager.customerId = item.g("custIdField");
        wager.transactionTime = transaction.g("timeField");
        wager.tfAddress = transaction.g("tfaField");
        if (!this.historyRaces.contains(wager)) {
          this.historyRaces.add(wager);
        }
      }
      else if ("Selmenix.Gaming.Relay.Providers.AWIS.ticketResolveDef, LVDCRelay".equalsIgnoreCase(wager.type))
      {
        wager.betType = item.g("betTypeField");
        wager.code = item.a("sellTfaField") ? item.g("sellTfaField") : transaction.g("tfaField");
        // Unlike the other amounts in this branch, cost is not divided by 100.
        wager.cost = item.a("costField", Float.NaN);
        wager.runners = item.g("runnersField");
        wager.stake = item.a("betAmtField", Float.NaN) / 100.0F;
        wager.raceId = item.b("nvIDField", 0);
        wager.track = lookupTableValue(item.b("nvIDField", 0));
        wager.customerId = item.g("custIdField");
        wager.refund = item.a("refundField", Float.NaN) / 100.0F;
        wager.winnings = item.a("dividendField", Float.NaN) / 100.0F;
        wager.howToMark = item.g("howToMarkField");
        wager.pool = item.g("poolField");
        wager.eventId = item.g("eventField");
        wager.meetingId = item.g("meetField");
        wager.transactionTime = transaction.g("timeField");
        wager.tfAddress = transaction.g("tfaField");
        if (!this.historyRaces.contains(wager)) {
          this.historyRaces.add(wager);
        }
      }
      else if ("Selmenix.Gaming.Relay.Providers.AWIS.withdrawalDef, LVDCRelay".equalsIgnoreCase(wager.type))
      {
        wager.code = item.g("checkIdField");
        wager.winnings = item.a("withdrawalAmtField", Float.NaN) / 100.0F;
        wager.transactionTime = transaction.g("timeField");
        wager.tfAddress = transaction.g("tfaField");
        if (!this.historyRaces.contains(wager)) {
          this.historyRaces.add(wager);
        }
      }
      else if ("Selmenix.Gaming.Relay.Providers.AWIS.depositDef, LVDCRelay".equalsIgnoreCase(wager.type))
      {
        wager.code = item.g("checkIdField");
        wager.winnings = item.a("depositAmtField", Float.NaN) / 100.0F;
        wager.transactionTime = transaction.g("timeField");
        wager.tfAddress = transaction.g("tfaField");
        if (!this.historyRaces.contains(wager)) {
          this.historyRaces.add(wager);
        }
      }
    }
    String nextPageToken;
    if (json == null) {
      // A null response is treated as the last page.
      nextPageToken = "0";
    } else {
      nextPageToken = json.g("NextPageToken");
    }
    // More pages remain: keep the history marked as loading and request the next one.
    if (!TextUtils.isEmpty(nextPageToken) && !"0".equalsIgnoreCase(nextPageToken) && !"null".equalsIgnoreCase(nextPageToken))
    {
      finishHistory(false, true);
      requestPage(nextPageToken);
      return;
    }
    finishHistory(false, false);
  }
  
  public interface WagersListener
  {
    void onChanged(boolean cleared);
  }
}
