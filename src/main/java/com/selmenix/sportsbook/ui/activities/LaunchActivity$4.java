package com.selmenix.sportsbook.ui.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Promotion;
import com.selmenix.core.util.Utils;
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

import org.a.a.b;
import org.a.a.c;
import org.a.a.d;

/**
 * Parses the skins feed into global settings and, when the timestamp changed or assets are
 * missing, downloads the asset package before checkVersion.
 */
final class LaunchActivity$4 implements RequestListener {

    private final LaunchActivity activity;

    LaunchActivity$4(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStarted() {}

    @Override
    public final void onSuccess(final String response) {
        if (activity.isFinishing()) {
            return;
        }
        final d jsonSkins;
        try {
            // An empty response skips all parsing and goes straight to checkVersion, keeping the
            // settings from earlier runs.
            jsonSkins = TextUtils.isEmpty(response) ? null : new d(response);
        } catch (final c exception) {
            activity.handleServerError("The skins.json file is invalid.");
            return;
        }

        if (jsonSkins != null) {
            // The "selmenix", "clients", "client" and "platforms" objects are assumed present;
            // unlike the optional sections, they are not null-checked.
            final d mioffers = jsonSkins.l("selmenix");

            // <editor-fold defaultstate="collapsed" desc="Gateway Settings">
            final d pgJSON = mioffers.l("payment_gateways");
            if (pgJSON != null) {
                final String gatewayBaseUrl = pgJSON.g("base_url");
                HelpConfig.setGatewayBaseUrl(ContentManager.formatUrl(gatewayBaseUrl));

                d instadebitObject = pgJSON.l("instadebit");
                if (instadebitObject != null) {
                    // Each gateway also receives a second argument derived from the parent object;
                    // its meaning rests on those settings classes.
                    InstadebitSettings.INSTANCE.loadFromJson(instadebitObject, pgJSON.b().b(instadebitObject));
                }
                final d globalPaymentJSON = pgJSON.l("globalpayments");
                if (globalPaymentJSON != null) {
                    GlobalPaymentSettings.INSTANCE.loadFromJson(globalPaymentJSON, pgJSON.b().b(globalPaymentJSON));
                }

                final d sightLine = pgJSON.l("sightline");
                if (sightLine != null) {
                    SightlineSettings.INSTANCE.loadFromJson(sightLine, pgJSON.b().b(sightLine));
                }

                final d payNearMe = pgJSON.l("paynearme");
                if (payNearMe != null) {
                    PayNearMeSettings.INSTANCE.loadFromJson(payNearMe, pgJSON.b().b(payNearMe));
                }
            }


// </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Parlay Card setup">
            final d pcJSON = mioffers.l("parlay_card");
            if (pcJSON != null) {
                ContentManager.setParlayTextL(pcJSON.g("parlay_text_l"));
                ContentManager.setParlayTextW(pcJSON.g("parlay_text_w"));
                ContentManager.setParlayTextD(pcJSON.g("parlay_text_d"));
                ContentManager.setParlayTextN(pcJSON.g("parlay_text_n"));
            }
            // </editor-fold>

            final d cJSON = mioffers.l("clients").l("client");

            String appFingerprint = cJSON.g("biometric_permission_request_touch_id");
            ContentManager.setBiometricPermissionRequestText(appFingerprint);

            String appChangedFingprint = cJSON.g("biometric_changes_warning_touch_id");
            ContentManager.setBiometricChangesWarningText(appChangedFingprint);

            String appChangedFingerprintSettings = cJSON.g("biometric_settings_warning");
            ContentManager.setBiometricSettingsWarningText(appChangedFingerprintSettings);

            String appTouchIdAlert = cJSON.g("biometric_warning_touch_id");
            ContentManager.setBiometricWarningText(appTouchIdAlert);

            String appNeedToHaveFingerprint = cJSON.g("biometric_warning_no_finger");
            ContentManager.setBiometricNoFingerWarningText(appNeedToHaveFingerprint);

            String appNeedLockScreen = cJSON.g("biometric_warning_lock_screen");
            ContentManager.setBiometricLockScreenWarningText(appNeedLockScreen);

            String appFingerprintApproval = cJSON.g("biometric_permission_warning_touch_id");
            ContentManager.setBiometricPermissionWarningText(appFingerprintApproval);


            String appFpChangedAlertText = cJSON.g("biometric_changes_clear_sso_label_touch_id");
            ContentManager.setBiometricChangesClearSsoLabel(appFpChangedAlertText);

            ContentManager.setMorningLineEnabled(cJSON.b("morning_line", false));

            ContentManager.setRaceMinSpend(cJSON.g("race_min_spend"));

            // The sports-specific text takes precedence, falling back to the generic
            // PWord_change_text.
            final String forgotPasswordMessage = cJSON.a("PWord_change_text_sports", cJSON.g("PWord_change_text"));
            ContentManager.setPasswordChangeText(forgotPasswordMessage);

            final String forgotPasswordRacingMessage = cJSON.g("PWord_change_text_race");
            ContentManager.setRacePasswordChangeText(forgotPasswordRacingMessage);

            ContentManager.setInplayOrdering(cJSON.g("inplay_ordering"));

            final String fantasysports_order = cJSON.g("fantasy_sport_order_url");
            ContentManager.setFantasySportOrderUrl(fantasysports_order);

            // Falls back to "VenueFree" when the feed has no ssid.
            ContentManager.setSsid(cJSON.a("ssid", "VenueFree"));

            ContentManager.setMenuUpdatePeriod(cJSON.b("menu_update_period_s_value", 0));

            ContentManager.setExchangeMinimalBetAmount(cJSON.b("mioffer_minimal_bet_amount", 0));

            final String kychecktitle = cJSON.a("app_startup_check_responsible_gaming_title", null);
            ContentManager.setResponsibleGamingCheckTitle(kychecktitle);

            final String kychecktext = cJSON.a("app_startup_check_responsible_gaming_description", null);
            ContentManager.setResponsibleGamingCheckDescription(kychecktext);

            final String kycCheckUrl = cJSON.a("app_startup_check_responsible_gaming_action", null);
            ContentManager.setResponsibleGamingCheckAction(kycCheckUrl);

            activity.setLoadProgress(25);

            activity.timestamp = mioffers.e("timestamp");
            // Computed before the color and settings parsing, but acted on only after platforms
            // are read, so the version fields are ready for checkVersion.
            boolean needsToDownload = ContentManager.isNewTimestamp(activity.timestamp) || !ContentManager.hasAssets();

            final d colors = cJSON.l("color_scheme");
            ContentManager.setColorScheme(colors);
            ExchangeTheme.applyTheme(colors);

            // <editor-fold defaultstate="collapsed" desc="App Settings">
            final d settings = cJSON.l("settings");
            if (settings != null) {
                HelpSettings helpSettings = HelpSettings.INSTANCE;

                String faqHelp = settings.g("customer_support_faq_help");
                // Each setValue needs its own property descriptor index, 0 to 7, paired in this
                // order with the help fields.
                HelpSettings.faqHelp.setValue(HelpSettings.delegatedProperties[0],
                                            faqHelp);
                String faqUrl = settings.g("customer_support_faq_url");
                HelpSettings.faqUrl.setValue(HelpSettings.delegatedProperties[1],
                                                      faqUrl);

                String callHelp = settings.g("customer_support_call_help");
                HelpSettings.callHelp.setValue(HelpSettings.delegatedProperties[2],
                                                      callHelp);
                String callUrl = settings.g("customer_support_call_url");
                HelpSettings.callUrl.setValue(HelpSettings.delegatedProperties[3],
                                                      callUrl);

                String emailHelp = settings.g("customer_support_email_help");
                HelpSettings.emailHelp.setValue(HelpSettings.delegatedProperties[4],
                            emailHelp);
                String emailUrl = settings.g("customer_support_email_url");
                HelpSettings.emailUrl.setValue(HelpSettings.delegatedProperties[5],
                                                      emailUrl);

                String globalHelp = settings.g("customer_support_bottom_help");
                HelpSettings.bottomHelp.setValue(HelpSettings.delegatedProperties[6],
                                                      globalHelp);
                String globalUrl = settings.g("customer_support_bottom_url");
                HelpSettings.bottomUrl.setValue(HelpSettings.delegatedProperties[7],
                                                      globalUrl);
                ContentManager.setRoundingEnabled(settings.b("roundingEnabled", false));

                ContentManager.setAboutName(settings.g("about_name"));
                ContentManager.setAboutUrl(settings.g("about_url"));

                ContentManager.setSettingsName(settings.g("settings_name"));
                ContentManager.setSettingsUrl(settings.g("android_settings_url"));
                ContentManager.setSettingsScheme(settings.g("settings_scheme"));
                ContentManager.setPropertyList(settings.j("property_list"));
                ContentManager.setIdTypeList(settings.j("idtype_list"));
                ContentManager.setRegistrationSuccessText(settings.g("registration_success_text"));
                ContentManager.setPreRegistrationEnabled(settings.b("pre_registration_enabled", false));

                final b registrationKeysJsonArray = settings.j("registration_keys");
                ContentManager.setRegistrationKeys(registrationKeysJsonArray);

                AppLinks appLinks = AppLinks.INSTANCE;
                // Links are reset before parsing, so sections missing from this feed do not keep
                // entries from a previous load.
                AppLinks.setLinks(Collections.emptyList());

                d linkSetting = settings.l("app_links");
                if (linkSetting != null) {
                    AppLinks.parseLinks(linkSetting, "AppLinks");
                }

                linkSetting = settings.l("sport_links");
                if (linkSetting != null) {
                    AppLinks.parseLinks(linkSetting, "SportLinks");
                }

                linkSetting = settings.l("race_links");
                if (linkSetting != null) {
                    AppLinks.parseLinks(linkSetting, "RaceLinks");
                }

                linkSetting = settings.l("fantasy_links");
                if (linkSetting != null) {
                    AppLinks.parseLinks(linkSetting, "FantasyLinks");
                }

                final b mainLogos = settings.j("app");
                ContentManager.setAppLogos(mainLogos);

                final b sLogos = settings.j("sports");
                ContentManager.setSportsLogos(sLogos);

                final b inLogos = settings.j("inplay");
                ContentManager.setInplayLogos(inLogos);

                final b exLogos = settings.j("exchange");
                ContentManager.setExchangeLogos(exLogos);

                final b racelogosArray = settings.j("race");
                ContentManager.setRaceLogos(racelogosArray);

                final b fantasyLogos = settings.j("fantasy");
                ContentManager.setFantasyLogos(fantasyLogos);

                // Runs after the settings above are set and before the commit.
                SettingsScreenItems.initSettings();
                ContentManager.commitSettings();

                final b promoJsonArray = settings.j("promo");
                // <editor-fold defaultstate="collapsed" desc="Promotions">
                final int length = promoJsonArray == null ? 0 : promoJsonArray.a();
                for (int i = 0; i < length; i++) {
                    final d promoJsonObject = promoJsonArray.e(i);
                    final Promotion promo = new Promotion();
                    promo.imageAsset = promoJsonObject.g("imageAsset");
                    promo.hyperlink = promoJsonObject.g("hyperlink");
                    promo.description = promoJsonObject.g("description");
                    // Promotion slots are numbered from 1; a missing promo array simply adds none.
                    ContentManager.setPromotion(i + 1, promo);
                }
                // </editor-fold>
            }
            // </editor-fold>

            activity.setLoadProgress(35);

            // <editor-fold defaultstate="collapsed" desc="Platforms">
            final b platformsJsonArray = cJSON.l("platforms").j("platform");
            // Only entries named "Android", in any case, are applied; if there are several, the
            // last one wins.
            final int length = platformsJsonArray.a();
            for (int i = 0; i < length; i++) {
                final d platformJsonObject = platformsJsonArray.e(i);
                if ("Android".equalsIgnoreCase(platformJsonObject.g("name"))) {
                    final Context context = activity.getApplicationContext();

                    final String buildVersionName = Utils.getVersionName(context);

                    // A missing version_number defaults to the build's own version, so the app is
                    // then not treated as outdated.
                    final String versionNumber = platformJsonObject.a("version_number", buildVersionName);
                    // Mandatory only when the flag is exactly 1.
                    activity.versionMandatory = platformJsonObject.b("version_mandatory", 0) == 1;
                    // Outdated only when compareVersions returns -1, meaning the build is older
                    // than the feed's version.
                    activity.versionOutdated = Utils.compareVersions(buildVersionName, versionNumber) == -1;
                    activity.versionUrl = platformJsonObject.a("version_url", null);

                    // These defaults come from AppSettings getters whose names do not match the
                    // flags they stand in for; the values are passed as they are.
                    ContentManager.setAllowLinesOutsideTerritory(platformJsonObject.b("allow_lines_outside_territory", AppSettings.isRestrictWifi()));
                    ContentManager.setAllowWifi(platformJsonObject.b("allow_wifi", AppSettings.getVersionName()));
                    ContentManager.setAllowBluetooth(platformJsonObject.b("allow_bluetooth", AppSettings.getMasterUrl()));

                    ContentManager.setGpsRadiusMultiplier(platformJsonObject.a("gps_radius_multiplier", 1f));
                    ContentManager.setBspId(platformJsonObject.a("bsp_id", ""));

                    ContentManager.setNotificationsEnabled(platformJsonObject.b("notifications", true));

                    ContentManager.setForcePasswordChangeAfter90Days(platformJsonObject.b("forceSportsPasswordChangeAfter90Days", true));
                    ContentManager.setHomescreenNotificationIcon(platformJsonObject.b("homescreen_notification_icon", true));
                    ContentManager.setVideoRaceEnabled(platformJsonObject.b("video_race", true));
                    ContentManager.setSportsMatchupStatsEnabled(platformJsonObject.b("sports_matchup_stats", true));
                    ContentManager.setVoucherSystemEnabled(platformJsonObject.b("voucher_system", true));
                    ContentManager.setHomescreenVideoRecognitionEnabled(platformJsonObject.b("homescreen_video_recog", false));

                    ContentManager.setInplayRefresh(platformJsonObject.b("Inplay_refresh", 30));
                    ContentManager.setInplaySummaryRefresh(platformJsonObject.b("Inplay_summary_refresh", 30));

                    ContentManager.setExchangeDetailRefresh(platformJsonObject.b("exchangeDetailRefresh", 0));
                    ContentManager.setExchangeOfferRefresh(platformJsonObject.b("exchangeOfferRefresh", 0));
                        final String locText = platformJsonObject.a("login_location_restriction_text", null);
                        ContentManager.setLoginLocationRestrictionText(locText);

//                        <stats_data_for_sports>
                        ContentManager.setSportsInplayStatsEnabled(platformJsonObject.b("sports_inplay_stats", false));
                        ContentManager.setKnownIpServiceEnabled(platformJsonObject.b("known_ip_service_enabled", false));
                        ContentManager.setKnownIpHintTitle(platformJsonObject.a("known_ip_hint_title", ""));
                        ContentManager.setKnownIpHintText(platformJsonObject.a("known_ip_hint_text", ""));
//                        <sso_settings>
                        ContentManager.setSsoSettings(platformJsonObject.l("sso"));
//                        <responsible_gaming>
                        ContentManager.setResponsiblePopupEnabled(platformJsonObject.b("responsible_popup", false));
                        ContentManager.setResponsibleText(platformJsonObject.a("responsible_text", ""));
                        ContentManager.setResponsibleTitle(platformJsonObject.a("responsible_title", ""));
                        ContentManager.setResponsibleAction1Text(platformJsonObject.a("responsible_action_1_text", ""));
                        ContentManager.setResponsibleAction1Url(platformJsonObject.a("responsible_action_1_url",""));
                        ContentManager.setResponsibleAction2Text(platformJsonObject.a("responsible_action_2_text", ""));
                        ContentManager.setResponsibleAction2Url(platformJsonObject.a("responsible_action_2_url", ""));
//                        <system_variables>
                         ContentManager.setSysVar1(platformJsonObject.a("sys_var1",""));
                         ContentManager.setSysVar2(platformJsonObject.a("sys_var2",""));
                         ContentManager.setSysVar3(platformJsonObject.a("sys_var3", ""));
                         ContentManager.setSysVar4(platformJsonObject.a("sys_var4",""));
                         ContentManager.setSysVar5(platformJsonObject.a("sys_var5",""));
                         //        <embargo_date>
                    ContentManager.setEmbargoDate(platformJsonObject.a("embargo_date", ""));
                    ContentManager.setSnapscreenGameId(platformJsonObject.a("snapscreen_game_id",""));
                    final d displaysJsonObject = platformJsonObject.l("displays");
                    // "display" can be a single object or an array, depending on how many displays
                    // the feed lists.
                    final b displaysJsonArray = displaysJsonObject.j("display");
                    if (displaysJsonArray == null) {
                        final d displayJsonObject = displaysJsonObject.l("display");
                        ContentManager.setDisplaySkinUrl(displayJsonObject.g("skin_url"));
                        final String placeholderUrl = displayJsonObject.g("fantasy_lobby_placeholder_url");
                        if (TextUtils.isEmpty(placeholderUrl)) {
                            ContentManager.setFantasyLobbyPlaceholderUrl(null);
                            ContentManager.setFantasyLobbyImageFormat(null);
                        } else {
                            final String url = ContentManager.getSkinsUrl();
                            // Resolves a path beside the skins file, for example
                            // .../skins/skins.json with placeholder "p1" gives
                            // .../skins/design/p1/.
                            final String rootUrl = url.substring(0, url.lastIndexOf('/') + 1) + "design/" + placeholderUrl + "/";
                            ContentManager.setFantasyLobbyPlaceholderUrl(rootUrl);
                            // %s is later filled to name each image of the fantasy lobby.
                            ContentManager.setFantasyLobbyImageFormat(rootUrl + "fantasy_lobby_%s.png");
                        }
                    } else {
                        final String displayName = Utils.getDisplayName(activity.getApplicationContext());
                        final int jsonLength = displaysJsonArray.a();
                        for (int k = 0; k < jsonLength; k++) {
                            final d displayJsonObject = displaysJsonArray.e(k);
                            // displayName is compared without case; if nothing matches, the
                            // display settings from before stay in place.
                            if (displayName.equalsIgnoreCase(displayJsonObject.g("name"))) {
                                ContentManager.setDisplaySkinUrl(displayJsonObject.g("skin_url"));
                                final String placeholderUrl = displayJsonObject.g("fantasy_lobby_placeholder_url");
                                if (TextUtils.isEmpty(placeholderUrl)) {
                                    ContentManager.setFantasyLobbyPlaceholderUrl(null);
                                    ContentManager.setFantasyLobbyImageFormat(null);
                                } else {
                                    final String url = ContentManager.getSkinsUrl();
                                    final String rootUrl = url.substring(0, url.lastIndexOf('/') + 1) + "design/" + placeholderUrl + "/";
                                    ContentManager.setFantasyLobbyPlaceholderUrl(rootUrl);
                                    ContentManager.setFantasyLobbyImageFormat(rootUrl + "fantasy_lobby_%s.png");
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="Package">
            activity.setLoadProgress(40);
            if (needsToDownload) {
                // A download is needed but no package URL is known, so this is treated as a
                // network error.
                if (TextUtils.isEmpty(ContentManager.getAssetsUrl())) {
                    if (!activity.isFinishing()) {
                        activity.handleServerError(activity.getString(R.string.location_no_network));
                    }
                    return;
                }

                final PackageDownloadTask packageDownloadTask =
                        new PackageDownloadTask(SportsbookApp.getInstance());
                packageDownloadTask.listener = new LaunchActivity$5(activity);
                // Runs on the thread pool; LaunchActivity$5 then continues the flow, so this path
                // returns without calling checkVersion.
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
        activity.handleServerError(errorMessage);
    }
}
