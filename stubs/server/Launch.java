// Stand-in for the launch config host (api.selmenix.test): the master config per language, the
// skins config, the design assets zip of plain placeholder images, the home screen menu, and the
// pre-registration endpoint. Part of the stand-in server (StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StandInServer.API_HOST;
import static server.StandInServer.EXCHANGE_HOST;
import static server.StandInServer.FANTASY_HOST;
import static server.StandInServer.INPLAY_HOST;
import static server.StandInServer.PARLAY_HOST;
import static server.StandInServer.PAYMENT_HOST;
import static server.StandInServer.RACING_HOST;
import static server.StandInServer.SPORTS_HOST;
import static server.StandInServer.arr;
import static server.StandInServer.obj;

/**
 * Answers requests whose path matches /config/{language}/{file}; route returns null for any other
 * path, or for an unknown file name, so the caller can try another handler. The master entries,
 * the skins document and the menu are all built fresh from the shared State on each request:
 * module flags (1 or 0) and menu rows come from state.modules, and every address comes from
 * state.url, so they follow whatever the State holds at that moment. The menu's Last-Modified
 * header comes from state.modulesChanged, while the skins timestamp stays fixed for the whole run.
 * The zip lists the fixed asset names plus the images named by the sports, racing and fantasy
 * data. register is the one method that changes the State: it lower-cases the keys of the posted
 * [key, value] pairs, requires an email containing "@", refuses an email already stored (compared
 * in lower case), and stores the fields under the id from state.nextId.
 */
final class Launch {

    /** Systems the master config lists; the app picks the entry named by its provider setting. */
    static final String[] SYSTEMS = {"Stadium", "MultiBet"};
    static final String ASSETS_FILE = "android.zip";
    static final String LOBBY_FOLDER = "lobby";

    private static final Pattern CONFIG = Pattern.compile("/config/([^/]+)/(.+)");
    /** The skins timestamp: fixed for the life of the server, so assets download once per run. */
    private static final long TIMESTAMP = System.currentTimeMillis() / 1000;

    private Launch() {
    }

    static StandInServer.Response route(StandInServer.State state, StandInServer.Request request) {
        final Matcher matcher = CONFIG.matcher(request.path);
        if (!matcher.matches()) {
            return null;
        }
        final String language = matcher.group(1);
        final String file = matcher.group(2);
        switch (file) {
            case "master.json":
                return StandInServer.Response.json(master(state, language));
            case "skins.json":
                return StandInServer.Response.json(skins(state, language));
            case "menu.txt": {
                // The app reloads the menu only when Last-Modified differs from the last one it saw.
                final StandInServer.Response response = StandInServer.Response.text(menu(state));
                final java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
                format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                response.headers.put("Last-Modified", format.format(new java.util.Date(state.modulesChanged)));
                return response;
            }
            case "design/" + ASSETS_FILE:
                return new StandInServer.Response(200, "application/zip", StandInServer.zip(assetNames(state)));
            default:
                return file.matches("[a-z0-9-]+\\.html/?") ? page(file.substring(0, file.indexOf(".html"))) : null;
        }
    }

