/*
 * Application subclass that builds the app's long-lived objects once in onCreate, in dependency
 * order, and hands them out through a static instance and plain getters. Many getters are aliases,
 * so callers using different names still share one object. The static resource helpers resolve
 * through that instance. refreshLeagues fills an observable league list from the in-play
 * repository, building the in-play component on first use, and registered listeners see each
 * replacement on the main thread.
 */
package com.selmenix.sportsbook;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.selmenix.core.b.a.DaggerAppComponent;
import com.selmenix.core.data.DeviceId;
import com.selmenix.core.data.b.PreferenceStore;
import com.selmenix.core.data.b.ProviderPreferences;
import com.selmenix.core.network.connection.RaceSessionManager;
import com.selmenix.core.network.connection.SessionManager;
import com.selmenix.core.network.connection.SportsSessionManager;
import com.selmenix.core.network.provider.NetworkProvider;
import com.selmenix.core.network.provider.PleeProvider;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.fantasy.api.FantasyAccountManager;
import com.selmenix.fantasy.data.mapper.FantasyAccountRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.storage.GameAppStorage;
import com.selmenix.inplay.data.Event;
import com.selmenix.inplay.data.League;
import com.selmenix.inplay.di.DaggerInplayComponent;
import com.selmenix.inplay.net.InPlayRepositoryImpl;
import com.selmenix.sportsbook.data.entities.BetslipData;
import com.selmenix.sportsbook.location.LocationTracker;
import com.selmenix.sportsbook.net.WifiMonitor;
import com.selmenix.sportsbook.ui.activities.LaunchActivity;
import com.selmenix.sportsbook.ui.services.SportsSessionService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the three sessions (sports, racing, fantasy), the location tracker, the
 * bet slip, the settings stores and the in-play leagues, and builds the app component.
 */
public class SportsbookApp extends Application {

    /**
     * Set at the start of onCreate and never cleared. Before that, getInstance returns null and
     * the resource helpers below throw NullPointerException.
     */
    private static SportsbookApp instance;

    /**
     * Set while a restart of the app from the settings is under way; HomeActivity then keeps the
     * sessions when it closes.
     */
    public boolean started;

    /** The in-play events source, set by DaggerInplayComponent.inject(this) in onCreate. */
    public InPlayRepositoryImpl inPlayRepository;

    /**
     * The fields below are built in onCreate, and the getters hand out these same objects, never
     * copies.
     */
    private SportsSessionManager primaryNetwork;
    private RaceSessionManager secondaryNetwork;
    private SessionManager networkManager;
    private FantasyAccountManager fantasyManager;
    private GameAppStorage fantasyRepository;
    private NetworkProvider apiService;
    private LocationTracker storage;
    private BetslipData betSlip;
    private ProviderPreferences systemSettings;
    private WifiMonitor apiClient;
    private StartupService startupService;

    private final ObservableArrayList<League> leagues = new ObservableArrayList<>();
    /**
     * Written only by refreshLeagues, together with leagues; zero until the first refresh
     * succeeds.
     */
    private int activeGameCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getInstance and the resource helpers work for the objects
        // built below.
        instance = this;

        ContentManager.init(this);
        // The app's four typefaces, from the fonts packaged in assets/fonts (DejaVu, bold and book).
        TypefaceManager.primaryTypeface = TypefaceManager.loadTypeface(getAssets(), "fonts/DejaVuSans-Bold.ttf");
        TypefaceManager.secondaryTypeface = TypefaceManager.loadTypeface(getAssets(), "fonts/DejaVuSans.ttf");
        TypefaceManager.tertiaryTypeface = TypefaceManager.loadTypeface(getAssets(), "fonts/DejaVuSans-Bold.ttf");
        TypefaceManager.quaternaryTypeface = TypefaceManager.loadTypeface(getAssets(), "fonts/DejaVuSans.ttf");
        DeviceId.instance = new DeviceId(this);
        // Must be set before refreshLeagues runs, because the in-play component is built from this
        // application component.
        AppComponentHolder.INSTANCE.setApplicationComponent(DaggerAppComponent.builder().application(this).build());

        systemSettings = new ProviderPreferences(this);
        apiService = new PleeProvider();
        storage = new LocationTracker(this);
        betSlip = new BetslipData();
        apiClient = new WifiMonitor(this);
        startupService = new StartupService(this);

