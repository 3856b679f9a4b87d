/*
 * Builds the account setup screen: a header listing the user names of logged-in networks, a
 * settings button, and a RecyclerView of setup items fed through AccountSetupAdapter. reloadItems
 * rebuilds that list on every onStart, on the login and session-clear callbacks, and after
 * biometrics are cleared. It adds up to three items and sorts them by position. When Play+ is
 * allowed, it also starts an async Rx chain whose success or failure edits an adapter item.
 * Adapter click callbacks launch other activities. The Play+ repository reaches the fragment
 * through PlayPlusHolder, which is injected in the constructor.
 */
package com.selmenix.wallet.ui.fragments;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.network.provider.MultiBetProvider;
import com.selmenix.core.util.Joiner;
import com.selmenix.playplus.di.DaggerPlayPlusComponent;
import com.selmenix.playplus.database.entity.Favorite;
import com.selmenix.playplus.database.entity.Profile;
import com.selmenix.playplus.inject.repository.PlayerRepository;
import com.selmenix.playplus.ui.enroll.EnrollActivity;
import com.selmenix.responsiblegaming.ui.activity.ResponsibleGamingActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.biometric.Authenticator;
import com.selmenix.wallet.biometric.BiometricAuthenticator;
import com.selmenix.wallet.data.entities.SetupItem;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.ui.adapters.AccountSetupAdapter;
import com.selmenix.wallet.ui.activities.AppSettingsActivity;
import com.selmenix.wallet.ui.activities.SSOeWalletLoginActivity;
import com.selmenix.wallet.ui.activities.SetBiometricsActivity;

import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import com.selmenix.sportsbook.settings.SightlineSettings;

public class SetupFragment extends BaseFragment implements AccountSetupAdapter.Listener {

    /**
     * Created once in onCreate and kept for the fragment's life; each reloadItems call replaces
     * its items, and the Play+ callbacks look items up and change them through it.
     */
    private AccountSetupAdapter accountAdapter;
    /**
     * Final and injected in the constructor, so playPlusService is already set before onCreate or
     * any reload runs.
     */
    private final PlayPlusHolder playPlusHolder;
    /**
     * Created in onCreate rather than the constructor because it needs requireActivity(), which
     * throws until the fragment is attached.
     */
    private Authenticator biometricsManager;

    public SetupFragment() {
        this.playPlusHolder = new PlayPlusHolder();
        // Builds the component from the static AppComponentHolder.component and injects the
        // holder's field, not the fragment itself.
        DaggerPlayPlusComponent.builder().coreComponent(AppComponentHolder.component).build().inject(this.playPlusHolder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.biometricsManager = new BiometricAuthenticator(this.requireActivity(), null);
        this.accountAdapter = new AccountSetupAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_setup, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setBackground(ContentManager.getAccountBgGradient());
        // One line per network whose isLoggedIn() returns true, in the fixed order
        // sports, racing, network manager. If none qualify, the joined text is empty.
        List<String> userNames = new ArrayList<String>();
        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            userNames.add(SportsPrefs.getUsername());
        }
        if (SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
            userNames.add(RacingPrefs.getString("racing_user_name", ""));
        }
        if (SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            userNames.add(SportsbookApp.getInstance().getNetworkManager().getUserName());
        }
        TextView textView = (TextView) view.findViewById(R.id.user_email);
        textView.setTypeface(TypefaceManager.tertiaryTypeface);
        textView.setTextColor(ContentManager.getTextAccountColor());
        // Joined with a newline, so two logged-in networks show as two lines, with the sports name
        // first when it is present.
        textView.setText(Joiner.on("\n").join(userNames));
        textView = (TextView) view.findViewById(R.id.account_id_title);
        textView.setTypeface(TypefaceManager.quaternaryTypeface);
        textView.setTextColor(ContentManager.getTextSubheadingAccountColor());
        ImageButton settingsButton = (ImageButton) view.findViewById(R.id.settings);
        settingsButton.setImageDrawable(ContentManager.getSettingsTabDrawable());
        // The lambda only forwards to openAccountSettings, which logs an analytics event before
        // starting AppSettingsActivity.
        settingsButton.setOnClickListener((v) -> {
            this.openAccountSettings(v);
        });
        ((RecyclerView) view.findViewById(R.id.setup_accounts)).setAdapter(this.accountAdapter);
    }

