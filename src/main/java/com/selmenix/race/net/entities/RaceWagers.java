/*
 * Loads a racing account's pending wagers and its paged wager history through WagerApi, parses
 * each JSON response into Wager objects, and tells registered listeners when either list changes.
 * fetchPending and fetchHistory each use a flag, checked and set under a lock on RaceWagers.class,
 * so only one load of each kind runs at a time. finishPending and finishHistory reset that flag
 * and notify listeners. History arrives in pages: fetchHistory stores the date range and asks for
 * the first page, and each response requests the next page until the server returns no further
 * token.
 */
package com.selmenix.race.net.entities;

import android.text.TextUtils;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.api.WagerApi;
import com.selmenix.sportsbook.LogDispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class RaceWagers
  extends BaseEntity
{
  /**
   * Shared by every instance; fetchHistory switches its pattern to a date-only form and back
   * again.
   */
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
  private static final long serialVersionUID = 6216194039264450753L;
  private transient ArrayList<WagersListener> cache;
  public RacingAccount filter = new RacingAccount();
  /**
   * The listener lists are transient and have no initializer, so they are null on a new or
   * deserialized object until ensureLists creates them; adding a listener before that throws
   * NullPointerException.
   */
  public transient ArrayList<WagersListener> historyListeners;
  public transient ArrayList<WagersListener> pendingListeners;
  /**
   * True while a pending request is in flight, not after it completes: fetchPending sets it and
   * finishPending always clears it.
   */
  public boolean pendingLoaded;
  public ArrayList<Wager> pendingRaces = new ArrayList<>();
  public ArrayList<Wager> historyRaces = new ArrayList<>();
  /**
   * True while history pages are being fetched; finishHistory keeps it true between pages and
   * clears it after the last page or an error.
   */
  public boolean historyLoaded;
  
  // Resolves a venue id to the value stored for it in the cached look-up table.
  private static String lookupTableValue(int venueId)
  {
    // The table is stored in RacingPrefs as JSON text; when nothing is stored, the id itself is
    // returned as text.
    String stored = RacingPrefs.getString("look_up_table", "");
    if (!CoreUtils.isEmpty((CharSequence)stored))
    {
      try
      {
        JSONObject json = new JSONObject(stored);
        LookupTable lookupTable = new LookupTable();
        lookupTable.name = json.optString("Name");
        lookupTable.expiresUtc = json.optString("ExpiresUTC");
        JSONArray rows = json.optJSONArray("Table");
        int count = rows == null ? 0 : rows.length();
        ArrayList<Map<String, String>> table = new ArrayList<>();
        for (int index = 0; index < count; index++)
        {
          JSONArray row = rows.optJSONArray(index);
          Map<String, String> tableRow = new HashMap<>();
          // Each row is read as a two-element array and becomes a one-entry map from its first
          // element to its second; missing elements become empty strings.
          tableRow.put(row.optString(0, ""), row.optString(1, ""));
          table.add(tableRow);
        }
        lookupTable.table = table;
        String result = String.valueOf(venueId);
        Iterator<Map<String, String>> iterator = lookupTable.table.iterator();
        while (iterator.hasNext())
        {
          // The break only leaves the current row's entries, so scanning continues and a later row
          // with the same id overrides an earlier one. Example: venueId 12 with rows ["12","A"]
          // and ["7","B"] returns "A", while venueId 99 returns "99".
          for (Map.Entry<String, String> entry : iterator.next().entrySet())
          {
            // A key that is not an integer throws NumberFormatException, which the catch below
            // also handles.
            if (venueId == Integer.parseInt(entry.getKey()))
            {
              result = entry.getValue();
              break;
            }
          }
        }
        return result;
      }
      catch (JSONException | NumberFormatException exception)
      {
        exception.getLocalizedMessage();
        // Malformed stored JSON or a non-numeric row key makes the whole lookup fall back to the
        // id as text.
        return String.valueOf(venueId);
      }
    }
    return String.valueOf(venueId);
  }
  
  /**
   * Empties the history and notifies history listeners with cleared set to true; this also clears
   * historyLoaded, so a later fetchHistory can run.
   */
  public final void clearHistory()
  {
    this.historyRaces.clear();
    finishHistory(true, false);
  }
  
  /**
   * Empties the pending wagers and notifies pending listeners with cleared set to true, which also
   * clears pendingLoaded.
   */
  public final void clearPending()
  {
    this.pendingRaces.clear();
    finishPending(true);
  }
  
  /**
   * Creates any missing list lazily; both finish methods call it under the class lock before
   * notifying.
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
  
  /**
   * The end date comes first in the arguments. A call made while this object's history load is
   * still running returns without doing anything; the lock guarding that check is shared by every
   * instance.
   */
  public final void fetchHistory(Date endDate, Date startDate)
  {
    synchronized (RaceWagers.class)
    {
      if (this.historyLoaded) {
        return;
      }
      this.historyLoaded = true;
    }
    this.historyRaces.clear();
    // fromDate keeps only the date part while toDate keeps the full date and time; the pattern is
    // then restored so the shared formatter is back in its default form.
    dateFormat.applyPattern("yyyy-MM-dd");
    this.fromDate = dateFormat.format(Long.valueOf(startDate.getTime()));
    dateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss");
    this.toDate = dateFormat.format(Long.valueOf(endDate.getTime()));
    // A null page token asks for the first page.
    requestPage(null);
  }
  
  /**
   * Uses the same lock-and-flag guard as fetchHistory. The list is cleared before the request, so
   * listeners see an empty list if the request fails.
   */
  public final void fetchPending()
  {
    synchronized (RaceWagers.class)
    {
      if (this.pendingLoaded) {
        return;
      }
      this.pendingLoaded = true;
    }
    this.pendingRaces.clear();
    RequestBuilder request = WagerApi.buildRequest();
    // The response arrives asynchronously in onPendingResponse, which always ends by calling
    // finishPending.
    request.callback = (tag, status, response) -> onPendingResponse(tag, status, response);
    request.build().getAsync();
  }
  
  private void onPendingResponse(String tag, int status, Object response)
  {
    // An error leaves the list empty, because fetchPending already cleared it, and still notifies
    // listeners.
    if (response instanceof ErrorResponse)
    {
      finishPending(false);
      return;
    }
    JSONObject json = (JSONObject)response;
    LogDispatcher.error("Pending Entity: ".concat(String.valueOf(json)));
    JSONArray wagers;
    if (json == null) {
      wagers = null;
    } else {
      wagers = json.optJSONArray("Wagers");
    }
    // A null response or a missing "Wagers" array counts as no wagers.
    int count = wagers == null ? 0 : wagers.length();
    for (int index = 0; index < count; index++)
    {
      JSONObject item = wagers.optJSONObject(index);
      Wager wager = new Wager();
      wager.providerType = item.optString("$type");
      // Only items of this one provider type become pending wagers, and others are ignored.
      // Amounts here are used as sent, while history amounts are divided by 100.
      if ("Selmenix.Gaming.Relay.Wagers.LVDCRacingWager, RelayModelUniversal".equalsIgnoreCase(wager.providerType))
      {
        wager.wagerId = item.optString("BetType");
        wager.transactionCode = item.optString("Code");
        wager.description = item.optString("howToMarkField");
        wager.currency = item.optString("poolField");
        wager.settledAt = item.optString("NvId");
        wager.meetingCode = item.optString("SelmenixEventID");
        wager.raceCode = item.optString("Runners");
        // A missing Stake or Cost gives NaN.
        wager.stake = (float) item.optDouble("Stake", Float.NaN);
        wager.payout = (float) item.optDouble("Cost", Float.NaN);
        wager.betTypeId = item.optInt("Race", 0);
        wager.typeLabel = item.optString("Track");
        wager.accountCode = item.optString("custIdField");
        wager.placedAt = item.optString("TransactionTime");
        wager.selection = item.optString("tfAddress");
        JSONObject wagerStatus = item.optJSONObject("Status");
        // Without a "Status" object the flag fields are left unset.
        if (wagerStatus != null)
        {
          wager.lostFlag = wagerStatus.optBoolean("Called", false) ? 1 : 0;
          wager.cancelledFlag = wagerStatus.optBoolean("Cancelled", false) ? 1 : 0;
          wager.cashedFlag = wagerStatus.optBoolean("Cashed", false) ? 1 : 0;
          wager.deductionFlag = wagerStatus.optBoolean("Paid", false) ? 1 : 0;
          wager.refund = (float) wagerStatus.optDouble("Refund", Float.NaN);
          wager.returnAmount = (float) wagerStatus.optDouble("Winnings", Float.NaN);
          wager.onHold = wagerStatus.optBoolean("TaxHold", false);
          wager.placed = wagerStatus.optBoolean("CanCancel", false);
        }
        // Wagers whose status has Called set are not listed as pending, and duplicates by
        // Wager.equals are skipped.
        if (wager.lostFlag == 0 && !this.pendingRaces.contains(wager)) {
          this.pendingRaces.add(wager);
        }
      }
    }
    finishPending(false);
  }
  
  /**
   * cleared tells listeners whether the list was emptied. loading becomes the new historyLoaded,
   * which lets onHistoryResponse notify after each page while still blocking further fetchHistory
   * calls. Listeners run while the class-wide lock is held.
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
  
  /**
   * Always clears pendingLoaded, so fetchPending can run again after any outcome.
   */
  private void finishPending(boolean cleared)
  {
    LogDispatcher.error("Race pending size: " + this.pendingRaces.size());
    LogDispatcher.error("Race history size: " + this.historyRaces.size());
    synchronized (RaceWagers.class)
    {
      ensureLists();
      this.pendingLoaded = false;
      for (WagersListener listener : this.pendingListeners) {
        listener.onChanged(cleared);
      }
    }
  }
  
  /**
   * Set by fetchHistory and reused for every page request.
   */
  private String fromDate;
  private String toDate;
  private void requestPage(String pageToken)
  {
    // toDate is passed before fromDate.
    RequestBuilder request = WagerApi.fetchWagerHistory(pageToken, this.toDate, this.fromDate);
    request.callback = (tag, status, response) -> onHistoryResponse(tag, status, response);
    request.build().getAsync();
  }
  
  private void onHistoryResponse(String tag, int status, Object response)
  {
    // An error ends paging; pages already received stay in historyRaces.
    if (response instanceof ErrorResponse)
    {
      finishHistory(false, false);
      return;
    }
    JSONObject json = (JSONObject)response;
    LogDispatcher.error("Entity: ".concat(String.valueOf(json)));
    // Transactions sit under "Original" and then "transField"; a null response or a missing level
    // gives zero transactions.
    JSONArray transactions = null;
    JSONObject original;
    if (json == null) {
      original = null;
    } else {
      original = json.optJSONObject("Original");
    }
    if (original != null) {
      transactions = original.optJSONArray("transField");
    }
    Calendar.getInstance();
    Calendar.getInstance();
    int count;
    if (transactions == null) {
      count = 0;
    } else {
      count = transactions.length();
    }
    for (int index = 0; index < count; index++)
    {
      JSONObject transaction = transactions.optJSONObject(index);
      JSONObject item = transaction.optJSONObject("itemField");
      Wager wager = new Wager();
      wager.providerType = item.optString("$type");
      // Four provider types are handled and any other is dropped. Money fields arrive in
      // hundredths and are divided by 100, so an amtField of 250 gives a stake of 2.5; a missing
      // field stays NaN.
      if ("Selmenix.Gaming.Relay.Providers.AWIS.sellDef, LVDCRelay".equalsIgnoreCase(wager.providerType))
      {
        wager.wagerId = item.optString("betTypeField");
        // The item's sellTfaField is preferred, with the transaction's tfaField as the fallback.
        wager.transactionCode = item.has("sellTfaField") ? item.optString("sellTfaField") : transaction.optString("tfaField");
        wager.description = item.optString("howToMarkField");
        wager.currency = item.optString("poolField");
        wager.settledAt = item.optString("eventField");
        wager.meetingCode = item.optString("meetField");
        wager.raceCode = item.optString("runnersField");
        wager.stake = (float) item.optDouble("amtField", Float.NaN) / 100.0F;
        wager.payout = (float) item.optDouble("costField", Float.NaN) / 100.0F;
        wager.betTypeId = item.optInt("nvIDField", 0);
        // typeLabel maps the same nvIDField through lookupTableValue, which reads and parses the
        // stored table again for each wager.
        wager.typeLabel = lookupTableValue(item.optInt("nvIDField", 0));
        wager.accountCode = item.optString("custIdField");
        wager.placedAt = transaction.optString("timeField");
        wager.selection = transaction.optString("tfaField");
        // Duplicates by Wager.equals are skipped, also across pages.
        if (!this.historyRaces.contains(wager)) {
          this.historyRaces.add(wager);
        }
      }
      else if ("Selmenix.Gaming.Relay.Providers.AWIS.ticketResolveDef, LVDCRelay".equalsIgnoreCase(wager.providerType))
      {
        wager.wagerId = item.optString("betTypeField");
        wager.transactionCode = item.has("sellTfaField") ? item.optString("sellTfaField") : transaction.optString("tfaField");
        wager.payout = (float) item.optDouble("costField", Float.NaN) / 100.0F;
        wager.raceCode = item.optString("runnersField");
        wager.stake = (float) item.optDouble("betAmtField", Float.NaN) / 100.0F;
        wager.betTypeId = item.optInt("nvIDField", 0);
        wager.typeLabel = lookupTableValue(item.optInt("nvIDField", 0));
        wager.accountCode = item.optString("custIdField");
        wager.refund = (float) item.optDouble("refundField", Float.NaN) / 100.0F;
        wager.returnAmount = (float) item.optDouble("dividendField", Float.NaN) / 100.0F;
        wager.description = item.optString("howToMarkField");
        wager.currency = item.optString("poolField");
        wager.settledAt = item.optString("eventField");
        wager.meetingCode = item.optString("meetField");
        wager.placedAt = transaction.optString("timeField");
        wager.selection = transaction.optString("tfaField");
        if (!this.historyRaces.contains(wager)) {
          this.historyRaces.add(wager);
        }
      }
      else if ("Selmenix.Gaming.Relay.Providers.AWIS.withdrawalDef, LVDCRelay".equalsIgnoreCase(wager.providerType))
      {
        // Withdrawals and deposits fill only the transaction code, amount, time and selection
        // fields.
        wager.transactionCode = item.optString("checkIdField");
        wager.returnAmount = (float) item.optDouble("withdrawalAmtField", Float.NaN) / 100.0F;
        wager.placedAt = transaction.optString("timeField");
        wager.selection = transaction.optString("tfaField");
        if (!this.historyRaces.contains(wager)) {
          this.historyRaces.add(wager);
        }
      }
      else if ("Selmenix.Gaming.Relay.Providers.AWIS.depositDef, LVDCRelay".equalsIgnoreCase(wager.providerType))
      {
        wager.transactionCode = item.optString("checkIdField");
        wager.returnAmount = (float) item.optDouble("depositAmtField", Float.NaN) / 100.0F;
        wager.placedAt = transaction.optString("timeField");
        wager.selection = transaction.optString("tfaField");
        if (!this.historyRaces.contains(wager)) {
          this.historyRaces.add(wager);
        }
      }
    }
    String nextPageToken;
    // A null response gives the token "0", which the check below treats as the last page.
    if (json == null) {
      nextPageToken = "0";
    } else {
      nextPageToken = json.optString("NextPageToken");
    }
    // More pages remain: keep the history marked as loading and request the next one.
    if (!TextUtils.isEmpty(nextPageToken) && !"0".equalsIgnoreCase(nextPageToken) && !"null".equalsIgnoreCase(nextPageToken))
    {
      // Listeners receive each page as it arrives, while historyLoaded stays true.
      finishHistory(false, true);
      requestPage(nextPageToken);
      return;
    }
    // The last page has been reached, so loading ends and listeners are notified once more.
    finishHistory(false, false);
  }
  
  /**
   * onChanged receives true after a clear method has emptied the list, and false after a load
   * finishes or a page arrives.
   */
  public interface WagersListener
  {
    void onChanged(boolean cleared);
  }
}
