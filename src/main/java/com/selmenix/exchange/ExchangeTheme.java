/*
 * Holds the exchange screens' theme. applyTheme reads color strings from a JSON theme object and
 * hands each one to the inherited setColor under a key, and the static getters read those colors
 * back through getColor with the same keys. Key strings live in Colors and image file names in
 * Drawables, so each key is written once and shared by the writer and the readers. Two getters
 * build top-to-bottom GradientDrawables from a start and end color, and two load images through
 * loadDrawable. The class holds no state of its own; colors and images come from ContentManager.
 */
package com.selmenix.exchange;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.selmenix.sportsbook.ContentManager;

import org.json.JSONObject;

public final class ExchangeTheme extends ContentManager {
    /**
     * Each value equals its field name. It serves both as the JSON property read in applyTheme and
     * as the key given to setColor and getColor, so changing a value changes which theme property
     * is read. The fields are package-private or private, so code outside this package reaches
     * these colors only through this class's getters.
     */
    public static final class Colors {
        static final String text_title_tab_on = "text_title_tab_on";

        static final String bg_title_tab = "bg_title_tab";

        private static final String bg_title_exchange = "bg_title_exchange";

        static final String title_tab_bar = "title_tab_bar";

        static final String bg_title_tab_off = "bg_title_tab_off";

        static final String text_heading_exchange = "text_heading_exchange";

        static final String bg_list_exchange = "bg_list_exchange";

        static final String bg_list_exchange_end = "bg_list_exchange_end";

        static final String bg_exchange = "bg_exchange";

        static final String bg_exchange_end = "bg_exchange_end";

        static final String text_title_exchange = "text_title_exchange";

        static final String text_subheading_exchange = "text_subheading_exchange";

        static final String bg_section_sport = "bg_section_sport";

        static final String text_section_exchange = "text_section_exchange";

        static final String text_subsection_exchange = "text_subsection_exchange";

        static final String bg_exchange_proposition = "bg_exchange_proposition";

        static final String text_exchange = "text_exchange";

        static final String text_bet_odds = "text_bet_odds";

        static final String text_bet_name = "text_bet_name";

        static final String bg_bet_exchange = "bg_bet_exchange";

        static final String text_action_accent = "text_action_accent";

        static final String text_betslip_win = "text_betslip_win";

        static final String text_heading_betslip = "text_heading_betslip";

        static final String text_subheading_betslip = "text_subheading_betslip";

        static final String text_betslip = "text_betslip";

        static final String text_betslip_input = "text_betslip_input";

        static final String action_accent = "action_accent";

        static final String bg_betslip = "bg_betslip";

        private static final String lines_betslip = "lines_betslip";

        static final String bg_list_betslip = "bg_list_betslip";

        static final String bg_betslip_inputbox = "bg_betslip_inputbox";

        static final String text_account = "text_account";

        static final String text_subheading_account = "text_subheading_account";

        static final String text_action = "text_action";

        static final String bg_section_account_second = "bg_section_account_second";
    }

    /**
     * Image file names, not color keys; each is passed unchanged to loadDrawable.
     */
    public static final class Drawables {
        static final String exchange_list = "icon_home_exchange.png";

        static final String tab_on = "button_tab_exchange_on.png";
    }

    /**
     * The theme must be non-null, or the first optString call throws NullPointerException. For
     * each listed Colors key this reads the JSON property of the same name with optString, which
     * does not throw for a missing property, and stores the string through setColor. No parsing or
     * checking happens here, so the color format the theme must use is whatever setColor accepts.
     * A key left out of this list is never loaded even if it has a getter, so a new color needs
     * both a Colors constant and a line here.
     */
    public static void applyTheme(JSONObject theme) {
        setColor( Colors.text_title_tab_on, theme.optString(Colors.text_title_tab_on));
        setColor(Colors.bg_title_tab, theme.optString(Colors.bg_title_tab));
        setColor(Colors.bg_title_exchange, theme.optString(Colors.bg_title_exchange));
        setColor(Colors.title_tab_bar, theme.optString(Colors.title_tab_bar));
        setColor(Colors.bg_title_tab_off, theme.optString(Colors.bg_title_tab_off));
        setColor(Colors.text_heading_exchange, theme.optString(Colors.text_heading_exchange));
        setColor(Colors.bg_list_exchange, theme.optString(Colors.bg_list_exchange));
        setColor(Colors.bg_list_exchange_end, theme.optString(Colors.bg_list_exchange_end));
        setColor(Colors.bg_exchange, theme.optString(Colors.bg_exchange));
        setColor(Colors.bg_exchange_end, theme.optString(Colors.bg_exchange_end));
        setColor(Colors.bg_title_exchange, theme.optString(Colors.bg_title_exchange));
        setColor(Colors.text_title_exchange, theme.optString(Colors.text_title_exchange));
        setColor(Colors.text_subheading_exchange, theme.optString(Colors.text_subheading_exchange));
        setColor(Colors.bg_section_sport, theme.optString(Colors.bg_section_sport));
        setColor(Colors.text_section_exchange, theme.optString(Colors.text_section_exchange));
        setColor(Colors.text_subsection_exchange, theme.optString(Colors.text_subsection_exchange));
        setColor(Colors.bg_exchange_proposition, theme.optString(Colors.bg_exchange_proposition));
        setColor(Colors.text_exchange, theme.optString(Colors.text_exchange));
        setColor(Colors.text_bet_odds, theme.optString(Colors.text_bet_odds));
        setColor(Colors.text_bet_name, theme.optString(Colors.text_bet_name));
        setColor(Colors.bg_bet_exchange, theme.optString(Colors.bg_bet_exchange));
        setColor(Colors.text_action_accent, theme.optString(Colors.text_action_accent));
        setColor(Colors.text_betslip_win, theme.optString(Colors.text_betslip_win));
        setColor(Colors.text_heading_betslip, theme.optString(Colors.text_heading_betslip));
        setColor(Colors.text_subheading_betslip, theme.optString(Colors.text_subheading_betslip));
        setColor(Colors.text_betslip, theme.optString(Colors.text_betslip));
        setColor(Colors.text_betslip_input, theme.optString(Colors.text_betslip_input));
        setColor(Colors.action_accent, theme.optString(Colors.action_accent));
        setColor(Colors.bg_betslip, theme.optString(Colors.bg_betslip));
        setColor(Colors.lines_betslip, theme.optString(Colors.lines_betslip));
        setColor(Colors.bg_list_betslip, theme.optString(Colors.bg_list_betslip));
        setColor(Colors.bg_betslip_inputbox, theme.optString(Colors.bg_betslip_inputbox));
        setColor(Colors.text_account, theme.optString(Colors.text_account));
        setColor(Colors.text_subheading_account, theme.optString(Colors.text_subheading_account));
        setColor(Colors.text_action, theme.optString(Colors.text_action));
        setColor(Colors.bg_section_account_second, theme.optString(Colors.bg_section_account_second));
    }

