/*
 * Turns a raw server error message into user-facing text by searching it for known error codes and
 * mapping each code to a string resource. One static method builds an ordered list of codes, tests
 * each code as a substring of the message, and translates each hit through a switch into a
 * localized string obtained from SportsbookApp.getStaticString. Several codes are substrings of
 * others, so the order of the list decides which code's text is returned when more than one code
 * is present. When no code is present, the method returns the literal "NOT_FOUND" rather than
 * null, and callers can compare against it.
 */
package com.selmenix.wallet.data;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a static lookup and no state, so each call is independent and rebuilds its code list.
 */
public final class ErrorMessages {

    /**
     * Takes the whole message text, not just a bare code, because matching uses substring search.
     * The result is the resource text of the last listed code found in the message, or "NOT_FOUND"
     * if none is found. The message must not be null: the first contains call would throw a
     * NullPointerException. An empty message contains none of the non-empty codes, so it yields
     * "NOT_FOUND".
     */
    public static String findErrorMessage(String message) {
        // The list is recreated on every call, and its insertion order is the search order. Moving
        // an entry changes which text wins when a message holds several codes, so shorter codes
        // must stay ahead of longer codes that begin with them.
        List<String> list = new ArrayList<>();
        list.add("LBL_ERROR_DURING_UPLOAD");
        list.add("_ERROR_NO_REGISTRATION_DATA");
        list.add("LBL_ERROR_BIRTHDATE_CONFIRMATION");
        list.add("LBL_ERROR_SELF_EXCLUSSION");
        list.add("ERR_BETSLIP_STATUS_ERROR");
        list.add("ERR_BETSLIP_ODDS_ERROR");
        list.add("ERR_BETSLIP_MAX_EVENT_COUNT");
        list.add("ERR_BETSLIP_NO_SPECIAL_GAME");
        list.add("ERR_BETSLIP_DRAW_NOT_ACTIVE");
        list.add("ERR_BETSLIP_LOW_BALANCE");
        list.add("ERR_BETSLIP_MIN_BET");
        list.add("BET_ERR_MINCOST");
        list.add("ERROR_LOGIN_TO_CHAT");
        list.add("BET_ERR_NOACCDATA");
        list.add("BET_ERR_NOACCBALANCE");
        list.add("BET_ERR_ACCOUNTSTATUS");
        list.add("BET_ERR_DATA_STATION");
        list.add("BET_ERR_ACC_BALANCE");
        // BET_ERR_BET_LIMIT is a prefix of BET_ERR_BET_LIMIT_NIGHT, which is added further down.
        // For a message containing BET_ERR_BET_LIMIT_NIGHT, both entries match, and the night
        // entry wins because it is checked later.
        list.add("BET_ERR_BET_LIMIT");
        list.add("BONUS_PLAY_ERR_NOBONUS");
        // BONUS_PLAY_ERR_ODDS is also found inside BONUS_PLAY_ERR_ODDS2. Because ODDS2 comes later
        // in the list, a message carrying ODDS2 ends with the bonus_play_error_odds2 text, not the
        // plain odds text.
        list.add("BONUS_PLAY_ERR_ODDS");
        list.add("BONUS_PLAY_ERR_AMOUNT");
        list.add("_ERROR_CANCEL_REQUEST_ALREADY_EXIST");
        list.add("_ERROR_CANCEL_REQUEST_CANNOT_DO");
        list.add("_ERROR_CANCEL_REQUEST_CANNOT_SUBMIT_REQUEST");
        list.add("_ERROR_WITHDRAWAL_AMOUNT_EXCEED_MAX_AMOUNT");
        list.add("LOGIN_ERR_WRONG_USER_OR_PWD");
        list.add("LOGIN_ERR_USER_NOT_REGISTERED");
        list.add("LOGIN_ERR_USER_NOT_ACTIVE");
        list.add("LOGIN_ERR_TERMINAL_NOT_ACTIVE");
        list.add("LOGIN_ERR_DUPLICATE_USER");
        list.add("LOGIN_ERR_ACTIVE_SESSION");
        list.add("LOGIN_ERR_ACCOUNT_STATUS");
        list.add("LOGIN_ERR_ACCESS_LEVEL");
        list.add("CHANGE_ACCOUNT_LIMITS_ERR_1");
        list.add("WITHDRAW_BONUS_CHECK_CONFIG_ERROR");
        list.add("LBL_ERROR_LOYALITYDATA");
        list.add("ERROR_PESEL_CODE");
        // This code and LBL_ERROR_REGISTRATION_UPLOAD_FILE both contain LBL_ERROR_REGISTRATION,
        // which sits between them. A message with the confirm-header code matches here first and
        // then at LBL_ERROR_REGISTRATION; both cases use the same resource, so the text is the
        // same either way.
        list.add("LBL_ERROR_REGISTRATION_CONFIRM_HEADER");
        list.add("ERROR_YOU_MUST_BE_LOGGED_IN");
        list.add("ERROR_INFORMATION");
        list.add("PAYMENT_ERROR");
        list.add("ERROR_CANNOT_SEND_EMAIL");
        list.add("DEPOSIT_ERR_PERIOD_LIMIT");
        // Must stay after the confirm-header code and before the upload-file code. For a message
        // containing LBL_ERROR_REGISTRATION_UPLOAD_FILE, this entry matches first and the later
        // upload-file entry then replaces its text with lbl_error_registration_upload_file.
        list.add("LBL_ERROR_REGISTRATION");
        list.add("LBL_ERROR_TYPE_OF_UPLOAD_FILES_IS_INVALID");
        list.add("LBL_ERROR_REGISTRATION_UPLOAD_FILE");
        list.add("ACTION_ERROR");
        list.add("BONUS_PLAY_ERR_COUNT_EVT");
        list.add("BONUS_PLAY_ERR_MAX_BETS");
        list.add("BONUS_PLAY_ERR_SYSTEM");
        list.add("BET_ERR_SINGLE_TRN_LIMIT");
        list.add("BET_ERR_BET_LIMIT_NIGHT");
        list.add("ERROR_DURING_THIS_OPERATION");
        list.add("_ERROR_WITDHDRAWAL_AMOUNT_NOT_VALID");
        list.add("LBL_NEW_REG_GENERAL_ERROR");
        list.add("BET_ERR_SYSTEM02");
        list.add("BET_ERR_TOO_MANY_SYS_EVENTS");
        list.add("BET_ERR_WRONG_ODDS");
        list.add("LBL_BETSLIP_LAST_BET_ERROR");
        list.add("BONUS_PLAY_ERR_WEEKDAY");
        list.add("BONUS_PLAY_ERR_SALES_CHANNEL");
        list.add("ERR_ACC_STATUS_NOT_ALLOW_DEPOSIT");
        list.add("BONUS_PLAY_ERR_ODDS2");
        list.add("CHANGE_ACCOUNT_STATUS_ERR_1");
        // VAL_MSG_001 is a prefix of every VAL_MSG_001… variant listed below it. A message
        // containing VAL_MSG_001odds first sets the VAL_MSG_001 text here, and the later
        // VAL_MSG_001odds entry then replaces it.
        list.add("VAL_MSG_001");
        list.add("VAL_MSG_002");
        list.add("VAL_MSG_004");
        list.add("VAL_MSG_008");
        list.add("VAL_MSG_011");
        list.add("VAL_MSG_013");
        list.add("VAL_MSG_015");
        list.add("VAL_MSG_016");
        list.add("VAL_MSG_017");
        list.add("VAL_MSG_018");
        list.add("VAL_MSG_019");
        list.add("VAL_MSG_022");
        list.add("VAL_MSG_023");
        list.add("VAL_MSG_024");
        // The VAL_MSG_001 suffix variants come after the plain VAL_MSG_001 so that their more
        // detailed text replaces the generic one. A message containing VAL_MSG_001block_sales2
        // matches VAL_MSG_001 and then block_sales2, and returns the block_sales2 text.
        list.add("VAL_MSG_001block_sales1");
        list.add("VAL_MSG_001block_sales2");
        list.add("VAL_MSG_001block_sales9");
        list.add("VAL_MSG_001evtstatus");
        list.add("VAL_MSG_001gamestatus");
        list.add("VAL_MSG_001fcstatus");
        list.add("VAL_MSG_001odds");
        list.add("VAL_MSG_001param");
        // The VAL_MSG_021 variants have no bare VAL_MSG_021 entry, so only these exact longer
        // codes are recognised. A message containing plain VAL_MSG_021 matches none of them.
        list.add("VAL_MSG_021safeb_oddsU5");
        list.add("VAL_MSG_021gamestatus");

        // A null here means no code has matched yet, which the check after the loop turns into
        // "NOT_FOUND".
        String finalMessage = null;
        // Every contained code is checked; the last matching one wins
        for (String s : list) {
            String idToCompare = s;
            // The test is a case-sensitive substring search, so surrounding text does not matter.
            // For example, "Server said: LOGIN_ERR_USER_NOT_ACTIVE (3)" matches
            // LOGIN_ERR_USER_NOT_ACTIVE, while a lower-case code would not match. The loop does
            // not break on a hit, so every listed code is tested on each call.
            if (message.contains(idToCompare)) {
                // The switch compares the list entry, not the message. Each case label must be
                // spelled exactly as the string added to the list, and the order of the cases has
                // no effect on which text wins.
                switch (idToCompare) {
                    case "ERR_BETSLIP_STATUS_ERROR":
                        // Each case only assigns finalMessage. A later match in the loop can still
                        // overwrite it, so no case returns early.
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_slip_status_temporarily_unavailable);
                        break;
                    case "ERR_BETSLIP_ODDS_ERROR":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_slip_odds_have_changed);
                        break;
                    case "ERR_BETSLIP_MAX_EVENT_COUNT":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_slip_max_event_count);
                        break;
                    case "ERR_BETSLIP_NO_SPECIAL_GAME":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_slip_no_special_game);
                        break;
                    case "ERR_BETSLIP_DRAW_NOT_ACTIVE":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_slip_draw_not_active);
                        break;
                    case "ERR_BETSLIP_LOW_BALANCE":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_slip_low_balance);
                        break;
                    case "ERR_BETSLIP_MIN_BET":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_slip_min_bet);
                        break;
                    case "BET_ERR_MINCOST":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_slip_min_cost);
                        break;
                    case "BET_ERR_NOACCDATA":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_no_account_data);
                        break;
                    case "BET_ERR_NOACCBALANCE":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_no_account_balance);
                        break;
                    case "BET_ERR_ACCOUNTSTATUS":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_no_account_status);
                        break;
                    case "BET_ERR_DATA_STATION":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_data_station);
                        break;
                    case "BET_ERR_ACC_BALANCE":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_account_balance);
                        break;
                    case "BET_ERR_BET_LIMIT":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_bet_limit);
                        break;
                    case "BONUS_PLAY_ERR_NOBONUS":
                        finalMessage = SportsbookApp.getStaticString(R.string.bonus_play_error_no_bonus);
                        break;
                    case "BONUS_PLAY_ERR_ODDS":
                        finalMessage = SportsbookApp.getStaticString(R.string.bonus_play_error_odds);
                        break;
                    case "BONUS_PLAY_ERR_AMOUNT":
                        finalMessage = SportsbookApp.getStaticString(R.string.bonus_play_error_amount);
                        break;
                    case "_ERROR_CANCEL_REQUEST_ALREADY_EXIST":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_cancel_request_already_exist);
                        break;
                    case "_ERROR_CANCEL_REQUEST_CANNOT_DO":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_cancel_request_cannot_do);
                        break;
                    case "_ERROR_CANCEL_REQUEST_CANNOT_SUBMIT_REQUEST":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_cancel_request_cannot_submit_request);
                        break;
                    case "_ERROR_WITHDRAWAL_AMOUNT_EXCEED_MAX_AMOUNT":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_withdraw_amount_exceed_max_amount);
                        break;
                    case "LOGIN_ERR_WRONG_USER_OR_PWD":
                        finalMessage = SportsbookApp.getStaticString(R.string.login_error_wrong_user_or_pwd);
                        break;
                    case "LOGIN_ERR_USER_NOT_REGISTERED":
                        finalMessage = SportsbookApp.getStaticString(R.string.login_error_user_not_registered);
                        break;
                    case "LOGIN_ERR_USER_NOT_ACTIVE":
                        finalMessage = SportsbookApp.getStaticString(R.string.login_error_user_not_active);
                        break;
                    case "LOGIN_ERR_TERMINAL_NOT_ACTIVE":
                        finalMessage = SportsbookApp.getStaticString(R.string.login_error_terminal_not_active);
                        break;
                    case "LOGIN_ERR_DUPLICATE_USER":
                        finalMessage = SportsbookApp.getStaticString(R.string.login_error_duplicate_user);
                        break;
                    case "LOGIN_ERR_ACTIVE_SESSION":
                        finalMessage = SportsbookApp.getStaticString(R.string.login_error_active_session);
                        break;
                    case "LOGIN_ERR_ACCOUNT_STATUS":
                        finalMessage = SportsbookApp.getStaticString(R.string.login_error_account_status);
                        break;
                    case "LOGIN_ERR_ACCESS_LEVEL":
                        finalMessage = SportsbookApp.getStaticString(R.string.login_error_access_level);
                        break;
                    case "CHANGE_ACCOUNT_LIMITS_ERR_1":
                        finalMessage = SportsbookApp.getStaticString(R.string.change_account_limits_error_1);
                        break;
                    case "WITHDRAW_BONUS_CHECK_CONFIG_ERROR":
                        finalMessage = SportsbookApp.getStaticString(R.string.withdraw_bonus_check_config_error);
                        break;
                    case "LBL_ERROR_LOYALITYDATA":
                        finalMessage = SportsbookApp.getStaticString(R.string.lbl_error_loyalitydata);
                        break;
                    case "ERROR_PESEL_CODE":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_pesel_code);
                        break;
                    case "LBL_ERROR_REGISTRATION_CONFIRM_HEADER":
                        finalMessage = SportsbookApp.getStaticString(R.string.lbl_error_registration_confirm_header);
                        break;
                    case "ERROR_YOU_MUST_BE_LOGGED_IN":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_you_must_be_logged_in);
                        break;
                    case "ERROR_INFORMATION":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_information);
                        break;
                    case "PAYMENT_ERROR":
                        finalMessage = SportsbookApp.getStaticString(R.string.payment_error);
                        break;
                    case "ERROR_CANNOT_SEND_EMAIL":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_cannot_send_email);
                        break;
                    case "DEPOSIT_ERR_PERIOD_LIMIT":
                        finalMessage = SportsbookApp.getStaticString(R.string.deposit_error_period_limit);
                        break;
                    case "LBL_ERROR_REGISTRATION":
                        // LBL_ERROR_REGISTRATION reuses the confirm-header resource. That is why a
                        // message with LBL_ERROR_REGISTRATION_CONFIRM_HEADER gives the same text
                        // whether the header entry or this entry is the last to match.
                        finalMessage = SportsbookApp.getStaticString(R.string.lbl_error_registration_confirm_header);
                        break;
                    case "LBL_ERROR_TYPE_OF_UPLOAD_FILES_IS_INVALID":
                        finalMessage = SportsbookApp.getStaticString(R.string.lbl_error_type_of_uploaded_files_invalid);
                        break;
                    case "LBL_ERROR_REGISTRATION_UPLOAD_FILE":
                        // Reached last for messages containing LBL_ERROR_REGISTRATION_UPLOAD_FILE,
                        // because that entry is added after LBL_ERROR_REGISTRATION, so this text
                        // replaces the generic registration text.
                        finalMessage = SportsbookApp.getStaticString(R.string.lbl_error_registration_upload_file);
                        break;
                    case "ACTION_ERROR":
                        finalMessage = SportsbookApp.getStaticString(R.string.action_error);
                        break;
                    case "BONUS_PLAY_ERR_COUNT_EVT":
                        finalMessage = SportsbookApp.getStaticString(R.string.bonus_play_error_count_evt);
                        break;
                    case "BONUS_PLAY_ERR_MAX_BETS":
                        finalMessage = SportsbookApp.getStaticString(R.string.bonus_play_error_max_bets);
                        break;
                    case "BONUS_PLAY_ERR_SYSTEM":
                        finalMessage = SportsbookApp.getStaticString(R.string.bonus_play_error_system);
                        break;
                    case "BET_ERR_BET_LIMIT_NIGHT":
                        // Because this entry is checked after BET_ERR_BET_LIMIT, this assignment
                        // replaces the plain bet-limit text for messages carrying the night code.
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_bet_limit_night);
                        break;
                    case "BET_ERR_SINGLE_TRN_LIMIT":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_single_trn_limit);
                        break;
                    case "ERROR_DURING_THIS_OPERATION":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_during_this_operation);
                        break;
                    case "_ERROR_WITDHDRAWAL_AMOUNT_NOT_VALID":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_withdrawal_amount_not_valid);
                        break;
                    case "LBL_NEW_REG_GENERAL_ERROR":
                        finalMessage = SportsbookApp.getStaticString(R.string.lbl_new_reg_general_error);
                        break;
                    case "BET_ERR_SYSTEM02":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_system02);
                        break;
                    case "BET_ERR_TOO_MANY_SYS_EVENTS":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_too_many_sys_events);
                        break;
                    case "BET_ERR_WRONG_ODDS":
                        finalMessage = SportsbookApp.getStaticString(R.string.bet_error_wrong_odds);
                        break;
                    case "LBL_BETSLIP_LAST_BET_ERROR":
                        finalMessage = SportsbookApp.getStaticString(R.string.no_registration_data);
                        break;
                    case "BONUS_PLAY_ERR_WEEKDAY":
                        finalMessage = SportsbookApp.getStaticString(R.string.bonus_play_error_weekday);
                        break;
                    case "BONUS_PLAY_ERR_SALES_CHANNEL":
                        finalMessage = SportsbookApp.getStaticString(R.string.bonus_play_error_sales_channel);
                        break;
                    case "ERR_ACC_STATUS_NOT_ALLOW_DEPOSIT":
                        finalMessage = SportsbookApp.getStaticString(R.string.error_account_status_not_allow_deposit);
                        break;
                    case "BONUS_PLAY_ERR_ODDS2":
                        // Runs after the BONUS_PLAY_ERR_ODDS case has already fired for the same
                        // message, since ODDS is a substring of ODDS2. The later assignment is the
                        // one returned.
                        finalMessage = SportsbookApp.getStaticString(R.string.bonus_play_error_odds2);
                        break;
                    case "CHANGE_ACCOUNT_STATUS_ERR_1":
                        finalMessage = SportsbookApp.getStaticString(R.string.change_account_status_err_1);
                        break;
                    case "_ERROR_NO_REGISTRATION_DATA":
                        finalMessage = SportsbookApp.getStaticString(R.string.no_registration_data);
                        break;
                    case "LBL_ERROR_BIRTHDATE_CONFIRMATION":
                        finalMessage = SportsbookApp.getStaticString(R.string.dob_not_match);
                        break;
                    case "LBL_ERROR_SELF_EXCLUSSION":
                        finalMessage = SportsbookApp.getStaticString(R.string.self_exclusion_period);
                        break;
                    case "ERROR_LOGIN_TO_CHAT":
                        finalMessage = SportsbookApp.getStaticString(R.string.login_to_chat);
                        break;
                    case "LBL_ERROR_DURING_UPLOAD":
                        finalMessage = SportsbookApp.getStaticString(R.string.file_upload_fail);
                        break;
                    case "VAL_MSG_001":
                        // From here on, each VAL_MSG case uses a string resource with the same
                        // name as its code, so a new VAL_MSG code needs both a list entry and a
                        // matching resource and case.
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_001);
                        break;
                    case "VAL_MSG_002":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_002);
                        break;
                    case "VAL_MSG_004":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_004);
                        break;
                    case "VAL_MSG_008":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_008);
                        break;
                    case "VAL_MSG_011":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_011);
                        break;
                    case "VAL_MSG_013":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_013);
                        break;
                    case "VAL_MSG_015":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_015);
                        break;
                    case "VAL_MSG_016":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_016);
                        break;
                    case "VAL_MSG_017":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_017);
                        break;
                    case "VAL_MSG_018":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_018);
                        break;
                    case "VAL_MSG_019":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_019);
                        break;
                    case "VAL_MSG_022":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_022);
                        break;
                    case "VAL_MSG_023":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_023);
                        break;
                    case "VAL_MSG_024":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_024);
                        break;
                    case "VAL_MSG_001block_sales1":
                        // Sets the text after the VAL_MSG_001 case has already run for the same
                        // message. The generic text is therefore only returned when no suffixed
                        // VAL_MSG_001 variant is present.
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_001block_sales1);
                        break;
                    case "VAL_MSG_001block_sales2":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_001block_sales2);
                        break;
                    case "VAL_MSG_001block_sales9":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_001block_sales9);
                        break;
                    case "VAL_MSG_001evtstatus":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_001evtstatus);
                        break;
                    case "VAL_MSG_001gamestatus":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_001gamestatus);
                        break;
                    case "VAL_MSG_001fcstatus":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_001fcstatus);
                        break;
                    case "VAL_MSG_001odds":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_001odds);
                        break;
                    case "VAL_MSG_001param":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_001param);
                        break;
                    case "VAL_MSG_021safeb_oddsU5":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_021safeb_oddsU5);
                        break;
                    case "VAL_MSG_021gamestatus":
                        finalMessage = SportsbookApp.getStaticString(R.string.VAL_MSG_021gamestatus);
                        break;
                    default:
                        // Any list entry without a matching case label lands here. It would
                        // replace an earlier match's text with "NOT_FOUND", so each new list entry
                        // needs its own case.
                        finalMessage = "NOT_FOUND";
                        break;
                }
            }
        }
        // Taken when no listed code occurs in the message, including an empty message. Returning
        // the sentinel string instead of null lets callers test the result with equals without a
        // null check.
        if (finalMessage == null) {
          return "NOT_FOUND";
        }
        // At this point finalMessage holds the text from the last matching entry in list order.
        // For a message containing both BET_ERR_MINCOST and VAL_MSG_002, VAL_MSG_002 is checked
        // later, so its text is returned.
        return finalMessage;
    }
}