        primaryNetwork = new SportsSessionManager();
        secondaryNetwork = new RaceSessionManager();
        fantasyRepository = new GameAppStorage();
        fantasyManager = new FantasyAccountManager(new FantasyAccountRepository(RealmConfigHolder.configuration));
        // SessionManager takes the fantasy storage and the account manager, so both are built
        // before it.
        networkManager = new SessionManager(fantasyRepository, fantasyManager);
    }

    public static SportsbookApp getInstance() {
        return instance;
    }

    public static SportsbookApp getContext() {
        return instance;
    }

    /**
     * Intent that starts the app over from its launch screen.
     */
    public static Intent createStartIntent(Context context) {
        return new Intent(context, LaunchActivity.class);
    }

    // Resource helpers, usable where no Context is at hand

    public static String getStaticString(int resId) {
        return instance.getString(resId);
    }

    /**
     * This helper and the five after it only call getStaticString, so they behave exactly alike.
     */
    public static String getAppString(int resId) {
        return getStaticString(resId);
    }

    public static String getStringResource(int resId) {
        return getStaticString(resId);
    }

    public static String getResourceString(int resId) {
        return getStaticString(resId);
    }

    public static String getResString(int resId) {
        return getStaticString(resId);
    }

    public static String getLocalizedString(int resId) {
        return getStaticString(resId);
    }

    public static String string(int resId) {
        return getStaticString(resId);
    }

    /**
     * These helpers throw Resources.NotFoundException when resId names no resource of the
     * requested type.
     */
    public static boolean getBoolean(int resId) {
        return instance.getResources().getBoolean(resId);
    }

    public static int getInteger(int resId) {
        return instance.getResources().getInteger(resId);
    }

    public static String getQuantityString(int resId, int quantity) {
        // Picks the plural form for quantity by the current locale's rules but applies no format
        // arguments, so a "%d games" form comes back unformatted.
        return instance.getResources().getQuantityString(resId, quantity);
    }

    public static int getTransparentColor() {
        // Color.TRANSPARENT is 0: alpha and all colour channels are zero.
        return Color.TRANSPARENT;
    }

    // Sessions

    /**
     * The sports session.
     */
    public SportsSessionManager getPrimaryNetwork() {
        return primaryNetwork;
    }

    /**
     * Returns the same object as getPrimaryNetwork; the other groups of getters below are aliases
     * in the same way.
     */
    public SportsSessionManager getNetworkingContract() {
        return primaryNetwork;
    }

    /**
     * The racing session.
     */
    public RaceSessionManager getSecondaryNetwork() {
        return secondaryNetwork;
    }

    public RaceSessionManager getSession() {
        return secondaryNetwork;
    }

    /**
     * The fantasy session.
     */
    public SessionManager getNetworkManager() {
        return networkManager;
    }

    public FantasyAccountManager getFantasyManager() {
        return fantasyManager;
    }

    public FantasyAccountManager getFantasyAccountHandler() {
        return fantasyManager;
    }

    public FantasyAccountManager getUserSession() {
        return fantasyManager;
    }

    public FantasyAccountManager getSessionManager() {
        return fantasyManager;
    }

    public GameAppStorage getFantasyRepository() {
        return fantasyRepository;
    }

    /**
     * Only starts SessionTimeout's timer; it creates no session and logs nothing in.
     */
    public void startSession() {
        SessionTimeout.startTimer();
    }

    // Backend variant

    public NetworkProvider getApiService() {
        return apiService;
    }

    /**
     * Replaces the provider made in onCreate; objects that took the old one from getApiService
     * keep using it.
     */
    public void setNetworkProvider(NetworkProvider provider) {
        apiService = provider;
    }

    // Location, Wi-Fi, bet slip and stores

    public LocationTracker getStorage() {
        return storage;
    }

    public LocationTracker getLocationTracker() {
        return storage;
    }

    public LocationTracker getLocationStatusMonitor() {
        return storage;
    }

    public WifiMonitor getApiClient() {
        return apiClient;
    }

    public BetslipData getBetSlip() {
        return betSlip;
    }

    public BetslipData getBettingSlipData() {
        return betSlip;
    }

    /**
     * Returns systemSettings under its PreferenceStore type; getDataStore and getSystemSettings
     * return the same object typed as ProviderPreferences.
     */
    public PreferenceStore getCoreStorage() {
        return systemSettings;
    }

    public ProviderPreferences getDataStore() {
        return systemSettings;
    }

    public ProviderPreferences getSystemSettings() {
        return systemSettings;
    }

    public StartupService getStartupService() {
        return startupService;
    }

    // In-play leagues

    public List<League> getLeagues() {
        // Returns the live observable list, not a copy, and each successful refresh clears and
        // refills it.
        return leagues;
    }

    public int getActiveGameCount() {
        return activeGameCount;
    }

    /**
     * The list lives as long as the app and keeps every callback given here until
     * removeLeagueListener takes it out.
     */
    public void addLeagueListener(ObservableList.OnListChangedCallback listener) {
        leagues.addOnListChangedCallback(listener);
    }

    public void removeLeagueListener(ObservableList.OnListChangedCallback listener) {
        leagues.removeOnListChangedCallback(listener);
    }

    public void preload() {
        refreshLeagues();
    }

    /**
     * Reloads the in-play events; the leagues of all events replace the held ones, and the active
     * game count is the number of leagues marked active.
     */
    public void refreshLeagues() {
        // inject sets inPlayRepository, so the component is built only on the first refresh and
        // later calls reuse the repository.
        if (inPlayRepository == null) {
            // built on first use: the in-play address comes with the master config
            DaggerInplayComponent.builder().setCoreComponent(AppComponentHolder.INSTANCE.getApplicationComponent()).build().inject(this);
        }
        // Each call subscribes anew. The fetch runs on the io scheduler and the result lambda on
        // the main thread, so leagues, the count and the list callbacks all change there. On error
        // only a warning is logged, and the old leagues and count stay.
        inPlayRepository.getEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    ArrayList<League> loaded = new ArrayList<>();
                    int active = 0;
                    for (Event event : events) {
                        // Events with no league list are skipped rather than treated as an error.
                        if (event.leagues == null) continue;
                        for (League league : event.leagues) {
                            loaded.add(league);
                            // A null active counts as inactive. Example: one event with leagues A
                            // (active) and B (inactive), plus one event with none, gives leagues
                            // [A, B] and a count of 1.
                            if (Boolean.TRUE.equals(league.active)) active++;
                        }
                    }
                    activeGameCount = active;
                    // The new list is fully built before the clear, so the held leagues are
                    // replaced in one step on the main thread. clear and addAll each notify the
                    // callbacks.
                    leagues.clear();
                    leagues.addAll(loaded);
                }, error -> LogDispatcher.warn("Leagues not refreshed: " + error));
    }

    /**
     * Starts the service that keeps the sports session alive.
     */
    public static final class StartupService {
        private final Context context;

        StartupService(Context context) {
            this.context = context;
        }

        public void start() {
            // Each call sends another start request; Android keeps one running instance and passes
            // every request to its onStartCommand.
            context.startService(new Intent(context, SportsSessionService.class));
        }
    }
}
