// Stand-in for the payment hosts (pay.selmenix.test, the skins config's payment gateway base_url,
// and the sportsbook's .aspx payment pages): the Play+ card (sightline.aspx and the index.aspx
// Play+ actions, its terms and web top-up pages), Global Payments (payments.aspx), PayNearMe orders
// and their tracking pages, and Instadebit. A card holds its own funds; deposits move money from it
// to the sports or racing balance and withdrawals back. Part of the stand-in server (StandInServer).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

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
        /** The details the player enrolled with (the enrolment form's fields). */
        final Map<String, String> playPlusDetails = new LinkedHashMap<>();
        /** The fields of the last web top-up page asked for. */
        final Map<String, String> topup = new LinkedHashMap<>();
        double playPlusFunds = 1000;
        String globalCard;
        /** The card holder's sign-up form, and the bank accounts linked to the card. */
        final Map<String, String> globalDetails = new LinkedHashMap<>();
        final List<JsonObject> banks = new ArrayList<>();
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
            case "topup.aspx":
                return webTopup(state, request);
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

    /** The refusal of a deposit above the account's deposit limit (Play+, VIP Preferred, Instadebit), else null. */
    private static Response aboveLimit(Account account, double amount, String status) {
        return account.maxDeposit > 0 && amount > account.maxDeposit
                ? error(status, "The deposit is above your deposit limit of " + money(account.maxDeposit)) : null;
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
                if (!wallet.playPlusEnrolled) {
                    return error("SIGHTLINE_ENROLLMENT_ERROR", "Not enrolled in Play+");
                }
                // The profile as enrolled; codes as numbers (state: its FIPS code, as the form sends it).
                final Map<String, String> details = wallet.playPlusDetails;
                final JsonObject address = obj("Address1", details.getOrDefault("address1", "1 Main Street"), "Address2", "",
                        "City", details.getOrDefault("city", "Las Vegas"), "StateCode", details.getOrDefault("stateCode", "32"),
                        "PostalCode", Integer.parseInt(details.getOrDefault("postalcode", "89101")), "CountryCode", "US");
                final JsonObject government = obj("Country", "US", "IsCountry", true, "IsState", false);
                final JsonObject profile = obj("FirstName", details.getOrDefault("firstName", account.firstName),
                        "LastName", details.getOrDefault("lastName", account.lastName), "MiddleName", "",
                        "DateOfBirth", birthDate(details.get("dob")), "EmailAddress", details.getOrDefault("email", account.email),
                        "GovernmentIds", arr(List.of(obj("Number", ssn(wallet), "IdType", 1, "IssuingGovernment", government))),
                        "PhoneNumbers", arr(List.of(obj("Number", details.getOrDefault("cell", "7025550100"), "PhoneType", 1))),
                        "BillingAddress", address, "ResidentialAddress", address);
                return envelope(obj("Profile", profile, "Errors", arr(List.of()), "IdentityToken", "ID" + account.playerId,
                        "Timestamp", isoDate(System.currentTimeMillis())), "PlayerInfo");
            }
            case "enrollUser":
                wallet.playPlusEnrolled = true;
                wallet.playPlusDetails.putAll(request.form);
                return envelope("Enrolled " + account.username, "Enroll");
            case "debitAccountSightline":
            case "addFunds": {
                if (!wallet.playPlusEnrolled) {
                    return error("SIGHTLINE_ENROLLMENT_ERROR", "Not enrolled in Play+");
                }
                final String lastSsn = request.param("lastSSN");
                if (lastSsn != null && !ssn(wallet).endsWith(lastSsn)) {
                    return error("SIGHTLINE_DECLINED_ERROR", "The last digits of the SSN do not match");
                }
                if (amount <= 0 || amount > wallet.playPlusFunds) {
                    return error("SIGHTLINE_DECLINED_ERROR", "The card can't cover " + money(amount));
                }
                final Response refused = aboveLimit(account, amount, "SIGHTLINE_DECLINED_ERROR");
                if (refused != null) {
                    return refused;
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

    private static String ssn(Wallet wallet) {
        return wallet.playPlusDetails.getOrDefault("ssn", SSN);
    }

    /** The enrolment's birth date (MM-dd-yyyy) as the profile's ISO date. */
    private static String birthDate(String dob) {
        final String[] parts = dob == null ? new String[0] : dob.split("-");
        return parts.length == 3 ? parts[2] + "-" + parts[0] + "-" + parts[1] + "T00:00:00" : "1980-01-01T00:00:00";
    }

    /**
     * sightline/topup.aspx: the card's top-up page, asked for by a web view with the player's
     * details as a form; the page greets the card holder it was handed.
     */
    private static Response webTopup(State state, Request request) {
        // The app's client labels the posted form as JSON: the body is read as the form it is.
        final Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Request.parseForm(request.body, form);
        final Account account = state.accounts.get(String.valueOf(form.get("MemberNumber")));
        if (account == null) {
            return page("Play+ top-up", "<p>Unknown member.</p>");
        }
        final Wallet wallet = wallet(state, account);
        wallet.topup.clear();
        wallet.topup.putAll(form);
        return page("Play+ top-up", "<p>Top up the Play+ card of " + form.get("FirstName") + " " + form.get("LastName")
                + " (" + money(wallet.playPlusFunds) + " on the card).</p><a href=\"" + form.get("ReturnURL") + "\">Done</a>");
    }

    /** The pages a web view shows: sightline/document/... (the Play+ terms), paynearme/order/{id}.html. */
    static Response page(State state, Request request) {
        if (!request.path.startsWith("/paynearme/")) {
            return page("Play+ terms and conditions", "<p>Terms of the Play+ card (" + request.path + ").</p>");
        }
        final String id = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".html", "");
        for (Wallet wallet : state.wallets.values()) {
            final JsonObject order = wallet.orders.get(id);
            if (order != null) {
                return page("PayNearMe order " + id, "<p>Pay cash at a PayNearMe store for " + order.get("IdPlayer").getAsString()
                        + ": show this page (order " + id + ", " + order.get("Status").getAsString() + ").</p>");
            }
        }
        return Response.json(404, obj("Status", "FAILURE", "Message", "No such order"));
    }

    private static Response page(String title, String body) {
        return new Response(200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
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
            case "enrollUserGP": {
                final String missing = List.of("FNAME", "LNAME", "SSN", "DOB", "CHKRTG", "CHKACT", "CITY").stream()
                        .filter(field -> request.param(field) == null).findFirst().orElse(null);
                if (missing != null) {
                    response = obj("RSPCDE", "030", "ERRMSG", missing + " is required");
                    break;
                }
                wallet.globalCard = "4" + account.playerId + "00001";
                wallet.globalDetails.putAll(request.form);
                final String number = request.param("CHKACT");
                wallet.banks.add(obj("CHKBNK", "Checking " + number.substring(Math.max(0, number.length() - 4)), "CHKRTG", request.param("CHKRTG"),
                        "CHKACT", "****" + number.substring(Math.max(0, number.length() - 4))));
                response = obj("RSPCDE", "000", "ERRMSG", "", "CARDNO", wallet.globalCard);
                break;
            }
            case "accInquiryCN":
                if (wallet.globalCard == null || !wallet.globalCard.equals(request.param("CARDNO"))) {
                    response = obj("RSPCDE", "014", "ERRMSG", "Unknown card number");
                } else {
                    response = obj("TRXNAM", wallet.globalDetails.get("FNAME") + " " + wallet.globalDetails.get("LNAME"), "CARDNO", wallet.globalCard,
                            "LIMIT", "5000.00", "AVAIL", money(wallet.globalFunds), "BNKCNT", String.valueOf(wallet.banks.size()),
                            "BANK", arr(new ArrayList<>(wallet.banks)), "RSPCDE", "000", "ERRMSG", "");
                }
                break;
            case "creditAccountGP":
            case "debitAccountGP": {
                final boolean deposit = action.equals("creditAccountGP");
                final double available = deposit ? wallet.globalFunds : race(request) ? account.racingBalance : account.sportsBalance;
                final Response refused = deposit ? aboveLimit(account, amount, "GENERIC_GLOBAL_PAYMENT_ERROR") : null;
                if (refused != null) {
                    return refused;
                }
                if (wallet.globalCard == null) {
                    response = obj("RSPCDE", "014", "ERRMSG", "Enroll a card first");
                } else if (wallet.banks.stream().noneMatch(bank -> bank.get("CHKRTG").getAsString().equals(request.param("CHKRTG"))
                        && bank.get("CHKACT").getAsString().equals(request.param("CHKACT")))) {
                    response = obj("RSPCDE", "014", "ERRMSG", "Unknown bank account");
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

    /**
     * createOrder.aspx makes a cash order (the player pays it at a store, any amount, shown by its
     * tracking page); simulatePayment.aspx pays it into the balance.
     */
    private static Response payNearMe(State state, Request request, String page) {
        final Session session = state.session(request);
        if (session == null) {
            return Sportsbook.noSession();
        }
        final Wallet wallet = wallet(state, session.account);
        if (page.startsWith("create")) {
            if (request.param("site_customer_year_of_birth") == null) {
                return error("PNM_ERROR", "Enter your year of birth");
            }
            final String id = String.valueOf(state.nextId());
            final JsonObject order = obj("IdPlayer", request.param("idPlayer"), "OrderID", id, "Status", "open",
                    "Module", race(request) ? "race" : "sport",
                    "OrderTrackingUrl", state.url(StandInServer.PAYMENT_HOST, "/paynearme/order/" + id + ".html"));
            wallet.orders.put(id, order);
            return envelope(order, "Order");
        }
        final JsonObject order = wallet.orders.get(String.valueOf(request.param("pnm_order_identifier")));
        final double amount = round2(request.number("payment_amount", 0));
        if (order == null || !order.get("Status").getAsString().equals("open")) {
            return error("PNM_ERROR", "No open order");
        }
        if (amount <= 0) {
            return error("PNM_ERROR", "Enter an amount");
        }
        order.addProperty("Status", "paid");
        order.addProperty("Amount", money(amount));
        order.addProperty("ReceiptID", String.valueOf(state.nextId()));
        move(session.account, order.get("Module").getAsString().equals("race"), amount, "Deposit", "PayNearMe", state);
        return envelope(obj("Message", "Order " + order.get("OrderID").getAsString() + " paid"), "Simulate");
    }

    /** download/topup/{order}.json: the payment of an order once the player paid it, else not found. */
    static Response topup(State state, String id) {
        for (Wallet wallet : state.wallets.values()) {
            final JsonObject order = wallet.orders.get(id);
            if (order != null && order.get("Status").getAsString().equals("paid")) {
                return envelope(order, "Topup");
            }
        }
        return Response.json(404, obj("Status", "FAILURE", "Message", "No payment for this order"));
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
        final Response refused = payout ? null : aboveLimit(account, amount, "GENERIC_INSTADEBIT_ERROR");
        if (refused != null) {
            return refused;
        }
        move(account, false, payout ? -amount : amount, payout ? "Withdrawal" : "Deposit", "Instadebit", state);
        final String id = request.param("merchant_txn_num") != null ? request.param("merchant_txn_num") : String.valueOf(state.nextId());
        final JsonObject record = obj("TransactionID", id, "Amount", money(amount), "Type", payout ? "Payout" : "Deposit",
                "Currency", String.valueOf(request.param("txn_currency") == null ? "CAD" : request.param("txn_currency")),
                "MerchantUserID", request.param("merchant_user_id"), "Status", "Approved");
        wallet(state, account).orders.put("instadebit-" + id, record);
        // The deposit screen reads the merchant transaction number from Message; a payout's answer
        // carries no body, which the app only logs.
        final JsonObject body = envelopeJson(payout ? null : record, "Instadebit");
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
