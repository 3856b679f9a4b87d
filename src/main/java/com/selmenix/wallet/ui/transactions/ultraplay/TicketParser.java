package com.selmenix.wallet.ui.transactions.ultraplay;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.auth.TicketSelectionCounter;
import com.selmenix.wallet.data.entities.Bet2;
import com.selmenix.wallet.data.entities.Ticket;
import com.selmenix.wallet.data.enums.Classification;
import com.selmenix.wallet.data.enums.GameType;
import com.selmenix.wallet.data.enums.TicketStatus;
import com.selmenix.wallet.data.enums.TraderStatus;
import com.selmenix.wallet.ui.transactions.ultraplay.model.BetDetails;
import com.selmenix.wallet.ui.transactions.ultraplay.model.BetTicket;
import com.selmenix.wallet.ui.transactions.ultraplay.model.Market2;
import com.selmenix.wallet.ui.transactions.ultraplay.model.Market3;
import com.selmenix.wallet.ui.transactions.ultraplay.model.PaymentReference;
import com.selmenix.wallet.ui.transactions.ultraplay.model.SportType;

import org.a.a.b;
import org.a.a.c;
import org.a.a.d;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses ticket JSON arrays into Ticket, BetTicket and Bet2 models and converts timestamps to and
 * from UTC text. All formatters are static and shared, so the parse methods are not meant to be
 * called from several threads at once.
 */
public final class TicketParser {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(SportsbookApp.getInstance()
                                                                                         .getResources()
                                                                                         .getString(R.string.date_format_normal),
                                                                            Locale.getDefault());
    private static final SimpleDateFormat eventDateFormat = new SimpleDateFormat(SportsbookApp.getString7(R.string.account_event_date_format),
                                                                                 Locale.getDefault());
    private static final SimpleDateFormat eventTimeFormat = new SimpleDateFormat(SportsbookApp.getString7(R.string.account_event_time_format),
                                                                                 Locale.getDefault());

