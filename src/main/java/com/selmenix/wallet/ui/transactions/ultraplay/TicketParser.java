/*
 * Turns the ticket JSON of a transaction response into display models. parseTickets is the entry
 * point. For each ticket it calls parseItems on the Items array, which calls parseSelections on
 * each item's Selections, which builds the event, market and odd objects through parseEvent,
 * parseMarket, parseOdd and parseSportType. Ticket-level fields are then taken from the first item
 * and its first selection, or summed over all items. parseDate turns UTC timestamp text into epoch
 * milliseconds.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.auth.TicketSelectionCounter;
import com.selmenix.wallet.data.entities.TicketSelection;
import com.selmenix.wallet.data.entities.Ticket;
import com.selmenix.wallet.data.enums.Classification;
import com.selmenix.wallet.data.enums.GameType;
import com.selmenix.wallet.data.enums.TicketStatus;
import com.selmenix.wallet.data.enums.TraderStatus;
import com.selmenix.wallet.ui.transactions.ultraplay.model.BetDetails;
import com.selmenix.wallet.ui.transactions.ultraplay.model.BetTicket;
import com.selmenix.wallet.ui.transactions.ultraplay.model.Market;
import com.selmenix.wallet.ui.transactions.ultraplay.model.Odd;
import com.selmenix.wallet.ui.transactions.ultraplay.model.PaymentReference;
import com.selmenix.wallet.ui.transactions.ultraplay.model.SportType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses ticket JSON arrays into Ticket, BetTicket and TicketSelection models and converts timestamps to and
 * from UTC text. All formatters are static and shared, so the parse methods are not meant to be
 * called from several threads at once.
 */
public final class TicketParser {

    /**
     * The resource patterns and Locale.getDefault() are read once, when the class is first loaded.
     * A later change of locale or resources does not reach these formatters, and the class cannot
     * load before SportsbookApp can serve resources.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(SportsbookApp.getInstance()
                                                                                         .getResources()
                                                                                         .getString(R.string.date_format_normal),
                                                                            Locale.getDefault());
    /**
     * Shared with eventTimeFormat by parseTickets to build the two-line type text.
     * formatSelectionDate builds its own copies instead.
     */
    private static final SimpleDateFormat eventDateFormat = new SimpleDateFormat(SportsbookApp.getStaticString(R.string.account_event_date_format),
                                                                                 Locale.getDefault());
    private static final SimpleDateFormat eventTimeFormat = new SimpleDateFormat(SportsbookApp.getStaticString(R.string.account_event_time_format),
                                                                                 Locale.getDefault());

