// Stand-in for the payment hosts (pay.selmenix.test, the skins config's payment gateway base_url,
// and the sportsbook's .aspx payment pages): the Play+ card (sightline.aspx and the index.aspx
// Play+ actions), Global Payments (payments.aspx), PayNearMe orders and Instadebit. A card holds its
// own funds; deposits move money from it to the sports or racing balance and withdrawals back.
// Part of the stand-in server (StandInServer).
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StandInServer.Account;
import static server.StandInServer.Request;
import static server.StandInServer.Response;
import static server.StandInServer.Session;
import static server.StandInServer.State;
import static server.StandInServer.Transaction;
import static server.StandInServer.arr;
import static server.StandInServer.isoDate;
import static server.StandInServer.money;
import static server.StandInServer.obj;
import static server.StandInServer.round2;

final class Payments {

    /** Card funds per account, enrolment, and PayNearMe orders, kept beside the accounts. */
    static final class Wallet {
        boolean playPlusEnrolled;
        double playPlusFunds = 1000;
        String globalCard;
        double globalFunds = 1000;
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
    }

    static final String SSN = "123-45-6789";

    private Payments() {
    }

    static Wallet wallet(State state, Account account) {
        return state.wallets.computeIfAbsent(account.username, name -> new Wallet());
    }

    static Response route(State state, Request request) {
        final String page = request.path.substring(request.path.lastIndexOf('/') + 1).toLowerCase(Locale.US);
        final String action = request.param("action");
        switch (page) {
            case "sightline.aspx":
                return playPlus(state, request, action == null ? "" : action);
            case "payments.aspx":
                return globalPayments(state, request, action == null ? "" : action);
            case "createorder.aspx":
            case "simulatepayment.aspx":
                return payNearMe(state, request, page);
            case "storepaymentdata.aspx":
            case "payouts.aspx":
                return instadebit(state, request, page.startsWith("payouts"));
            default:
                return null;
        }
    }

    private static Response envelope(Object body, String type) {
        return Response.json(envelopeJson(body, type));
    }

    private static JsonObject envelopeJson(Object body, String type) {
        return obj("Status", "SUCCESS", "ErrorCode", "", "ErrorMessage", "", "Timestamp", isoDate(System.currentTimeMillis()),
                "Data", obj("ResponseType", type, "ResponseBody", body));
    }

    private static Response error(String status, String message) {
        return Response.json(obj("Status", status, "ErrorCode", status, "ErrorTitle", "Payment", "ErrorMessage", message));
    }

    private static boolean race(Request request) {
        final String module = request.param("module");
        return module != null && module.toLowerCase(Locale.US).startsWith("race");
    }

    static void move(Account account, boolean race, double amount, String type, String method, State state) {
        if (race) {
            account.racingBalance = round2(account.racingBalance + amount);
        } else {
            account.sportsBalance = round2(account.sportsBalance + amount);
        }
        account.transactions.add(new Transaction(state.nextId(), type, amount, method));
    }