    /**
     * The three UTC patterns are told apart by length alone: 10 characters for a date, 19 for date
     * and time, and anything else is parsed with milliseconds.
     */
    private static final SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                                                                               Locale.getDefault());
    private static final SimpleDateFormat utcDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                                                                   Locale.getDefault());
    private static final SimpleDateFormat utcDateTimeMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
                                                                                        Locale.getDefault());

    static {
        // These patterns carry no zone marker, so without a UTC zone the text would be read in the
        // device zone and shifted by its offset.
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcDateTimeMillisFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Builds one BetTicket per array element. An element that throws is logged and skipped, so the
     * result can be shorter than the input, and an empty array gives an empty list.
     */
    private static ArrayList<BetTicket> parseItems(b responseBody) {
        ArrayList<BetTicket> itemsList = new ArrayList<>();
        if (responseBody.a() > 0) {
            for (int i=0; i < responseBody.a(); i++) {
                try {
                    d item = responseBody.d(i);
                    BetTicket ticket = new BetTicket();
                    ticket.id = item.b("ID", 0);
                    ticket.actualAccumulatorBonusAmount = item.c("ActualAccumulatorBonusAmount");
                    ticket.adminId = item.g("AdminID");
                    ticket.balanceMode = item.b("BalanceMode", 0);
                    ticket.betType = item.g("BetType");
                    ticket.cashoutAmount = item.c("CashoutAmount");
                    ticket.classification = Classification.getClassification(item.b("Classification", 0));
                    ticket.commitDate = item.g("CommitDate");
                    ticket.isApiResponseSuccessful = item.g("IsApiResponseSuccessful");
                    ticket.isLay = item.b("IsLay", false);
                    ticket.isSplitStake = item.g("IsSplitStake");
                    ticket.jackpotId = item.b("JackpotID", 0);
                    ticket.message = item.g("Message");
                    ticket.offerOddValue = item.g("OfferOddValue");
                    ticket.placedDate = item.g("PlacedDate");
                    ticket.possibleAccumulatorBonusAmount = item.c("PossibleAccumulatorBonusAmount");
                    ticket.possibleReturn = item.c("PossibleReturn");
                    ticket.returnedAmount = item.c("ReturnedAmount");
                    // Nested selections are parsed on their own, and a selection that fails is
                    // dropped from this ticket without failing the ticket.
                    ticket.selections = parseSelections(item.j("Selections"));
                    ticket.stake = item.b("Stake", 0);
                    ticket.status = TicketStatus.getStatus(item.b("Status", 0));
                    ticket.totalOddValue = item.b("TotalOddValue", 0);
                    ticket.takenAmount = item.b("TakenAmount", 0);
                    ticket.traderStatus = TraderStatus.getTraderStatus(item.b("TraderStatus", 0));
                    ticket.timestamp = item.g("Timestamp");
                    ticket.userId = item.b("UserID", 0);
                    ticket.ticketId = item.b("TicketID", 0);
                    itemsList.add(ticket);
                } catch (c e) {
                    e.printStackTrace();
                }
            }
        }
        return itemsList;
    }

    /**
     * Builds one Ticket per element. Several fields reuse server keys under other names: betCount
     * comes from UserID, and both reference and currency come from PlacedDate.
     */
    public static ArrayList<Ticket> parseTickets(b responseBody) {
        ArrayList<Ticket> ticketsList = new ArrayList<>();
        if (responseBody.a() > 0) {
            for (int i=0; i < responseBody.a(); i++) {
                try {
                    d item = responseBody.d(i);
                    Ticket ticket = new Ticket();
                    ticket.id = item.b("ID", 0);
                    ticket.placedAt = parseDate(item.g("Timestamp"));
                    ticket.betCount = item.b("UserID", 0);
                    ticket.stake = item.b("TotalStake", 0);
                    ticket.reference = item.g("PlacedDate");
                    ticket.currency = item.g("PlacedDate");
                    // The formatted time and date both come from PlacedDate. An empty or
                    // unparsable value gives 0, which is the epoch.
                    long placedAt = TicketParser.parseDate(ticket.currency);
                    // The time goes on the first line and the lowercased date on the second, with
                    // a newline between them.
                    ticket.type = String.format("%s\n%s", eventTimeFormat.format(placedAt),
                                                eventDateFormat.format(placedAt).toLowerCase());
                    ticket.selections = parseItems(item.j("Items"));
                    // Takes the first item, and its first selection, as the source for the whole
                    // ticket. An empty Items or Selections array throws IndexOutOfBoundsException
                    // here, which this catch does not handle.
                    ticket.description = Classification.getClassificationString(ticket.selections.get(0).classification);
                    // If parseMarket returned null, reading odds.type throws NullPointerException.
                    ticket.payout = GameType.getGameType(ticket.selections.get(0).selections.get(0).odds.type);
                    ticket.odds = sumPossibleReturns(ticket.selections);
                    ticket.winnings = sumReturnedAmounts(ticket.selections);
                    ticket.status = ticket.selections.get(0).status;
                    ticket.note = TicketStatus.getStatusString(ticket.selections.get(0).status);
                    // Only round-robin tickets get a version, set to the number of distinct
                    // groups. All other tickets keep the default.
                    if (CoreUtils.equalsNullSafe(ticket.description, Classification.getClassificationString(Classification.ROUND_ROBIN))) {
                        ticket.version = TicketSelectionCounter.countDistinctGroups(ticket);
                    }
                    ticketsList.add(ticket);
                } catch (c e) {
                    e.printStackTrace();
                }
            }
        }
        return ticketsList;
    }

    /**
     * Maps each selection element to a Bet2. name holds Timestamp and code holds EndTime, and
     * formatSelectionDate reads both fields, so they must be set before it runs.
     */
    private static ArrayList<Bet2> parseSelections(b responseBody) {
        ArrayList<Bet2> selectionsList = new ArrayList<>();
        if (responseBody.a() > 0) {
            for (int i=0; i < responseBody.a(); i++) {
                try {
                    d item = responseBody.d(i);
                    Bet2 selection = new Bet2();
                    selection.id = item.e("ID");
                    selection.name = item.g("Timestamp");
                    selection.code = item.g("EndTime");
                    // Status is not assigned until the next line, so at this point
                    // formatSelectionDate always sees the default status rather than the parsed
                    // one.
                    selection.description = formatSelectionDate(selection);
                    selection.status = item.b("Status", 0);
                    // If OddValue is absent, odd is null and the next line throws
                    // NullPointerException, which the catch below does not handle.
                    d odd = item.l("OddValue");
                    PaymentReference payRef = new PaymentReference();
                    payRef.american = odd.g("American");
                    payRef.decimal = odd.g("Decimal");
                    selection.event = payRef;
                    selection.label = item.g("AdjustmentPoints");
                    selection.count = item.b("Delay", 0);
                    selection.settled = item.b("IsLive", false);
                    selection.reference = item.g("SpecialBetValue");
                    selection.sequence = item.b("SystemHeaderID", 0);
                    // The sub-parsers return null on failure instead of throwing, so these fields
                    // can be null while the selection is still added.
                    selection.details = parseEvent(item.l("Event"));
                    selection.details = parseEvent(item.l("Event"));
                    selection.odds = parseMarket(item.l("Market"));
                    selection.market = parseOdd(item.l("Odd"));
                    selectionsList.add(selection);
                } catch (c e) {
                    e.printStackTrace();
                }
            }
        }
        return selectionsList;
    }

    /**
     * Plain sum over every item, giving 0.0 for an empty list. For example, returns of 12.5 and
     * 7.5 add up to 20.0.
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
     * Sums returnedAmount the same way and returns 0.0 for an empty list. The result is stored as
     * the ticket's winnings.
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
     * Returns null if any read fails, including when market itself is null, so callers must handle
     * a missing market.
     */
    private static Market2 parseMarket(d market) {
        try {
            Market2 ref = new Market2();
            ref.id = market.b("ID", 0);
            ref.name = market.g("Name");
            ref.subType = market.g("SubType");
            ref.typeId = market.b("TypeId", 0);
            ref.viewType = market.b("ViewType", 0);
            ref.rank = market.b("Rank", 0);
            ref.type = market.b("Type", 0);
            ref.isActive = market.b("IsActive", false);
            ref.isOutcome = market.b("IsOutcome", false);
            ref.isSuspended = market.b("IsSuspended", false);
            ref.isLive = market.b("IsLive", false);
            ref.titleSource = market.g("TitleSource");
            ref.specialOddsValue = market.g("SpecialOddsValue");
            ref.isSplitBySpecialBetValue = market.b("IsSplitBySpecialBetValue", false);
            ref.eventId = market.b("EventID", 0);
            ref.marketTypeId = market.b("MarketTypeID", 0);
            ref.score = market.g("Score");
            ref.isCashoutEnabled = market.b("IsCashoutEnabled", false);
            ref.feedSource = market.b("FeedSource", 0);
            ref.sportOddTypeId = market.b("SportOddTypeID", 0);
            ref.hasAlternativeLines = market.b("HasAlternativeLines", false);
            ref.isVirtual = market.b("IsVirtual", false);
            ref.isPreview = market.b("IsPreview", false);
            ref.specialViewType = market.b("SpecialViewType", 0);
            ref.asianViewSportMarketGroup = market.b("AsianViewSportMarketGroup", 0);
            return ref;
        } catch (Exception e) {
            LogDispatcher.warn("GetMarket", e);
        }
        return null;
    }

    /**
     * Returns null on any exception, so a missing Event leaves details null instead of dropping
     * the selection.
     */
    private static BetDetails parseEvent(d event) {
        try {
            BetDetails ref = new BetDetails();
            ref.id = event.b("ID", 0);
            ref.homeTeamName = event.g("HomeTeamName");
            ref.homeTeamLogoUrl = event.g("HomeTeamLogoUrl");
            ref.awayTeamName = event.g("AwayTeamName");
            ref.awayTeamLogoUrl = event.g("AwayTeamLogoUrl");
            ref.homePlayerName = event.g("HomePlayerName");
            ref.awayPlayerName = event.g("AwayPlayerName");
            ref.tournamentName = event.g("TournamentName");
            ref.categoryName  = event.g("CategoryName");
            ref.categoryHeaderId  = event.g("CategoryHeaderId");
            ref.outrightName  = event.g("OutrightName");
            ref.isOutright = event.b("IsOutright", false);
            ref.isActive = event.b("IsActive", false);
            ref.isSuspended = event.b("IsSuspended", false);
            ref.isFinished = event.b("IsFinished", false);
            ref.startDate = event.g("StartDate");
            ref.sportType = parseSportType(event.l("SportType"));
            ref.type = event.b("Type", 0);
            return ref;
        }
        catch (Exception e) {
            LogDispatcher.warn("getEvent - Exception", e);
            return null;
        }
    }

    /**
     * Returns null when the SportType object is absent or cannot be read.
     */
    private static SportType parseSportType(d sportType) {
        try {
            SportType ref = new SportType();
            ref.id = sportType.b("ID", 0);
            ref.systemId = sportType.b("SystemId", 0);
            ref.key = sportType.b("Key", 0);
            ref.pinnacleKey = sportType.b("PinnacleKey", 0);
            ref.donbestKey = sportType.g("DonbestKey");
            ref.txOddsKey = sportType.g("TXOddsKey");
            ref.betIsnKey = sportType.g("BetISNKey");
            ref.runningBallKey = sportType.g("RunningBallKey");
            ref.name = sportType.g("Name");
            ref.timestamp = sportType.g("Timestamp");
            ref.isActive = sportType.b("IsActive", false);
            ref.rank = sportType.b("Rank", 0);
            ref.synchType = sportType.b("SynchType", 0);
            ref.iconId = sportType.b("IconID", 0);
            ref.headerId = sportType.b("HeaderID", 0);
            ref.isVirtual = sportType.b("IsVirtual", false);
            return ref;
        }
        catch (Exception e) {
            LogDispatcher.warn("GetSportType", e);
        }
        return null;
    }

    /**
     * Returns null on failure. Value is read with c while the other numbers use b with a default.
     */
    private static Market3 parseOdd(d odd) {
        try {
            Market3 ref = new Market3();
            ref.id = odd.b("ID", 0);
            ref.title = odd.g("Title");
            ref.timestamp = odd.g("Timestamp");
            ref.active = odd.b("Active", false);
            ref.outcome = odd.g("Outcome");
            ref.typeId = odd.b("TypeID", 0);
            ref.value = odd.c("Value");
            ref.voidFactor = odd.g("VoidFactor");
            ref.delta = odd.b("Delta", 0);
            ref.isActive = odd.b("IsActive", false);
            ref.rank = odd.b("Rank", 0);
            ref.isSuspended = odd.b("IsSuspended", false);
            ref.status = odd.b("Status", 0);
            ref.teamName = odd.g("TeamName");
            ref.sportPlayerId = odd.g("SportPlayerID");
            ref.titleSource = odd.g("TitleSource");
            ref.titleSuffix  = odd.g("TitleSuffix");
            ref.isLive = odd.b("IsLive", false);
            ref.isAuto  = odd.b("IsAuto", false);
            ref.betradarLastChanged = odd.g("BetradarLastChanged");
            ref.marketId = odd.b("MarketID", 0);
            ref.matchId  = odd.b("MatchID", 0);
            ref.name = odd.g("Name");
            ref.specialBetValue = odd.g("SpecialBetValue");
            ref.altId  = odd.g("AltID");
            ref.isFeedSuspended = odd.b("IsFeedSuspended", false);
            ref.originalTitle  = odd.g("OriginalTitle");
            ref.bettingType = odd.b("BettingType", 0);
            return ref;
        }
        catch (Exception e) {
            LogDispatcher.warn("GetOdd", e);
        }
        return null;
    }

    /**
     * Returns epoch milliseconds, or 0 when the text is empty, null or unparsable, so 0 stands for
     * both missing and bad input. For example, "2020-01-02" is 10 characters and is read as
     * midnight UTC.
     */
    public static long parseDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            // Pick the UTC pattern that matches the length of the timestamp
            final SimpleDateFormat dateFormat = date.length() == 10 ? TicketParser.utcDateFormat : (date.length() == 19 ? TicketParser.utcDateTimeFormat : TicketParser.utcDateTimeMillisFormat);
            try {
                // This uses a shared static formatter, so it is not safe for concurrent calls.
                return dateFormat.parse(date).getTime();
            }
            catch (ParseException e) {
                LogDispatcher.warn("UCDateFormatter Exception", e);
            }
        }
        return 0L;
    }

    /**
     * Returns text such as "date,    time", or null when the needed timestamp is missing or does
     * not match the pattern with a literal 'Z'. The formatters are created fresh on each call.
     */
    private static String formatSelectionDate(final Bet2 selection) {
        String result = null;
        final TicketStatus status = TicketStatus.getStatus(selection.status);
        final SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                                                                    Locale.getDefault());
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        final SimpleDateFormat eventDateFormat = new SimpleDateFormat(SportsbookApp.getString7(R.string.account_event_date_format),
                                                                      Locale.getDefault());
        final SimpleDateFormat eventTimeFormat = new SimpleDateFormat(SportsbookApp.getString7(R.string.account_event_time_format),
                                                                      Locale.getDefault());
        try {
            Date parsedDate = null;
            // Pending selections show their end time, the rest their timestamp
            if (status == TicketStatus.PENDING) {
                parsedDate = utcDateFormat.parse(selection.code);
            } else {
                parsedDate = utcDateFormat.parse(selection.name);
            }
            // parse either returns a date or throws, so this check only guards against a null
            // result.
            if (parsedDate != null) {
                result = String.format("%s,    %s", eventDateFormat.format(parsedDate), eventTimeFormat.format(parsedDate).toLowerCase());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
