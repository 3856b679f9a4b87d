/*
 * Parses the skins feed and spreads its values over ContentManager, the payment gateway settings
 * singletons, HelpSettings, AppLinks and the activity's version fields. Most values come from the
 * client object under "selmenix"/"clients"/"client". The Android entry of its platform list
 * supplies version data, feature flags and the skin package URL for the screen density. The feed
 * timestamp, checked against stored assets, decides the next step. Either a PackageDownloadTask
 * fetches the package with LaunchActivity$5 listening, or control goes straight to checkVersion.
 */
package com.selmenix.sportsbook.ui.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.NameInfo;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.PackageDownloadTask;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.AppSettings;
import com.selmenix.sportsbook.net.RequestListener;
import com.selmenix.sportsbook.settings.AppLinks;
import com.selmenix.sportsbook.settings.GlobalPaymentSettings;
import com.selmenix.sportsbook.settings.HelpConfig;
import com.selmenix.sportsbook.settings.HelpSettings;
import com.selmenix.sportsbook.settings.InstadebitSettings;
import com.selmenix.sportsbook.settings.PayNearMeSettings;
import com.selmenix.sportsbook.settings.SightlineSettings;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LaunchActivity$4 implements RequestListener {

    /**
     * The launch screen that receives progress updates, version fields, the feed timestamp and
     * error reports.
     */
    private final LaunchActivity activity;

    LaunchActivity$4(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestStart() {}

    @Override
    public final void onSuccess(final String response) {
        // A late response after the activity began finishing is ignored.
        if (activity.isFinishing()) {
            return;
        }
        final JSONObject jsonSkins;
        try {
            // An empty body leaves jsonSkins null, which skips all parsing below and goes straight
            // to checkVersion, so the launch can still continue on assets already stored.
            jsonSkins = TextUtils.isEmpty(response) ? null : new JSONObject(response);
        } catch (final JSONException exception) {
            activity.handleServerError("The skins.json file is invalid.");
            return;
        }

        if (jsonSkins != null) {
            // The "selmenix", "clients", "client" and "platforms" objects are assumed present;
            // unlike the optional sections, they are not null-checked.
            final JSONObject mioffers = jsonSkins.optJSONObject("selmenix");

            // <editor-fold defaultstate="collapsed" desc="Gateway Settings">
            final JSONObject pgJSON = mioffers.optJSONObject("payment_gateways");
            // Gateway configuration is optional as a whole and per gateway: each section is loaded
            // only when its key holds a JSON object.
            if (pgJSON != null) {
                final String gatewayBaseUrl = pgJSON.optString("base_url");
                HelpConfig.setGatewayBaseUrl(ContentManager.withTrailingSlash(gatewayBaseUrl));

                JSONObject instadebitObject = pgJSON.optJSONObject("instadebit");
                if (instadebitObject != null) {
                    // The second argument is the section's index among the keys of pgJSON, worked
                    // out by sectionPosition below.
                    InstadebitSettings.INSTANCE.loadFromJson(instadebitObject, sectionPosition(pgJSON, instadebitObject));
                }
                final JSONObject globalPaymentJSON = pgJSON.optJSONObject("globalpayments");
                if (globalPaymentJSON != null) {
                    GlobalPaymentSettings.INSTANCE.loadFromJson(globalPaymentJSON, sectionPosition(pgJSON, globalPaymentJSON));
                }

                final JSONObject sightLine = pgJSON.optJSONObject("sightline");
                if (sightLine != null) {
                    SightlineSettings.INSTANCE.loadFromJson(sightLine, sectionPosition(pgJSON, sightLine));
                }

                final JSONObject payNearMe = pgJSON.optJSONObject("paynearme");
                if (payNearMe != null) {
                    PayNearMeSettings.INSTANCE.loadFromJson(payNearMe, sectionPosition(pgJSON, payNearMe));
                }
            }


// </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Parlay Card setup">
            final JSONObject pcJSON = mioffers.optJSONObject("parlay_card");
            if (pcJSON != null) {
                // Each parlay text becomes an empty string when its key is missing.
                ContentManager.setParlayTextL(pcJSON.optString("parlay_text_l"));
                ContentManager.setParlayTextW(pcJSON.optString("parlay_text_w"));
                ContentManager.setParlayTextD(pcJSON.optString("parlay_text_d"));
                ContentManager.setParlayTextN(pcJSON.optString("parlay_text_n"));
            }
            // </editor-fold>

            final JSONObject cJSON = mioffers.optJSONObject("clients").optJSONObject("client");

            // The biometric prompt and warning texts are stored exactly as the feed gives them; a
            // missing key stores an empty string.
            String appFingerprint = cJSON.optString("biometric_permission_request_touch_id");
            ContentManager.setBiometricPermissionRequest(appFingerprint);

            String appChangedFingprint = cJSON.optString("biometric_changes_warning_touch_id");
            ContentManager.setBiometricChangesWarning(appChangedFingprint);

            String appChangedFingerprintSettings = cJSON.optString("biometric_settings_warning");
            ContentManager.setBiometricSettingsWarning(appChangedFingerprintSettings);

            String appTouchIdAlert = cJSON.optString("biometric_warning_touch_id");
            ContentManager.setBiometricWarning(appTouchIdAlert);

            String appNeedToHaveFingerprint = cJSON.optString("biometric_warning_no_finger");
            ContentManager.setBiometricWarningNoFinger(appNeedToHaveFingerprint);

            String appNeedLockScreen = cJSON.optString("biometric_warning_lock_screen");
            ContentManager.setBiometricWarningLockScreen(appNeedLockScreen);

            String appFingerprintApproval = cJSON.optString("biometric_permission_warning_touch_id");
            ContentManager.setBiometricPermissionWarning(appFingerprintApproval);


            String appFpChangedAlertText = cJSON.optString("biometric_changes_clear_sso_label_touch_id");
            ContentManager.setBiometricChangesClearSsoLabel(appFpChangedAlertText);

            // Morning lines are off unless the feed sets the flag to true.
            ContentManager.setHasMorningLines(cJSON.optBoolean("morning_line", false));

            ContentManager.setRaceMinSpend(cJSON.optString("race_min_spend"));

            // The sports-specific text wins. When "PWord_change_text_sports" is missing the
            // generic "PWord_change_text" is used, and when both are missing the stored text is
            // empty.
            final String forgotPasswordMessage = cJSON.optString("PWord_change_text_sports", cJSON.optString("PWord_change_text"));
            ContentManager.setPwordChangeTextSports(forgotPasswordMessage);

            final String forgotPasswordRacingMessage = cJSON.optString("PWord_change_text_race");
            ContentManager.setPwordChangeTextRace(forgotPasswordRacingMessage);

            ContentManager.setInplayOrdering(cJSON.optString("inplay_ordering"));

            final String fantasysports_order = cJSON.optString("fantasy_sport_order_url");
            ContentManager.setFantasySportOrderUrl(fantasysports_order);

            // Without an "ssid" key the literal "VenueFree" is stored.
            ContentManager.setSsid(cJSON.optString("ssid", "VenueFree"));

            // Numeric client settings fall back to 0 when missing or not numeric.
            ContentManager.setMenuUpdatePeriodSeconds(cJSON.optInt("menu_update_period_s_value", 0));

            ContentManager.setMiofferMinimalBetAmount(cJSON.optInt("mioffer_minimal_bet_amount", 0));

            // Preloading and the startup service stay off unless the feed enables them; onStart
            // and openStartupActivity read these flags.
            ContentManager.setPreloadEnabled(cJSON.optBoolean("preload_enabled", false));

            ContentManager.setStartupServiceEnabled(cJSON.optBoolean("startup_service_enabled", false));

            // These three responsible-gaming values pass null as the fallback, so a missing key
            // stores null rather than an empty string, and readers must allow for null.
            final String kychecktitle = cJSON.optString("app_startup_check_responsible_gaming_title", null);
            ContentManager.setResponsibleGamingTitle(kychecktitle);

            final String kychecktext = cJSON.optString("app_startup_check_responsible_gaming_description", null);
            ContentManager.setResponsibleGamingDescription(kychecktext);

            final String kycCheckUrl = cJSON.optString("app_startup_check_responsible_gaming_action", null);
            ContentManager.setResponsibleGamingAction(kycCheckUrl);

            activity.setLoadProgress(25);

            // The timestamp is kept on the activity until LaunchActivity$5 saves it as the assets
            // timestamp after a successful download. A missing key gives 0.
            activity.timestamp = mioffers.optLong("timestamp");
            // Decided before the platform loop, which may change the assets file. A download is
            // needed when ContentManager reports the stored assets outdated for this timestamp or
            // when no assets exist.
            boolean needsToDownload = ContentManager.isAssetsOutdated(activity.timestamp) || !ContentManager.hasAssets();

            // The same color scheme object, null if missing, is handed to both the main theme and
            // the exchange theme.
            final JSONObject colors = cJSON.optJSONObject("color_scheme");
            ContentManager.applyThemeColors(colors);
            ExchangeTheme.applyTheme(colors);

            // <editor-fold defaultstate="collapsed" desc="App Settings">
            final JSONObject settings = cJSON.optJSONObject("settings");
            // The whole settings block is optional. Without it, help texts, link lists, settings
            // orders and promotions are left untouched.
            if (settings != null) {
                HelpSettings helpSettings = HelpSettings.INSTANCE;

                String faqHelp = settings.optString("customer_support_faq_help");
                helpSettings.setFaqHelp(faqHelp);
                String faqUrl = settings.optString("customer_support_faq_url");
                helpSettings.setFaqUrl(faqUrl);

                String callHelp = settings.optString("customer_support_call_help");
                helpSettings.setCallHelp(callHelp);
                String callUrl = settings.optString("customer_support_call_url");
                helpSettings.setCallUrl(callUrl);

                String emailHelp = settings.optString("customer_support_email_help");
                helpSettings.setEmailHelp(emailHelp);
                String emailUrl = settings.optString("customer_support_email_url");
                helpSettings.setEmailUrl(emailUrl);

                String globalHelp = settings.optString("customer_support_bottom_help");
                helpSettings.setBottomHelp(globalHelp);
                String globalUrl = settings.optString("customer_support_bottom_url");
                helpSettings.setBottomUrl(globalUrl);
                // Rounding stays off unless the feed enables it.
                ContentManager.setFiveCentRounding(settings.optBoolean("roundingEnabled", false));

                ContentManager.setAboutName(settings.optString("about_name"));
                ContentManager.setAboutUrl(settings.optString("about_url"));

                ContentManager.setSettingsName(settings.optString("settings_name"));
                ContentManager.setSettingsUrl(settings.optString("android_settings_url"));
                ContentManager.setSettingsScheme(settings.optString("settings_scheme"));
                // JSON arrays are passed through as given and arrive as null when the key is
                // missing or holds something other than an array.
                ContentManager.setPropertyList(settings.optJSONArray("property_list"));
                ContentManager.setIdTypeList(settings.optJSONArray("idtype_list"));
                ContentManager.setRegistrationSuccessText(settings.optString("registration_success_text"));
                ContentManager.setPreRegistrationEnabled(settings.optBoolean("pre_registration_enabled", false));

                final JSONArray registrationKeysJsonArray = settings.optJSONArray("registration_keys");
                ContentManager.setRegistrationFieldsOrder(registrationKeysJsonArray);

                AppLinks appLinks = AppLinks.INSTANCE;
                // The link list is reset first, so a feed with no link sections leaves no links.
                // Each section that is present is then parsed under its own group name.
                AppLinks.setLinks(Collections.emptyList());

                JSONObject linkSetting = settings.optJSONObject("app_links");
                if (linkSetting != null) {
                    AppLinks.parseLinks(linkSetting, "AppLinks");
                }

                linkSetting = settings.optJSONObject("sport_links");
                if (linkSetting != null) {
                    AppLinks.parseLinks(linkSetting, "SportLinks");
                }

                linkSetting = settings.optJSONObject("race_links");
                if (linkSetting != null) {
                    AppLinks.parseLinks(linkSetting, "RaceLinks");
                }

                linkSetting = settings.optJSONObject("fantasy_links");
                if (linkSetting != null) {
                    AppLinks.parseLinks(linkSetting, "FantasyLinks");
                }

                // Each module's settings order is stored separately; a missing array reaches
                // ContentManager as null.
                final JSONArray mainLogos = settings.optJSONArray("app");
                ContentManager.setAppSettingsOrder(mainLogos);

                final JSONArray sLogos = settings.optJSONArray("sports");
                ContentManager.setSportsSettingsOrder(sLogos);

                final JSONArray inLogos = settings.optJSONArray("inplay");
                ContentManager.setInplaySettingsOrder(inLogos);

                final JSONArray exLogos = settings.optJSONArray("exchange");
                ContentManager.setExchangeSettingsOrder(exLogos);

                final JSONArray racelogosArray = settings.optJSONArray("race");
                ContentManager.setRaceSettingsOrder(racelogosArray);

                final JSONArray fantasyLogos = settings.optJSONArray("fantasy");
                ContentManager.setFantasySettingsOrder(fantasyLogos);

                // Runs after the settings above are set, then stores the defaults of the new lists.
                SettingsScreenItems.initSettings();
                // Called after every settings order above is stored.
                SettingsScreenItems.applyAllDefaults();

                final JSONArray promoJsonArray = settings.optJSONArray("promo");
                // <editor-fold defaultstate="collapsed" desc="Promotions">
                final int length = promoJsonArray == null ? 0 : promoJsonArray.length();
                for (int i = 0; i < length; i++) {
                    final JSONObject promoJsonObject = promoJsonArray.optJSONObject(i);
                    final NameInfo promo = new NameInfo();
                    promo.second = promoJsonObject.optString("imageAsset");
                    promo.third = promoJsonObject.optString("hyperlink");
                    promo.first = promoJsonObject.optString("description");
                    // Messages go into 1-based slots: array element 0 is stored as message 1,
                    // element 1 as message 2.
                    ContentManager.storePromotionalMessage(i + 1, promo);
                }
                // </editor-fold>
            }
            // </editor-fold>

            activity.setLoadProgress(35);

            // <editor-fold defaultstate="collapsed" desc="Platforms">
            final JSONArray platformsJsonArray = cJSON.optJSONObject("platforms").optJSONArray("platform");
            // Every entry named "Android", in any case, is applied; if there are several, later
            // entries overwrite the values set by earlier ones.
            final int length = platformsJsonArray.length();
            for (int i = 0; i < length; i++) {
                final JSONObject platformJsonObject = platformsJsonArray.optJSONObject(i);
                if ("Android".equalsIgnoreCase(platformJsonObject.optString("name"))) {
                    final Context context = activity.getApplicationContext();

                    // The installed version name is both the value compared and the fallback when
                    // the feed gives no version number.
                    final String buildVersionName = CoreUtils.getVersionName(context);

                    final String versionNumber = platformJsonObject.optString("version_number", buildVersionName);
                    // Only the integer 1 makes the update mandatory; 0, a missing key or any other
                    // number leaves it optional.
                    activity.versionMandatory = platformJsonObject.optInt("version_mandatory", 0) == 1;
                    // versionOutdated is set only when compareVersions returns exactly -1 for the
                    // installed version against the feed version; checkVersion reads it after this
                    // callback chain ends.
                    activity.versionOutdated = CoreUtils.compareVersions(buildVersionName, versionNumber) == -1;
                    // A missing URL stores null, which checkVersion handles by showing a
                    // missing-URL error instead of opening a browser.
                    activity.versionUrl = platformJsonObject.optString("version_url", null);

                    // Without a flag in the feed, the app's own settings decide.
                    ContentManager.setAllowLinesOutsideNevada(platformJsonObject.optBoolean("allow_lines_outside_territory", AppSettings.isLinesOutsideLocality()));
                    // Wi-Fi and Bluetooth are allowed unless the app's own settings restrict them,
                    // and a flag present in the feed overrides that either way.
                    ContentManager.setAllowWifi(platformJsonObject.optBoolean("allow_wifi", !AppSettings.isRestrictWifi()));
                    ContentManager.setAllowBluetooth(platformJsonObject.optBoolean("allow_bluetooth", !AppSettings.isRestrictBluetooth()));

                    // The GPS radius multiplier defaults to 1 when missing.
                    ContentManager.setGpsRadiusMultiplier((float) platformJsonObject.optDouble("gps_radius_multiplier", 1f));
                    ContentManager.setBspId(platformJsonObject.optString("bsp_id", ""));

                    // Unlike most client flags above, these platform flags mostly default to true
                    // when absent; only the video-recognition flag defaults to false.
                    ContentManager.setNotificationsEnabled(platformJsonObject.optBoolean("notifications", true));

                    ContentManager.setSportsPasswordChangeAfter90Days(platformJsonObject.optBoolean("forceSportsPasswordChangeAfter90Days", true));
                    ContentManager.setHomescreenNotificationIcon(platformJsonObject.optBoolean("homescreen_notification_icon", true));
                    ContentManager.setVideoRaceEnabled(platformJsonObject.optBoolean("video_race", true));
                    ContentManager.setSportsMatchupStats(platformJsonObject.optBoolean("sports_matchup_stats", true));
                    ContentManager.setVoucherSystem(platformJsonObject.optBoolean("voucher_system", true));
                    ContentManager.setHomescreenVideoRecog(platformJsonObject.optBoolean("homescreen_video_recog", false));

                    // Both in-play refresh intervals default to 30 seconds when absent.
                    ContentManager.setInplayRefreshSeconds(platformJsonObject.optInt("Inplay_refresh", 30));
                    ContentManager.setInplaySummaryRefreshSeconds(platformJsonObject.optInt("Inplay_summary_refresh", 30));

                    // The exchange refresh values default to 0 when missing.
                    ContentManager.setExchangeDetailRefresh(platformJsonObject.optInt("exchangeDetailRefresh", 0));
                    ContentManager.setExchangeOfferRefresh(platformJsonObject.optInt("exchangeOfferRefresh", 0));
                        // A missing key stores null here, while the known-IP and
                        // responsible-gaming texts below fall back to empty strings.
                        final String locText = platformJsonObject.optString("login_location_restriction_text", null);
                        ContentManager.setLoginLocationRestrictionText(locText);

//                        <stats_data_for_sports>
                        ContentManager.setSportsInplayStats(platformJsonObject.optBoolean("sports_inplay_stats", false));
                        // The known-IP service stays off unless the feed enables it.
                        ContentManager.setKnownIpServiceEnabled(platformJsonObject.optBoolean("known_ip_service_enabled", false));
                        ContentManager.setKnownIpHintTitle(platformJsonObject.optString("known_ip_hint_title", ""));
                        ContentManager.setKnownIpHintText(platformJsonObject.optString("known_ip_hint_text", ""));
//                        <sso_settings>
                        ContentManager.storeBiometricFlags(platformJsonObject.optJSONObject("sso"));
//                        <responsible_gaming>
                        ContentManager.setResponsiblePopup(platformJsonObject.optBoolean("responsible_popup", false));
                        // The responsible-gaming popup texts and action URLs all default to empty
                        // strings.
                        ContentManager.setResponsibleText(platformJsonObject.optString("responsible_text", ""));
                        ContentManager.setResponsibleTitle(platformJsonObject.optString("responsible_title", ""));
                        ContentManager.setResponsibleAction1Text(platformJsonObject.optString("responsible_action_1_text", ""));
                        ContentManager.setResponsibleAction1Url(platformJsonObject.optString("responsible_action_1_url",""));
                        ContentManager.setResponsibleAction2Text(platformJsonObject.optString("responsible_action_2_text", ""));
                        ContentManager.setResponsibleAction2Url(platformJsonObject.optString("responsible_action_2_url", ""));
//                        <system_variables>
                         ContentManager.setSysVar1(platformJsonObject.optString("sys_var1",""));
                         // The system variables are stored as plain strings, empty when missing.
                         ContentManager.setSysVar2(platformJsonObject.optString("sys_var2",""));
                         ContentManager.setSysVar3(platformJsonObject.optString("sys_var3", ""));
                         ContentManager.setSysVar4(platformJsonObject.optString("sys_var4",""));
                         ContentManager.setSysVar5(platformJsonObject.optString("sys_var5",""));
                         //        <embargo_date>
                    ContentManager.setEmbargoDate(platformJsonObject.optString("embargo_date", ""));
                    // The embargo date and game id are stored as raw strings without parsing.
                    ContentManager.setSnapscreenGameId(platformJsonObject.optString("snapscreen_game_id",""));
                    final JSONObject displaysJsonObject = platformJsonObject.optJSONObject("displays");
                    // The "display" key can be an array of per-density entries or a single object.
                    // The array form is tried first, and the single-object form is read when no
                    // array is found.
                    final JSONArray displaysJsonArray = displaysJsonObject.optJSONArray("display");
                    if (displaysJsonArray == null) {
                        final JSONObject displayJsonObject = displaysJsonObject.optJSONObject("display");
                        // A single display entry applies to every density.
                        ContentManager.setAssetsFile(displayJsonObject.optString("skin_url"));
                        final String placeholderUrl = displayJsonObject.optString("fantasy_lobby_placeholder_url");
                        // With no placeholder, both the placeholder root and the image format are
                        // cleared to null.
                        if (TextUtils.isEmpty(placeholderUrl)) {
                            ContentManager.setFantasyLobbyPlaceholderUrl(null);
                            ContentManager.setFantasyLobbyImageFormat(null);
                        } else {
                            final String url = ContentManager.getSkinsUrl();
                            // The root is built from the skins URL up to and including its last
                            // slash. For a skins URL x/y/skins.json and placeholder p this gives
                            // x/y/design/p/, with the format x/y/design/p/fantasy_lobby_%s.png. A
                            // URL with no slash yields just design/p/.
                            final String rootUrl = url.substring(0, url.lastIndexOf('/') + 1) + "design/" + placeholderUrl + "/";
                            ContentManager.setFantasyLobbyPlaceholderUrl(rootUrl);
                            ContentManager.setFantasyLobbyImageFormat(rootUrl + "fantasy_lobby_%s.png");
                        }
                    } else {
                        // Only the entry whose name equals the device's density bucket, ignoring
                        // case, is used.
                        final String displayName = CoreUtils.getDensityBucket(activity.getApplicationContext());
                        final int jsonLength = displaysJsonArray.length();
                        for (int k = 0; k < jsonLength; k++) {
                            final JSONObject displayJsonObject = displaysJsonArray.optJSONObject(k);
                            // If no entry matches the density, the assets file and placeholder
                            // settings keep whatever values they held before.
                            if (displayName.equalsIgnoreCase(displayJsonObject.optString("name"))) {
                                ContentManager.setAssetsFile(displayJsonObject.optString("skin_url"));
                                final String placeholderUrl = displayJsonObject.optString("fantasy_lobby_placeholder_url");
                                if (TextUtils.isEmpty(placeholderUrl)) {
                                    ContentManager.setFantasyLobbyPlaceholderUrl(null);
                                    ContentManager.setFantasyLobbyImageFormat(null);
                                } else {
                                    final String url = ContentManager.getSkinsUrl();
                                    final String rootUrl = url.substring(0, url.lastIndexOf('/') + 1) + "design/" + placeholderUrl + "/";
                                    ContentManager.setFantasyLobbyPlaceholderUrl(rootUrl);
                                    ContentManager.setFantasyLobbyImageFormat(rootUrl + "fantasy_lobby_%s.png");
                                }
                                // The first matching density entry wins.
                                break;
                            }
                        }
                    }
                }
            }
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Package">
            activity.setLoadProgress(40);
            // The download branch returns on its own, so the checkVersion call below runs only
            // when no download was needed; after a download, LaunchActivity$5 calls it.
            if (needsToDownload) {
                // An empty assets URL stops the launch with the no-network message instead of
                // starting a download.
                if (TextUtils.isEmpty(ContentManager.getAssetsUrl())) {
                    if (!activity.isFinishing()) {
                        activity.handleServerError(activity.getString(R.string.location_no_network));
                    }
                    return;
                }

                final PackageDownloadTask packageDownloadTask =
                        new PackageDownloadTask(SportsbookApp.getInstance());
                packageDownloadTask.listener = new LaunchActivity$5(activity);
                // Runs on AsyncTask's shared thread pool, not the default serial executor, so it
                // does not wait behind other queued tasks.
                packageDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            // </editor-fold>
            if (activity.isFinishing()) {
                return;
            }
        }
        activity.checkVersion();
    }

    @Override
    public final void onError(String errorMessage) {
        // Request failures share the activity's server-error handling.
        activity.handleServerError(errorMessage);
    }

    /**
     * The position of a gateway section among the sections of its parent object, in feed order.
     */
    private static int sectionPosition(final JSONObject parent, final JSONObject section) {
        // names() returns null for an object with no keys, which gives a count of 0 and a result
        // of -1.
        final JSONArray names = parent.names();
        for (int i = 0, count = names == null ? 0 : names.length(); i < count; i++) {
            // Matches by identity, so only the very object taken from parent counts; an equal copy
            // would not.
            if (parent.opt(names.optString(i)) == section) {
                return i;
            }
        }
        // -1 when the section is not one of parent's values.
        return -1;
    }
}
