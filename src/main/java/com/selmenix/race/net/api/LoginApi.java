/*
 * Builds the racing login request and turns its response into an array of Bonus records, one per
 * entry in the returned JSON array. login encodes the user and password as an HTTP Basic header
 * and attaches an anonymous ResponseProcessor that runs when the response arrives. The processor
 * lets the base parser run first, then walks the array. A successful entry gets a session token,
 * player limits and an address map, and copies profile fields into an AccountDetails object. A
 * failed entry gets an ErrorResponse tagged with its parsed status, and the caller is responsible
 * for sending the returned RequestBuilder.
 */
package com.selmenix.race.net.api;

import android.util.Base64;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.BaseApiClient;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.network.entity.AccountDetails;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.RaceUrls;
import com.selmenix.race.net.RacingAuthInterceptor;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.AccountStatus;
import com.selmenix.sportsbook.data.entities.Bonus;
import com.selmenix.wallet.data.ErrorMessages;
import com.selmenix.wallet.data.fingerprint.StringScrambler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Interceptor;

/**
 * Instances only pass the shared interceptor to BaseApiClient; all the work is done by the static
 * login factory.
 */
public final class LoginApi extends BaseApiClient {

    /**
     * Because this is static, one interceptor is created at class load and shared by every request
     * this class builds.
     */
    private final static Interceptor authInterceptor = new RacingAuthInterceptor();

    /**
     * Private, so only the factory below creates instances.
     */
    private LoginApi(Interceptor client) {
        super(client);
    }

