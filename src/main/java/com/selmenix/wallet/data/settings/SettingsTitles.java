/*
 * Holds settings section titles as interface constants. Each is fetched once from string resources
 * through SportsbookApp.getStringResource when the interface is first initialized, so a later
 * resource change doesn't update them.
 */
package com.selmenix.wallet.data.settings;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

public interface SettingsTitles {
    String appTitle = SportsbookApp.getStringResource(R.string.app_settings_title);
    String sportsTitle = SportsbookApp.getStringResource(R.string.sports_settings_title);
    String parlayCardsTitle = SportsbookApp.getStringResource(R.string.parlay_cards_settings_title);
    String raceTitle = SportsbookApp.getStringResource(R.string.race_settings_title);
    String fantasyTitle = SportsbookApp.getStringResource(R.string.fantasy_settings_title);
    String exchangeTitle = SportsbookApp.getStringResource(R.string.exchange_settings_title);
}