    /**
     * The pages the config links to (promos, faq, help, about, rules, update): a plain page headed
     * by the page's name ("sports-rules" reads "Sports rules"), also under the address with a
     * trailing slash (the About address, as ContentManager.setAboutUrl stores it).
     */
    static StandInServer.Response page(String name) {
        final String title = Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('-', ' ');
        final String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + title + " of the sportsbook.</p></body></html>";
        return new StandInServer.Response(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static JsonArray master(StandInServer.State state, String language) {
        final List<JsonObject> entries = new ArrayList<>();
        for (String system : SYSTEMS) {
            entries.add(obj(
                    "system", system,
                    "Sports_url", state.url(SPORTS_HOST, "/"),
                    "skin_url", state.url(API_HOST, "/config/" + language + "/skins.json"),
                    "racing_url", state.url(RACING_HOST, "/"),
                    "inplay_url", state.url(INPLAY_HOST, "/"),
                    "parlay_url", state.url(PARLAY_HOST, "/"),
                    "fantasy_url", state.url(FANTASY_HOST, "/"),
                    "mioffer_url", state.url(EXCHANGE_HOST, "/"),
                    "menu_url", state.url(API_HOST, "/config/" + language + "/menu.txt"),
                    "registration_url", state.url(API_HOST, "/"),
                    "sports", flag(state, "sports"),
                    "inplay", flag(state, "inplay"),
                    "racing", flag(state, "race"),
                    "fantasy", flag(state, "fantasy"),
                    "parlay", flag(state, "parlay"),
                    "mioffer", flag(state, "mioffer")));
        }
        return arr(entries);
    }

    private static int flag(StandInServer.State state, String module) {
        return state.modules.contains(module) ? 1 : 0;
    }

    /**
     * The home menu: the enabled modules, three to a line, then the settings row, the rows set
     * apart by a blank line as in a menu file kept by hand; empty without modules.
     */
    static String menu(StandInServer.State state) {
        final StringBuilder menu = new StringBuilder();
        int column = 0;
        for (String module : state.modules) {
            menu.append(column == 0 ? "" : ", ").append(module);
            if (++column == 3) {
                menu.append("\n\n");
                column = 0;
            }
        }
        if (column != 0) {
            menu.append("\n\n");
        }
        return state.modules.isEmpty() ? "" : menu.append("settings\n").toString();
    }

    static JsonObject skins(StandInServer.State state, String language) {
        final String payments = state.url(PAYMENT_HOST, "/");
        final JsonObject gateways = obj(
                "base_url", payments,
                "sightline", obj(
                        "client_display_name", "Play+",
                        "sports", obj("enabled", true, "sports_id", "SP1"),
                        "race", obj("enabled", true, "race_id", "RC1"),
                        "fantasy", obj("enabled", false, "fantasy_id", ""),
                        "document_url", payments + "sightline/document",
                        "terms_and_conditions", payments + "sightline/terms.html",
                        "faq", payments + "sightline/faq.html",
                        "privacy_policy", payments + "sightline/privacy.html",
                        "web_top_up", payments + "sightline/topup.aspx",
                        "short_code", "PLAY",
                        "faq_url", payments + "sightline/faq.html", "faq_help", "Answers about the Play+ card",
                        "call_url", "+17025550100", "call_help", "Call Play+ support", "email_url", "playplus@example.com",
                        "email_help", "Write to Play+ support",
                        "identification_name", "Play+ card"),
                "globalpayments", obj(
                        "client_display_name", "VIP Preferred",
                        "sports", obj("enabled", true),
                        "race", obj("enabled", true),
                        "faq_url", payments + "globalpayments/faq.html",
                        "call_url", "+17025550100",
                        "email_url", "payments@example.com"),
                "paynearme", obj(
                        "client_display_name", "PayNearMe",
                        "site_identifier", "S1000",
                        "site_customer_identifier", "C1000",
                        "secret_key", "local-stand-in",
                        "faq_url", payments + "paynearme/faq.html", "faq_help", "Answers about paying cash",
                        "call_url", "+17025550100", "call_help", "Call PayNearMe support", "email_url", "paynearme@example.com",
                        "email_help", "Write to PayNearMe support",
                        "sports", obj("enabled", "true", "site_identifier", "S1001"),
                        "race", obj("enabled", "true", "site_identifier", "S1002")),
                "instadebit", obj(
                        "client_display_name", "Instadebit",
                        "sports", obj("enabled", true),
                        "webview_url_dep", payments + "instadebit/deposit.aspx",
                        "webview_url_wdw", payments + "instadebit/withdraw.aspx"));

        final List<JsonObject> promos = new ArrayList<>();
        promos.add(obj("imageAsset", "promo_slot1.png", "hyperlink", state.url(API_HOST, "/config/" + language + "/promo1.html"), "description", "Welcome bonus on your first wager"));
        promos.add(obj("imageAsset", "promo_slot2.png", "hyperlink", state.url(API_HOST, "/config/" + language + "/promo2.html"), "description", "Live odds on every game today"));

        final JsonObject settings = obj(
                "customer_support_faq_help", "Read the answers to common questions",
                "customer_support_faq_url", state.url(API_HOST, "/config/" + language + "/faq.html"),
                "customer_support_call_help", "Call us, day and night",
                "customer_support_call_url", "+17025550100",
                "customer_support_email_help", "Write to us",
                "customer_support_email_url", "support@example.com",
                "customer_support_bottom_help", "Help with gambling problems",
                "customer_support_bottom_url", state.url(API_HOST, "/config/" + language + "/help.html"),
                "roundingEnabled", false,
                "about_name", "About",
                "about_url", state.url(API_HOST, "/config/" + language + "/about.html"),
                "settings_name", "Device settings",
                "android_settings_url", "android.settings.SETTINGS",
                "settings_scheme", "selmenix",
                "property_list", arr(List.of("Main Resort", "Downtown")),
                "idtype_list", arr(List.of("Driver license", "Passport", "State ID")),
                "registration_success_text", "Thank you. Visit a sportsbook counter to finish your registration.",
                "pre_registration_enabled", true,
                // The registration form, one {key: title} per field; a key with a lower-case letter is required.
                "registration_keys", arr(List.of(obj("header", "Register for a sports account"), obj("firstname", "First name"),
                        obj("lastname", "Last name"), obj("email", "Email"), obj("cellphone", "Cell phone"), obj("ZIP", "ZIP code"),
                        obj("minage", "I am 21 or older"))),
                "app_links", obj("location", "main", "links", arr(List.of(
                        obj("display_name", "House rules", "url", state.url(API_HOST, "/config/" + language + "/rules.html"), "in_app", true)))),
                "sport_links", obj("location", "sports", "links", arr(List.of(
                        obj("display_name", "Sports rules", "url", state.url(API_HOST, "/config/" + language + "/sports-rules.html"), "in_app", true)))),
                // Each list orders a settings section by the subtitles of its rows.
                "app", arr(List.of("Application language", "Session timeout", "Biometrics", "Change PIN", "About us", "Contact", "Log out")),
                "sports", arr(List.of("Odds type", "Betting ranges", "Keep bets on betting slip", "Expand sports list", "Display bet numbers", "Group main markets", "Change password")),
                "inplay", arr(List.of("Odds type")),
                "exchange", arr(List.of("Odds type", "Betting ranges")),
                "race", arr(List.of("Change password")),
                "fantasy", arr(List.of("Change password")),
                "promo", arr(promos));

        final JsonObject android = obj(
                "name", "Android",
                "version_mandatory", 0,
                "version_url", state.url(API_HOST, "/config/" + language + "/update.html"),
                "gps_radius_multiplier", 1.0,
                "notifications", true,
                "video_race", true,
                "Inplay_refresh", 30,
                "Inplay_summary_refresh", 30,
                "exchangeDetailRefresh", 10,
                "exchangeOfferRefresh", 10,
                "login_location_restriction_text", "You must be inside the state to log in.",
                "responsible_popup", false,
                "sso", obj("pin", state.singleSignOn, "face", false, "finger", state.singleSignOn),
                "displays", obj("display", obj(
                        "name", "default",
                        "skin_url", ASSETS_FILE,
                        "fantasy_lobby_placeholder_url", LOBBY_FOLDER)));
        final JsonObject iphone = obj("name", "iOS", "displays", obj("display", obj("skin_url", "ios.zip")));

        final JsonObject client = obj(
                "color_scheme", StandInServer.colorScheme(),
                "settings", settings,
                "platforms", obj("platform", arr(List.of(iphone, android))),
                "PWord_change_text", "Passwords must be changed every 90 days.",
                "PWord_change_text_race", "Racing passwords are changed at the counter.",
                "race_min_spend", "2.00",
                "morning_line", true,
                "ssid", "VenueFree",
                "menu_update_period_s_value", 300,
                "mioffer_minimal_bet_amount", 5,
                "preload_enabled", true,
                "startup_service_enabled", true,
                "inplay_ordering", "Football,Basketball,Baseball,Hockey,Soccer",
                "app_startup_check_responsible_gaming_title", "Play responsibly",
                "app_startup_check_responsible_gaming_description", "Set limits on your wagers, losses and play time from the account screen.",
                "app_startup_check_responsible_gaming_action", state.url(API_HOST, "/config/" + language + "/help.html"));

        return obj("selmenix", obj(
                "timestamp", TIMESTAMP,
                "payment_gateways", gateways,
                "parlay_card", obj(
                        "parlay_text_l", "Loss",
                        "parlay_text_w", "Win",
                        "parlay_text_d", "Draw",
                        "parlay_text_n", "No action"),
                "clients", obj("client", client)));
    }

    /** What the zip holds: the fixed names plus the images named by the data the server serves. */
    static Set<String> assetNames(StandInServer.State state) {
        final Set<String> names = new LinkedHashSet<>();
        for (String name : StandInServer.ASSET_NAMES) {
            names.add(name + ".png");
        }
        for (StandInServer.Sport sport : state.sports) {
            names.add(sport.image());
        }
        names.addAll(state.racing.assetNames());
        names.addAll(state.fantasy.assetNames());
        return names;
    }

    /** POST {registration_url}/api/Accounts/Prereg: a JSON array of [key, value] pairs. */
    static StandInServer.Response register(StandInServer.State state, StandInServer.Request request) {
        final JsonObject fields = new JsonObject();
        try {
            final JsonElement body = JsonParser.parseString(request.body);
            if (body.isJsonArray()) {
                for (JsonElement pair : body.getAsJsonArray()) {
                    if (pair.isJsonArray() && pair.getAsJsonArray().size() == 2) {
                        fields.add(pair.getAsJsonArray().get(0).getAsString().toLowerCase(Locale.US), pair.getAsJsonArray().get(1));
                    }
                }
            }
        } catch (RuntimeException e) {
            return StandInServer.Response.json(obj("Status", "FAILURE", "ErrorMessage", "The registration data can't be read"));
        }
        final String email = fields.has("email") ? fields.get("email").getAsString() : "";
        if (email.isEmpty() || !email.contains("@")) {
            return StandInServer.Response.json(obj("Status", "INVALID_ARGUMENT", "ErrorMessage", "A valid email address is required"));
        }
        if (state.registrations.has(email.toLowerCase(Locale.US))) {
            return StandInServer.Response.json(obj("Status", "FAILURE", "ErrorMessage", "This email address is already registered"));
        }
        final long id = state.nextId();
        fields.addProperty("RegistrationID", id);
        state.registrations.add(email.toLowerCase(Locale.US), fields);
        return StandInServer.Response.json(obj("Status", "SUCCESS", "Message", "Pre-registration " + id + " received",
                "Data", obj("ResponseType", "Prereg", "ResponseBody", obj("RegistrationID", id))));
    }
}