     /**
      * Returns a configured but unsent request; nothing is parsed until the caller executes it and
      * the processor below runs on the response.
      */
     public static RequestBuilder login(final String user, final String password) {

         // Example: user "u1" and password "p1" give "u1:p1", which is then Base64-encoded for the
         // Basic scheme.
         String rawAuthorization = String
                 .format("%s:%s", user, password);

         // NO_WRAP keeps the encoded value on one line, where the default flags would put a line
         // terminator inside the header value; the value is final so the processor can copy it
         // into each record.
         final String authBase64 = Base64.encodeToString(rawAuthorization.getBytes(), Base64.NO_WRAP);

        RequestBuilder request = createBuilder(new LoginApi(authInterceptor), RaceUrls.sessionsUrl).
                addHeader("Authorization", "Basic " + authBase64);
        // The processor captures password and authBase64, so every parsed entry carries the
        // credentials of this one login call.
        request.responseProcessor = new ResponseProcessor() {
                    @Override
                    public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                        // A null result is reported as a connection error and an ErrorResponse is
                        // passed through unchanged; anything else is read as a JSON array.
                        Object result = super.parseResponse(url, status, headers, response);
                        LogDispatcher.verbose("Login Response received");
                        // Collects one Bonus per array entry, whether that entry succeeded or
                        // failed.
                        ArrayList<Bonus> rs = new ArrayList<Bonus>();

                        RacingPrefs.putString("racing_pwd", password );

                        try {
                            if (result == null) {
                                String message = SportsbookApp.getStaticString(R.string.data_error_connection);
                                return new ErrorResponse(url, 0, message);
                            } else if (result instanceof ErrorResponse) {
                                return result;
                            }
                            Bonus resp;

                            org.json.JSONArray jsonArray = (org.json.JSONArray) (result);
                            int len = jsonArray.length();
                            Object newValue;
                            org.json.JSONObject jsonObject;
                            String errorMsg;
                            String firstName;
                            String lastName;
                            String dob;
                            Date lastDate;
                            // Declared once outside the loop; a successful entry assigns each of
                            // these again before reading it, so values do not leak between
                            // entries.
                            org.json.JSONObject address = null,
                                    personContractor;
                            org.json.JSONArray addressArray;
                            String phone = null;
                            String homePhone = null;
                            String personContractorPhone = null;
                            String email = null;
                            org.json.JSONObject session = null,
                                    sessionData = null;

                            String salesChannel;
                            String salesChannel2;

                            String address1, address2;
                            String city;
                            String state;
                            String zip;
                            String country;
                            ResponseStatus playerStatus;

                            // Entries are handled independently; a failed entry does not stop
                            // later ones from being parsed.
                            for (int i = 0; i < len; i++) {
                                jsonObject = jsonArray.getJSONObject(i);

                                AccountDetails details = new AccountDetails();

                                resp = new Bonus();
                                resp.system = jsonObject.optString("System");

                                // Every entry gets the same Basic credential and the scrambled
                                // password, so whichever record the caller keeps holds them.
                                resp.authorization = authBase64;
                                resp.encryptedPassword = StringScrambler.encode(password);

                                resp.accountDetails = details;

                                // The Status string picks the branch: SUCCESS fills the profile,
                                // and any other value builds an error for this entry.
                                playerStatus = ResponseStatus.fromResponse(jsonObject.optString("Status"));

                                if (playerStatus == ResponseStatus.SUCCESS) {

                                    email = jsonObject.optString("Email");
                                    firstName = jsonObject.optString("FirstName");
                                    lastName = jsonObject.optString("LastName");
                                    dob = jsonObject.optString("DOB");
                                    jsonObject.optString("Gender");
                                    address = jsonObject.optJSONObject("BillingAddress");
                                    lastDate = CoreUtils.parseDate(jsonObject.optString("LastPasswordChangedDate"));
                                    homePhone = jsonObject.optString("PhoneNumber");
                                    
                                    // Only the first two entries of PhoneNumbers are read;
                                    // optJSONObject(1) returns null when the list has just one
                                    // entry.
                                    addressArray = jsonObject.optJSONArray("PhoneNumbers");

                                    // strip formatting characters from the first two phone numbers
                                    if ( addressArray != null && addressArray.length () > 0 ) {
                                        org.json.JSONObject addressZero = addressArray.optJSONObject(0);
                                        org.json.JSONObject addressOne = addressArray.optJSONObject(1);

                                        newValue = "";

                                        if ( addressZero != null ) {
                                            newValue = addressZero.optString("Number");
                                        }

                                        // Example: "(702) 555-0100" contains all three marks and
                                        // becomes "702 5550100", with spaces kept; "555-0100",
                                        // which has only a dash, becomes "5550100".
                                        if ( (( String ) newValue).contains("(") && (( String ) newValue).contains(")") &&
                                                (( String ) newValue).contains("-") ) {
                                            newValue = (( String ) newValue).replace("(", "" ).
                                                    replace(")", "" ).
                                                    replace("-", "" );
                                        } else if (( ( String ) newValue ).contains("-") ) {
                                            newValue = (( String ) newValue).replace("-", "" );
                                        }

                                        // phone becomes the cleaned first number, or an empty
                                        // string when the first entry is not an object.
                                        phone = ( String ) newValue ;

                                        newValue = "";

                                        if ( addressOne != null ) {
                                            newValue = addressOne.optString("Number");
                                        }

                                        if ( (( String ) newValue).contains("(") && (( String ) newValue).contains(")") &&
                                                (( String ) newValue).contains("-") ) {
                                            newValue = (( String ) newValue).replace("(", "" ).
                                                    replace(")", "" ).
                                                    replace("-", "" );
                                        }

                                        personContractorPhone = ( String ) newValue ;
                                    } else {
                                        // With no phone list both numbers are cleared, so the
                                        // details and the address map get null for the phone.
                                        phone = null;
                                        personContractorPhone = null;
                                    }

                                    session = jsonObject.optJSONObject("Session");

                                    // Without a Session object the entry gets no token, and
                                    // isPlayer is never assigned.
                                    if (session != null) {

                                        // The same token is written to both the Bonus and its
                                        // AccountDetails.
                                        resp.token = session.optString("Token");

                                        details.token = session.optString("Token");

                                        personContractor = session.optJSONObject("Player");

                                        // Player data exists only for player sessions; otherwise
                                        // isPlayer is set to false and every player limit below
                                        // stays unset.
                                        if (personContractor != null) {

                                            resp.isPlayer = true;
                                            resp.login = personContractor.optString("Login");

                                            details.email = email;
                                            details.phoneNumber = homePhone;
                                            details.firstName = firstName;
                                            details.lastName = lastName;
                                            // Replaces the PhoneNumber value stored just above
                                            // with the number taken from the PhoneNumbers list.
                                            details.phoneNumber = phone != null ? phone : personContractorPhone;
                                            // There are no null checks here; optString returns ""
                                            // for missing keys, so first name "A" with no last
                                            // name gives "A " with a trailing space.
                                            details.fullName = String.format("%s %s", firstName, lastName);

                                            // Writes the code into the shared AccountStatus state,
                                            // defaulting to 0 when StatusCode is absent, so the
                                            // state reflects the last player entry parsed.
                                            AccountStatus.setAccountStatusCode(personContractor.optInt("StatusCode", 0) );
                                            resp.secondary = personContractor.optString("Secondary");
                                            resp.playerId = personContractor.optString("PlayerID");

                                            details.playerId = personContractor.optString("PlayerID");

                                            resp.hostPlayerId = personContractor.optString("HostPlayerID");

                                            // Defaults to "1" when absent; a value that parses to
                                            // 0 or NaN is reset to "1" after the address block.
                                            resp.bonusFactor = personContractor.optString("BonusFactor", "1");
                                            salesChannel = personContractor.optString("SalesChannel", "3");
                                            salesChannel2 = personContractor.optString("SalesChannel2");
                                            resp.salesChannel = salesChannel;
                                            resp.salesChannel2 = salesChannel2;

                                            // The currency is fixed here rather than read from the
                                            // response.
                                            resp.currency = "USD";

                                            // optDouble returns NaN for absent or non-numeric
                                            // fields, so missing limits become Float.NaN rather
                                            // than zero.
                                            resp.minDeposit = (float) personContractor.optDouble("MinDeposit");
                                            resp.maxDeposit = (float) personContractor.optDouble("MaxDeposit");
                                            resp.maxWager = (float) personContractor.optDouble("MaxWager");
                                            resp.maxLoss = (float) personContractor.optDouble("MaxLoss");

                                            resp.lastPasswordChanged = lastDate;

                                            // Both values are divided by 60 and rounded to the
                                            // nearest whole number: 150 gives 2.5, which rounds to
                                            // 3, and 20 gives 0.33, which rounds to 0; a missing
                                            // field counts as 0.
                                            resp.maxDepositPeriod = Math.round((float) personContractor.optDouble("MaxDepositPeriod", 0.0) / 60f);
                                            resp.maxPlayTime = Math.round((float) personContractor.optDouble("MaxPlaytime", 0.0) / 60f);

                                        } else {
                                            resp.isPlayer = false;
                                        }

                                        sessionData = session.optJSONObject("SessionData");
                                        if (sessionData != null) {
                                            // Parsing the serialized form again gives the Bonus
                                            // its own JSONObject, separate from the response tree.
                                            resp.sessionData = new org.json.JSONObject(sessionData.toString());
                                        }

                                    }

                                    // The map is created for every successful entry, so callers
                                    // can read no_address without a null check.
                                    resp.addressParams = new org.json.JSONObject();

                                    // address is the BillingAddress object read at the top of the
                                    // success branch.
                                    if (address != null) {
                                        resp.addressParams.put("firstName", ( Object ) firstName );
                                        resp.addressParams.put("lastName", ( Object ) lastName );
                                        resp.addressParams.put("dob", ( Object ) dob );

                                        // Uses the same phone choice as the account details: the
                                        // cleaned first number, then the second.
                                        resp.addressParams.put("phone", ( Object ) (phone != null ? phone : personContractorPhone) );

                                        address1 = address.optString("Street1");
                                        address2 = address.optString("Street2");

                                        resp.addressParams.put("street_one", ( Object ) address1 );
                                        resp.addressParams.put("street_two", ( Object ) address2 );
                                        resp.addressParams.put("street_three", ( Object ) address.optString( "Street3" ));
                                        resp.addressParams.put("street_four", ( Object ) address.optString( "Street4" ));

                                        details.street1 = address.optString( "Street1" );
                                        details.street2 = address.optString( "Street2" );

                                        city = address.optString("City");
                                        state = address.optString("State");

                                        resp.addressParams.put("city", ( Object ) city );
                                        resp.addressParams.put("state", ( Object ) state );

                                        details.state = address.optString( "State" );

                                        zip = address.optString("PostCode");
                                        resp.addressParams.put("post_code", ( Object ) zip  );

                                        details.postCode = address.optString( "PostCode" );

                                        country = address.optString("Country");
                                        resp.addressParams.put("country", ( Object ) country );

                                        details.country = address.optString( "Country" );

                                        // no_address is stored as the string "false" or "true",
                                        // not as a boolean.
                                        resp.addressParams.put("no_address", ( Object ) "false" );


                                    } else {
                                        resp.addressParams.put("no_address", ( Object ) "true" );
                                    }

                                    // Example: a BonusFactor of "0" parses to 0 and is replaced
                                    // with "1", while "1.5" is kept as it is.
                                    float bonusF = CoreUtils.parseFloatValue(resp.bonusFactor);

                                    if (Float.isNaN(bonusF) || Float.compare(bonusF, 0f) == 0) {
                                        resp.bonusFactor = "1";
                                    }

                                } else {
                                    // Locked-account and active-session errors prefer the server's
                                    // ErrorMessage and fall back to a bundled string when it is
                                    // empty; the title is always the server's ErrorTitle, which
                                    // may itself be empty.
                                    if (playerStatus == ResponseStatus.PLAYER_ACCOUNT_LOCKED) {
                                        errorMsg = jsonObject.optString("ErrorTitle");
                                        String message = jsonObject.optString("ErrorMessage");
                                        if (CoreUtils.isEmpty(message)) {
                                            message = SportsbookApp.getStaticString(R.string.account_temporarily_locked);
                                        }
                                        resp.error
                                                = new ErrorResponse(url, 0, errorMsg, message);
                                    } else if (playerStatus == ResponseStatus.PLAYER_AUTHENTICATION_FAILURE) {
                                        // An authentication failure ignores any server text and
                                        // always uses the fixed code ERR_LOGIN_USER_PWD.
                                        resp.error
                                                = new ErrorResponse(url, 0, "ERR_LOGIN_USER_PWD");
                                    } else if (playerStatus == ResponseStatus.ACTIVE_SESSION) {
                                        errorMsg = jsonObject.optString("ErrorTitle");
                                        String message = jsonObject.optString("ErrorMessage");
                                        if (CoreUtils.isEmpty(message)) {
                                            message = SportsbookApp.getStaticString(R.string.session_login_error_used_username);
                                        }
                                        resp.error
                                                = new ErrorResponse(url, 0, errorMsg, message);
                                    } else if (playerStatus == ResponseStatus.SHOP_CLOSED) {
                                        // Shop-closed responses put the title and text under
                                        // different keys, Message and PlayerMessage.
                                        errorMsg = jsonObject.optString("Message");
                                        String message = jsonObject.optString("PlayerMessage");
                                        if (CoreUtils.isEmpty(message)) {
                                            message = SportsbookApp.getStaticString(R.string.session_login_tote_not_available);
                                        }
                                        resp.error
                                                = new ErrorResponse(url, 0, errorMsg, message);
                                    } else {
                                        // Other statuses look up ErrorCode in ErrorMessages; a
                                        // "NOT_FOUND" result, compared ignoring case, means there
                                        // is no local text, so the response's own title and
                                        // message are used.
                                        errorMsg = jsonObject.optString("ErrorCode");
                                        String errorMessage = ErrorMessages.findErrorMessage(errorMsg);
                                        if (! errorMessage.equalsIgnoreCase("NOT_FOUND") ) {
                                            resp.error
                                                    = new ErrorResponse(url, 0, ErrorMessages.findErrorMessage(errorMsg) );
                                        } else {
                                            String title = jsonObject.optString("ErrorTitle");
                                            // Prefers ErrorMessage, then Message, and finally the
                                            // raw ErrorCode when the chosen text is empty.
                                            String description = jsonObject.optString("ErrorMessage", jsonObject.optString("Message"));
                                            if (CoreUtils.isEmpty(description)) {
                                                description = errorMsg;
                                            }
                                            resp.error
                                                    = new ErrorResponse(url, 0, title, description);
                                        }
                                    }
                                    // Every error branch above assigns resp.error first, so the
                                    // status always has an object to land on, and callers can
                                    // branch on the status instead of the text.
                                    resp.error.status = playerStatus;
                                }

                                // Failed entries are added too, so the array length always matches
                                // the number of entries processed.
                                rs.add(resp);
                            }
                        } catch (org.json.JSONException ex) {
                            // A JSON error ends the loop early, but the entries already added are
                            // still returned below.
                            LogDispatcher.warn("JSONException", ex);
                        }


                        // On this path the result is always a Bonus array, which is empty when the
                        // response array has no entries.
                        return rs.toArray(new Bonus[0]);
                    }
                };
        return request;
    }
}
