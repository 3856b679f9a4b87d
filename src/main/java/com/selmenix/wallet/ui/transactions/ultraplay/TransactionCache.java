/*
 * Keeps three paged transaction lists (pending tickets, ticket history and money transactions) in
 * one SharedPreferences file. Each list is stored as a Gson JSON string, together with a page
 * number, a running item count and a total count for that list. Callers build a request URL from
 * the stored page number and pass the fetched items to the add methods. The add methods merge new
 * items, sort them newest first and raise the running count. The has*MorePages methods then
 * compare that count with the stored total. The class holds no state of its own, so every value
 * lives in the preferences and persists across restarts.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.data.entities.Ticket;
import com.selmenix.wallet.ui.transactions.ultraplay.model.MoneyTransaction;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TransactionCache {
    /**
     * Name of the single preferences file that holds every key below; clearAllItems wipes the
     * whole file.
     */
    private static final String prefsName = "k";

    private static SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE. Each call fetches the preferences again from the
        // application instance, so that instance must already exist.
        return SportsbookApp.getInstance().getSharedPreferences(prefsName, 0);
    }

    private static SharedPreferences.Editor getEditor() {
        // Every helper takes a fresh editor and applies it at once, so each save or remove is a
        // separate write. apply updates memory immediately and writes to disk in the background.
        return getPrefs().edit();
    }

    private static void saveInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    private static void saveString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    private static int loadInt(String key) {
        // A key that was never written reads as 0, so page numbers and counts start at zero on
        // first use and after a reset.
        return getPrefs().getInt(key, 0);
    }

    private static String loadString(String key) {
        // Returns null when the key is absent; the get*Items methods turn that into an empty list.
        return getPrefs().getString(key, null);
    }

    private static void removeKey(String key) {
        getEditor().remove(key).apply();
    }

    /**
     * Builds the pending-bets URL for the stored page, with days fixed at 90 and page size at 100.
     * With no page set the token is 0; after setPendingPageNum(2) it is 2.
     */
    public static String getPendingRequestUrl() {
        Map<String, String> map = new HashMap<>();
        map.put("days", "90");
        String pendingNum = String.valueOf(loadInt("pendingTransacPageNum"));
        map.put("pageToken", pendingNum);
        map.put("resultsPerPage", "100");
        LogDispatcher.debug(TransactionUrls.pendingUrl(map));
        return TransactionUrls.pendingUrl(map);
    }

    public static String getHistoryRequestUrl() {
        Map<String, String> map = new HashMap<>();
        map.put("days", "90");
        String pendingNum = String.valueOf(loadInt("historyTransacPageNum"));
        map.put("pageToken", pendingNum);
        map.put("resultsPerPage", "100");
        LogDispatcher.debug(TransactionUrls.historyUrl(map));
        return TransactionUrls.historyUrl(map);
    }

    public static String getMoneyRequestUrl() {
        Map<String, String> map = new HashMap<>();
        map.put("days", "90");
        String pendingNum = String.valueOf(loadInt("moneyTransacPageNum"));
        map.put("pageToken", pendingNum);
        map.put("resultsPerPage", "100");
        LogDispatcher.debug(TransactionUrls.moneyUrl(map));
        return TransactionUrls.moneyUrl(map);
    }

    public static void setPendingPageNum(int num) {
        saveInt("pendingTransacPageNum", num);
    }

    public static void setHistoryPageNum(int num) {
        saveInt("historyTransacPageNum", num);
    }

    public static void setMoneyPageNum(int num) {
        saveInt("moneyTransacPageNum", num);
    }

    /**
     * Despite its name, this returns the running count of pending items added since the last
     * reset; that count is never sent as a page size.
     */
    public static int getPendingResultsPerPage() {
        return loadInt("currentPendingResultsPerPage");
    }

    private static void addMoneyResultsPerPage(int num) {
        // Adds num to the stored running count rather than replacing it: 100 stored plus 35 gives
        // 135.
        saveInt("currentMTResultsPerPage", loadInt("currentMTResultsPerPage") + num);
    }

    private static void addHistoryResultsPerPage(int num) {
        saveInt("currentHistoryResultsPerPage", loadInt("currentHistoryResultsPerPage") + num);
    }

    private static void addPendingResultsPerPage(int num) {
        saveInt("currentPendingResultsPerPage", loadInt("currentPendingResultsPerPage") + num);
    }

    public static void setHistoryTotalPageCount(int total) {
        // The stored value is only read by hasHistoryMorePages, which compares it with the running
        // item count.
        saveInt("historyTotalPageCount", total);
    }

    public static void setPendingTotalPageCount(int total) {
        saveInt("pendingTotalPageCount", total);
    }

    public static void setMoneyTotalPageCount(int total) {
        saveInt("mtTotalPageCount", total);
    }

    /**
     * Merges fetched pending tickets into the stored list and saves the result. To start over,
     * call resetPendingItems first so the running count begins at 0.
     */
    public static void addPendingItems(ArrayList<Ticket> items) {
        GsonBuilder builder = new GsonBuilder();
        // Null fields are serialised; getPendingItems sets the same option, so both
        // serialise and parse with matching settings.
        builder.serializeNulls();
        Gson gson = builder.create();
        Type type = new TypeToken<ArrayList<Ticket>>() {
        }.getType();

        //get the items from the storage manager
        ArrayList<Ticket> existingItems = getPendingItems();

        if (existingItems.size() > 0) {
            // if there are items then just add the ticket and save
            LogDispatcher.error("Received pending item and added to the existing items");
            int addingItems = 0;

            for (Ticket newTicket : items) {
                // contains relies on Ticket.equals, and only tickets for which it returns false
                // are added and counted.
                if (!existingItems.contains(newTicket)) {
                    // Adding to the list
                    addingItems++;
                    existingItems.add(newTicket);

                }
            }

            // sort it no matter what
            Collections.sort(existingItems, TransactionCache::comparePendingAdded);

            // Only newly added tickets are counted: 100 received with 20 already stored adds 80.
            addPendingResultsPerPage(addingItems);

            // Saving the items after they are added
            String json = gson.toJson(existingItems, type);
            saveString("pendingTransacDataItems", json);

        } else {
            // if there are no items then just save the received ones
            LogDispatcher.error("Received pending item");
            // On an empty store the received list is saved as given, unsorted and without
            // duplicate checks, and its full size is counted. getPendingItems sorts it on the next
            // read.
            String json = gson.toJson(items, type);
            saveString("pendingTransacDataItems", json);
            addPendingResultsPerPage(items.size());
        }
    }

    private static int comparePendingAdded(Ticket current, Ticket other) {
        // The arguments are swapped so that larger placedAt values come first. For placedAt 200
        // and 100 this computes compare(100, 200) = -1, which puts 200 first.
        return Long.compare(other.placedAt, current.placedAt);
    }

    public static void addHistoryItems(ArrayList<Ticket> items) {
        // This is a plain Gson, unlike the pending path, so null fields are left out of the saved
        // JSON.
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Ticket>>() {
        }.getType();

        //get the items from the storage manager
        ArrayList<Ticket> existingItems = getHistoryItems();

        if (existingItems.size() > 0) {
            // if there are items then just add the ticket and save
            LogDispatcher.error("Received history item and added to the existing items");
            int addingItems = 0;

            for (Ticket newTicket : items) {
                if (!existingItems.contains(newTicket)) {
                    // Adding to the list
                    addingItems++;
                    existingItems.add(newTicket);
                }
            }

            // sort it no matter what
            Collections.sort(existingItems, TransactionCache::compareHistoryAdded);
            addHistoryResultsPerPage(addingItems);

            // Saving the items after they are added
            String json = gson.toJson(existingItems, type);
            saveString("historyTransacDataItems", json);
        } else {
            // if there are no items then just save the received ones
            LogDispatcher.error("Received history item");
            String json = gson.toJson(items, type);
            saveString("historyTransacDataItems", json);
            addHistoryResultsPerPage(items.size());
        }
    }

    private static int compareHistoryAdded(Ticket current, Ticket other) {
        return Long.compare(other.placedAt, current.placedAt);
    }

    public static void addMoneyItems(ArrayList<MoneyTransaction> items) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<MoneyTransaction>>() {
        }.getType();
        // Getting the existing items
        ArrayList<MoneyTransaction> existingItems = getMoneyItems();
        if (existingItems.size() > 0) {
            // if there are items then just add the ticket and save
            LogDispatcher.error("Received history item and added to the existing items");
            int addedItems = 0;
            for (MoneyTransaction item : items) {

                // MoneyTransaction.equals compares only id, so an item whose id is already stored
                // is skipped even if its other fields differ.
                if (!existingItems.contains(item)) {
                    // Adding to the list
                    addedItems++;
                    existingItems.add(item);
                }
            }

            Collections.sort(existingItems, TransactionCache::compareMoneyAdded);

            addMoneyResultsPerPage(addedItems);
            // Saving the items after they are added
            String json = gson.toJson(existingItems, type);
            saveString("moneyTransacDataItems", json);
        } else {
            // if there are no items then just save the received ones
            LogDispatcher.error("Received MT item");
            String json = gson.toJson(items, type);
            addMoneyResultsPerPage(items.size());
            saveString("moneyTransacDataItems", json);
        }
    }

    private static int compareMoneyAdded(MoneyTransaction current, MoneyTransaction other) {
        return Long.compare(other.timestamp, current.timestamp);
    }

    public static ArrayList<Ticket> getPendingItems() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        Gson gson = builder.create();

        Type type = new TypeToken<ArrayList<Ticket>>() {
        }.getType();
        // Get the string to load from
        String json = loadString("pendingTransacDataItems");
        // When no JSON is stored, this returns a new empty list, so callers can check its size or
        // add to it without a null check.
        if (json == null) {
            LogDispatcher.error("getPendingDataItems: Data is null returning null item.");
            return new ArrayList<>();
        }

        // Deserialize and return the data
        ArrayList<Ticket> items = gson.fromJson(json, type);
        LogDispatcher.error("getPendingDataItems - Size: " + items.size());

        // Sorting on every read keeps the list newest first, including lists saved unsorted by the
        // empty-store branch of addPendingItems.
        Collections.sort(items, TransactionCache::comparePendingByTime);

        return items;
    }

    private static int comparePendingByTime(Ticket current, Ticket other) {
        return Long.compare(other.placedAt, current.placedAt);
    }

    public static ArrayList<Ticket> getHistoryItems() {
        Gson gson = new Gson();

        Type type = new TypeToken<ArrayList<Ticket>>() {
        }.getType();

        // Get teh string to load from
        String json = loadString("historyTransacDataItems");
        if (json == null) {
            LogDispatcher.error("getHistoryDataItems: Data is null returning null item.");
            return new ArrayList<>();
        }

        // Deserialize and return the data
        ArrayList<Ticket> items = gson.fromJson(json, type);
        LogDispatcher.error("getHistoryDataItems - Size: " + items.size());

        Collections.sort(items, TransactionCache::compareHistoryByTime);

        return items;
    }

    private static int compareHistoryByTime(Ticket current, Ticket other) {
        return Long.compare(other.placedAt, current.placedAt);
    }

    public static ArrayList<MoneyTransaction> getMoneyItems() {
        Gson gson = new Gson();

        Type type = new TypeToken<ArrayList<MoneyTransaction>>() {
        }.getType();

        // Get teh string to load from
        String json = loadString("moneyTransacDataItems");
        if (json == null) {
            LogDispatcher.error("getMTDataItems: Data is null returning null item.");
            return new ArrayList<>();
        }

        // Deserialize and return the data
        ArrayList<MoneyTransaction> items = gson.fromJson(json, type);
        LogDispatcher.error("getMTDataItems - Size: " + items.size());
        Collections.sort(items, TransactionCache::compareMoneyByTime);
        return items;
    }

    private static int compareMoneyByTime(MoneyTransaction current, MoneyTransaction other) {
        return Long.compare(other.timestamp, current.timestamp);
    }

    /**
     * Clears every key in the file, including the total counts, which reset* does not.
     */
    public static void clearAllItems() {
        LogDispatcher.error("clearing all items");
        // clear removes every key in the file, including page numbers and running counts.
        getEditor().clear().apply();
    }

    /**
     * Resets the page number and running count and drops the data, so hasPendingMorePages
     * compares against the newly fetched count.
     */
    public static void resetPendingItems() {
        saveInt("pendingTransacPageNum", 0);
        saveInt("currentPendingResultsPerPage", 0);
        LogDispatcher.error("resetting pending items");
        removeKey("pendingTransacDataItems");
    }

    public static void resetHistoryItems() {
        // Does the same as resetPendingItems for the history keys; the stored history total is
        // kept.
        saveInt("historyTransacPageNum", 0);
        saveInt("currentHistoryResultsPerPage", 0);
        LogDispatcher.error("resetting history items");
        removeKey("historyTransacDataItems");
    }

    public static void resetMoneyItems() {
        saveInt("moneyTransacPageNum", 0);
        saveInt("currentMTResultsPerPage", 0);
        LogDispatcher.error("resetting money transactions items");
        removeKey("moneyTransacDataItems");
    }

    public static boolean hasPendingMorePages() {
        // Any difference counts as more pages. A total of 250 with a running count of 200 gives
        // true; after 50 more new items both are 250 and it gives false. If no total was ever
        // stored and nothing was added, both read as 0 and it gives false.
        return loadInt("pendingTotalPageCount") != loadInt("currentPendingResultsPerPage");
    }

    public static boolean hasHistoryMorePages() {
        return loadInt("historyTotalPageCount") != loadInt("currentHistoryResultsPerPage");
    }

    public static boolean hasMoneyMorePages() {
        return loadInt("mtTotalPageCount") != loadInt("currentMTResultsPerPage");
    }
}