    /**
     * parseDate picks among these three patterns by the length of the input: 10 characters, 19
     * characters, or anything else.
     */
    private static final SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                                                                               Locale.getDefault());
    private static final SimpleDateFormat utcDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                                                                   Locale.getDefault());
    private static final SimpleDateFormat utcDateTimeMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
                                                                                        Locale.getDefault());

    static {
        // Without an explicit zone, SimpleDateFormat reads zone-less text in the device zone.
        // Setting UTC makes the same string give the same instant on every device.
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcDateTimeMillisFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Builds one BetTicket per element. A null or empty array gives an empty list, and an element
     * that is not an object is logged and skipped, so the result can be shorter than the input.
     * Doubles read with optDouble and no default become NaN when the key is missing.
     */
    private static ArrayList<BetTicket> parseItems(JSONArray responseBody) {
        ArrayList<BetTicket> itemsList = new ArrayList<>();
        if (responseBody != null && responseBody.length() > 0) {
            for (int i=0; i < responseBody.length(); i++) {
                try {
                    JSONObject item = responseBody.getJSONObject(i);
                    BetTicket ticket = new BetTicket();
                    ticket.id = item.optInt("ID", 0);
                    ticket.actualAccumulatorBonusAmount = item.optDouble("ActualAccumulatorBonusAmount");
                    ticket.adminId = item.optString("AdminID");
                    ticket.balanceMode = item.optInt("BalanceMode", 0);
                    ticket.betType = item.optString("BetType");
                    ticket.cashoutAmount = item.optDouble("CashoutAmount");
                    ticket.classification = Classification.getClassification(item.optInt("Classification", 0));
                    ticket.commitDate = item.optString("CommitDate");
                    ticket.isApiResponseSuccessful = item.optString("IsApiResponseSuccessful");
                    ticket.isLay = item.optBoolean("IsLay", false);
                    ticket.isSplitStake = item.optString("IsSplitStake");
                    ticket.jackpotId = item.optInt("JackpotID", 0);
                    ticket.message = item.optString("Message");
                    ticket.offerOddValue = item.optString("OfferOddValue");
                    ticket.placedDate = item.optString("PlacedDate");
                    ticket.possibleAccumulatorBonusAmount = item.optDouble("PossibleAccumulatorBonusAmount");
                    ticket.possibleReturn = item.optDouble("PossibleReturn");
                    ticket.returnedAmount = item.optDouble("ReturnedAmount");
                    // parseSelections accepts null, so a missing Selections key gives an empty
                    // list rather than an exception here.
                    ticket.selections = parseSelections(item.optJSONArray("Selections"));
                    // optInt truncates a fractional number, so a Stake of 12.75 is stored as 12.
                    ticket.stake = item.optInt("Stake", 0);
                    ticket.status = TicketStatus.getStatus(item.optInt("Status", 0));
                    ticket.totalOddValue = item.optInt("TotalOddValue", 0);
                    ticket.takenAmount = item.optInt("TakenAmount", 0);
                    ticket.traderStatus = TraderStatus.getTraderStatus(item.optInt("TraderStatus", 0));
                    ticket.timestamp = item.optString("Timestamp");
                    ticket.userId = item.optInt("UserID", 0);
                    ticket.ticketId = item.optInt("TicketID", 0);
                    itemsList.add(ticket);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return itemsList;
    }

    /**
     * responseBody must not be null, because length() is called on it directly. Each element gives
     * at most one Ticket, in input order, and any element that hits one of the caught exceptions
     * is dropped.
     */
    public static ArrayList<Ticket> parseTickets(JSONArray responseBody) {
        ArrayList<Ticket> ticketsList = new ArrayList<>();
        if (responseBody.length() > 0) {
            for (int i=0; i < responseBody.length(); i++) {
                try {
                    JSONObject item = responseBody.getJSONObject(i);
                    Ticket ticket = new Ticket();
                    ticket.id = item.optInt("ID", 0);
                    // parseDate returns 0 for empty or unparsable text, so placedAt is 0 when
                    // Timestamp is missing or malformed.
                    ticket.placedAt = parseDate(item.optString("Timestamp"));
                    ticket.betCount = item.optInt("UserID", 0);
                    ticket.stake = item.optInt("TotalStake", 0);
                    ticket.reference = item.optString("PlacedDate");
                    ticket.currency = item.optString("PlacedDate");
                    // This is the same PlacedDate text parsed again. When it is empty, the value
                    // is 0 and the formatted time shows the epoch start in the device zone.
                    long placedAt = TicketParser.parseDate(ticket.currency);
                    // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the
                    // long is formatted directly. The result is the time, a newline, then the date
                    // in lower case.
                    ticket.type = String.format("%s\n%s", eventTimeFormat.format(placedAt),
                                                eventDateFormat.format(placedAt).toLowerCase());
                    ticket.selections = parseItems(item.optJSONArray("Items"));
                    // Takes the first item, and its first selection, as the source for the whole
                    // ticket. An empty Items or Selections array throws IndexOutOfBoundsException
                    // here, and the catch below skips this ticket.
                    ticket.description = Classification.getClassificationString(ticket.selections.get(0).classification);
                    // odds here is the Market object built by parseMarket. If that returned null,
                    // this line throws NullPointerException and the ticket is skipped.
                    ticket.payout = GameType.getGameType(ticket.selections.get(0).selections.get(0).odds.type);
                    // These sums run over every item, not just the first. A single item with a
                    // missing PossibleReturn or ReturnedAmount makes the total NaN.
                    ticket.odds = sumPossibleReturns(ticket.selections);
                    ticket.winnings = sumReturnedAmounts(ticket.selections);
                    // The first item's status stands for the whole ticket, and note is its display
                    // string.
                    ticket.status = ticket.selections.get(0).status;
                    ticket.note = TicketStatus.getStatusString(ticket.selections.get(0).status);
                    // The test compares display strings, so it depends on getClassificationString
                    // returning the same text for both calls. Only round-robin tickets get a
                    // version value, and all others keep the Ticket default.
                    if (CoreUtils.equalsNullSafe(ticket.description, Classification.getClassificationString(Classification.ROUND_ROBIN))) {
                        ticket.version = TicketSelectionCounter.INSTANCE.countDistinctGroups(ticket);
                    }
                    ticketsList.add(ticket);
                } catch (JSONException | IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        return ticketsList;
    }

    /**
     * Maps each selection element to a TicketSelection. name holds Timestamp and code holds EndTime, and
     * formatSelectionDate reads both fields, so they must be set before it runs.
     */
    private static ArrayList<TicketSelection> parseSelections(JSONArray responseBody) {
        // A null or empty array gives an empty list. A failing element is logged and skipped, so
        // one bad selection does not drop its siblings.
        ArrayList<TicketSelection> selectionsList = new ArrayList<>();
        if (responseBody != null && responseBody.length() > 0) {
            for (int i=0; i < responseBody.length(); i++) {
                try {
                    JSONObject item = responseBody.getJSONObject(i);
                    TicketSelection selection = new TicketSelection();
                    // ID is the only field read with a throwing getter. A selection without ID
                    // raises JSONException and is left out, while the other keys fall back to
                    // defaults.
                    selection.id = item.getLong("ID");
                    selection.name = item.optString("Timestamp");
                    selection.code = item.optString("EndTime");
                    // Status is assigned first, so formatSelectionDate sees the parsed status.
                    selection.status = item.optInt("Status", 0);
                    // Gives null when the chosen time field cannot be parsed, so description may
                    // be null in the result.
                    selection.description = formatSelectionDate(selection);
                    // If OddValue is absent, odd is null and the next line throws
                    // NullPointerException, and the catch below skips this selection.
                    JSONObject odd = item.optJSONObject("OddValue");
                    PaymentReference payRef = new PaymentReference();
                    payRef.id = odd.optString("American");
                    payRef.value = odd.optString("Decimal");
                    selection.event = payRef;
                    selection.label = item.optString("AdjustmentPoints");
                    // Missing integer keys read as 0 and missing booleans as false. The object is
                    // therefore always filled, and absent data cannot be told apart from a real
                    // zero.
                    selection.count = item.optInt("Delay", 0);
                    selection.settled = item.optBoolean("IsLive", false);
                    selection.reference = item.optString("SpecialBetValue");
                    selection.sequence = item.optInt("SystemHeaderID", 0);
                    selection.details = parseEvent(item.optJSONObject("Event"));
                    selection.details = parseEvent(item.optJSONObject("Event"));
                    selection.odds = parseMarket(item.optJSONObject("Market"));
                    selection.market = parseOdd(item.optJSONObject("Odd"));
                    selectionsList.add(selection);
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        return selectionsList;
    }

    /**
     * An empty list returns 0.0. For example, returns of 12.5 and 7.5 sum to 20.0, and if either
     * is NaN the sum is NaN.
     */
    private static double sumPossibleReturns(ArrayList<BetTicket> ticketList) {
        int size = ticketList.size();
        double result = 0.0;
        if (size > 0) {
            for (BetTicket ticket : ticketList) {
                result += ticket.possibleReturn;
            }
        }
        return result;
    }

    /**
     * Same pattern as sumPossibleReturns, applied to returnedAmount.
     */
    private static double sumReturnedAmounts(ArrayList<BetTicket> ticketList) {
        int size = ticketList.size();
        double result = 0.0;
        if (size > 0) {
            for (BetTicket ticket : ticketList) {
                result += ticket.returnedAmount;
            }
        }
        return result;
    }

    /**
     * Returns null when the input is null: the first optInt throws NullPointerException, which the
     * broad catch logs. Callers store that null without checking it.
     */
    private static Market parseMarket(JSONObject market) {
        try {
            Market ref = new Market();
            ref.id = market.optInt("ID", 0);
            ref.name = market.optString("Name");
            ref.subType = market.optString("SubType");
            ref.typeId = market.optInt("TypeId", 0);
            ref.viewType = market.optInt("ViewType", 0);
            ref.rank = market.optInt("Rank", 0);
            ref.type = market.optInt("Type", 0);
            ref.isActive = market.optBoolean("IsActive", false);
            ref.isOutcome = market.optBoolean("IsOutcome", false);
            ref.isSuspended = market.optBoolean("IsSuspended", false);
            ref.isLive = market.optBoolean("IsLive", false);
            ref.titleSource = market.optString("TitleSource");
            ref.specialOddsValue = market.optString("SpecialOddsValue");
            ref.isSplitBySpecialBetValue = market.optBoolean("IsSplitBySpecialBetValue", false);
            ref.eventId = market.optInt("EventID", 0);
            ref.marketTypeId = market.optInt("MarketTypeID", 0);
            ref.score = market.optString("Score");
            ref.isCashoutEnabled = market.optBoolean("IsCashoutEnabled", false);
            ref.feedSource = market.optInt("FeedSource", 0);
            ref.sportOddTypeId = market.optInt("SportOddTypeID", 0);
            ref.hasAlternativeLines = market.optBoolean("HasAlternativeLines", false);
            ref.isVirtual = market.optBoolean("IsVirtual", false);
            ref.isPreview = market.optBoolean("IsPreview", false);
            ref.specialViewType = market.optInt("SpecialViewType", 0);
            ref.asianViewSportMarketGroup = market.optInt("AsianViewSportMarketGroup", 0);
            return ref;
        } catch (Exception e) {
            LogDispatcher.warn("GetMarket", e);
        }
        return null;
    }

    /**
     * A null event returns null through the catch. A missing SportType inside an existing event
     * does not fail the event; its sportType is simply null.
     */
    private static BetDetails parseEvent(JSONObject event) {
        try {
            BetDetails ref = new BetDetails();
            ref.id = event.optInt("ID", 0);
            ref.homeTeamName = event.optString("HomeTeamName");
            ref.homeTeamLogoUrl = event.optString("HomeTeamLogoUrl");
            ref.awayTeamName = event.optString("AwayTeamName");
            ref.awayTeamLogoUrl = event.optString("AwayTeamLogoUrl");
            ref.homePlayerName = event.optString("HomePlayerName");
            ref.awayPlayerName = event.optString("AwayPlayerName");
            ref.tournamentName = event.optString("TournamentName");
            ref.categoryName  = event.optString("CategoryName");
            ref.categoryHeaderId  = event.optString("CategoryHeaderId");
            ref.outrightName  = event.optString("OutrightName");
            ref.isOutright = event.optBoolean("IsOutright", false);
            ref.isActive = event.optBoolean("IsActive", false);
            ref.isSuspended = event.optBoolean("IsSuspended", false);
            ref.isFinished = event.optBoolean("IsFinished", false);
            ref.startDate = event.optString("StartDate");
            ref.sportType = parseSportType(event.optJSONObject("SportType"));
            ref.type = event.optInt("Type", 0);
            return ref;
        }
        catch (Exception e) {
            LogDispatcher.warn("getEvent - Exception", e);
            return null;
        }
    }

    /**
     * Returns null for a null input, as the other nested parsers do. Missing keys default to 0,
     * false or an empty string.
     */
    private static SportType parseSportType(JSONObject sportType) {
        try {
            SportType ref = new SportType();
            ref.id = sportType.optInt("ID", 0);
            ref.systemId = sportType.optInt("SystemId", 0);
            ref.key = sportType.optInt("Key", 0);
            ref.pinnacleKey = sportType.optInt("PinnacleKey", 0);
            ref.donbestKey = sportType.optString("DonbestKey");
            ref.txOddsKey = sportType.optString("TXOddsKey");
            ref.betIsnKey = sportType.optString("BetISNKey");
            ref.runningBallKey = sportType.optString("RunningBallKey");
            ref.name = sportType.optString("Name");
            ref.timestamp = sportType.optString("Timestamp");
            ref.isActive = sportType.optBoolean("IsActive", false);
            ref.rank = sportType.optInt("Rank", 0);
            ref.synchType = sportType.optInt("SynchType", 0);
            ref.iconId = sportType.optInt("IconID", 0);
            ref.headerId = sportType.optInt("HeaderID", 0);
            ref.isVirtual = sportType.optBoolean("IsVirtual", false);
            return ref;
        }
        catch (Exception e) {
            LogDispatcher.warn("GetSportType", e);
        }
        return null;
    }

    /**
     * Returns null on failure. Value is read with optDouble while the other numbers use optInt with a default.
     */
    private static Odd parseOdd(JSONObject odd) {
        try {
            Odd ref = new Odd();
            ref.id = odd.optInt("ID", 0);
            ref.title = odd.optString("Title");
            ref.timestamp = odd.optString("Timestamp");
            ref.active = odd.optBoolean("Active", false);
            ref.outcome = odd.optString("Outcome");
            ref.typeId = odd.optInt("TypeID", 0);
            ref.value = odd.optDouble("Value");
            ref.voidFactor = odd.optString("VoidFactor");
            ref.delta = odd.optInt("Delta", 0);
            ref.isActive = odd.optBoolean("IsActive", false);
            ref.rank = odd.optInt("Rank", 0);
            ref.isSuspended = odd.optBoolean("IsSuspended", false);
            ref.status = odd.optInt("Status", 0);
            ref.teamName = odd.optString("TeamName");
            ref.sportPlayerId = odd.optString("SportPlayerID");
            ref.titleSource = odd.optString("TitleSource");
            ref.titleSuffix  = odd.optString("TitleSuffix");
            ref.isLive = odd.optBoolean("IsLive", false);
            ref.isAuto  = odd.optBoolean("IsAuto", false);
            ref.betradarLastChanged = odd.optString("BetradarLastChanged");
            ref.marketId = odd.optInt("MarketID", 0);
            ref.matchId  = odd.optInt("MatchID", 0);
            ref.name = odd.optString("Name");
            ref.specialBetValue = odd.optString("SpecialBetValue");
            ref.altId  = odd.optString("AltID");
            ref.isFeedSuspended = odd.optBoolean("IsFeedSuspended", false);
            ref.originalTitle  = odd.optString("OriginalTitle");
            ref.bettingType = odd.optInt("BettingType", 0);
            return ref;
        }
        catch (Exception e) {
            LogDispatcher.warn("GetOdd", e);
        }
        return null;
    }

    /**
     * Null or empty input returns 0L without logging. Unparsable text is logged and also returns
     * 0L, so callers cannot tell a failure from the epoch itself. A 10-character date parses as
     * midnight UTC of that day.
     */
    public static long parseDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            // Pick the UTC pattern that matches the length of the timestamp
            final SimpleDateFormat dateFormat = date.length() == 10 ? TicketParser.utcDateFormat : (date.length() == 19 ? TicketParser.utcDateTimeFormat : TicketParser.utcDateTimeMillisFormat);
            try {
                // DateFormat.parse(String) throws rather than returning null on failure, so
                // getTime() is reached only with a parsed Date.
                return dateFormat.parse(date).getTime();
            }
            catch (ParseException e) {
                LogDispatcher.warn("UCDateFormatter Exception", e);
            }
        }
        return 0L;
    }

    /**
     * Builds new formatters on each call instead of using the shared static ones, which costs
     * allocations but leaves the static formatters untouched. The pattern needs a literal trailing
     * Z, so a timestamp without it fails and the method returns null.
     */
    private static String formatSelectionDate(final TicketSelection selection) {
        String result = null;
        final TicketStatus status = TicketStatus.getStatus(selection.status);
        final SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                                                                    Locale.getDefault());
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        final SimpleDateFormat eventDateFormat = new SimpleDateFormat(SportsbookApp.getStaticString(R.string.account_event_date_format),
                                                                      Locale.getDefault());
        final SimpleDateFormat eventTimeFormat = new SimpleDateFormat(SportsbookApp.getStaticString(R.string.account_event_time_format),
                                                                      Locale.getDefault());
        try {
            Date parsedDate = null;
            // Pending selections show their end time, the rest their timestamp
            if (status == TicketStatus.PENDING) {
                // optString never returns null, so a missing EndTime arrives as an empty string,
                // fails to parse, and leads to a null result.
                parsedDate = utcDateFormat.parse(selection.code);
            } else {
                parsedDate = utcDateFormat.parse(selection.name);
            }
            if (parsedDate != null) {
                // Output is the date, a comma, four spaces, then the time in lower case, so a time
                // ending in PM shows as pm.
                result = String.format("%s,    %s", eventDateFormat.format(parsedDate), eventTimeFormat.format(parsedDate).toLowerCase());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