    private void openAccountSettings(View v) {
        FirebaseTracker.logEvent("account_settings");
        this.requireActivity().startActivity(AppSettingsActivity.createIntent(this.requireActivity(), null));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart rather than onViewCreated refreshes the statuses each time the user
        // returns from an activity this screen started, such as enrollment or biometrics setup.
        this.reloadItems();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the Play+ subscriptions that each reloadItems call added to presenter.
        this.presenter.clear();
    }

    @Override
    public final void onLoggedIn(String password, String pin) {
        // Both arguments are ignored; a login only triggers a rebuild of the list.
        this.reloadItems();
    }

    @Override
    public final void clearSession() {
        this.reloadItems();
    }

    private void reloadItems() {
        // The list is rebuilt from scratch on every call, so an item whose condition no longer
        // holds disappears on the next reload.
        ArrayList<SetupItem> items = new ArrayList<>();
        if (SightlineSettings.INSTANCE.isAnyAllowed()) {
            // The status starts as LOADING; the Play+ chain below, guarded by the same
            // isAnyAllowed check, later sets route on the item findSportsItem returns to ACTIVE or
            // NOT ENROLLED.
            items.add(new SetupItem(21, this.getString(R.string.play_plus_account_title), this.getString(R.string.play_plus_desc), "LOADING", ContentManager.getSettingsPlayIcon(), false));
        }

        // Added only when the API service is a MultiBetProvider; its status is always ACTIVE.
        if (SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider) {
            items.add(new SetupItem(22, this.getString(R.string.title_responsible_gaming), this.getString(R.string.responsible_gaming_desc), "ACTIVE", ContentManager.getCloudGraphic(), true));
        }

        // Because && binds tighter than ||, the isHardwareDetected() check applies only to the
        // fingerprint option. Enabling PIN or face is enough on its own, as long as a keyguard
        // service exists.
        if ((ContentManager.isPinEnabled() || ContentManager.isFaceEnabled() || ContentManager.isFingerprintEnabled() && this.biometricsManager.isHardwareDetected()) && (KeyguardManager)this.requireActivity().getSystemService("keyguard") != null) {
            // The status and the last argument both follow isSingleSignOnConfigured: configured
            // gives ACTIVE and false, while not configured gives NOT CONFIGURED and true.
            items.add(new SetupItem(23, this.getString(R.string.biometrics_title), ContentManager.getBiometricSettingsWarning(), SsoPreferences.isSingleSignOnConfigured() ? "ACTIVE" : "NOT CONFIGURED", ContentManager.getResponsibleGraphic(), !SsoPreferences.isSingleSignOnConfigured()));
        }

        // Sorts in ascending order of position, so the display order does not depend on the order
        // in which items were added.
        Collections.sort(items, (first, second) -> {
            return compareById(first, second);
        });
        this.accountAdapter.setItems(items);
        // A full notifyDataSetChanged is used because the new list may differ in length and order
        // from the previous one.
        this.accountAdapter.notifyDataSetChanged();
        if (SightlineSettings.INSTANCE.isAnyAllowed()) {
            // Load the Play+ profile, then its enrolled products, and update the Play+ item
            this.presenter.add(this.playPlusHolder.playPlusService.getPlayerInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap((Function<Profile, SingleSource<Object>>) (profile) -> {
                // Runs on the main thread because of the observeOn before flatMap, so it changes
                // adapter items on the UI thread; the Single it returns supplies the products to
                // the subscriber below.
                return this.markPlayPlusEnrolled(profile);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((products) -> {
                // The cast is needed because flatMap is typed to Object; this runs only when both
                // getPlayerInfo and getAccounts succeed.
                this.applyEnrollmentProducts((List<Favorite>) products);
            }, (error) -> {
                // Any error from getPlayerInfo, markPlayPlusEnrolled or getAccounts ends up here,
                // so a found profile followed by a failed accounts call still marks the item NOT
                // ENROLLED.
                this.markPlayPlusNotEnrolled(error);
            }));
        }

    }

    private static int compareById(SetupItem first, SetupItem second) {
        // Integer.compare avoids the overflow that subtracting could hit; positions 3 and 1 give a
        // positive result, so the item at position 1 sorts first.
        return Integer.compare(first.position, second.position);
    }

    /**
     * Declared to throw Exception to fit the Rx Function used in flatMap; it sets the item to
     * ACTIVE and not enabled, passes it to removeItem, then returns the accounts Single that
     * continues the chain.
     */
    private SingleSource markPlayPlusEnrolled(Profile profile) throws Exception {
        SetupItem item = this.accountAdapter.findSportsItem();
        item.route = "ACTIVE";
        item.enabled = false;
        this.accountAdapter.removeItem(item);
        return this.playPlusHolder.playPlusService.getAccounts();
    }

    /**
     * Labels are compared ignoring case, so Sports or SPORTS sets visible and Race sets selected;
     * flags are only set to true here, so products without those labels leave the earlier values
     * in place.
     */
    private void applyEnrollmentProducts(List<Favorite> products) throws Exception {
        SetupItem item = this.accountAdapter.findSportsItem();
        Iterator<Favorite> iterator = products.iterator();

        while(iterator.hasNext()) {
            Favorite product = iterator.next();
            // Calling equalsIgnoreCase on the constant means a null label simply matches nothing.
            if ("Sports".equalsIgnoreCase(product.getLabel())) {
                item.visible = true;
            }

            if ("Race".equalsIgnoreCase(product.getLabel())) {
                item.selected = true;
            }
        }

        this.accountAdapter.removeItem(item);
    }

    /**
     * The error is not inspected; every failure resets both flags to false, sets route to NOT
     * ENROLLED and enabled to true, then passes the item to removeItem.
     */
    private void markPlayPlusNotEnrolled(Throwable error) throws Exception {
        SetupItem item = this.accountAdapter.findSportsItem();
        item.selected = false;
        item.visible = false;
        item.route = "NOT ENROLLED";
        item.enabled = true;
        this.accountAdapter.removeItem(item);
    }

    @Override
    public final void onClearBiometricsClicked() {
        FirebaseTracker.logEvent("account_biometrics");
        Activity activity = this.requireActivity();
        if (!SsoPreferences.isSingleSignOnConfigured()) {
            activity.startActivity(SetBiometricsActivity.newIntent(activity));
            activity.overridePendingTransition(R.anim.push_slide_up, R.anim.stay);
        } else if (!WalletPreferences.hasAnyKey()) {
            activity.startActivity(SSOeWalletLoginActivity.createIntent(activity));
            activity.overridePendingTransition(R.anim.push_slide_up, R.anim.stay);
        }
    }

    @Override
    public final void onSportsSetupClicked() {
        FirebaseTracker.logEvent("account_playplus");
        Activity activity = this.requireActivity();
        // Unlike the biometrics and responsible gaming launches, this one sets no slide-up
        // transition.
        activity.startActivity(EnrollActivity.createIntent(activity));
    }

    @Override
    public final void onRaceSetupClicked() {
        Activity activity = this.requireActivity();
        activity.startActivity(ResponsibleGamingActivity.createDashboardIntent(activity));
        activity.overridePendingTransition(R.anim.push_slide_up, R.anim.stay);
    }

    @Override
    public final void onClearBiometricsConfirmed() {
        MessageDialog dialog = new MessageDialog(this.getActivity());
        dialog.setTitle("Removing Your Biometrics");
        dialog.setMessage("Are you sure you want to reset your biometrics?");
        dialog.setNegativeButton("Go Back", (v)-> {
            dismissDialog(dialog, v);
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, ContentManager.getBiometricChangesClearSsoLabel(), (v) -> {
            onConfirmClearBiometrics(dialog, v);
        });
        dialog.show();
    }

    private static void dismissDialog(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Re-checks the SSO state on confirm, so if SSO is no longer configured the dialog just
     * closes; otherwise credentials are cleared and reloadItems rebuilds the list so the
     * biometrics item reflects the current state.
     */
    private void onConfirmClearBiometrics(MessageDialog dialog, View v) {
        dialog.dismiss();
        if (SsoPreferences.isSingleSignOnConfigured()) {
            FirebaseTracker.logEvent("account_clear_biometrics");
            this.biometricsManager.clearCredentials();
            this.reloadItems();
        }
    }

    // Injection target for the Play+ repository
    public static final class PlayPlusHolder {
        /**
         * Public because Dagger field injection cannot set private fields; it stays null until the
         * constructor's inject call.
         */
        public PlayerRepository playPlusService;
    }
}
