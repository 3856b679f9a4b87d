/*
 * Turns a plain-text menu layout into a flat list of ListItem entries for a grid. Each non-empty
 * line of the text is one row, and each comma-separated entry on it is a module keyword, a quoted
 * gallery entry, or a settings or info entry; entries for modules that ContentManager reports as
 * switched off are dropped. Quoted entries on one line are gathered into a single Gallery placed
 * after that line's other items. Once parsing ends, later passes rewrite each item's position from
 * its row index to the number of columns it spans, and set selection to the shared column count.
 */
package com.selmenix.sportsbook.data.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.selmenix.Wynn.R
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.ui.registration.RegistrationActivity
import com.selmenix.empty
import com.selmenix.exchange.ExchangeTheme
import com.selmenix.exchange.ui.ExchangeActivity
import com.selmenix.fantasy.ui.activity.FantasyActivity
import com.selmenix.parlaycards.ui.ParlayCardsActivity
import com.selmenix.race.ui.activities.RacingActivity
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.Gallery
import com.selmenix.sportsbook.data.entities.GalleryItem
import com.selmenix.sportsbook.data.entities.ImagePlaceholder
import com.selmenix.sportsbook.data.entities.Info
import com.selmenix.sportsbook.data.entities.ListItem
import com.selmenix.sportsbook.data.entities.NavItem
import com.selmenix.sportsbook.data.entities.Settings
import com.selmenix.sportsbook.ui.activities.HomeActivity
import com.selmenix.sportsbook.ui.activities.SportsbookActivity
import com.selmenix.wallet.data.settings.SettingsTitles
import com.selmenix.wallet.ui.activities.AppSettingsActivity
import java.util.Locale

/**
 * Implements MenuParser with one method that keeps all working state in locals; the only field is
 * the deep-link prefix, computed once when the parser is created.
 */
class ShortcutParser : MenuParser {

    /**
     * Deep links in quoted entries must start with exactly this text: the scheme resource
     * lowercased in the default locale, then ://open?module=. The startsWith match is
     * case-sensitive, so a link whose scheme has capitals is not treated as a deep link.
     */
    private val deepLinkPrefix =
        "${SportsbookApp.getStaticString(R.string.scheme).lowercase(Locale.getDefault())}://open?module="