    /**
     * Loads the exchange list icon.
     */
    public static Drawable getExchangeListIcon() {
        return loadDrawable(Drawables.exchange_list);
    }

    /**
     * Loads the active exchange tab image by file name through loadDrawable; this class does no
     * caching, so every call goes to the loader again.
     */
    public static Drawable getTabOnDrawable() {
        return loadDrawable(Drawables.tab_on);
    }

    /**
     * Like the other int getters below, this is a single getColor lookup of one Colors key. It
     * reflects whatever applyTheme last stored under that key.
     */
    public static int getTitleTabBackground() {
        return getColor(Colors.bg_title_tab);
    }

    public static int getHeadingColor() {
        return getColor(Colors.text_heading_exchange);
    }

    /**
     * Builds a new GradientDrawable on every call, running from bg_list_exchange at the top to
     * bg_list_exchange_end at the bottom. Because each instance is fresh, a caller can change its
     * bounds or alpha without affecting other views. Both colors are read at call time, so a
     * drawable built before a later applyTheme keeps the old colors.
     */
    public static Drawable getListBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                getColor(Colors.bg_list_exchange),
                getColor(Colors.bg_list_exchange_end)
        });
    }

    /**
     * Uses the same two-stop top-to-bottom gradient as getListBackground, but with bg_exchange and
     * bg_exchange_end.
     */
    public static Drawable getExchangeBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                getColor(Colors.bg_exchange),
                getColor(Colors.bg_exchange_end)
        });
    }

    public static int getTitleColor() {
        return getColor(Colors.text_title_exchange);
    }

    public static int getSubheadingColor() {
        return getColor(Colors.text_subheading_exchange);
    }

    /**
     * Reads bg_section_sport, a background key, even though the method name does not say so.
     */
    public static int getSectionSportColor() {
        return getColor(Colors.bg_section_sport);
    }

    public static int getSectionColor() {
        return getColor(Colors.text_section_exchange);
    }

    public static int getSubsectionColor() {
        return getColor(Colors.text_subsection_exchange);
    }

    /**
     * Reads bg_exchange_proposition, a background key, as an int color.
     */
    public static int getPropositionColor() {
        return getColor(Colors.bg_exchange_proposition);
    }

    public static int getExchangeTextColor() {
        return getColor(Colors.text_exchange);
    }

    public static int getBetOddsColor() {
        return getColor(Colors.text_bet_odds);
    }

    /**
     * Returns an int color, not a Drawable, unlike the two gradient getters.
     */
    public static int getBetBackground() {
        return getColor(Colors.bg_bet_exchange);
    }

    public static int getBetslipHeadingColor() {
        return getColor(Colors.text_heading_betslip);
    }

    public static int getBetslipSubheadingColor() {
        return getColor(Colors.text_subheading_betslip);
    }

    /**
     * Reads action_accent, not text_action_accent; the two are separate theme properties.
     */
    public static int getActionAccentColor() {
        return getColor(Colors.action_accent);
    }

    public static int getBetslipBackground() {
        return getColor(Colors.bg_betslip);
    }

    /**
     * Background of the stake-to-win label on an offer ticket: the bet slip input box color.
     */
    public static int getStakeBackgroundColor() {
        return getColor(Colors.bg_betslip_inputbox);
    }


    public static int getAccountTextColor() {
        return getColor(Colors.text_account);
    }

    public static int getAccountSubheadingColor() {
        return getColor(Colors.text_subheading_account);
    }

    /**
     * Reads bg_section_account_second, the secondary account section background.
     */
    public static int getAccountSecondaryBackground() {
        return getColor(Colors.bg_section_account_second);
    }
}
