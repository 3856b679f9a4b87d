/*
 * Builds the item lists for five settings screens (app, primary sport, secondary sport, race and
 * fantasy) and holds them in public static fields. initSettings creates each built-in item and
 * offers that same instance to every list. A list keeps the item only when the screen's order
 * array from ContentManager names its subtitle. AppLinks entries are added before and after the
 * built-in items, and each list is then sorted against its own order array. applyAllDefaults later
 * writes a default value into any item that has none. Nested listener and validator classes react
 * to value changes, and a few helpers keep a parlay-update flag in the default SharedPreferences.
 */
package com.selmenix.wallet.data.preferences.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.settings.AppLinks;
import com.selmenix.sportsbook.ui.activities.DebugLocationActivity;
import com.selmenix.wallet.ui.fragments.AboutFragment;
import com.selmenix.wallet.ui.fragments.BiometricsSettingsFragment;
import com.selmenix.wallet.ui.fragments.ChangePasswordFragment;
import com.selmenix.wallet.ui.fragments.ContactFragment;
import com.selmenix.wallet.ui.fragments.InPlayOddsFragment;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;

public final class SettingsScreenItems {

    static {
        // Builds every list when the class is first initialized, so ContentManager's order arrays
        // and AppLinks must already be usable before any member of this class is touched.
        initSettings();
    }

    /**
     * Needs the lists that initSettings built; items shared between lists are visited once through
     * each list that holds them.
     */
    public static void applyAllDefaults() {
        applyDefaultsTo(appLinks);
        applyDefaultsTo(primarySportLinks);
        applyDefaultsTo(secondarySportLinks);
        applyDefaultsTo(raceLinks);
        applyDefaultsTo(fantasyLinks);
    }

    public static void initSettings() {
        // New lists on each call, so callers still holding the previous list objects keep the old
        // contents.
        primarySportLinks   = new ArrayList<>();
        raceLinks           = new ArrayList<>();
        fantasyLinks        = new ArrayList<>();
        secondarySportLinks = new ArrayList<>();
        appLinks            = new ArrayList<>();

        Preference temp;

        // The primary and secondary sport lists both draw from the "SportLinks" group; the
        // "bottom" counterparts are added only after all built-in items.
        AppLinks.populatePreferences("AppLinks", "top", appLinks);
        AppLinks.populatePreferences("SportLinks", "top", primarySportLinks);
        AppLinks.populatePreferences("SportLinks", "top", secondarySportLinks);
        AppLinks.populatePreferences("RaceLinks", "top", raceLinks);
        AppLinks.populatePreferences("FantasyLinks", "top", fantasyLinks);


        // Each array is a list of subtitles; it decides both whether an item is kept on that
        // screen and its position after sorting.
        final JSONArray appOrder = ContentManager.getAppSettingsOrder();
        final JSONArray sportOrder = ContentManager.getSportsSettingsOrder();
        ContentManager.getInplaySettingsOrder();
        final JSONArray secondarySportOrder = ContentManager.getExchangeSettingsOrder();
        final JSONArray raceOrder = ContentManager.getRaceSettingsOrder();
        final JSONArray fantasyOrder = ContentManager.getFantasySettingsOrder();

        // Logout
        temp = new LogoutPreference(new LogoutPreference.LogoutHandler() {
            private static final long serialVersionUID = -5988212741267271168L;


            // Only the positive button logs out, through the primary network; the negative button
            // just closes the dialog.
            @Override
            public void onLogout(Activity activity) {

                final MessageDialog dialog = new MessageDialog(activity);
                dialog.setTitle(R.string.dialog_question_title);
                dialog.setMessage(R.string.racing_session_query_logout);
                dialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        activity.getString(R.string.yes),
                        v -> confirmLogout(dialog, v)

               );
                dialog.setNegativeButton(
                        activity.getString(R.string.no),
                        v -> cancelLogout(dialog, v)
                        );
                dialog.show();
            }

            private void confirmLogout(MessageDialog dialog, View v) {
                dialog.dismiss();
                SportsbookApp.getInstance().getPrimaryNetwork().logout();
            }

            private void cancelLogout(MessageDialog dialog, View v) {
                dialog.dismiss();
            }
        });

