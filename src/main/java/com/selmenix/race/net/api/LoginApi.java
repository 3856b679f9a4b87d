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

import okhttp3.w;

public final class LoginApi extends BaseApiClient {

    private final static w client5 = new RacingAuthInterceptor();

    private LoginApi(w client) {
        super(client);
    }

     public static RequestBuilder login(final String user, final String password) {

         String rawAuthorization = String
                 .format("%s:%s", user, password);

         final String authBase64 = Base64.encodeToString(rawAuthorization.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

        RequestBuilder request = createBuilder(new LoginApi(client5), RaceUrls.sessionsUrl).
                addHeader("Authorization", "Basic " + authBase64);
        request.responseProcessor = new ResponseProcessor() {
                    @Override
                    public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                        Object result = super.parseResponse(url, status, headers, response);
                        LogDispatcher.verbose("Login Response received");
                        ArrayList<Bonus> rs = new ArrayList<Bonus>();

                        RacingPrefs.putString2("racing_pwd", password );

                        try {
                            if (result == null) {
                                String res2 = SportsbookApp.getString7(R.string.data_error_connection);
                                return new ErrorResponse(url, 0, res2);
                            } else if (result instanceof ErrorResponse) {
                                return result;
                            }
                            Bonus resp;

                            org.a.a.b jsonArray = (org.a.a.b) (result);
                            int len = jsonArray.a();
                            Object newValue;
                            org.a.a.d jsonObject;
                            String errorMsg;
                            String firstName;
                            String lastName;
                            String dob;
                            Date lastDate;
                            org.a.a.d address = null,
                                    personContractor;
                            org.a.a.b addressArray;
                            String phone = null;
                            String homePhone = null;
                            String personContractorPhone = null;
                            String email = null;
                            org.a.a.d session = null,
                                    sessionData = null;

                            String salesChannel;
                            String salesChannel2;

                            String address1, address2;
                            String city;
                            String state;
                            String zip;
                            String country;
                            ResponseStatus playerStatus;

                            for (int i = 0; i < len; i++) {
                                jsonObject = jsonArray.d(i);

                                AccountDetails details = new AccountDetails();

                                resp = new Bonus();
                                resp.system = jsonObject.g("System");

                                resp.authorization = authBase64;
                                resp.scrambledPassword = StringScrambler.encode(password);

                                resp.accountDetails = details;

                                playerStatus = ResponseStatus.fromResponse(jsonObject.g("Status"));

                                if (playerStatus == ResponseStatus.SUCCESS) {

                                    email = jsonObject.g("Email");
                                    firstName = jsonObject.g("FirstName");
                                    lastName = jsonObject.g("LastName");
                                    dob = jsonObject.g("DOB");
                                    jsonObject.g("Gender");
                                    address = jsonObject.l("BillingAddress");
                                    lastDate = CoreUtils.parseDate(jsonObject.g("LastPasswordChangedDate"));
                                    homePhone = jsonObject.g("PhoneNumber");
                                    
                                    addressArray = jsonObject.j("PhoneNumbers");

                                    // strip formatting characters from the first two phone numbers
                                    if ( addressArray != null && addressArray.a () > 0 ) {
                                        org.a.a.d addressZero = addressArray.e(0);
                                        org.a.a.d addressOne = addressArray.e(1);

                                        newValue = "";

                                        if ( addressZero != null ) {
                                            newValue = addressZero.g("Number");
                                        }

                                        if ( (( String ) newValue).contains("(") && (( String ) newValue).contains(")") &&
                                                (( String ) newValue).contains("-") ) {
                                            newValue = (( String ) newValue).replace("(", "" ).
                                                    replace(")", "" ).
                                                    replace("-", "" );
                                        } else if (( ( String ) newValue ).contains("-") ) {
                                            newValue = (( String ) newValue).replace("-", "" );
                                        }

                                        phone = ( String ) newValue ;

                                        newValue = "";

                                        if ( addressOne != null ) {
                                            newValue = addressOne.g("Number");
                                        }

                                        if ( (( String ) newValue).contains("(") && (( String ) newValue).contains(")") &&
                                                (( String ) newValue).contains("-") ) {
                                            newValue = (( String ) newValue).replace("(", "" ).
                                                    replace(")", "" ).
                                                    replace("-", "" );
                                        }

                                        personContractorPhone = ( String ) newValue ;
                                    } else {
                                        phone = null;
                                        personContractorPhone = null;
                                    }

                                    session = jsonObject.l("Session");

                                    if (session != null) {

                                        resp.token = session.g("Token");

                                        details.token = session.g("Token");

                                        personContractor = session.l("Player");

                                        if (personContractor != null) {

                                            resp.loggedIn = true;
                                            resp.login = personContractor.g("Login");

                                            details.email = email;
                                            details.phone = homePhone;
                                            details.firstName = firstName;
                                            details.lastName = lastName;
                                            details.phone = phone != null ? phone : personContractorPhone;
                                            details.fullName = String.format("%s %s", firstName, lastName);

                                            AccountStatus.setAccountStatusCode(personContractor.b("StatusCode", 0) );
                                            resp.secondary = personContractor.g("Secondary");
                                            resp.playerId = personContractor.g("PlayerID");

                                            details.playerId = personContractor.g("PlayerID");

                                            resp.hostPlayerId = personContractor.g("HostPlayerID");

                                            resp.bonusFactor = personContractor.a("BonusFactor", "1");
                                            salesChannel = personContractor.a("SalesChannel", "3");
                                            salesChannel2 = personContractor.g("SalesChannel2");
                                            resp.salesChannel = salesChannel;
                                            resp.salesChannel2 = salesChannel2;

                                            resp.currency = "USD";

                                            resp.minDeposit = (float) personContractor.c("MinDeposit");
                                            resp.maxDeposit = (float) personContractor.c("MaxDeposit");
                                            resp.maxWager = (float) personContractor.c("MaxWager");
                                            resp.maxLoss = (float) personContractor.c("MaxLoss");

                                            resp.lastUpdated = lastDate;

                                            resp.maxDepositPeriod = Math.round((float) personContractor.b("MaxDepositPeriod", 0.0) / 60f);
                                            resp.maxPlaytime = Math.round((float) personContractor.b("MaxPlaytime", 0.0) / 60f);

                                        } else {
                                            resp.loggedIn = false;
                                        }

                                        sessionData = session.l("SessionData");
                                        if (sessionData != null) {
                                            resp.sessionData = new org.a.a.d(sessionData.toString());
                                        }

                                    }

                                    resp.profile = new org.a.a.d();

                                    if (address != null) {
                                        resp.profile.a("firstName", ( Object ) firstName );
                                        resp.profile.a("lastName", ( Object ) lastName );
                                        resp.profile.a("dob", ( Object ) dob );

                                        resp.profile.a("phone", ( Object ) (phone != null ? phone : personContractorPhone) );

                                        address1 = address.g("Street1");
                                        address2 = address.g("Street2");

                                        resp.profile.a("street_one", ( Object ) address1 );
                                        resp.profile.a("street_two", ( Object ) address2 );
                                        resp.profile.a("street_three", ( Object ) address.g( "Street3" ));
                                        resp.profile.a("street_four", ( Object ) address.g( "Street4" ));

                                        details.street1 = address.g( "Street1" );
                                        details.street2 = address.g( "Street2" );

                                        city = address.g("City");
                                        state = address.g("State");

                                        resp.profile.a("city", ( Object ) city );
                                        resp.profile.a("state", ( Object ) state );

                                        details.state = address.g( "State" );

                                        zip = address.g("PostCode");
                                        resp.profile.a("post_code", ( Object ) zip  );

                                        details.postCode = address.g( "PostCode" );

                                        country = address.g("Country");
                                        resp.profile.a("country", ( Object ) country );

                                        details.country = address.g( "Country" );

                                        resp.profile.a("no_address", ( Object ) "false" );


                                    } else {
                                        resp.profile.a("no_address", ( Object ) "true" );
                                    }

                                    float bonusF = CoreUtils.parseFloatValue(resp.bonusFactor);

                                    if (Float.isNaN(bonusF) || Float.compare(bonusF, 0f) == 0) {
                                        resp.bonusFactor = "1";
                                    }

                                } else {
                                    if (playerStatus == ResponseStatus.PLAYER_ACCOUNT_LOCKED) {
                                        errorMsg = jsonObject.g("ErrorTitle");
                                        String message = jsonObject.g("ErrorMessage");
                                        if (CoreUtils.isEmpty(message)) {
                                            message = SportsbookApp.getString7(R.string.account_temporarily_locked);
                                        }
                                        resp.error
                                                = new ErrorResponse(url, 0, errorMsg, message);
                                    } else if (playerStatus == ResponseStatus.PLAYER_AUTHENTICATION_FAILURE) {
                                        resp.error
                                                = new ErrorResponse(url, 0, "ERR_LOGIN_USER_PWD");
                                    } else if (playerStatus == ResponseStatus.ACTIVE_SESSION) {
                                        errorMsg = jsonObject.g("ErrorTitle");
                                        String message = jsonObject.g("ErrorMessage");
                                        if (CoreUtils.isEmpty(message)) {
                                            message = SportsbookApp.getString7(R.string.session_login_error_used_username);
                                        }
                                        resp.error
                                                = new ErrorResponse(url, 0, errorMsg, message);
                                    } else if (playerStatus == ResponseStatus.SHOP_CLOSED) {
                                        errorMsg = jsonObject.g("Message");
                                        String message = jsonObject.g("PlayerMessage");
                                        if (CoreUtils.isEmpty(message)) {
                                            message = SportsbookApp.getString7(R.string.session_login_tote_not_available);
                                        }
                                        resp.error
                                                = new ErrorResponse(url, 0, errorMsg, message);
                                    } else {
                                        errorMsg = jsonObject.g("ErrorCode");
                                        String errorMessage = ErrorMessages.findErrorMessage(errorMsg);
                                        if (! errorMessage.equalsIgnoreCase("NOT_FOUND") ) {
                                            resp.error
                                                    = new ErrorResponse(url, 0, ErrorMessages.findErrorMessage(errorMsg) );
                                        } else {
                                            String title = jsonObject.g("ErrorTitle");
                                            String description = jsonObject.a("ErrorMessage", jsonObject.g("Message"));
                                            if (CoreUtils.isEmpty(description)) {
                                                description = errorMsg;
                                            }
                                            resp.error
                                                    = new ErrorResponse(url, 0, title, description);
                                        }
                                    }
                                    resp.error.status = playerStatus;
                                }

                                rs.add(resp);
                            }
                        } catch (org.a.a.c ex) {
                            LogDispatcher.warn("JSONException", ex);
                        }


                        return rs.toArray(new Bonus[0]);
                    }
                };
        return request;
    }
}