    /** Play+ (sightline.aspx?action=...&module=sport|race, and index.aspx's Play+ actions). */
    static Response playPlus(State state, Request request, String action) {
        final Session session = state.session(request);
        if (session == null) {
            return Sportsbook.noSession();
        }
        final Account account = session.account;
        final Wallet wallet = wallet(state, account);
        final double amount = round2(request.number("amount", request.number("txn_amount", 0)));
        switch (action) {
            case "getBalance":
                return wallet.playPlusEnrolled ? envelope(wallet.playPlusFunds, "Balance") : error("SIGHTLINE_ENROLLMENT_ERROR", "Not enrolled in Play+");
            case "getToken":
            case "playerAvailableTokens":
                return envelope(obj("Token", session.token, "Tokens", arr(List.of())), "Token");
            case "getPlayerInfo": {
                final JsonObject address = obj("Address1", "1 Main Street", "Address2", "", "City", "Las Vegas", "State", "NV",
                        "PostalCode", "89101", "Country", "US");
                final JsonObject government = obj("CountryCode", "US", "StateCode", "NV", "IsCountry", true, "IsState", false);
                final JsonObject profile = obj("FirstName", account.firstName, "LastName", account.lastName, "MiddleName", "",
                        "DateOfBirth", "1980-01-01T00:00:00", "EmailAddress", account.email,
                        "GovernmentIds", arr(List.of(obj("Number", SSN, "IdType", "SSN", "IssuingGovernment", government))),
                        "PhoneNumbers", arr(List.of(obj("Number", "7025550100", "PhoneType", "Mobile"))),
                        "BillingAddress", address, "ResidentialAddress", address);
                return envelope(obj("Profile", profile, "Errors", arr(List.of()), "IdentityToken", "ID" + account.playerId,
                        "Timestamp", isoDate(System.currentTimeMillis())), "PlayerInfo");
            }
            case "enrollUser":
                wallet.playPlusEnrolled = true;
                return envelope("Enrolled " + account.username, "Enroll");
            case "debitAccountSightline":
            case "addFunds": {
                if (!wallet.playPlusEnrolled) {
                    return error("SIGHTLINE_ENROLLMENT_ERROR", "Not enrolled in Play+");
                }
                final String lastSsn = request.param("lastSSN");
                if (lastSsn != null && !SSN.endsWith(lastSsn)) {
                    return error("SIGHTLINE_DECLINED_ERROR", "The last digits of the SSN do not match");
                }
                if (amount <= 0 || amount > wallet.playPlusFunds) {
                    return error("SIGHTLINE_DECLINED_ERROR", "The card can't cover " + money(amount));
                }
                if (account.maxDeposit > 0 && amount > account.maxDeposit) {
                    return error("SIGHTLINE_DECLINED_ERROR", "The deposit is above your deposit limit of " + money(account.maxDeposit));
                }
                wallet.playPlusFunds = round2(wallet.playPlusFunds - amount);
                move(account, race(request), amount, "Deposit", "Play+", state);
                return envelope(String.valueOf(state.nextId()), "Transaction");
            }
            case "creditAccountSightline":
            case "withdrawFunds":
            case "getCashMoney": {
                if (!wallet.playPlusEnrolled && !action.equals("getCashMoney")) {
                    return error("SIGHTLINE_ENROLLMENT_ERROR", "Not enrolled in Play+");
                }
                final double available = race(request) ? account.racingBalance : account.sportsBalance;
                if (amount <= 0 || amount > available) {
                    return error("SIGHTLINE_FAILED_ERROR", "The balance can't cover " + money(amount));
                }
                wallet.playPlusFunds = round2(wallet.playPlusFunds + amount);
                move(account, race(request), -amount, "Withdrawal", "Play+", state);
                return envelope(String.valueOf(state.nextId()), "Transaction");
            }
            default:
                return error("INVALID_OPERATION", "Unknown action " + action);
        }
    }

    /** payments.aspx?action=...: the answer sits in ResponseBody.GLOBALPAY.RESPONSE. */
    private static Response globalPayments(State state, Request request, String action) {
        final Session session = state.session(request);
        if (session == null) {
            return Sportsbook.noSession();
        }
        final Account account = session.account;
        final Wallet wallet = wallet(state, account);
        final JsonObject response;
        final double amount = round2(request.number("AMT", 0));
        switch (action) {
            case "enrollUserGP":
                wallet.globalCard = "4" + account.playerId + "00001";
                response = obj("RSPCDE", "000", "ERRMSG", "", "CARDNO", wallet.globalCard);
                break;
            case "accInquiryCN":
                if (wallet.globalCard == null || !wallet.globalCard.equals(request.param("CARDNO"))) {
                    response = obj("RSPCDE", "014", "ERRMSG", "Unknown card number");
                } else {
                    response = obj("TRXNAM", account.firstName + " " + account.lastName, "CARDNO", wallet.globalCard, "LIMIT", "5000.00",
                            "AVAIL", money(wallet.globalFunds), "BNKCNT", "1", "BANK", arr(List.of(obj("CHKBNK", "First Bank", "CHKRTG", "122000000", "CHKACT", "****6789"))),
                            "RSPCDE", "000", "ERRMSG", "");
                }
                break;
            case "creditAccountGP":
            case "debitAccountGP": {
                final boolean deposit = action.equals("creditAccountGP");
                final double available = deposit ? wallet.globalFunds : race(request) ? account.racingBalance : account.sportsBalance;
                if (wallet.globalCard == null) {
                    response = obj("RSPCDE", "014", "ERRMSG", "Enroll a card first");
                } else if (amount <= 0 || amount > available) {
                    response = obj("RSPCDE", "051", "ERRMSG", "Insufficient funds");
                } else {
                    wallet.globalFunds = round2(wallet.globalFunds + (deposit ? -amount : amount));
                    move(account, race(request), deposit ? amount : -amount, deposit ? "Deposit" : "Withdrawal", "VIP Preferred", state);
                    response = obj("RSPCDE", "000", "ERRMSG", "", "TRXID", String.valueOf(state.nextId()), "AMT", money(amount), "CARDNO", wallet.globalCard);
                }
                break;
            }
            default:
                response = obj("RSPCDE", "999", "ERRMSG", "Unknown action " + action);
        }
        return envelope(obj("GLOBALPAY", obj("RESPONSE", response)), action);
    }