        // Placement is matched on the subtitle, not the key, so "Log out" must appear verbatim
        // (ignoring case) in an order array for this item to show on that screen.
        temp.key = "logout";
        ((LogoutPreference) temp).listener = new LogoutAction();
        temp.subtitle = "Log out";
        temp.enabled = true;

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        // An item named by no order array ends up in no list; this only logs the name, and the
        // item is dropped.
        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // Language
        temp = new ListPreference
        (
                R.string.settings_developer_language,
                R.string.settings_title,
                R.string.settings_developer_language,
                R.array.appLanguageArray,
                R.array.appLanguageValues,
                0
        );

        // Changing the language restarts the app at once through RestartAction, with no
        // confirmation prompt.
        temp.key = "appLanguage";
        ((ListPreference) temp).listener = new RestartAction();
        temp.subtitle = "Application language";

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }


    // Odds Type
        temp = new ListPreference
        (
                R.string.settings_odds_type,
                R.string.settings_title,
                R.string.settings_odds_type,
                R.array.oddsTypeArray,
                R.array.oddsTypeValues,
                0
        );

        // No listener is attached, so an odds-type change triggers nothing here beyond storing the
        // value.
        temp.key = "oddsType";

        temp.subtitle = "Odds type";

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // Betting Ranges
        temp = new Preference(R.string.settings_betting_ranges, PreferenceType.GROUP);
        // A group item whose value-bearing children below are never placed in a list themselves;
        // applyDefaultsTo reaches them only by recursing through this group.
        temp.key = "bettingRanges";
        temp.subtitle = "Betting ranges";

        // One validator instance serves all four children; it rereads every saved bound on each
        // check, so sharing it carries no state between them.
        final BetRangeValidator okValidator = new BetRangeValidator();

        // Default bet

        BettingRangesPreference pref = new BettingRangesPreference(R.string.settings_betting_ranges_def, "5");
        // The "5", "1" and "100" defaults here match the fallbacks BetRangeValidator reads when
        // nothing is saved, so a fresh install passes validation.
        pref.key = "betDefault";
        pref.validator = okValidator;
        pref.minValue = 2;
        pref.maxValue = 4;
        pref.hintId = R.string.settings_formatter_money;

        temp.addChild(pref);

        // Minimum bet

        pref = new BettingRangesPreference(R.string.settings_betting_ranges_min, "1");
        pref.key = "betMinimum";
        pref.validator = okValidator;
        pref.minValue = 2;
        pref.maxValue = 4;
        pref.hintId = R.string.settings_formatter_money;

        temp.addChild(pref);

        // Maximum bet

        pref = new BettingRangesPreference(R.string.settings_betting_ranges_max, "100");
        pref.key = "betMaximum";
        pref.validator = okValidator;
        pref.minValue = 2;
        pref.maxValue = 4;
        pref.hintId = R.string.settings_formatter_money;

        temp.addChild(pref);

        // Increment

        ListPreference increment = new ListPreference
        (
                R.string.settings_betting_ranges_inc,
                R.string.settings_betting_ranges,
                R.string.settings_betting_ranges_inc,
                R.array.betIncrementArray,
                R.array.betIncrementValues,
                2
        );
        // Defaults to entry 2 of betIncrementValues; the validator compares this value unscaled
        // against the minimum multiplied by 100.
        increment.key = "betIncrement";
        increment.validator = okValidator;
        increment.hintId = R.string.settings_formatter_money;

        temp.addChild(increment);

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // Change password
        temp = new ViewPreference(R.string.settings_change_password, ChangePasswordFragment.class);
        // Opens the password fragment; only the subtitle decides which screens carry it.
        temp.key = "changePassword";
        temp.subtitle = "Change password";
        temp.enabled = true;

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // Change PIN
        temp = new ViewPreference(R.string.settings_change_password, ChangePasswordFragment.class);
        temp.key = "changePassword";
        // This entry and the previous one differ only in subtitle, so which one appears on a
        // screen depends on which subtitle that screen's order array names.
        temp.subtitle = "Change PIN";
        temp.enabled = true;

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // About us
        temp = new ViewPreference(R.string.settings_about, AboutFragment.class);
        temp.key = "aboutUs";
        temp.subtitle = "About us";

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // Biometric Login
        temp = new ViewPreference(R.string.biometrics_title, BiometricsSettingsFragment.class);
        temp.subtitle = "Biometrics";
        temp.key = "biometric";
        temp.enabled = true;

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }


        // Keep bets
        temp = new SelectorPreference(R.string.settings_keep_bets_option,
                                        R.array.keepBetsArray,
                                        R.array.keepBetsValues,
                                        Integer.parseInt("0"));
        // Integer.parseInt("0") yields 0, so the first entry of keepBetsValues becomes the
        // default.
        temp.key = "keep";
        temp.subtitle = "Keep bets on betting slip";

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // Expand sport
        temp = new SelectorPreference(R.string.settings_expand_bets_option,
                                        R.array.expandBetsArray,
                                        R.array.expandBetsValues,
                                        Integer.parseInt("1"));
        temp.key = "expandBets";
        temp.subtitle = "Expand sports list";

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // Display bet numbers
        temp = new SelectorPreference(R.string.settings_display_bet_numbers_option,
                                        R.array.displayBetNumbersArray,
                                        R.array.displayBetNumbersValues,
                                        Integer.parseInt("1"));
        temp.key = "displayBetNumbers";
        temp.subtitle = "Display bet numbers";

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // Contact
        temp = new ViewPreference(R.string.settings_contact, ContactFragment.class);
        temp.key = "contact";
        temp.subtitle = "Contact";
        
        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // Debug location
        if(BuildFlags.canDebugLocation) {
            // Added straight to appLinks without checking appOrder and without the orphan check.
            // If appOrder does not name it, indexOfLink gives -1, so it sorts ahead of every named
            // built-in item.
            temp = new ViewPreference(R.string.settings_location_debug_option, DebugLocationActivity.class);
            temp.key = "locationDebug";
            temp.subtitle = "Debug location";

            appLinks.add(temp);
        }

        // Session time out
        temp = new ListPreference
                (
                        R.string.racing_settings_usertimeout,
                        R.string.racing_settings_usertimeout,
                        R.string.settings_usertimeout,
                        R.array.userTimeoutArray,
                        R.array.userTimeoutValues,
                        0
                );
        // The minutes hint is attached for formatting the displayed value.
        temp.key = "userTimeout";
        temp.subtitle = "Session timeout";
        ((ListPreference) temp).hintId = R.string.settings_formatter_minutes;


        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }
        // Sponsored By

        temp = new AboutPreference();
        // Its subtitle "Application" is the string an order array must contain for this about item
        // to appear.
        temp.key = "sponsored";
        temp.subtitle = "Application";

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)) {
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }

        // InPlay Odds
        if (ContentManager.isInplayModuleEnabled()) {
            // Built only when the in-play module is enabled. The stats selector below additionally
            // needs isSportsInplayStats, so it can exist only inside this branch.
            temp = new ViewPreference(R.string.in_play_betting_odds_settings_title, InPlayOddsFragment.class);
            temp.key = "inPlayBettingOdds";
            temp.subtitle = "InPlay Odds Policy";

            addIfLinked(temp, appLinks, appOrder);
            addIfLinked(temp, primarySportLinks, sportOrder);
            addIfLinked(temp, secondarySportLinks, secondarySportOrder);
            addIfLinked(temp, raceLinks, raceOrder);
            addIfLinked(temp, fantasyLinks, fantasyOrder);

            if(isOrphan(temp)) {
                LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
            }

            // InPlay show stats
            if (ContentManager.isSportsInplayStats()) {
                temp = new SelectorPreference(R.string.in_play_show_stats_settings_title,
                        R.array.inplayShowStatsArray,
                        R.array.inplayShowStatsValues,
                        Integer.parseInt("1"));
                temp.key = "inPlayShowStats";
                temp.subtitle = "Use Scoring Widgets";

                addIfLinked(temp, appLinks, appOrder);
                addIfLinked(temp, primarySportLinks, sportOrder);
                addIfLinked(temp, secondarySportLinks, secondarySportOrder);
                addIfLinked(temp, raceLinks, raceOrder);
                addIfLinked(temp, fantasyLinks, fantasyOrder);

                if(isOrphan(temp)) {
                    LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
                }
            }
        }

        // Group main markets
        temp = new SelectorPreference(R.string.settings_group_main_markets_option,
                R.array.groupMainMarketsArray,
                R.array.groupMainMarketsValues,
                Integer.parseInt("1"));
        temp.key = "groupMainMarkets";
        temp.subtitle = "Group main markets";

        addIfLinked(temp, appLinks, appOrder);
        addIfLinked(temp, primarySportLinks, sportOrder);
        addIfLinked(temp, secondarySportLinks, secondarySportOrder);
        addIfLinked(temp, raceLinks, raceOrder);
        addIfLinked(temp, fantasyLinks, fantasyOrder);

        if(isOrphan(temp)){
            LogDispatcher.error(String.format("\"%s\" is orphan", temp.subtitle));
        }


        // Links for the "bottom" position are added last, but the final position still comes from
        // compareItems, which puts non-"top" configured links after built-in items.
        AppLinks.populatePreferences("AppLinks", "bottom", appLinks);
        AppLinks.populatePreferences("SportLinks", "bottom", primarySportLinks);
        AppLinks.populatePreferences("SportLinks", "bottom", secondarySportLinks);
        AppLinks.populatePreferences("RaceLinks", "bottom", raceLinks);
        AppLinks.populatePreferences("FantasyLinks", "bottom", fantasyLinks);

        // Each list is sorted with its own order array. Collections.sort is stable, so items the
        // comparator reports as equal keep their insertion order.
        Collections.sort(appLinks, (o1, o2) -> compareAppLinks(appOrder, o1, o2));
        Collections.sort(primarySportLinks, (o1, o2) -> compareSportLinks(sportOrder, o1, o2));
        Collections.sort(secondarySportLinks, (o1, o2) -> compareSecondarySportLinks(secondarySportOrder, o1, o2));
        Collections.sort(raceLinks, (o1, o2) -> compareRaceLinks(raceOrder, o1, o2));
        Collections.sort(fantasyLinks, (o1, o2) -> compareFantasyLinks(fantasyOrder, o1, o2));

    }

    /**
     * All five comparators pass their arguments on to compareItems in a different argument order;
     * the only thing that varies is the order array each sort supplies.
     */
    private static int compareAppLinks(final JSONArray order, final Preference item1, final Preference item2) {
        return compareItems(item1, item2, order);
    }

    private static int compareSportLinks(final JSONArray order, final Preference item1, final Preference item2) {
        return compareItems(item1, item2, order);
    }

    private static int compareSecondarySportLinks(final JSONArray order, final Preference item1, final Preference item2) {
        return compareItems(item1, item2, order);
    }

    private static int compareRaceLinks(final JSONArray order, final Preference item1, final Preference item2) {
        return compareItems(item1, item2, order);
    }

    private static int compareFantasyLinks(final JSONArray order, final Preference item1, final Preference item2) {
        return compareItems(item1, item2, order);
    }

    /**
     * Relies on List.contains, and therefore on Preference equality, to ask whether this item was
     * added to any of the five lists.
     */
    private static boolean isOrphan(final Preference preference) {
        return !appLinks.contains(preference)
                && !primarySportLinks.contains(preference)
                && !secondarySportLinks.contains(preference)
                && !raceLinks.contains(preference)
                && !fantasyLinks.contains(preference);
    }

    /**
     * Scans the order array linearly and compares the subtitle case-insensitively and null-safely;
     * a null order array counts as empty. For example, order ["Contact", "log out"] keeps the
     * logout item, because "Log out" matches "log out". The break means a subtitle listed twice
     * still adds the item only once.
     */
    private static void addIfLinked
    (
             final Preference        pref,
             final ArrayList<Preference>   links,
             final JSONArray          order
    )
    {
        final int orderSize = order == null ? 0 : order.length();

        for (int i = 0; i < orderSize; i++) {
            if (CoreUtils.equalsIgnoreCaseNullSafe(pref.subtitle, order.optString(i, ""))) {
                links.add(pref);
                break;
            }
        }
    }

    /**
     * Exposes the same SharedPreferences that Preference uses, which BetRangeValidator reads saved
     * bounds from.
     */
    public static SharedPreferences getPreferences() {
        return Preference.getPreferences();
    }

    /**
     * Configured links order among themselves by link.index. Against built-in items, a "top" link
     * sorts first and any other position sorts last. Built-in items sort by their index in the
     * order, then by title.
     */
    private static int compareItems(final Preference item1, final Preference item2, final JSONArray order) {

        if (item1 instanceof AppLinkSetting) {

            if (item2 instanceof AppLinkSetting) {
                // Between two configured links only their index counts; their location is ignored.
                return Integer.compare(((AppLinkSetting) item1).link.getIndex(),
                        ((AppLinkSetting) item2).link.getIndex());
            } else {
                if ("top".equalsIgnoreCase(((AppLinkSetting) item1).link.getLocation())) {
                    return -1;
                } else {
                    return 1;
                }
            }

        } else {

            if (item2 instanceof AppLinkSetting) {
                if ("top".equalsIgnoreCase(((AppLinkSetting) item2).link.getLocation())) {
                    return 1;
                } else {
                    return -1;
                }
            } else {

                // Example: with order ["Log out", "Contact"], the logout item gets 0 and contact
                // gets 1, so Integer.compare returns -1 and logout sorts first. An item missing
                // from the order gets -1 and sorts before both.
                final int orderItem1 = indexOfLink(item1.subtitle, order);
                final int orderItem2 = indexOfLink(item2.subtitle, order);


                int res = Integer.compare(orderItem1, orderItem2);

                if (res == 0) { // they have the same order, just arrange them alphabetically
                    // Equal positions occur when both items are unlisted (-1 each) or share a
                    // subtitle; a null title is handled by the null-safe compare.
                    return CoreUtils.compareStringsNullSafe(item1.getTitle(), item2.getTitle());
                } else {
                    return res;
                }

            }

        }

    }

    /**
     * Uses the same case-insensitive match as addIfLinked and returns the first matching position,
     * or -1 when the subtitle is absent or order is null.
     */
    private static int indexOfLink(String str, final JSONArray order) {

        final int orderSize = order == null ? 0 : order.length();
        for (int i = 0; i < orderSize; i++) {
            if (CoreUtils.equalsIgnoreCaseNullSafe(str, order.optString(i, ""))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Only items whose value is null are touched, so values the user has already chosen survive.
     * Selector and list items take the entry at defaultIndex in their values array; an
     * out-of-range index throws ArrayIndexOutOfBoundsException. Betting-range items take
     * defaultValue. Any other item, such as the betting-ranges group, has its children processed
     * recursively.
     */
    private static void applyDefaultsTo(final ArrayList<Preference> links) {
        for (final Preference s : links) {

            if (s.getValue() == null) {

                if (s instanceof SelectorPreference) {

                    SelectorPreference sp = (SelectorPreference) s;
                    // Example: the expand-sports selector has defaultIndex 1, so it receives
                    // expandBetsValues[1].
                    sp.setValue(sp.getValues()[sp.defaultIndex]);

                } else if (s instanceof ListPreference) {

                    ListPreference lp = (ListPreference) s;
                    lp.setValue(lp.getEntryValues()[lp.defaultIndex]);

                } else if (s instanceof BettingRangesPreference) {

                    BettingRangesPreference bp = (BettingRangesPreference) s;
                    bp.setValue(bp.defaultValue);

                } else {

                    // Recursion happens only for items with a null value that are not one of the
                    // three value-bearing types, which is how the betting-range children receive
                    // their defaults.
                    applyDefaultsTo(s.children);

                }

            }
        }
    }

    /**
     * Reads a flag from the default SharedPreferences that is false until enableParlayUpdate has
     * stored true.
     */
    public static boolean isParlayUpdateEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(SportsbookApp.getInstance())
                .getBoolean(KEY_UPDATE_PARLAY_SEL, false);
    }

    public static void enableParlayUpdate() {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // isParlayUpdateEnabled sees the change immediately.
        PreferenceManager.getDefaultSharedPreferences(SportsbookApp.getInstance())
                .edit().putBoolean(KEY_UPDATE_PARLAY_SEL, true).apply();
    }

    public static void disableParlayUpdate() {
        PreferenceManager.getDefaultSharedPreferences(SportsbookApp.getInstance())
                .edit().putBoolean(KEY_UPDATE_PARLAY_SEL, false).apply();
    }

    /**
     * Stores a provider choice and then asks the user to restart. Both steps are posted to the
     * decor view, so they run on the UI thread after the current work, and the dialog runs one
     * queued message after the store.
     */
    static final class LanguageSwitchAction implements ChangeListener {
        private static final long serialVersionUID = 1214180965251111725L;

        @Override
        public final void onChange(Activity context, String value) {
            View decor = context.getWindow().getDecorView();

            decor.post(() -> applyLanguage(value, decor, context));
        }

        private static void applyLanguage(String value, View decor, Activity context) {
            // Any value other than "1", including null, selects the second provider name.
            String lang = "1".equals(value) ? "Ultra Play" : "Stadium";

            SportsbookApp.getInstance().getDataStore().setProvider(lang);

            String finalLang = lang;
            decor.post(() -> showRestartPrompt(context, finalLang));
        }

        private static void showRestartPrompt(Activity context, String lang) {
            final MessageDialog dialog = new MessageDialog(context);

            dialog.setTitle("Switch to " + lang);
            dialog.setMessage("You must restart the app to apply this change");
            dialog.setButton
            (
                     DialogInterface.BUTTON_POSITIVE,
                    "OK",
                    v -> dismissAndRestart(dialog, context, v)
            );

            dialog.show();
        }

        private static void dismissAndRestart(MessageDialog dialog, Activity context, View v) {
            dialog.dismiss();

            ViewUtils.restartApp(context);
        }
    }

    /**
     * Ignores the new value and restarts straight away; it is the language list's listener.
     */
    static final class RestartAction implements ChangeListener {
        private static final long serialVersionUID = 1214180965251111725L;

        @Override
        public final void onChange(Activity context, String value) {
            ViewUtils.restartApp(context);
        }
    }

    /**
     * Sets the app's started flag, then launches the start intent with FLAG_ACTIVITY_CLEAR_TOP. If
     * the start activity is already in the task, the activities above it are finished.
     */
    static final class LogoutAction implements ChangeListener {
        private static final long serialVersionUID = 1214180965251111725L;

        @Override
        public final void onChange(Activity context, String value) {

            SportsbookApp.getInstance().started = true;
            final Intent i = SportsbookApp.createStartIntent(context.getApplicationContext());
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(i);

        }
    }

    /**
     * Checks a proposed betting-range value against the saved values of the other three fields. It
     * returns true when all rules hold; otherwise it shows an error dialog and returns false.
     */
    static final class BetRangeValidator implements ChangeValidator {
        private static final long serialVersionUID = 6969110351927890077L;

        @Override
        public final boolean validate(final Activity context, final Preference sender, final String newValue) {
            // Empty input is rejected without any dialog.
            if(TextUtils.isEmpty(newValue)) {
                return false;
            }

            final String keyToUpdate = sender.key;

            final SharedPreferences prefs = getPreferences();

            // Saved amounts are whole units multiplied by 100, while the increment is used exactly
            // as stored. Non-numeric text makes Integer.parseInt throw NumberFormatException.
            // Amounts above 21474836 overflow int when multiplied by 100.
            int betDef = Integer.parseInt(prefs.getString("betDefault", "5"))     * 100,
                betMin = Integer.parseInt(prefs.getString("betMinimum", "1"))     * 100,
                betMax = Integer.parseInt(prefs.getString("betMaximum", "100"))   * 100,
                increment = Integer.parseInt(prefs.getString("betIncrement", "100"));

            // Overlays the candidate onto the saved set so the rules see the state as it would be
            // after the change; an unrecognised key leaves all saved values in place.
            switch(keyToUpdate) {
                case "betDefault": {
                    betDef = Integer.parseInt(newValue) * 100;
                    break;
                }
                case "betMinimum": {
                    betMin = Integer.parseInt(newValue) * 100;
                    break;
                }
                case "betMaximum": {
                    betMax = Integer.parseInt(newValue) * 100;
                    break;
                }
                case "betIncrement": {
                    increment = Integer.parseInt(newValue);
                    break;
                }
            }

            String message = null;

            // Only the first failing rule sets a message. Example: min 10, default 5, max 100
            // gives 1000 > 500 at the second check, so the min/default error is shown. With min 1
            // (100), any increment above 100 fails the last rule.
            if(betMin > betMax) {
                message = context.getString(R.string.prefs_error_min_max);
            } else if(betMin > betDef) {
                message = context.getString(R.string.prefs_error_min_def);
            } else if(betDef > betMax) {
                message = context.getString(R.string.prefs_error_def_max);
            } else if(increment > betMin) {
                message = context.getString(R.string.prefs_error_inc_min);
            }

            if(message == null) {
                return true;
            }

            final MessageDialog dialog = new MessageDialog(context);
            dialog.setTitle(R.string.dialog_error_title);
            dialog.setMessage(message);
            dialog.setButton
            (
                     DialogInterface.BUTTON_POSITIVE,
                    context.getString(R.string.ok),
                    v -> dismissDialog(dialog, v)
            );

            dialog.show();

            // show() does not block, so the caller gets false while the error dialog is still on
            // screen.
            return false;
        }

        private static void dismissDialog(MessageDialog dialog, View v) {
            dialog.dismiss();
        }
    }

    /**
     * Rebuilt by initSettings. One item instance can sit in several lists at once, so changing its
     * fields affects every screen that holds it.
     */
    public static ArrayList<Preference>
                        primarySportLinks,
                        raceLinks,
                        fantasyLinks,
                        secondarySportLinks,
                        appLinks;
    
    private static final String KEY_UPDATE_PARLAY_SEL = "update_parlay_selection";
}