    /**
     * Returns items in the order the text lists them, with each line's gallery entries grouped at
     * that line's end. Blank lines and lines whose entries all resolve to null add no row, and
     * empty content gives an empty list.
     */
    override fun parseModules(content: String): List<ListItem> {
        // Holds every item in row order; each item's position is overwritten three times: first
        // with its row index, then with its row's size, and finally with its span.
        val list = mutableListOf<ListItem>()
        // Maps each row index to the number of items in that row. It is filled only after all
        // lines are parsed, and LinkedHashMap keeps the rows in insertion order.
        val positionMap = LinkedHashMap<Int, Int>()
        // Row index of the line being parsed; it is later reused as a row cursor in the pass that
        // stores row sizes.
        var firstDevice = 0
        // Its starting value is never read: it is reset before the counting pass, used there as
        // the row counter, and then holds the common column count.
        var lastDevice = 0

        // Buffers the current line's gallery entries; it is cleared at the start of each non-empty
        // line, so entries never carry over between rows.
        val gallery = mutableListOf<ListItem>()
        // Trimming makes whitespace-only lines count as blank, and it drops a trailing carriage
        // return when the text uses CRLF line endings.
        val lines = content.split("\n").map { it.trim() }

        // The index is ignored; the row number comes from firstDevice instead, which skips blank
        // lines. For example, if the second line is blank, the third line becomes row 1.
        lines.forEachIndexed { _, line ->
            if (line.isNotEmpty()) {
                gallery.clear()
                // Entries are split on commas and trimmed, and empty entries from doubled or
                // trailing commas are skipped, so "sports,,race," yields just two entries.
                val words = line.split(",").map { it.trim() }
                words.filter { it.isNotEmpty() }.forEach { item ->

                    val newline: ListItem? = when (item) {
                        "sports" -> {
                            // Each module keyword yields an item only while ContentManager reports
                            // that module as enabled; otherwise the result is null and the entry
                            // is left out of the row.
                            if (ContentManager.isSportsModuleEnabled()) {
                                // Built positionally from the keyword, the value of
                                // getHomeSportsIcon, the module name resource and the launch
                                // intent from SportsbookActivity.createIntent.
                                NavItem(
                                    item,
                                    ContentManager.getHomeSportsIcon(),
                                    R.string.module_name_sports,
                                    SportsbookActivity.createIntent(
                                        SportsbookApp.getContext(),
                                        null
                                    )
                                )
                            } else null
                        }

                        "settings.sports" ->
                            if (ContentManager.isSportsModuleEnabled()) {
                                // Settings entries for a module reuse that module's enabled check,
                                // so a settings link is dropped whenever the module's own entry
                                // would be dropped.
                                Settings(
                                    module = item,
                                    subtitle = SportsbookApp.getStaticString(R.string.sports_settings_title),
                                    intent = AppSettingsActivity.createIntent(
                                        SportsbookApp.getContext(),
                                        SettingsTitles.sportsTitle
                                    )
                                )
                            } else null

                        "race" ->
                            if (ContentManager.isRaceModuleEnabled()) {
                                NavItem(
                                    item,
                                    ContentManager.getHomeRacingIcon(),
                                    R.string.module_name_race,
                                    RacingActivity.createIntent(
                                        SportsbookApp.getContext()
                                    )
                                )
                            } else null

                        "settings.race" -> if (ContentManager.isRaceModuleEnabled()) {
                            Settings(
                                module = item,
                                subtitle = SportsbookApp.getStaticString(R.string.race_settings_title),
                                intent = AppSettingsActivity.createIntent(
                                    SportsbookApp.getContext(),
                                    SettingsTitles.raceTitle
                                )
                            )
                        } else null

                        "fantasy" -> {
                            if (ContentManager.isFantasyModuleEnabled()) {
                                NavItem(
                                    item,
                                    ContentManager.getHomeFantasyIcon(),
                                    R.string.module_name_fantasy,
                                    FantasyActivity.createIntent(
                                        SportsbookApp.getContext()
                                    )
                                )
                            } else null
                        }

                        "settings.fantasy" ->
                            if (ContentManager.isFantasyModuleEnabled()) {
                                Settings(
                                    module = item,
                                    subtitle = SportsbookApp.getStaticString(R.string.fantasy_settings_title),
                                    intent = AppSettingsActivity.createIntent(
                                        SportsbookApp.getContext(),
                                        SettingsTitles.fantasyTitle
                                    )
                                )
                            } else null

                        "inplay" ->
                            if (ContentManager.isInplayModuleEnabled()) {
                                // inplay opens the same activity as sports but goes through
                                // createTabIntent instead of createIntent.
                                NavItem(
                                    item,
                                    ContentManager.getHomeInplayIcon(),
                                    R.string.module_name_inplay,
                                    SportsbookActivity.createTabIntent(
                                        SportsbookApp.getContext(),
                                        null
                                    )
                                )
                            } else null

                        "settings.inplay" -> if (ContentManager.isInplayModuleEnabled()) {
                            Settings(
                                module = item,
                                subtitle = SportsbookApp.getStaticString(R.string.sports_settings_title),
                                intent = AppSettingsActivity.createIntent(
                                    SportsbookApp.getContext(),
                                    SettingsTitles.sportsTitle
                                )
                            )
                        } else null

                        "mioffer" -> {
                            if (ContentManager.isExchangeModuleEnabled()) {
                                // mioffer takes its icon from ExchangeTheme rather than
                                // ContentManager, but it is still gated by the exchange flag.
                                NavItem(
                                    item,
                                    ExchangeTheme.getExchangeListIcon(),
                                    R.string.module_name_exchange,
                                    ExchangeActivity.createIntent(
                                        SportsbookApp.getContext()
                                    )
                                )
                            } else null
                        }

                        "settings.mioffer" ->
                            if (ContentManager.isExchangeModuleEnabled()) {
                                Settings(
                                    module = item,
                                    subtitle = SportsbookApp.getStaticString(R.string.exchange_settings_title),
                                    intent = AppSettingsActivity.createIntent(
                                        SportsbookApp.getContext(),
                                        SettingsTitles.exchangeTitle
                                    )
                                )
                            } else null

                        "parlay" ->
                            if (ContentManager.isParlayModuleEnabled()) {
                                NavItem(
                                    item,
                                    ContentManager.getHomeParlayIcon(),
                                    R.string.module_name_parlay_cards,
                                    ParlayCardsActivity.createIntent(
                                        SportsbookApp.getContext()
                                    )
                                )
                            } else null

                        "settings.parlay" ->
                            if (ContentManager.isParlayModuleEnabled()) {
                                Settings(
                                    module = item,
                                    subtitle = SportsbookApp.getStaticString(R.string.sports_settings_title),
                                    intent = AppSettingsActivity.createIntent(
                                        SportsbookApp.getContext(),
                                        SettingsTitles.parlayCardsTitle
                                    )
                                )
                            } else null

                        "settings" -> Settings(
                            module = item,
                            subtitle = SportsbookApp.getStaticString(R.string.settings_title),
                            intent = AppSettingsActivity.createIntent(
                                SportsbookApp.getContext(),
                                SettingsTitles.sportsTitle
                            )
                        )

                        else -> {

                            // Any other entry wrapped in matching double or single quotes is a
                            // gallery entry. Its inner text is split on | into parts: part 0 is
                            // read as a link, part 1 as the title, and part 2 as an optional
                            // placeholder spec, so an entry with three | separated pieces gives a
                            // data list of size 3. Mismatched quotes fall through to the unquoted
                            // branch.
                            if ((item.startsWith("\"") && item.endsWith("\"")) ||
                                (item.startsWith("'") && item.endsWith("'"))) {
                                val data =
                                    item.substring(1, item.length - 1)
                                        .split("|")

                                // The intent is chosen in this order: a first part starting with
                                // http, which covers https, gives an ACTION_VIEW intent, but only
                                // when there are at least two parts; a single-part entry never
                                // gets an intent; a first part starting with deepLinkPrefix is
                                // routed to a module screen; anything else gives null.
                                val itemIntent: Intent? = if (data.size != 1 &&
                                    data[0].startsWith("http")) {
                                    val uri = Uri.parse(data[0])
                                    Intent(Intent.ACTION_VIEW, uri)
                                } else if (data.size == 1) {
                                    null
                                } else if (data[0].startsWith(deepLinkPrefix)) {
                                    // The text after the prefix is broken into segments; segment 0
                                    // names the module, and the segments after it carry
                                    // key-prefixed values.
                                    val pathSegments =
                                        data[0].substring(deepLinkPrefix.length).split(*charArrayOf())

                                    // Every module branch also requires that module to be enabled;
                                    // when the named module is switched off, the chain falls
                                    // through to the final null, and the gallery item gets no
                                    // intent.
                                    if (pathSegments[0] == "sports" &&
                                        ContentManager.isSportsModuleEnabled()
                                    ) {
                                        // Two segments with a sportID segment pass that value in a
                                        // Bundle; three segments with leagueID then type pass both
                                        // values; any other shape opens the sports screen with a
                                        // null Bundle.
                                        if (pathSegments.size == 2 &&
                                            pathSegments[1].startsWith("sportID")
                                        ) {
                                            SportsbookActivity.createIntent(
                                                SportsbookApp.getContext(),
                                                Bundle().apply {
                                                    // The offset of 8 skips the seven letters of sportID
                                                    // plus one separator character after them.
                                                    putString(
                                                        "sportID",
                                                        pathSegments[1].substring(8)
                                                    )
                                                }
                                            )
                                        } else if (pathSegments.size == 3 &&
                                            pathSegments[1].startsWith("leagueID") &&
                                            pathSegments[2].startsWith("type")
                                        ) {
                                            SportsbookActivity.createIntent(
                                                SportsbookApp.getContext(),
                                                Bundle().apply {
                                                    // The offset of 9 skips the eight letters of
                                                    // leagueID plus one separator character.
                                                    putString(
                                                        "leagueID",
                                                        pathSegments[1].substring(9)
                                                    )
                                                    // The offset of 5 skips the four letters of type
                                                    // plus one separator character.
                                                    putString(
                                                        "type",
                                                        pathSegments[2].substring(5)
                                                    )
                                                }
                                            )
                                        } else {
                                            SportsbookActivity.createIntent(
                                                SportsbookApp.getContext(),
                                                null
                                            )
                                        }
                                    } else if (pathSegments[0] == "inplay" &&
                                        ContentManager.isInplayModuleEnabled()
                                    ) {
                                        // Inplay links mirror the sports ones but use the tab
                                        // intent; the shapes recognised are a selmenixID segment
                                        // alone, or a sportName segment followed by a leagueID
                                        // segment, and any other shape opens the tab with a null
                                        // Bundle.
                                        if (pathSegments.size == 2 &&
                                            pathSegments[1].startsWith("selmenixID")
                                        ) {
                                            SportsbookActivity.createTabIntent(
                                                SportsbookApp.getContext(),
                                                Bundle().apply {
                                                    putString(
                                                        "selmenixID",
                                                        pathSegments[1].substring(9)
                                                    )
                                                }
                                            )
                                        } else if (pathSegments.size == 3 &&
                                            pathSegments[1].startsWith("sportName") &&
                                            pathSegments[2].startsWith("leagueID")
                                        ) {
                                            SportsbookActivity.createTabIntent(
                                                SportsbookApp.getContext(),
                                                Bundle().apply {
                                                    // The offset of 10 skips the nine letters of
                                                    // sportName plus one separator character.
                                                    putString(
                                                        "sportName",
                                                        pathSegments[1].substring(10)
                                                    )
                                                    // The offset of 9 again skips leagueID and its
                                                    // separator, here read from the third segment.
                                                    putString(
                                                        "leagueID",
                                                        pathSegments[2].substring(9)
                                                    )
                                                }
                                            )
                                        } else {
                                            SportsbookActivity.createTabIntent(
                                                SportsbookApp.getContext(),
                                                null
                                            )
                                        }
                                    } else if (pathSegments[0] == "parlay" &&
                                        ContentManager.isParlayModuleEnabled()
                                    ) {
                                        // Parlay, exchange, race and fantasy links ignore any
                                        // segments after the module name and open the module's
                                        // default screen.
                                        ParlayCardsActivity.createIntent(
                                            SportsbookApp.getContext()
                                        )
                                    } else if (pathSegments[0] == "mioffer" &&
                                        ContentManager.isExchangeModuleEnabled()
                                    ) {
                                        ExchangeActivity.createIntent(SportsbookApp.getContext())
                                    } else if (pathSegments[0] == "race" &&
                                        ContentManager.isRaceModuleEnabled()
                                    ) {
                                        RacingActivity.createIntent(SportsbookApp.getContext())
                                    } else if (pathSegments[0] == "fantasy" &&
                                        ContentManager.isFantasyModuleEnabled()
                                    ) {
                                        FantasyActivity.createIntent(SportsbookApp.getContext())
                                    } else if (pathSegments[0] == "register" &&
                                        SportsPrefs.getUsername().isNullOrEmpty() &&
                                        RacingPrefs.getString(
                                            "racing_user_name",
                                            ""
                                        ).isNullOrEmpty() &&
                                        SportsbookApp.getContext()
                                            .fantasyRepository.account.isEmpty() &&
                                        !HomeActivity.hasEwalletPrimaryAccount() &&
                                        ContentManager.isPreRegistrationEnabled()
                                    ) {
                                        // A register link opens registration only when every check
                                        // above passes: no sports username, an empty
                                        // racing_user_name preference, an empty fantasy account,
                                        // no e-wallet primary account, and pre-registration
                                        // enabled. If any check fails, the item has no intent.
                                        RegistrationActivity.createIntent(
                                            SportsbookApp.getContext()
                                        )
                                    } else null

                                } else null

                                // The title is part 1 when it exists, otherwise part 0; for a
                                // single-part entry 'x', both the title and the only part are x.
                                val title = if (1 <= data.lastIndex)
                                    data[1] else data[0]

                                // Part 2, when present and non-empty, is split again into two
                                // placeholder values, and a missing half becomes String.empty().
                                // An absent or empty part 2 gives no placeholder at all.
                                val aspectRatio =
                                    data.getOrNull(2)?.let { it ->
                                        if (it.isEmpty()) return@let null
                                        var ar = it.split(*charArrayOf())
                                        ImagePlaceholder(
                                            ar.getOrNull(0)
                                                ?: String.empty(),
                                            ar.getOrNull(1)
                                                ?: String.empty()
                                        )
                                    }

                                GalleryItem(
                                    image = item.substring(1, item.length - 1),
                                    title = title,
                                    placeholder = aspectRatio,
                                    intent = itemIntent
                                )
                            } else
                                item.split(*charArrayOf()).run {
                                    // An unquoted entry that is not a known keyword is read as a
                                    // module followed by data; only settings and info are kept,
                                    // and anything else returns null and is dropped from the row.
                                    val module = getOrNull(0)
                                    val data = getOrNull(1)
                                    if (module != "settings" && module != "info")
                                        return@run null

                                    // The data is split again: its first piece becomes the header
                                    // and its second the link, with underscores turned into
                                    // spaces, so About_us reads About us. A missing header becomes
                                    // the literal text NULL, while a missing second piece stays
                                    // null.
                                    val arr = data?.split(*charArrayOf()) ?: emptyList()
                                    val header = arr.getOrNull(0)
                                        ?.replace('_', ' ')?.trim() ?: "NULL"

                                    val subtitle = arr.getOrNull(1)
                                        ?.replace('_', ' ')?.trim()

                                    // info entries become Info with the header as title; settings
                                    // entries become Settings whose intent opens
                                    // AppSettingsActivity with a null title, and the second piece
                                    // becomes the link in both cases.
                                    if (module == "info") {
                                        Info(
                                            module = item,
                                            title = header,
                                            link = subtitle
                                        )
                                    } else
                                        Settings(
                                            module = item,
                                            subtitle = header,
                                            link = subtitle,
                                            intent = AppSettingsActivity.createIntent(
                                                SportsbookApp.getContext(),
                                                null
                                            )
                                        )
                                }
                        }
                    }

                    // Each produced item is stamped with the current row index, and the safe call
                    // skips null results.
                    newline?.position = firstDevice

                    // Gallery items are held back so that all of the line's gallery entries end up
                    // inside one Gallery item.
                    if (newline is GalleryItem) {
                        // Double-quoted entries have aspectRatio cleared to an empty string;
                        // single-quoted entries keep whatever GalleryItem assigns them.
                        if (item.startsWith("\"")) {
                            newline.aspectRatio = ""
                        }
                        gallery.add(newline)
                    } else if (newline != null) {
                        list.add(newline)
                    }
                }

                if (gallery.isNotEmpty()) {
                    // The Gallery goes after the line's other items and counts as one item of the
                    // row; toList copies the buffer, because the buffer is cleared at the next
                    // line.
                    list.add(Gallery("xxx", gallery.toList()).apply { position = firstDevice })
                }
            }

            // a line that yields no items (blank, or only switched-off modules) takes no row
            if (list.lastOrNull()?.position == firstDevice) firstDevice++

        }

        // In the counting pass, items arrive grouped by row and row indices run 0, 1, 2 without
        // gaps, because the index only advances after a line adds items. A change of position
        // therefore always means the next row.
        var size = 0
        lastDevice = 0

        // Count the items of each row
        list.forEach { item ->
            if (item.position == lastDevice)
                size++
            else {
                // This closes the finished row and starts counting the new row at 1, covering the
                // current item.
                positionMap[lastDevice++] = size
                size = 1
            }
        }
        // Stores the last row's count; on an empty list this records row 0 with size 0, which no
        // item ever reads.
        positionMap[lastDevice] = size

        // This pass walks the rows again and replaces each item's row index with its row's item
        // count. Each comparison reads the next item's still-unchanged row index, so the cursor
        // moves by exactly one at each row change.
        firstDevice = 0
        list.forEach { item ->
            if (item.position != firstDevice)
                firstDevice++
            item.position = positionMap[firstDevice] ?: 1
        }

        // Common span: product of the distinct row sizes
        lastDevice = list
            .map { it.position }
            .distinct()
            .fold(1) { acc, i -> acc * i }

        // Each item gets the common column count as selection, and as its span that count divided
        // by its row size, which always divides exactly. For example, rows of sizes 2, 3 and 2
        // give 6 columns, so items in the two-item rows span 3 and items in the three-item row
        // span 2. Sizes 2 and 4 give 8, a product rather than a least common multiple, so the
        // spans are 4 and 2.
        list.forEach { item ->
            item.selection = lastDevice
            item.position = item.selection / item.position
        }

        // For empty content the fold over no sizes yields 1, but no item receives it, and the list
        // comes back empty.
        return list
    }
}