    /** createOrder.aspx makes a cash order; simulatePayment.aspx pays it into the balance. */
    private static Response payNearMe(State state, Request request, String page) {
        final Session session = state.session(request);
        if (session == null) {
            return Sportsbook.noSession();
        }
        final Wallet wallet = wallet(state, session.account);
        if (page.startsWith("create")) {
            final double amount = round2(request.number("amount", request.number("order_amount", 0)));
            if (amount <= 0) {
                return Response.json(obj("selmenix", obj("@error", "ERR_ERROR", "data", obj("ErrParams", "Enter an amount"))));
            }
            final String id = String.valueOf(state.nextId());
            final JsonObject order = obj("OrderID", id, "Amount", money(amount), "Status", "open", "Module", race(request) ? "race" : "sport",
                    "PaymentUrl", state.url(StandInServer.PAYMENT_HOST, "/download/topup/" + id + ".json"));
            wallet.orders.put(id, order);
            return Response.json(obj("Status", "SUCCESS", "selmenix", obj("@error", "ERR_SUCCESS", "data", order), "Data", obj("ResponseBody", order)));
        }
        final JsonObject order = wallet.orders.get(String.valueOf(request.param("order_identifier") == null ? request.param("OrderID") : request.param("order_identifier")));
        if (order == null || !order.get("Status").getAsString().equals("open")) {
            return Response.json(obj("Status", "FAILURE", "Message", "No open order"));
        }
        order.addProperty("Status", "paid");
        move(session.account, order.get("Module").getAsString().equals("race"), order.get("Amount").getAsDouble(), "Deposit", "PayNearMe", state);
        return Response.json(obj("Status", "SUCCESS", "Message", "Order " + order.get("OrderID").getAsString() + " paid"));
    }

    static Response topup(State state, String id) {
        for (Wallet wallet : state.wallets.values()) {
            final JsonObject order = wallet.orders.get(id);
            if (order != null) {
                return Response.json(order);
            }
        }
        return Response.json(404, obj("Status", "FAILURE", "Message", "No such order"));
    }

    /** storePaymentData.aspx (deposit, form fields) and payouts.aspx (withdrawal, headers). */
    private static Response instadebit(State state, Request request, boolean payout) {
        final Session session = state.session(request);
        if (session == null) {
            return Sportsbook.noSession();
        }
        final Account account = session.account;
        final double amount = round2(request.number("txn_amount", request.number("amount", 0)));
        if (amount <= 0) {
            return error("GENERIC_INSTADEBIT_ERROR", "Enter an amount");
        }
        if (payout && amount > account.sportsBalance) {
            return error("GENERIC_INSTADEBIT_ERROR", "The balance can't cover " + money(amount));
        }
        move(account, false, payout ? -amount : amount, payout ? "Withdrawal" : "Deposit", "Instadebit", state);
        final String id = request.param("merchant_txn_num") != null ? request.param("merchant_txn_num") : String.valueOf(state.nextId());
        final JsonObject record = obj("TransactionID", id, "Amount", money(amount), "Type", payout ? "Payout" : "Deposit",
                "Currency", String.valueOf(request.param("txn_currency") == null ? "CAD" : request.param("txn_currency")),
                "MerchantUserID", request.param("merchant_user_id"), "Status", "Approved");
        wallet(state, account).orders.put("instadebit-" + id, record);
        // The deposit screen reads the merchant transaction number from Message.
        final JsonObject body = envelopeJson(record, "Instadebit");
        body.addProperty("Message", id);
        return Response.json(body);
    }

    /** https://api-dev.example/InstDb/{n}.json: the record of an Instadebit transaction. */
    static Response instadebitRecord(State state, String id) {
        for (Wallet wallet : state.wallets.values()) {
            final JsonObject record = wallet.orders.get("instadebit-" + id);
            if (record != null) {
                return Response.json(record);
            }
        }
        return Response.json(404, obj("Status", "FAILURE", "Message", "No such transaction"));
    }
}
